/*
 * Runs SplashScreenActivity against a local ApiServer seeded from a data file and checks where the
 * splash sends a user: to the profiles, to login when banned, or to an update dialog. The splash's
 * work finishes after setup returns, so every check waits with Harness.idleUntil. Each test starts
 * its own server, and stopServer stops whichever one was assigned.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.db.DatabaseHelper;
import backend.ApiServer;

/** The start of a signed-in user: the splash syncs the account, then routes. */
@RunWith(RobolectricTestRunner.class)
public class AccountSyncTest {
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    // The screens the splash started so far, in order (each is taken off the queue).
    private static List<String> started(SplashScreenActivity splash, List<String> screens) {
        // getNextStartedActivity removes each intent, so the list builds up across polls. An
        // intent with no component, such as ACTION_VIEW, is recorded by its action.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            screens.add(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
        }
        return screens;
    }

    @Test
    public void aSignedInUserWithoutAProfileGoesToTheProfiles() throws Exception {
        server = Harness.startServer("stubs/server/data.json");
        Harness.signIn(server.addUser("Ana", "ana@example.com", "secret1"));
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        List<String> screens = new ArrayList<>();
        assertTrue(Harness.idleUntil(() -> !started(splash, screens).isEmpty()));
        // Comparing the whole list also fails if the splash started a second screen in the same
        // pass.
        assertEquals(List.of(ProfileSelectActivity.class.getName()), screens);
    }

    @Test
    public void aBannedUserIsSignedOutToLogin() throws Exception {
        server = Harness.startServer("stubs/server/data.json");
        JsonObject user = server.addUser("Ana", "ana@example.com", "secret1");
        // The status is changed in the server's copy before sign-in, so the splash's sync is what
        // finds it.
        user.addProperty("status", "banned");
        Harness.signIn(user);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        List<String> screens = new ArrayList<>();
        assertTrue(Harness.idleUntil(() -> started(splash, screens).contains(LoginActivity.class.getName())));
        // The default true means a missing key fails the check. It passes only when the flag was
        // written as false.
        assertFalse(splash.getSharedPreferences("login_status", Context.MODE_PRIVATE).getBoolean("login_status", true));
        assertEquals(0, new DatabaseHelper(splash).getUserCount());
    }

    @Test
    public void aNewerVersionAsksToUpdate() throws Exception {
        // No user signs in here; the version offer in this data file drives the dialog.
        server = Harness.startServer("src/test/resources/config.json");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        assertTrue(Harness.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is "Nova Versão: " followed by the offer's version name.
        assertEquals("Nova Versão: 8.1", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's handler runs on the main looper, so it must be idled before the started
        // ACTION_VIEW intent can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(splash).getNextStartedActivity().getAction());
    }
}
