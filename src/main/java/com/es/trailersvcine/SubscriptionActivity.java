/*
 * Lists the signed-in user's subscriptions and lets one be cancelled. loadHistory fetches the
 * history for AdPolicy.getUserId and refills the shared subscriptions list with active entries
 * followed by inactive ones. It shows them through a new ActiveSubscriptionAdapter whose action
 * callback is this activity. onSubscriptionAction posts the cancellation and, on success, calls
 * loadHistory again, so the screen shows what the server returns rather than an edited copy.
 */
package com.es.trailersvcine;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.network.model.ActiveSubscription;
import com.es.trailersvcine.network.model.ResponseBodyDefault;
import com.es.trailersvcine.network.model.SubscriptionHistory;
import com.google.gson.Gson;

import adapter.ActiveSubscriptionAdapter;

import app.network.RetrofitClient;
import app.network.api.SubscriptionApi;
import app.ui.AdPolicy;
import app.ui.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's subscriptions, active ones first, then the past ones (subscription_history). The
 * action button of an active one cancels it (cancel_subscription), then the list reloads.
 */
public class SubscriptionActivity extends AppCompatActivity implements ActiveSubscriptionAdapter.OnSubscriptionActionListener {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView noItemText;
    /**
     * The same list object is handed to every adapter. It is cleared before each refill, so
     * entries from an earlier load are never repeated.
     */
    private final List<ActiveSubscription> subscriptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Minhas Assinaturas");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress_bar);
        noItemText = findViewById(R.id.tv_noitem);
        // The layout manager is set once, and each load only swaps the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadHistory();
    }

    private void loadHistory() {
        // The spinner is shown at the start of each load and hidden in both callbacks, so it never
        // stays up after a reply or a failure.
        progressBar.setVisibility(View.VISIBLE);
        SubscriptionApi api = RetrofitClient.getClient().create(SubscriptionApi.class);
        api.getSubscriptionHistory(AppConfig.API_KEY, AdPolicy.getUserId(this)).enqueue(new Callback<SubscriptionHistory>() {
            @Override
            public void onResponse(Call<SubscriptionHistory> call, Response<SubscriptionHistory> response) {
                progressBar.setVisibility(View.GONE);
                if (response.code() == 200) {
                    subscriptions.clear();
                    // The order of these calls sets the display order. For example, two active and
                    // three past entries fill positions 0–1 and then 2–4.
                    subscriptions.addAll(response.body().getActiveSubscription());
                    subscriptions.addAll(response.body().getInactiveSubscription());
                    // A new adapter on each load: its rows only ever hide the action button, so
                    // rows are not reused across loads.
                    ActiveSubscriptionAdapter adapter = new ActiveSubscriptionAdapter(subscriptions, SubscriptionActivity.this);
                    adapter.setListener(SubscriptionActivity.this);
                    recyclerView.setAdapter(adapter);
                    // The empty-list text is toggled on every successful load, so it hides again
                    // once a reload returns entries.
                    noItemText.setVisibility(subscriptions.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    new ToastHelper(SubscriptionActivity.this).showError("Erro Código: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<SubscriptionHistory> call, Throwable t) {
                // Any failure, not only a lost connection, shows the no_internet text.
                progressBar.setVisibility(View.GONE);
                new ToastHelper(SubscriptionActivity.this).showError(getString(R.string.no_internet));
            }
        });
    }

    @Override
    public void onSubscriptionAction(String subscriptionId, int position) {
        SubscriptionApi api = RetrofitClient.getClient().create(SubscriptionApi.class);
        // The reply is taken as a raw ResponseBody rather than a typed model, so it is parsed by
        // hand below.
        api.cancelSubscription(AppConfig.API_KEY, AdPolicy.getUserId(this), subscriptionId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    // Gson reads from the body's character stream. The body is closed right after,
                    // which releases the underlying connection.
                    ResponseBodyDefault answer = new Gson().fromJson(response.body().charStream(), ResponseBodyDefault.class);
                    response.body().close();
                    if (answer.getStatus().equalsIgnoreCase("success")) {
                        new ToastHelper(SubscriptionActivity.this).showSuccess(answer.getMessage());
                        // A full reload fetches the history again, so the cancelled entry appears
                        // in whatever state and place the server now gives it.
                        loadHistory();
                    } else {
                        new ToastHelper(SubscriptionActivity.this).showError(answer.getMessage());
                    }
                } else {
                    new ToastHelper(SubscriptionActivity.this).showError("Erro Código: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                new ToastHelper(SubscriptionActivity.this).showError(getString(R.string.no_internet));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
