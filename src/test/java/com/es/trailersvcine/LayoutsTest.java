/*
 * Inflates every file in the layout resource folder under the dark app theme, so any layout that
 * fails to build fails the test and names itself.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesUnderTheAppTheme() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppThemeDark);
        for (String file : new File("src/main/res/layout").list()) {
            // A file name minus .xml is looked up by reflection as the matching R.layout field.
            String name = file.replace(".xml", "");
            try {
                // The FrameLayout parent with attachToRoot false lets layout params resolve
                // without adding the view anywhere.
                assertNotNull(LayoutInflater.from(context).inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false));
            } catch (RuntimeException e) {
                // Wrapping the failure puts the failing layout's name in the report.
                throw new AssertionError("R.layout." + name, e);
            }
        }
    }
}
