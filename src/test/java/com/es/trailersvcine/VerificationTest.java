/*
 * Robolectric tests of the e-mail and phone code dialogs on the profiles screen. Each test starts
 * a local server, stores a configuration that asks for verification and adds a user. Before
 * open(), one check is marked done on the user's server record so only the other dialog is driven.
 * typeCode fills and submits the latest dialog, and results are read from the dialog, toasts, the
 * local user row and the server record.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.db.DatabaseHelper;
import backend.ApiServer;

/** The e-mail and phone verification the profiles screen asks for when the config requires it. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
    private ApiServer server;
    private JsonObject user;

    @Before
    public void startServer() throws Exception {
        server = Harness.startServer("stubs/server/data.json");
        // The configuration comes from a test resource, not the server's data file. The user is
        // signed in only later, in open().
        Harness.storeConfiguration("src/test/resources/verification.json");
        user = server.addUser("Ana", "ana@example.com", "secret1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // Signs the user in and opens the profiles screen, which shows the dialogs.
    private void open() {
        Harness.signIn(user);
        Robolectric.buildActivity(ProfileSelectActivity.class).setup();
    }

    // Types the code into the latest dialog and sends it.
    private static Dialog typeCode(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.code_input)).setText(code);
        dialog.findViewById(R.id.btn_validate).performClick();
        return dialog;
    }

    @Test
    public void theMailedCodeVerifiesTheEmail() throws Exception {
        // Marking the phone verified leaves only the e-mail check to drive.
        user.addProperty("phone_verify", true);
        open();
        // The dialog asks the server to mail a code as it shows.
        assertTrue(Harness.idleUntil(() -> user.has("email_code")));
        // The code is read from the user's server record, which gains it once the dialog has
        // shown.
        Dialog dialog = typeCode(user.get("email_code").getAsString());

        assertTrue(Harness.idleUntil(() -> !dialog.isShowing()));
        // Success is expected both in the local user row and on the server record.
        assertTrue(new DatabaseHelper(dialog.getContext()).getUser().getEmailVerify());
        assertTrue(user.get("email_verify").getAsBoolean());
    }

    @Test
    public void aWrongEmailCodeShowsTheServersMessage() throws Exception {
        user.addProperty("phone_verify", true);
        open();
        Dialog dialog = typeCode("1234");

        assertTrue(Harness.idleUntil(() -> "Código incorreto".equals(Harness.toastText())));
        assertTrue(dialog.isShowing());
        assertFalse(new DatabaseHelper(dialog.getContext()).getUser().getEmailVerify());

        // A server error is shown by its code, and the dialog stays.
        server.fail("confirm_email", true);
        // The dialog stayed open, so it is still the latest and typeCode targets it again.
        typeCode("1234");
        assertTrue(Harness.idleUntil(() -> "Error Code: 500".equals(Harness.toastText())));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void supportsCodeVerifiesThePhone() throws Exception {
        user.addProperty("email_verify", true);
        // There is no mailed code to read for the phone, so the expected code is placed on the
        // record directly.
        user.addProperty("phone_code", "4821");
        open();
        Dialog dialog = typeCode("482");
        // Three characters or fewer never reach the server.
        assertEquals("Código Invalido", Harness.toastText());

        // The short code left the dialog open, so the full code goes into the same one.
        typeCode("4821");
        assertTrue(Harness.idleUntil(() -> !dialog.isShowing()));
        assertTrue(new DatabaseHelper(dialog.getContext()).getUser().getPhoneVerify());
        assertTrue(user.get("phone_verify").getAsBoolean());
    }
}
