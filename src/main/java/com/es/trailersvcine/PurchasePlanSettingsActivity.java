/*
 * Lets a user set up and pay for a plan chosen on an earlier screen; the plan id, name, base price
 * and maximum display count arrive as intent string extras. Two spinners pick a billing duration
 * and a display count, and each pick stores its value in a field and asks the server for the
 * matching price, which then replaces the formatted total. Payment methods for the plan load into
 * a two-column grid, while paymentMethod, openType and externalUrlTemplate are public fields this
 * class only reads. The pay button checks email, CPF and method, then opens either an in-app page
 * or an external URL that carries the choices.
 */
package com.es.trailersvcine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.network.model.AllPackage;
import com.es.trailersvcine.network.model.AllPayments;
import com.es.trailersvcine.network.model.PaymentSettingsModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.safedk.android.utils.Logger;

import adapter.PaymentAdapter;

import app.db.DatabaseHelper;

import app.network.api.PackageApi;

import app.ui.AdPolicy;
import app.ui.AppUtils;
import app.ui.MaskTextWatcher;
import app.ui.NetworkChecker;
import app.ui.ToastHelper;

import app.network.RetrofitClient;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchasePlanSettingsActivity extends AppCompatActivity {

    private PaymentAdapter adapter;
    private List<PaymentSettingsModel> paymentSettings;
    private RecyclerView recyclerView;
    private DatabaseHelper sessionManager;
    private Spinner durationSpinner, displaySpinner;
    private Button payButton;
    private TextView displaysText;
    private EditText emailInput, cpfInput;
    private RelativeLayout paymentLayout;
    private TextView planText, notificationText;
    private LinearLayout notificationLayout;
    private TextView totalPaymentText;
    public TextView methodSelectedText;
    /**
     * An empty paymentMethod is what the pay button treats as no method chosen.
     */
    public String paymentMethod = "", openType, externalUrlTemplate;


    /**
     * planPrice is the base price from the intent, and totalPrice is replaced by each successful
     * price response.
     */
    Double planPrice, totalPrice;
    String planName;

    /**
     * Duration codes are 1 for one month only, 2 for monthly and 3 for yearly. The duration
     * spinner sets them, and they go into both the price request and the payment URL.
     */
    int duration = 1;
    int displays = 1;
    int planId = 0;
    /**
     * displays is kept within minDisplays..maxDisplays, and onCreate overwrites maxDisplays from
     * the intent.
     */
    int minDisplays = 1;
    int maxDisplays = 3;
    /**
     * Holds the latest price request so that a newer one can cancel it.
     */
    private Call<AllPackage> priceCall;
    public LinearLayout cpfLayout;
    public View cpfView;


    private void initViews() {
        durationSpinner = findViewById(R.id.planSpinner);
        displaySpinner = findViewById(R.id.plandDisplaySpinner);
        planText = findViewById(R.id.text_plan);
        emailInput = findViewById(R.id.email_payment);
        cpfInput = findViewById(R.id.cpf_payment);
        methodSelectedText = findViewById(R.id.method_selected);
        totalPaymentText = findViewById(R.id.total_payment);
        payButton = findViewById(R.id.goto_payment);
        paymentLayout = findViewById(R.id.layout_payment);
        displaysText = findViewById(R.id.text_displays);
        notificationLayout = findViewById(R.id.notification_purchase);
        notificationText = findViewById(R.id.text_notification);
        recyclerView = findViewById(R.id.recyclerView);
        cpfLayout = findViewById(R.id.cpfLayout);
        cpfView = findViewById(R.id.view_cpf);
        // The mask is 14 characters long, which the pay button's length check depends on.
        cpfInput.addTextChangedListener(
                MaskTextWatcher.createWatcher(cpfInput, "###.###.###-##"));
    }

    private void initPaymentState() {
        // Called from onStart, so it runs each time the screen becomes visible.
        AdPolicy.fetchActiveStatus(this);
    }

    private void updateTotalText() {
        // The Brazilian locale formats the value as reais, for example 29.9 becomes something like
        // "R$ 29,90".
        NumberFormat formatter =
                NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
        String formatted = formatter.format(totalPrice);
        totalPaymentText.setText(formatted);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        sessionManager = new DatabaseHelper(this);

        // FLAG_SECURE stops screenshots and screen recording of this screen and is set before any
        // content is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // use it.
        AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Configurações do Plano");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        initViews();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "purchase_plan_settings_activity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        // The banner is shown only when the configured text is non-empty; otherwise the layout
        // keeps the visibility set in its XML.
        if (sessionManager.getConfiguration().getAppConfig().getNotificationPurchase().length() > 0) {
            notificationLayout.setVisibility(View.VISIBLE);
            notificationText.setText(sessionManager.getConfiguration().getAppConfig().getNotificationPurchase());
        }

        displaysText.setText(sessionManager.getConfiguration().getPaymentConfig().getPaymentTextDisplays());

        List<String> durations = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.duration)));
        ArrayAdapter<String> durationAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, durations);
        durationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The display spinner's entries are built from this maximum.
        maxDisplays = Integer.parseInt(getIntent().getStringExtra("screensMax"));
        durationSpinner.setAdapter(durationAdapter);

        List<String> displayItems = new ArrayList<>();
        // For example, maxDisplays 3 gives "1", "2", "3", so position i stands for i + 1 displays.
        for (int i = (1); i < (maxDisplays + 1); i++) {
            displayItems.add(i + "");
        }

        ArrayAdapter<String> displayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, displayItems);
        displayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        displaySpinner.setAdapter(displayAdapter);
        emailInput.setText(sessionManager.getUser().getEmail());
        methodSelectedText.setText(paymentMethod);
        // totalPrice starts at the base price so the total has a value before any price response
        // arrives.
        planPrice = Double.parseDouble(getIntent().getStringExtra("valuePlan"));
        totalPrice = planPrice;
        planId = Integer.parseInt(getIntent().getStringExtra("id"));
        planName = getIntent().getStringExtra("namePlan");

        durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The labels must match the string-array entries exactly. A label that matches no
                // case leaves duration and the text unchanged and sends no request. Each case
                // passes the current display count along.
                String duration = durations.get(i);
                switch (duration) {
                    case "Apenas Um Mês":
                        PurchasePlanSettingsActivity.this.duration = 1;
                        planText.setText("Apenas Um Mês: Seu plano durará apenas 30 dias e após a expiração você decide se deseja renovar");
                        fetchPlanPrice(planId, PurchasePlanSettingsActivity.this.duration, PurchasePlanSettingsActivity.this.displays);
                        break;
                    case "Mensalmente":
                        PurchasePlanSettingsActivity.this.duration = 2;
                        planText.setText("Mensalmente: Você paga todo mês e após 30 dias sera cobrado novamente o mesmo valor");
                        fetchPlanPrice(planId, PurchasePlanSettingsActivity.this.duration, PurchasePlanSettingsActivity.this.displays);
                        break;
                    case "Anualmente":
                        PurchasePlanSettingsActivity.this.duration = 3;
                        planText.setText("Anualmente: Você paga 1 vez por ano e após o final do ciclo você sera cobrado o mesmo valor");
                        fetchPlanPrice(planId, PurchasePlanSettingsActivity.this.duration, PurchasePlanSettingsActivity.this.displays);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
        displaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Counts outside minDisplays..maxDisplays are ignored. With the list built from
                // 1..maxDisplays, every entry passes.
                String displays = displayItems.get(i);
                if (!displays.equalsIgnoreCase("")) {
                    if (Integer.parseInt(displays) > maxDisplays) return;
                    if (Integer.parseInt(displays) < minDisplays) return;
                    PurchasePlanSettingsActivity.this.displays = Integer.parseInt(displays);
                    fetchPlanPrice(planId, PurchasePlanSettingsActivity.this.duration, PurchasePlanSettingsActivity.this.displays);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
        // Index 0 means one display. Spinners report their initial selection once laid out, and
        // each report triggers a price request.
        displaySpinner.setSelection(minDisplays - 1);
        // The list starts empty and is handed to the adapter below; loadPaymentSettings later adds
        // to this same list.
        paymentSettings = new ArrayList<>();

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);

        // With no item animator, changes to the grid appear without animation.
        recyclerView.setItemAnimator(null);

        adapter = new PaymentAdapter(this,
                paymentSettings);

        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        // The methods load asynchronously, while the total shows the base price at once.
        loadPaymentSettings(planId);
        updateTotalText();
    }

    public void loadPaymentSettings(int planId) {


        PackageApi packageApi = RetrofitClient.getClient().create(PackageApi.class);
        // The plan id is sent as a string, along with the stored user's id.
        Call<AllPayments> call = packageApi.getPaymentSettings(AppConfig.API_KEY, "" + planId, sessionManager.getUser().getUserId());

        call.enqueue(new Callback<AllPayments>() {
            @Override
            public void onResponse(Call<AllPayments> call, Response<AllPayments> response) {

                // Only a 200 whose status is "success" changes the list; every other outcome shows
                // a toast.
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Entries are appended without clearing, so a second call would add the
                        // same methods again. The adapter is told to redraw afterwards.
                        paymentSettings.addAll(response.body().getPaymentSettingsModelList());
                        adapter.notifyDataSetChanged();
                    } else {
                        new ToastHelper(PurchasePlanSettingsActivity.this).showError("Ocorreu um erro, tente novamente mais tarde.");
                    }
                } else {
                    new ToastHelper(PurchasePlanSettingsActivity.this).showError("Ocorreu um erro: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<AllPayments> call, Throwable t) {

                // Network or parsing failures land here, and the throwable's message is shown.
                new ToastHelper(PurchasePlanSettingsActivity.this).showError("Ocorreu um erro: " + t.getMessage());

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home is the toolbar up arrow enabled in onCreate, and finishing returns to the previous
        // screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is set in onStart and replaced on each start. Each failed check shows one
        // toast and returns, so only the first problem is reported.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (emailInput.getText().toString().equalsIgnoreCase("")) {
                    new ToastHelper(PurchasePlanSettingsActivity.this).showError("Preencha o E-mail");
                    return;
                }
                // Addresses containing "@mail.com" are rejected in addition to the AdPolicy format
                // check.
                if (emailInput.getText().toString().contains("@mail.com") || !AdPolicy.isValidEmail(emailInput.getText().toString())) {
                    new ToastHelper(PurchasePlanSettingsActivity.this).showError("E-mail invalido");
                    return;
                }
                // The CPF checks apply only while cpfLayout is visible, so a hidden CPF field is
                // never required.
                if (cpfLayout.getVisibility() == View.VISIBLE && cpfInput.getText().toString().equalsIgnoreCase("")) {
                    new ToastHelper(PurchasePlanSettingsActivity.this).showError("Informe seu CPF");
                    return;
                }
                if (cpfLayout.getVisibility() == View.VISIBLE && (!cpfInput.getText().toString().contains(".") || !cpfInput.getText().toString().contains("-"))) {
                    new ToastHelper(PurchasePlanSettingsActivity.this).showError("CPF Invalido");
                    return;
                }
                // Fourteen is the full masked length: 11 digits plus two dots and a hyphen.
                if (cpfLayout.getVisibility() == View.VISIBLE && cpfInput.getText().length() < 14) {
                    new ToastHelper(PurchasePlanSettingsActivity.this).showError("CPF Invalido");
                    return;
                }
                if (paymentMethod.equals("")) {
                    new ToastHelper(PurchasePlanSettingsActivity.this).showError("Escolha um Metodo de Pagamento");
                    return;
                }
                openPaymentPage();
            }
        });
        initPaymentState();
    }

    public void openPaymentPage() {
        // Connectivity is checked before either branch builds a URL.
        NetworkChecker checker = new NetworkChecker(PurchasePlanSettingsActivity.this);
        if (!checker.isNetworkAvailable()) {
            new ToastHelper(this).showError("Sem conexão com a internet!");
            return;
        }
        // openType selects the branch, and any value other than the two below does nothing.
        if (openType.equalsIgnoreCase("open_internal")) {
            Intent termsIntent = new Intent(PurchasePlanSettingsActivity.this, TermsActivity.class);
            termsIntent.putExtra("url", sessionManager.getConfiguration().getAppConfig().getPaymentApiUrl()
                    + "/payment?method=" + paymentMethod + "&planid=" + planId + "&userid="
                    + sessionManager.getUser().getUserId()
                    + "&email=" + Uri.encode(emailInput.getText().toString(), "@")
                    + "&cpf=" + cpfInput.getText().toString()
                    + "&displays=" + displays
                    + "&duration=" + duration);
            termsIntent.putExtra("title", "Pagando Plano: " + planName);
            safeStartActivity(this, termsIntent);
        } else if (openType.equalsIgnoreCase("open_external")) {
            try {
                // Each placeholder in the template is replaced with the matching choice. The plan
                // name is inserted without encoding.
                String url = externalUrlTemplate
                        .replace("%email%", Uri.encode(emailInput.getText().toString(), "@"))
                        .replace("%plan%", planName)
                        .replace("%display%", displays + "")
                        .replace("%duration%", duration + "");
                Intent openPlayerIntent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK opens the handling app in its own task, and REORDER_TO_FRONT brings an
                // existing instance forward.
                openPlayerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                openPlayerIntent.setData(Uri.parse(url));
                safeStartActivity(this, openPlayerIntent);
            } catch (Exception ex) {
                // Reached when building the URL or starting the activity throws, for example when
                // no app can handle the URL.
                new ToastHelper(PurchasePlanSettingsActivity.this).showError("Não foi possivel inciar o processo de pagamento");
            }
        }
    }

    /**
     * A new request cancels the one still in flight, for example the first of the two initial
     * spinner callbacks, so the total shows the last request made.
     */
    public void fetchPlanPrice(int planId, int duration, int displays) {
        if (priceCall != null) {
            priceCall.cancel();
        }
        PackageApi packageApi = RetrofitClient.getClient().create(PackageApi.class);
        // The call is stored in priceCall before enqueueing so that the next fetch can cancel it.
        Call<AllPackage> call = priceCall = packageApi.checkPaymentValue(AppConfig.API_KEY, planId, duration, displays);

        call.enqueue(new Callback<AllPackage>() {
            @Override
            public void onResponse(Call<AllPackage> call, Response<AllPackage> response) {

                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // On success the message field holds the price as a decimal string, for
                        // example "59.90" gives 59.9, which is then formatted.
                        totalPrice = Double.parseDouble(response.body().getMessage());

                        updateTotalText();
                    } else {
                        // On a non-success status the message holds the error text, and the total
                        // is cleared so no stale price stays visible.
                        totalPaymentText.setText("");
                        new ToastHelper(PurchasePlanSettingsActivity.this).showError(response.body().getMessage());
                    }
                } else {
                    totalPaymentText.setText("");
                    new ToastHelper(PurchasePlanSettingsActivity.this).showError("Ocorreu um erro ao sincronizar o valor de pagamento");
                }
            }

            @Override
            public void onFailure(Call<AllPackage> call, Throwable t) {
                // A cancelled call ends in onFailure, and returning quietly leaves the total to
                // the newer request.
                if (call.isCanceled()) {
                    return;
                }
                // On a network failure the total is cleared, since its price was for another
                // selection, and the error is shown as for an error response.
                t.printStackTrace();
                totalPaymentText.setText("");
                new ToastHelper(PurchasePlanSettingsActivity.this).showError("Ocorreu um erro ao sincronizar o valor de pagamento");

            }
        });
    }

    /**
     * These static accessors give other classes in the package access to private fields and to
     * updateTotalText.
     */
    static PaymentAdapter getAdapter(PurchasePlanSettingsActivity activity) {
        return activity.adapter;
    }

    static EditText getCpfInput(PurchasePlanSettingsActivity activity) {
        return activity.cpfInput;
    }

    static EditText getEmailInput(PurchasePlanSettingsActivity activity) {
        return activity.emailInput;
    }

    static List getPaymentSettings(PurchasePlanSettingsActivity activity) {
        return activity.paymentSettings;
    }

    static TextView getPlanText(PurchasePlanSettingsActivity activity) {
        return activity.planText;
    }

    /**
     * Reformats the current totalPrice into the total view.
     */
    static void refreshTotalText(PurchasePlanSettingsActivity activity) {
        activity.updateTotalText();
    }

    // Logs the call, then starts the activity if an intent was given.
    public static void safeStartActivity(Context context, Intent intent) {
        // The call is logged before the null check, so a null intent is logged too.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
