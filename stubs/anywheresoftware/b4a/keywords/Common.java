/*
 * Replacement of the B4A runtime's Common: the keywords that the app calls, and only those.
 */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /** The device's scale, set by BALayout.setDeviceScale. */
    public static float Density = 1;
    /**
     * Null here, where B4A holds a KeyCodes object; its constants are static, so reading them
     * through this field still works in Java.
     */
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
    public static final File File = null;

    public static class Colors {
        public static final int Black = 0xFF000000;
        public static final int White = 0xFFFFFFFF;
    }

    /** The buttons' results: those of DialogInterface's positive, negative and neutral buttons. */
    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
        public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    public static class Typeface {
        public static android.graphics.Typeface getMATERIALICONS() {
            return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), "materialicons.ttf");
        }

        public static android.graphics.Typeface getFONTAWESOME() {
            return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), "fontawesome.ttf");
        }
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    /** Percent of the width of the BA's layout. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getLayoutParams().width * percent / 100);
    }

    /** Percent of the height of the BA's layout. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getLayoutParams().height * percent / 100);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    /**
     * The format is ignored and only the value's text is returned, unlike B4A, where a format such
     * as a number, date or time pattern shapes the text.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return BA.ObjectToString(value);
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.setObject(new java.util.ArrayList<>(Arrays.asList(array)));
        return list;
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject((ba.processBA == null ? ba : ba.processBA).lastException);
        return e;
    }

    private static void resume(BA ba, BA.ResumableSub sub, Object[] result) {
        try {
            sub.resume(ba, result);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the sub of the module class later, on the main thread. */
    public static void CallSubDelayed(BA ba, Object module, String sub) {
        // Only posts the call for later; unlike B4A, it does not start the module's activity or
        // service when that is not running. The sub must be a public static method with no
        // parameters, and an exception from it is rethrown on the main thread.
        BA.handler.post(() -> {
            try {
                ((Class<?>) module).getMethod("_" + sub.toLowerCase(BA.cul)).invoke(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        ba.waitFor(event, sub, sender);
    }

    public static void Sleep(BA ba, BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(() -> resume(ba, sub, null), milliseconds);
    }

    /** True while the module has no process BA yet, or its activity is paused. */
    public static boolean IsPaused(BA ba, Object module) throws Exception {
        BA moduleBA = (BA) ((Class<?>) module).getField("processBA").get(null);
        return moduleBA == null || moduleBA.isActivityPaused();
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity);
        if (!(ba.context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(intent);
    }

    /** Shows a dialog; a press raises msgbox_result with the DialogResponse of the button on the BA given. */
    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        DialogInterface.OnClickListener click = (d, which) -> ba.raiseEvent(null, "msgbox_result", which);
        AlertDialog.Builder b = Msgbox.builder(ba.currentActivity(), title, positive, cancel, negative, icon.getObjectOrNull(), click)
                .setMessage(message).setCancelable(cancelable)
                .setOnCancelListener(d -> ba.raiseEvent(null, "msgbox_result", DialogResponse.CANCEL));
        Msgbox.show(b.create());
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        try (InputStream in = anywheresoftware.b4a.objects.streams.File.open(dir, fileName)) {
            bitmap.setObject(BitmapFactory.decodeStream(in));
        }
        return bitmap;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio)
            throws IOException {
        CanvasWrapper.BitmapWrapper bitmap = LoadBitmap(dir, fileName);
        Bitmap b = bitmap.getObject();
        if (keepAspectRatio) {
            float scale = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
            width = Math.round(b.getWidth() * scale);
            height = Math.round(b.getHeight() * scale);
        }
        bitmap.setObject(Bitmap.createScaledBitmap(b, width, height, true));
        return bitmap;
    }
}
