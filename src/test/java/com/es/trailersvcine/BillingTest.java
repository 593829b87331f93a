/*
 * Drives the billing screens under Robolectric against a local ApiServer. It covers the
 * subscription list with its cancel action, the plans list, and the plan settings screen, which
 * prices a choice, checks the payer's input and builds the payment link. It also covers the
 * premium gate that AdPolicy reads from the locally stored plan. Every test must call signIn
 * before touching server, since only signIn sets it and stopServer stops it after each test. The
 * shared db seeds plans and configuration and reads back what the screens stored, and planSettings
 * opens the settings screen with the premium plan's string extras.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.network.model.ActiveStatus;
import com.es.trailersvcine.network.model.config.Configuration;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.NumberFormat;
import java.util.Locale;

import app.db.DatabaseHelper;
import app.ui.AdPolicy;
import backend.ApiServer;

/** Subscriptions, plans and their payment: billing's stand-in completes no payment. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private ApiServer server;
    private JsonObject user;
    /**
     * Built on the Robolectric application context; the tests depend on it seeing the same plan
     * and configuration tables the screens write, as the plan count checks in the premium gate
     * test show.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    /** A signed-in user on a server with this data file. */
    private void signIn(String dataFile) throws Exception {
        server = Harness.startServer(dataFile);
        // The configuration always comes from the default data file, so only the server's data
        // changes between tests, for example the file without payment methods.
        Harness.storeConfiguration("stubs/server/data.json");
        user = server.addUser("Ana", "ana@example.com", "secret1");
        Harness.signIn(user);
    }

    @After
    public void stopServer() {
        // Stops the server that signIn started; a test that never called signIn leaves server
        // unset here.
        server.stop();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Uses the Brazilian-Portuguese currency format so expected totals match the screen's text;
     * reais(29.90 * 12) formats the amount 358.80.
     */
    private static String reais(double value) {
        return NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(value);
    }

    /** The plan settings of the premium plan, opened as the plans list opens them. */
    private static ActivityController<PurchasePlanSettingsActivity> planSettings() {
        // All five extras are strings, the same ones the plans list passes, as the plans test
        // asserts extra by extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchasePlanSettingsActivity.class)
                .putExtra("id", "3").putExtra("namePlan", "Plano Premium").putExtra("valuePlan", "29.90")
                .putExtra("screensPrice", "8.00").putExtra("screensMax", "4");
        return Robolectric.buildActivity(PurchasePlanSettingsActivity.class, intent).setup();
    }

    @Test
    public void cancellingASubscriptionEndsItAndReloadsTheList() throws Exception {
        signIn("stubs/server/data.json");
        server.givePlan(user.get("user_id").getAsString(), Harness.premiumPlan());
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter is checked for null first because it is attached only once the server
        // answers.
        assertTrue(Harness.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        assertEquals("Plano Premium", text(Harness.item(list, 0).findViewById(R.id.plan_tv)));
        // The status label stays hidden while the subscription is active and shows only after
        // cancelling.
        assertEquals(View.GONE, Harness.item(list, 0).findViewById(R.id.status_tv).getVisibility());

        // The row is looked up again through Harness.item at each step because the list reloads
        // after cancelling, so a view kept from before could be stale.
        Harness.item(list, 0).findViewById(R.id.action_bt).performClick();
        assertTrue(Harness.idleUntil(() -> Harness.item(list, 0).findViewById(R.id.status_tv).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, Harness.item(list, 0).findViewById(R.id.action_bt).getVisibility());
        assertEquals("Assinatura cancelada", Harness.toastText());
    }

    @Test
    public void thePlansShowTheCurrentOneAndOpenTheirSettings() throws Exception {
        signIn("stubs/server/data.json");
        ActiveStatus plan = new ActiveStatus();
        plan.setStatus("active");
        plan.setPackageType("premium");
        // A locally stored active premium plan is what marks row 2 as the current plan and leaves
        // row 0 unmarked.
        db.insertPlan(plan);
        PurchasePlanActivity activity = Robolectric.buildActivity(PurchasePlanActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.pacakge_rv);
        assertTrue(Harness.idleUntil(() -> list.getAdapter() != null));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, Harness.item(list, 0).findViewById(R.id.has_plan).getVisibility());
        assertEquals(View.VISIBLE, Harness.item(list, 2).findViewById(R.id.has_plan).getVisibility());
        assertEquals(reais(29.90), text(Harness.item(list, 2).findViewById(R.id.package_price)));

        // Clicking the premium row must start the settings screen with exactly the extras that
        // planSettings builds by hand.
        Harness.item(list, 2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchasePlanSettingsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));
        assertEquals("Plano Premium", next.getStringExtra("namePlan"));
        assertEquals("29.90", next.getStringExtra("valuePlan"));
        assertEquals("8.00", next.getStringExtra("screensPrice"));
        assertEquals("4", next.getStringExtra("screensMax"));
    }

    @Test
    public void planSettingsPriceTheChoiceAndPayThroughTheChosenMethod() throws Exception {
        signIn("stubs/server/data.json");
        PurchasePlanSettingsActivity activity = planSettings().get();
        RecyclerView methods = activity.findViewById(R.id.recyclerView);
        // The server offers two methods, and the first one, Pix, is selected before the user picks
        // anything.
        assertTrue(Harness.idleUntil(() -> methods.getAdapter().getItemCount() == 2));
        assertEquals("Pix", text(Harness.item(methods, 0).findViewById(R.id.title)));
        assertEquals("Pix", activity.methodSelectedText.getText().toString());

        // One choice at a time: each sends its own request, and answers may arrive in any order.
        ((Spinner) activity.findViewById(R.id.planSpinner)).setSelection(2);
        // Duration spinner at index 2 gives twelve months: 29.90 * 12 = 358.80.
        assertTrue(Harness.idleUntil(() -> text(activity.findViewById(R.id.total_payment)).equals(reais(29.90 * 12))));
        ((Spinner) activity.findViewById(R.id.plandDisplaySpinner)).setSelection(2);
        // The screens spinner at index 2 adds 8.00 to the monthly price: (29.90 + 8.00) * 12 =
        // 37.90 * 12 = 454.80.
        assertTrue(Harness.idleUntil(() -> text(activity.findViewById(R.id.total_payment)).equals(reais((29.90 + 8.00) * 12))));

        Harness.item(methods, 1).performClick();
        assertEquals("Cartão de Crédito", activity.methodSelectedText.getText().toString());
        // With the card method the CPF field is hidden, so no CPF is needed for this payment.
        assertEquals(View.GONE, activity.cpfLayout.getVisibility());
        activity.findViewById(R.id.goto_payment).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The card payment opens the browser; the link carries the plan name, the e-mail, and 3
        // for each spinner left at index 2.
        assertEquals("https://pagamento.example/checkout?plano=Plano Premium&email=ana@example.com&telas=3&duracao=3", browser.getDataString());
    }

    @Test
    public void payingRefusesABadEmailABadCpfAndNoMethod() throws Exception {
        // This server data has no payment methods, so the third refusal is reached with none
        // selected.
        signIn("src/test/resources/billing-no-methods.json");
        PurchasePlanSettingsActivity activity = planSettings().get();
        EditText email = activity.findViewById(R.id.email_payment);
        EditText cpf = activity.findViewById(R.id.cpf_payment);
        View pay = activity.findViewById(R.id.goto_payment);

        // The checks run in order, e-mail, then CPF, then method, and each click stops at the
        // first that fails.
        email.setText("ana@");
        pay.performClick();
        assertEquals("E-mail invalido", Harness.toastText());
        email.setText("ana@example.com");
        cpf.setText("123456");
        // The CPF field formats as it is typed: six digits become 123.456.
        assertEquals("123.456", cpf.getText().toString());
        pay.performClick();
        assertEquals("CPF Invalido", Harness.toastText());
        cpf.setText("12345678901");
        pay.performClick();
        assertEquals("Escolha um Metodo de Pagamento", Harness.toastText());
        // None of the three refused clicks may start another screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void thePremiumGatePassesOnlyOnceTheServerGivesAPremiumPlan() throws Exception {
        signIn("stubs/server/data.json");
        Configuration config = db.getConfiguration();
        // The payment API address is saved into configuration id 1, and it becomes the base of the
        // payment page URL checked below.
        config.getAppConfig().setPaymentApiUrl("https://pagamento.example");
        db.updateConfiguration(config, 1);
        ActivityController<PurchasePlanSettingsActivity> screen = planSettings();
        PurchasePlanSettingsActivity activity = screen.get();
        RecyclerView methods = activity.findViewById(R.id.recyclerView);
        // The screen fetches the user's plan into the database on opening; since the server gave
        // this user no premium plan, the gate stays closed.
        assertTrue(Harness.idleUntil(() -> db.getPlanCount() == 1 && methods.getAdapter().getItemCount() == 2));
        assertFalse(AdPolicy.canAccessPremium(activity));

        // Only the row is fetched, so Pix stays the selected method.
        Harness.item(methods, 0);
        ((EditText) activity.findViewById(R.id.cpf_payment)).setText("12345678901");
        activity.findViewById(R.id.goto_payment).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        // Pix opens TermsActivity with the URL as an extra instead of the browser; the CPF is sent
        // formatted, and displays and duration are 1 with the spinners untouched.
        assertEquals(TermsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://pagamento.example/payment?method=pix&planid=3&userid=" + user.get("user_id").getAsString()
                + "&email=ana@example.com&cpf=123.456.789-01&displays=1&duration=1", page.getStringExtra("url"));

        // Back from the payment page: the plan is refreshed, and no payment completed here.
        db.clearPlanTable();
        // This lifecycle sequence is what returning from the payment page looks like; the plan
        // table was just emptied, so a count of 1 proves the plan was fetched again.
        screen.pause().stop().start().resume();
        assertTrue(Harness.idleUntil(() -> db.getPlanCount() == 1));
        assertFalse(AdPolicy.canAccessPremium(activity));

        // Only after the server holds a premium plan for the user does the next return open the
        // gate.
        server.givePlan(user.get("user_id").getAsString(), Harness.premiumPlan());
        screen.pause().stop().start().resume();
        assertTrue(Harness.idleUntil(() -> AdPolicy.canAccessPremium(activity)));
    }
}
