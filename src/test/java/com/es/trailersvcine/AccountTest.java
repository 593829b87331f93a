/*
 * Runs AccountActivity against a local ApiServer whose users are JsonObjects the test keeps, so a
 * saved change shows up as a property of that object. Each test signs in, waits for the account to
 * load, then fills the dialogs the buttons open and checks toasts, views and server data.
 * startServer also stores the configuration from the same data file before any screen opens.
 * stopServer signs Firebase out, so no test inherits another test's user.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.db.DatabaseHelper;
import app.ui.AdPolicy;
import backend.ApiServer;

/** The account screen: the account from the server, its changes, a first password, deactivation. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Harness.startServer("stubs/server/data.json");
        Harness.storeConfiguration("stubs/server/data.json");
    }

    @After
    public void stopServer() {
        FirebaseAuth.getInstance().signOut();
        server.stop();
    }

    /** Signs the user in and opens the account screen once the account has arrived. */
    private static AccountActivity open(JsonObject user) throws Exception {
        Harness.signIn(user);
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // idleUntil returns false if the bar never hides, so a failed load fails here and not in a
        // later step.
        assertTrue(Harness.idleUntil(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE));
        return activity;
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void showsTheAccountAndChangesTheBirthDateFromTheCalendar() throws Exception {
        JsonObject user = server.addUser("Ana", "ana@example.com", "secret1");
        AccountActivity activity = open(user);
        assertEquals("ana@example.com", text(activity.findViewById(R.id.email_text_1)));
        // A user created with a password gets no set-password button.
        assertEquals(View.GONE, activity.findViewById(R.id.password_set_bt).getVisibility());

        activity.findViewById(R.id.date_birth_bt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.date_birth, "01011990");
        // The field formats typed digits as dd/MM/yyyy, so 01011990 reads 01/01/1990.
        assertEquals("01/01/1990", text(dialog.findViewById(R.id.date_birth)));
        // The calendar opens from the end icon of the openCalendar input layout, not from the
        // field itself.
        dialog.findViewById(R.id.openCalendar).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (2000, 2, 5) is 5 March 2000 and the field shows
        // 05/03/2000.
        calendar.updateDate(2000, 2, 5);
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date is written back through the looper, so the test waits instead of reading it at
        // once.
        assertTrue(Harness.idleUntil(() -> text(dialog.findViewById(R.id.date_birth)).equals("05/03/2000")));

        // The save needs the current password.
        type(dialog, R.id.password_input, "secret1");
        dialog.findViewById(R.id.save_settings).performClick();
        // The server's user object has no "datebirth" until the save reaches it.
        assertTrue(Harness.idleUntil(() -> user.has("datebirth")));
        assertEquals("05/03/2000", user.get("datebirth").getAsString());
        assertTrue(Harness.idleUntil(() -> !dialog.isShowing()));
    }

    @Test
    public void theEmailChangesOnlyWhenValidAndWithTheCurrentPassword() throws Exception {
        JsonObject user = server.addUser("Ana", "ana@example.com", "secret1");
        AccountActivity activity = open(user);
        activity.findViewById(R.id.email_bt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        type(dialog, R.id.email_input, "ana@");
        type(dialog, R.id.password_input, "secret1");
        dialog.findViewById(R.id.save_settings).performClick();
        // The malformed address is caught at once: the toast is read without idling.
        assertEquals("E-mail Invalido, tente novamente", Harness.toastText());

        type(dialog, R.id.email_input, "ana.silva@example.com");
        type(dialog, R.id.password_input, "errada");
        dialog.findViewById(R.id.save_settings).performClick();
        // The wrong password is only known after the server answers, so the toast is awaited. The
        // email stays unchanged and the dialog stays open for another try.
        assertTrue(Harness.idleUntil(() -> "Senha atual incorreta".equals(Harness.toastText())));
        assertEquals("ana@example.com", user.get("email").getAsString());
        assertTrue(dialog.isShowing());

        // The same dialog is reused: only the password is retyped, and the new email is still in
        // its field.
        type(dialog, R.id.password_input, "secret1");
        dialog.findViewById(R.id.save_settings).performClick();
        assertTrue(Harness.idleUntil(() -> !dialog.isShowing()));
        assertEquals("ana.silva@example.com", user.get("email").getAsString());
    }

    @Test
    public void anAccountWithoutAPasswordSetsOneFirst() throws Exception {
        // The empty password makes an account with none. The firebase_uid and the Firebase test
        // sign-in link it to a signed-in Firebase user.
        JsonObject user = server.addUser("Bia", "bia@example.com", "");
        user.addProperty("firebase_uid", "uid-bia");
        FirebaseAuth.getInstance().signInForTest("uid-bia");
        AccountActivity activity = open(user);

        activity.findViewById(R.id.email_bt).performClick();
        // Until a password exists, the email button shows this toast instead of a dialog.
        assertEquals("Defina uma senha antes.", Harness.toastText());
        activity.findViewById(R.id.password_set_bt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.password_set_input, "nova123");
        type(dialog, R.id.password_set_input_2, "nova123");
        dialog.findViewById(R.id.set_password_bt).performClick();

        // The set-password button hides once the server has stored the password.
        assertTrue(Harness.idleUntil(() -> activity.findViewById(R.id.password_set_bt).getVisibility() == View.GONE));
        assertEquals("nova123", user.get("password").getAsString());
        activity.findViewById(R.id.email_bt).performClick();
        // With a password now set, the same button opens the email dialog.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.email_input) != null);
    }

    @Test
    public void deactivatingTheAccountLogsOutToLogin() throws Exception {
        JsonObject user = server.addUser("Ana", "ana@example.com", "secret1");
        AccountActivity activity = open(user);
        activity.findViewById(R.id.deactive_bt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.reason_input, "Não uso mais");
        type(dialog, R.id.password_input, "secret1");
        dialog.findViewById(R.id.continue_delete_account).performClick();

        // isFinishing turns true only after the deactivation has finished and the screen closes
        // itself.
        assertTrue(Harness.idleUntil(activity::isFinishing));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Deactivation marks the server's user "disabled" and clears both the login flag and the
        // local user table.
        assertEquals("disabled", user.get("status").getAsString());
        assertFalse(AdPolicy.isLoggedIn(activity));
        assertEquals(0, new DatabaseHelper(activity).getUserCount());
    }
}
