/*
 * Replacement of the B4A runtime's BA for this app (the runtime is served by no registry): a
 * module's subs by name, its events, the waits of its resumable subs and its paused state.
 * Only the members that the app calls.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static String packageName;
    public static Handler handler;
    public static final Locale cul = Locale.US;

    public final Context context;
    public final Activity activity;
    public Service service;
    public final BALayout vg;
    public final BA processBA;
    public final HashMap<String, Method> htSubs = new HashMap<>();
    public final SharedProcessBA sharedProcessBA;
    /** The resumable subs that wait for an event, each with the sender it waits for (null: any). */
    private final HashMap<String, ArrayList<Object[]>> waiting = new HashMap<>();
    private boolean paused;
    public Exception lastException;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        activity = context instanceof Activity ? (Activity) context : null;
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        applicationContext = context.getApplicationContext();
        BA.packageName = packageName;
        handler = new Handler(Looper.getMainLooper());
    }

    /** The BA that holds the subs: the process BA of an activity BA, else this one. */
    private BA top() {
        return processBA == null ? this : processBA;
    }

    /** The activity that is shown now, for dialogs and contexts. */
    public Activity currentActivity() {
        if (activity != null)
            return activity;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String sub) {
        return top().htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Resumes the sub that waits for the event, else runs the sub of that name. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        if (processBA != null)
            return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissing, params);
        event = event.toLowerCase(cul);
        if (paused && !allowDuringPause) {
            LogInfo("ignoring event: " + event);
            return null;
        }
        try {
            ArrayList<Object[]> subs = waiting.get(event);
            if (subs != null)
                for (Object[] w : subs)
                    if (w[1] == null || w[1] == sender) {
                        subs.remove(w);
                        ((ResumableSub) w[0]).resume(this, params);
                        return null;
                    }
            Method m = htSubs.get(event);
            if (m == null) {
                if (throwErrorIfMissing)
                    throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            return m.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean allowDuringPause, Object[] params) {
        handler.post(() -> raiseEvent2(sender, allowDuringPause, event, false, params));
    }

    /**
     * Registers a resumable sub to resume when the event is raised by that sender. It replaces a
     * sub that waited for the same event and sender, such as one whose dialog a pause closed.
     */
    public void waitFor(String event, ResumableSub sub, Object sender) {
        ArrayList<Object[]> subs = top().waiting.computeIfAbsent(event.toLowerCase(cul), k -> new ArrayList<>());
        subs.removeIf(w -> w[1] == sender);
        subs.add(new Object[] {sub, sender});
    }

    /** Runs the module's hook sub of that name; false when it has none. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return htSubs.containsKey(hook) && Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
    }

    public void setActivityPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isActivityPaused() {
        return paused;
    }

    public void setLastException(Exception e) {
        top().lastException = e;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing in this app starts an activity for a result, so no one waits for one.
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    /** The index of the value among the choices, -1 if none. */
    public static int switchObjectToInt(Object value, Object... choices) {
        for (int i = 0; i < choices.length; i++)
            if (choices[i].equals(value))
                return i;
        return -1;
    }
}
