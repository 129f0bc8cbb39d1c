/*
 * Checks the main screen right after launch, with the rotation settings written before it starts,
 * so the screen shows what the system holds. The helpers boxes and states turn the six rotation
 * check boxes into one compact string that RotationTest reuses.
 */
package com.obtafen.rotation.control;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;

import anywheresoftware.b4a.objects.CompoundButtonWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Returns the views of the six rotation boxes in screen order, so index n+2 is the box for
     * user_rotation n (for example, 1 is Landscape at index 3).
     */
    static CheckBox[] boxes(main m) {
        CompoundButtonWrapper.CheckBoxWrapper[] w = {m._checkbox1, m._checkbox2, m._checkbox3, m._checkbox4, m._checkbox5, m._checkbox6};
        CheckBox[] boxes = new CheckBox[6];
        for (int i = 0; i < 6; i++)
            boxes[i] = w[i].getObject();
        return boxes;
    }

    /** Whether each box is checked and enabled, as "c"/"-" and "e"/"-". */
    static String states(main m) {
        // Each box gives two characters, for example "-e" for unchecked but enabled and "c-" for
        // checked but disabled, with a space between boxes.
        StringBuilder s = new StringBuilder();
        for (CheckBox b : boxes(m))
            s.append(b.isChecked() ? 'c' : '-').append(b.isEnabled() ? 'e' : '-').append(' ');
        return s.toString().trim();
    }

    @Test
    public void opensItsScreen() throws Exception {
        // Auto rotation off and user_rotation 1 should make Manual and Landscape the checked
        // boxes, which the states line below expects.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "accelerometer_rotation", 0);
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "user_rotation", 1);
        main m = AppHost.launch().get();
        assertEquals("Rotation Control", m.getTitle().toString());
        // Each label starts with two characters before its text, so substring(2) cuts them off and
        // compares only the words.
        assertEquals("Screen Orientation", ((TextView) main._gettabtitleviews(m._tabstrip1).Get(0)).getText().toString().substring(2));
        String[] texts = {"Auto Rotation", "Manual Rotation", "Portrait", "Landscape", "Reverse Portrait", "Reverse Landscape"};
        for (int i = 0; i < 6; i++)
            assertEquals(texts[i], boxes(m)[i].getText().toString().substring(2));
        // Only Manual and Landscape are checked; all six boxes are enabled because manual rotation
        // is on.
        assertEquals("-e ce -e ce -e -e", states(m));
        assertEquals("Apply", m._button1.getObject().getText().toString());
        assertEquals("More Apps", m._button2.getObject().getText().toString());
    }
}
