package com.obtafen.rotation.control;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Does the host's part, as Android would: launches main, creates the starter service that main
 * asks for, and runs the main looper until the screen is up. Each launch is a new process, so the
 * modules' process state starts empty.
 */
class AppHost {
    static ActivityController<main> launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), main.class));
    }

    static ActivityController<main> launch(Intent intent) {
        newProcess();
        return open(intent);
    }

    static void newProcess() {
        try {
            java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
            run.setAccessible(true);
            run.set(null, false);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        main.processBA = null;
        main.isFirst = true;
        main.previousOne = null;
        starter.processBA = null;
    }

    static ActivityController<main> open(Intent intent) {
        ActivityController<main> controller = Robolectric.buildActivity(main.class, intent).setup();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null)
            Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    /** The app loses the right to write system settings. */
    static void denyWriteSettings() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ERRORED);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The activity that the app asked to open last, or null. */
    static Intent opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
