/*
 * Drives the login screen against a local ApiServer seeded with one user for each test. Each test
 * types into the fields and clicks, then polls Harness.idleUntil, because the screen's requests
 * complete asynchronously. Results are read back through the recorded started activity, the app's
 * DatabaseHelper, the login_status preference and the latest toast.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.db.DatabaseHelper;
import backend.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ApiServer server;
    private JsonObject user;

    @Before
    public void startServer() throws Exception {
        // A fresh server and user exist for every test, so nothing one test stores leaks into the
        // next.
        server = Harness.startServer("stubs/server/data.json");
        // The returned JSON carries the token that later assertions compare against.
        user = server.addUser("Ana", "ana@example.com", "secret1");
    }

    @After
    public void stopServer() {
        // JUnit runs this even after a failed test, so no server outlives its test.
        server.stop();
    }

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Peeking leaves the recorded intent in place, so this can be polled repeatedly inside
     * idleUntil without consuming it; it is false while nothing has been started.
     */
    private static boolean opened(LoginActivity login, Class<?> screen) {
        return shadowOf(login).peekNextStartedActivity() != null
                && shadowOf(login).peekNextStartedActivity().getComponent().getClassName().equals(screen.getName());
    }

    @Test
    public void logsInStoresTheUserAndPlanAndOpensProfiles() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.email_input, "ana@example.com");
        type(login, R.id.password_input, "secret1");
        login.findViewById(R.id.login_button).performClick();

        DatabaseHelper db = new DatabaseHelper(login);
        // Both conditions are polled together: the profile screen opening does not prove the plan
        // row is written yet, or the reverse.
        assertTrue(Harness.idleUntil(() -> opened(login, ProfileSelectActivity.class) && db.getPlanCount() == 1));
        assertEquals(user.get("token").getAsString(), db.getUser().getToken());
        // The default of false means the flag only passes if the login actually wrote it.
        assertTrue(login.getSharedPreferences("login_status", Context.MODE_PRIVATE).getBoolean("login_status", false));
        // No payment completes on the stand-in: the fetched plan is inactive.
        assertEquals("inactive", db.getActiveStatus().getStatus());
    }

    @Test
    public void aCodeLogsInWhenTheConfigAllowsIt() throws Exception {
        // Unlike the other tests, this one stores the server's data file as the configuration,
        // which is what makes the code-login box visible.
        Harness.storeConfiguration("stubs/server/data.json");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.token_layout).getVisibility());
        // The user's token doubles as the login code.
        type(login, R.id.token_input, user.get("token").getAsString());
        login.findViewById(R.id.token_login_button).performClick();

        assertTrue(Harness.idleUntil(() -> opened(login, ProfileSelectActivity.class)));
        assertEquals("ana@example.com", new DatabaseHelper(login).getUser().getEmail());
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.email_input, "ana@example.com");
        login.findViewById(R.id.forgot_password).performClick();

        // Waits for any toast first, then checks its exact wording separately.
        assertTrue(Harness.idleUntil(() -> Harness.toastText() != null));
        assertEquals("Enviamos as instruções para ana@example.com", Harness.toastText());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.email_input, "ana@example.com");
        type(login, R.id.password_input, "wrong-password");
        login.findViewById(R.id.login_button).performClick();

        assertTrue(Harness.idleUntil(() -> Harness.toastText() != null));
        assertEquals("E-mail ou senha incorretos", Harness.toastText());
        // get rather than peek: null here means no screen was started at all after the rejected
        // login.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
