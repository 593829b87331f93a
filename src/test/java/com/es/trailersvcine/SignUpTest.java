/*
 * Robolectric tests of the sign-up form against a local server started fresh for each test and
 * stopped after it. The signUp helper fills every field and submits. The tests then expect the
 * profile list to open with the user and a plan stored locally, or expect a toast when the e-mail
 * is taken or malformed, with nothing started.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.db.DatabaseHelper;
import backend.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Harness.startServer("stubs/server/data.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Fills the whole form, as a user does, with this e-mail, and sends it. */
    private static SignUpActivity signUp(String email) {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) signUp.findViewById(R.id.name_input)).setText("Bruno Lima");
        ((EditText) signUp.findViewById(R.id.username_input)).setText("bruno");
        ((EditText) signUp.findViewById(R.id.email_input)).setText(email);
        ((EditText) signUp.findViewById(R.id.phone_input)).setText("+5511987654321");
        ((EditText) signUp.findViewById(R.id.date_birth)).setText("05031990");
        // The birth date is typed as bare digits and the gender is chosen by clicking its button.
        // The activity is returned already submitted, so callers only inspect the result.
        signUp.findViewById(R.id.gender_male).performClick();
        ((EditText) signUp.findViewById(R.id.password_input)).setText("segredo1");
        signUp.findViewById(R.id.signup_button).performClick();
        return signUp;
    }

    @Test
    public void signsUpAndSignsInAsALoginDoes() throws Exception {
        SignUpActivity signUp = signUp("bruno@example.com");

        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still receives it.
        assertTrue(Harness.idleUntil(() -> shadowOf(signUp).peekNextStartedActivity() != null));
        assertEquals(ProfileSelectActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        DatabaseHelper db = new DatabaseHelper(signUp);
        assertEquals("bruno@example.com", db.getUser().getEmail());
        // The plan row is waited for on its own, apart from the navigation.
        assertTrue(Harness.idleUntil(() -> db.getPlanCount() == 1));
    }

    @Test
    public void aTakenEmailIsRefused() throws Exception {
        // The address is registered on the server first, so the form's request meets a taken
        // e-mail.
        server.addUser("Bruno", "bruno@example.com", "outra123");
        SignUpActivity signUp = signUp("bruno@example.com");

        assertTrue(Harness.idleUntil(() -> Harness.toastText() != null));
        assertEquals("Este e-mail já está em uso", Harness.toastText());
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void aBadEmailIsNotSent() throws Exception {
        SignUpActivity signUp = signUp("bruno.example.com");

        // The toast is read without waiting, so the address without an at sign is expected to be
        // refused at the click, before any request.
        assertEquals("E-mail Invalido, tente novamente", Harness.toastText());
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }
}
