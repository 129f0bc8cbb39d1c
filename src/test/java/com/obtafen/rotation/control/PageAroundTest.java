/*
 * Checks what the main screen does besides rotation: the settings menu and its dialog, the
 * notification, the exit dialog on the back key, the ad on the menu key, links opened from the
 * starting intent, and the page indicator. Each test launches a fresh process through AppHost and
 * drives the activity or its views directly, then runs the looper with AppHost.idle.
 */
package com.obtafen.rotation.control;

import static com.obtafen.rotation.control.AppHost.dialog;
import static com.obtafen.rotation.control.AppHost.logged;
import static com.obtafen.rotation.control.AppHost.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.Icon;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import anywheresoftware.b4a.admobwrapper.ConsentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class PageAroundTest {
    @Test
    public void settingMenuOpensTheSettingsDialog() {
        // The settings dialog shows the notification check box as its own view and has no positive
        // button, so back is the only way to close it.
        main m = AppHost.launch().get();
        RoboMenu menu = new RoboMenu(m);
        m.onCreateOptionsMenu(menu);
        assertEquals("Setting", menu.getItem(0).getTitle().toString());
        ((RoboMenuItem) menu.getItem(0)).click();
        AppHost.idle();
        AlertDialog d = dialog();
        assertEquals("Setting", shadowOf(d).getTitle().toString());
        CheckBox box = m._shownotificationcheckbox.getObject();
        assertEquals("Show Notification", box.getText().toString());
        // The box belongs to the dialog's window, which shows that the dialog took this view as
        // its content.
        assertTrue(box.getRootView() == d.getWindow().getDecorView());
        assertEquals(View.GONE, d.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        d.onBackPressed();
        assertFalse(d.isShowing());
    }

    @Test
    public void notificationFollowsShowNotification() {
        // Launching posts notification 4 with a bitmap small icon, and tapping it opens main.
        ActivityController<main> controller = AppHost.launch();
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification n = shadowOf(nm).getNotification(4);
        assertEquals("Tap here to set", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Icon.TYPE_BITMAP, n.getSmallIcon().getType());
        assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // The notification is updated when main pauses, so the box only takes effect after the
        // pause.
        controller.get()._shownotificationcheckbox.setChecked(false);
        controller.pause();
        assertNull(shadowOf(nm).getNotification(4));
    }

    @Test
    public void backKeyAsksToExit() {
        main m = AppHost.launch().get();
        // NEUTRAL and NEGATIVE come before POSITIVE because only POSITIVE finishes the activity;
        // the loop reopens the dialog each time.
        for (int button : new int[] {AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            // True means main handled the back key itself instead of closing at once.
            assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            AppHost.idle();
            assertEquals("Exit the Rotation Control App?", shadowOf(dialog()).getMessage().toString());
            assertEquals("Exit", shadowOf(dialog()).getTitle().toString());
            assertEquals("Yes", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            assertFalse(m.isFinishing());
            dialog().getButton(button).performClick();
            AppHost.idle();
            // NEGATIVE opens this app's store page; opened() takes that intent off the queue.
            if (button == AlertDialog.BUTTON_NEGATIVE)
                assertEquals("https://play.google.com/store/apps/details?id=com.obtafen.rotation.control", opened().getDataString());
        }
        // POSITIVE opened nothing, so the queue is empty once NEGATIVE's intent has been taken.
        assertNull(opened());
        assertTrue(m.isFinishing());
        // The back key logs a back_click event and an ad load.
        assertTrue(logged("MobclickAgent", "onEvent back_click"));
        assertTrue(logged("B4A", "LoadAD"));
    }

    @Test
    public void dialogClosedByAPauseLeavesTheNextDialogItsAnswer() {
        // Without the write permission, Apply shows the permission dialog, which the test needs in
        // order to have a second dialog.
        AppHost.denyWriteSettings();
        ActivityController<main> controller = AppHost.launch();
        main m = controller.get();
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.idle();
        // The pause and resume close the exit dialog without an answer.
        controller.pause().resume();
        AppHost.idle();
        m._button1.getObject().performClick();
        // POSITIVE on the permission dialog must open the settings screen and not finish the app,
        // so no answer from the closed exit dialog is applied to it.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertFalse(m.isFinishing());
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, opened().getAction());
    }

    @Test
    public void menuKeyLoadsAnAdWhoseFailureIsLogged() {
        main m = AppHost.launch().get();
        // The consent state has to be known before the menu key requests an ad.
        starter._consentmanager.setConsentState(ConsentManager.STATE_NON_PERSONALIZED);
        assertTrue(m.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        AppHost.idle();
        assertTrue(logged("MobclickAgent", "onEvent menu_click"));
        // With no ad network to load from, the failure message goes to the log.
        assertTrue(logged("B4A", "Failed: No ad network here (ads stand-in)"));
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        main m = AppHost.launch().get();
        m._button2.getObject().performClick();
        Intent page = opened();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", page.getDataString());
    }

    @Test
    public void linkInTheStartingIntentOpensOncePerIntent() {
        // The link is found inside the text of the "body" extra and opened as its own intent.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), main.class).putExtra("body", "News: https://example.org/a");
        ActivityController<main> controller = AppHost.launch(start);
        assertEquals("https://example.org/a", opened().getDataString());
        // Resuming with the same intent must not open the link a second time.
        controller.pause().resume();
        AppHost.idle();
        assertNull(opened());
        // A new intent with a new body opens its link after the next resume, and an http link is
        // accepted as well as https.
        controller.newIntent(new Intent(start).putExtra("body", "Old: http://example.org/b"));
        controller.pause().resume();
        AppHost.idle();
        assertEquals("http://example.org/b", opened().getDataString());
    }

    @Test
    public void selectedPageSetsTheIndicator() {
        main m = AppHost.launch().get();
        // The indicator is set to page 1 by hand, so only the tab strip's page change can set it
        // back to 0.
        m._b4xpageindicator1._setcurrentpage(1);
        m._tabstrip1.ScrollTo(0, true);
        ViewGroup dots = (ViewGroup) m.findViewById(R.id.b4xpageindicator1);
        // 0xFFFFFFFF is opaque white, the color that _setcurrentpage gives the dot of the current
        // page.
        assertEquals(0xFFFFFFFF, ((GradientDrawable) dots.getChildAt(0).getBackground()).getColor().getDefaultColor());
    }
}
