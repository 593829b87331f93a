package com.es.trailersvcine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The options screen: "Anti Copyright" writes the preference the posters and banners read. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void antiCopyrightTurnsTheBlurOnAndStaysOn() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat option = activity.findViewById(R.id.copyright_switch);
        assertFalse(option.isChecked());

        option.performClick();
        assertTrue(activity.getSharedPreferences("push", Context.MODE_PRIVATE).getBoolean("copyright", false));
        // A second activity proves the checked state is read back from the preferences rather than
        // kept in the first instance's views.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((SwitchCompat) again.findViewById(R.id.copyright_switch)).isChecked());
    }
}
