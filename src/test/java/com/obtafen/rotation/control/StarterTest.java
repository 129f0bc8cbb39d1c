/*
 * Checks the starter service and process-wide behaviour: the setup done when the process starts,
 * the intent that reaches Service_Start, consent and ads, the launcher shortcut, the texts in the
 * device's language, and a launch under a changed app label. Static state is reset with
 * AppHost.newProcess and dialogs are driven through their buttons.
 */
package com.obtafen.rotation.control;

import static com.obtafen.rotation.control.AppHost.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.objects.IntentWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Static, because serviceStart is called through reflection as a static sub and has no test
     * instance to write to.
     */
    private static IntentWrapper started;

    /** Stands in for starter's Service_Start sub, to see the intent that it gets. */
    public static void serviceStart(IntentWrapper intent) {
        // Records the intent so the test can read its action after startCommand.
        started = intent;
    }

    @Test
    public void starterSetsUpTheProcessThenTellsMain() {
        // The reset makes create build a new processBA and run the process setup again.
        AppHost.newProcess();
        Robolectric.buildService(starter.class).create();
        BA processBA = starter.processBA;
        AppHost.idle();
        assertTrue(logged("FirebaseAnalytics", "analytics stand-in started: nothing is sent"));
        assertTrue(logged("FirebaseMessaging", "subscribed to topic general (stand-in: no push service)"));
        // Consent is logged as UNKNOWN at start, but main is told of it only once main exists.
        assertTrue(logged("B4A", "Consent state: UNKNOWN"));
        assertFalse(logged("B4A", "ConsentStateAvailable:UNKNOWN"));
        AppHost.open(new Intent(app, main.class));
        assertTrue(logged("B4A", "ConsentStateAvailable:UNKNOWN"));
        // A second create in the same process keeps the processBA, so the setup runs only once per
        // process.
        Robolectric.buildService(starter.class).create();
        assertSame(processBA, starter.processBA);
    }

    @Test
    public void serviceStartGetsTheIntentOrTheOneABroadcastCarried() throws Exception {
        AppHost.newProcess();
        // The receiver starts the service with an intent that carries the broadcast's intent.
        new starter.starter_BR().onReceive(app, new Intent("a.broadcast"));
        ServiceController<starter> service = Robolectric.buildService(starter.class, shadowOf(app).getNextStartedService()).create();
        // The sub is replaced after create, because create is what builds processBA and its table
        // of subs.
        starter.processBA.htSubs.put("service_start", StarterTest.class.getMethod("serviceStart", IntentWrapper.class));
        service.startCommand(0, 1);
        // Service_Start gets the broadcast's intent, not the one that started the service.
        assertEquals("a.broadcast", started.getObject().getAction());
        // Started directly, the service passes its own starting intent on unchanged.
        Robolectric.buildService(starter.class, new Intent("a.start")).create().startCommand(0, 2);
        assertEquals("a.start", started.getObject().getAction());
    }

    @Test
    public void consentFormFailsAndNoAdLoadsUntilTheStateIsKnown() throws Exception {
        AppHost.launch();
        // Launching tries to show a consent form, which fails and is logged as an error.
        assertTrue(logged("B4A", "Error: java.lang.Exception: No consent form can be shown here (consent stand-in)"));
        // No interstitial is requested while the consent state is unknown.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().noneMatch(item -> item.msg.startsWith("interstitial requested")));
        starter._consentmanager.setConsentState(ConsentManager.STATE_NON_PERSONALIZED);
        // Once the state is known and main is told, the request carries npa=1 for non-personalized
        // ads.
        main._consentstateavailable();
        assertTrue(logged("Ads", "interstitial requested with Bundle[{npa=1}]"));
    }

    @Test
    public void firstCreateInstallsTheShortcutOnce() {
        // The first launch sends one shortcut broadcast with the app name, an intent for main and
        // a 48-pixel icon.
        AppHost.launch();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", sent.get(0).getAction());
        assertEquals("Rotation Control", sent.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent shortcut = sent.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(new ComponentName(app, main.class), shortcut.getComponent());
        Bitmap icon = sent.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        assertEquals(48, icon.getWidth());
        // A second launch in a new process sends no more, so the record that the shortcut was made
        // survives newProcess.
        AppHost.launch();
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
    }

    /**
     * Collects message, title and the non-empty button texts in the order positive, neutral,
     * negative, then presses neutral to close the dialog without its action.
     */
    private static void dialogTexts(List<String> texts) {
        AlertDialog d = AppHost.dialog();
        texts.addAll(Arrays.asList(shadowOf(d).getMessage().toString(), shadowOf(d).getTitle().toString()));
        for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE})
            if (d.getButton(button).getText().length() > 0)
                texts.add(d.getButton(button).getText().toString());
        d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppHost.idle();
    }

    @Test
    @Config(qualifiers = "de")
    public void textsComeOutInTheDeviceLanguage() throws Exception {
        // The denied permission makes Apply show the permission dialog, whose texts are collected
        // too.
        AppHost.denyWriteSettings();
        main m = AppHost.launch().get();
        assertEquals("de", starter._localizator.getCurrentLocale());
        List<String> texts = new ArrayList<>(Arrays.asList(m.getTitle().toString(),
                ((TextView) main._gettabtitleviews(m._tabstrip1).Get(0)).getText().toString().substring(2)));
        for (TextView box : MainTest.boxes(m))
            texts.add(box.getText().toString().substring(2));
        texts.addAll(Arrays.asList(m._button1.getObject().getText().toString(), m._button2.getObject().getText().toString(),
                m._shownotificationcheckbox.getObject().getText().toString(),
                shadowOf(app.getSystemService(NotificationManager.class)).getNotification(4).extras.getString(Notification.EXTRA_TEXT)));
        RoboMenu menu = new RoboMenu(m);
        m.onCreateOptionsMenu(menu);
        texts.add(menu.getItem(0).getTitle().toString());
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.idle();
        dialogTexts(texts);
        m._button1.getObject().performClick();
        dialogTexts(texts);
        // The exit dialog gives Yes, Cancel and Rate me as positive, neutral and negative; the
        // permission dialog has only OK and Cancel.
        assertEquals(Arrays.asList("Rotationssteuerung", "Bildschirmausrichtung", "Automatisch drehen", "Manuell drehen", "Hochformat",
                "Querformat", "Umgekehrtes Hochformat", "Umgekehrtes Querformat", "Anwenden", "Weitere Apps", "Benachrichtigung anzeigen",
                "Zum Einstellen hier tippen", "Einstellung", "Rotation Control beenden?", "Beenden", "Ja", "Abbrechen", "Bewerte mich!",
                "Sie müssen Systemeinstellungen ändern dürfen.", "Berechtigung", "OK", "Abbrechen"), texts);
    }

    @Test
    @Config(qualifiers = "fr")
    public void textsStayAsTheyAreInALanguageThatTheDatabaseLacks() {
        main m = AppHost.launch().get();
        // French is not in the database, so the language stays English and every text is left
        // untouched.
        assertEquals("en", starter._localizator.getCurrentLocale());
        assertEquals("Apply", m._button1.getObject().getText().toString());
    }

    @Test
    public void mainFinishesUnderAnotherLabel() {
        // With the app label changed from its own, main finishes as soon as it is launched.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.nonLocalizedLabel = "Other";
        assertTrue(AppHost.launch().get().isFinishing());
    }
}
