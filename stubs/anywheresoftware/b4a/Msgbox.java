/* Replacement of the B4A runtime's Msgbox: the dialog that Msgbox2Async opened, closed on pause. */
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog dialog;

    /** A dialog with the buttons whose texts are not empty, and the icon when there is one. */
    public static AlertDialog.Builder builder(Activity activity, CharSequence title, String positive, String cancel, String negative,
            Bitmap icon, DialogInterface.OnClickListener click) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(title);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null)
            b.setIcon(new BitmapDrawable(activity.getResources(), icon));
        return b;
    }

    public static void show(Dialog d) {
        dialog = d;
        d.show();
    }

    public static void dismiss(boolean closeAll) {
        if (dialog != null && dialog.isShowing()) {
            isDismissing = true;
            dialog.dismiss();
        }
        dialog = null;
    }
}
