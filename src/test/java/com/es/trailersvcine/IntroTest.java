/*
 * Checks the intro screen against a stored configuration. It first prepares the state the splash
 * screen would leave behind, then builds the activity through its full lifecycle. It then verifies
 * that the configured welcome text is shown and that each of the two buttons starts the expected
 * next screen.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    /** A config without intro images: the intro opens with its texts and leads to log in and sign up. */
    @Test
    public void showsTheConfigTextsAndOpensLoginAndSignUp() throws Exception {
        // What the phone and the splash did before: Picasso's provider started, the config stored.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.es.trailersvcine.com.squareup.picasso");
        // The configuration must be stored before the activity is built, because setup() runs the
        // lifecycle at once and the text shown comes from it.
        Harness.storeConfiguration("src/test/resources/config.json");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();

        assertEquals("Bem-vindo ao teste", ((TextView) intro.findViewById(R.id.intro_text1)).getText().toString());
        intro.findViewById(R.id.goto_login).performClick();
        // getNextStartedActivity removes the intent it returns, so the sign-up check below sees
        // only the intent from the second click.
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        intro.findViewById(R.id.goto_register).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
