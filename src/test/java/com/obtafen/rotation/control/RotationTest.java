/*
 * Checks the rotation page: how the six boxes react to clicks, that resume reads the system
 * settings again, that Apply writes accelerometer_rotation and user_rotation or asks for the
 * permission, and where the views sit in portrait and landscape. Settings are written through the
 * content resolver before launch, and the boxes are read with MainTest's states string.
 */
package com.obtafen.rotation.control;

import static com.obtafen.rotation.control.MainTest.boxes;
import static com.obtafen.rotation.control.MainTest.states;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RotationTest {
    private final ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * auto goes to accelerometer_rotation, where 1 means auto rotation; user goes to
     * user_rotation, which selects box user+2 when auto is off.
     */
    private void setRotation(int auto, int user) {
        Settings.System.putInt(settings, "accelerometer_rotation", auto);
        Settings.System.putInt(settings, "user_rotation", user);
    }

    @Test
    public void boxesExcludeEachOther() {
        // With auto on, the stored user_rotation 2 is not shown and the four orientation boxes are
        // unchecked and disabled.
        setRotation(1, 2);
        main m = AppHost.launch().get();
        assertEquals("ce -e -- -- -- --", states(m));
        // Manual enables the orientation boxes and checks Reverse Portrait, the box for the stored
        // user_rotation 2.
        boxes(m)[1].performClick();
        assertEquals("-e ce -e -e ce -e", states(m));
        // Checking Portrait unchecks Reverse Portrait, so at most one orientation box is checked
        // at a time.
        boxes(m)[2].performClick();
        assertEquals("-e ce ce -e -e -e", states(m));
        // Auto disables the orientation boxes but leaves Portrait checked, which shows as "c-".
        boxes(m)[0].performClick();
        assertEquals("ce -e c- -- -- --", states(m));
    }

    @Test
    public void resumeShowsTheSystemSettings() {
        // user_rotation 3 maps to box 5, Reverse Landscape.
        setRotation(0, 3);
        ActivityController<main> controller = AppHost.launch();
        assertEquals("-e ce -e -e -e ce", states(controller.get()));
        setRotation(1, 0);
        // Settings changed while the activity was open show only after resume reads them again.
        controller.pause().resume();
        AppHost.idle();
        assertEquals("ce -e -- -- -- --", states(controller.get()));
    }

    private int setting(String name) {
        // -1 stands for a setting that was never written.
        return Settings.System.getInt(settings, name, -1);
    }

    @Test
    public void applyWritesTheCheckedRotation() {
        setRotation(1, 0);
        main m = AppHost.launch().get();
        // Manual, then Landscape (box 3), so Apply should write auto off and user_rotation 3-2 =
        // 1.
        boxes(m)[1].performClick();
        boxes(m)[3].performClick();
        m._button1.getObject().performClick();
        assertEquals(0, setting("accelerometer_rotation"));
        assertEquals(1, setting("user_rotation"));
        // Switching back to Auto and applying writes only accelerometer_rotation as 1.
        boxes(m)[0].performClick();
        m._button1.getObject().performClick();
        assertEquals(1, setting("accelerometer_rotation"));
    }

    @Test
    public void applyWithoutPermissionAsksForIt() {
        // The permission is denied before launch so Apply cannot write and shows the dialog.
        AppHost.denyWriteSettings();
        setRotation(1, 0);
        main m = AppHost.launch().get();
        boxes(m)[1].performClick();
        m._button1.getObject().performClick();
        AlertDialog dialog = AppHost.dialog();
        assertEquals("You need write system settings.", shadowOf(dialog).getMessage().toString());
        assertEquals("Permission", shadowOf(dialog).getTitle().toString());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // NEUTRAL dismisses the dialog, opens nothing and leaves the setting as it was.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppHost.idle();
        assertNull(AppHost.opened());
        assertEquals(1, setting("accelerometer_rotation"));
        m._button1.getObject().performClick();
        // POSITIVE opens the system screen for this package's write-settings right, and the
        // setting is still not written.
        AppHost.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        Intent opened = AppHost.opened();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, opened.getAction());
        assertEquals("package:com.obtafen.rotation.control", opened.getDataString());
        assertEquals(1, setting("accelerometer_rotation"));
    }

    /** Left, top, width and height of the view as laid out, as fractions of panel1's size. */
    private static String place(main m, View v) {
        // Locale.US keeps '.' as the decimal mark so the strings compare in any default locale;
        // two decimals absorb rounding of pixel positions.
        View panel = m.findViewById(R.id.panel1);
        return String.format(Locale.US, "%.2f %.2f %.2f %.2f", (float) v.getLeft() / panel.getWidth(), (float) v.getTop() / panel.getHeight(),
                (float) v.getWidth() / panel.getWidth(), (float) v.getHeight() / panel.getHeight());
    }

    @Test
    public void page1PlacesItsViewsInPortrait() {
        main m = AppHost.launch().get();
        // The first box starts at 20% of the width and 10% of the height and is 60% wide and 10%
        // high; the last box sits at 30%, 60%.
        assertEquals("0.20 0.10 0.60 0.10", place(m, boxes(m)[0]));
        assertEquals("0.30 0.60 0.60 0.10", place(m, boxes(m)[5]));
        // The two buttons share one row at 80% of the height, each 35% wide, with 10% margins and
        // a 10% gap.
        assertEquals("0.10 0.80 0.35 0.10", place(m, m._button1.getObject()));
        assertEquals("0.55 0.80 0.35 0.10", place(m, m._button2.getObject()));
    }

    @Test
    @Config(qualifiers = "land")
    public void page1PlacesItsButtonsLowerAndTallerInLandscape() {
        main m = AppHost.launch().get();
        // In landscape the row moves up to 75% and doubles in height to 20%, while the left edges
        // and widths stay the same.
        assertEquals("0.10 0.75 0.35 0.20", place(m, m._button1.getObject()));
        assertEquals("0.55 0.75 0.35 0.20", place(m, m._button2.getObject()));
    }
}
