/*
 * Replacement of the B4A runtime's ServiceHelper: the starter service is created before any
 * activity lays out its screen, and the starter's starts wait until it is created.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    public ServiceHelper(Service service) {
        // This host asks nothing of the service: no foreground notification to keep.
    }

    public static void init() {
        // Nothing to prepare once a process: this host has no foreground channel.
    }

    public static class StarterHelper {
        /** The runnables that wait until the starter service is created. */
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<>();

        /**
         * Starts the starter service unless it is created, and keeps the runnable until it is.
         * Returns whether the caller must post the runnable itself.
         */
        public static boolean startFromActivity(Activity activity, BA ba, Runnable runnable, boolean isService) {
            Class<?> starter;
            try {
                starter = Class.forName(BA.packageName + ".starter");
                if (starter.getField("processBA").get(null) != null)
                    return true;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            waitForLayouts.add(runnable);
            activity.startService(new Intent(activity, starter));
            return false;
        }

        /** Called at the end of the starter's create: posts what waited for it. */
        public static void runWaitForLayouts() {
            for (Runnable r : waitForLayouts)
                BA.handler.post(r);
            waitForLayouts.clear();
        }

        /** Runs the start now, unless something still waits for the starter; then the caller queues it. */
        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            if (!waitForLayouts.isEmpty())
                return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable runnable) {
            waitForLayouts.add(runnable);
        }

        public static void removeWaitForLayout() {
            waitForLayouts.clear();
        }

        /** The intent that started the service, or the one that a receiver carried in it. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper wrapper = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            wrapper.setObject(intent);
            return wrapper;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> baClass) {
            context.startService(intent);
        }
    }
}
