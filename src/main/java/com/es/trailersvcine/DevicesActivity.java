/*
 * Shows the device list and a device code fetched from the server for the user id and access token
 * read through AdPolicy, with pull-to-refresh and a card that copies the code. onCreate hands the
 * shared devices list to DeviceListAdapter, then fetches once if a network is available, and each
 * swipe repeats that check. fetchDevices runs the request asynchronously and, on success, refills
 * that same list in place and notifies the adapter. The adapter and the activity must therefore
 * keep sharing one list instance.
 */
package com.es.trailersvcine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.es.trailersvcine.models.DeviceListModel;
import com.es.trailersvcine.models.DeviceModel;

import adapter.DeviceListAdapter;

import app.network.RetrofitClient;
import app.network.api.DeviceApi;
import app.ui.AdPolicy;
import app.ui.NetworkChecker;
import app.ui.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DevicesActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private CoordinatorLayout coordinatorLayout;
    private String userId, accessToken;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private CardView copyCodeCard;
    private ScrollView scrollView;
    private SwipeRefreshLayout refreshLayout;
    private TextView noItemText, codeText;
    private DeviceListAdapter adapter;
    /**
     * The one list instance given to the adapter in onCreate and refilled in place by
     * fetchDevices; assigning a new list to this field would leave the adapter showing the old
     * one.
     */
    private List<DeviceListModel> devices = new ArrayList<>();

    private void initViews(){
        toolbar = findViewById(R.id.toolbar);
        coordinatorLayout = findViewById(R.id.coordinator_lyt);
        copyCodeCard = findViewById(R.id.copy_code);
        codeText = findViewById(R.id.code);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.swipe_layout);
        scrollView = findViewById(R.id.scrollView);
        // The content area stays hidden and the spinner shows until the first request ends or the
        // offline branch runs.
        scrollView.setVisibility(View.GONE);
        noItemText = findViewById(R.id.tv_noitem);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a DeviceApi from RetrofitClient and enqueues the call, so the callbacks run later.
     * Both callbacks end the spinner and the refresh animation and reveal the content, whatever
     * the outcome.
     */
    private void fetchDevices(){
        DeviceApi apiService =
                RetrofitClient.getClient().create(DeviceApi.class);
        Call<DeviceModel> call = apiService.getDeviceList(AppConfig.API_KEY, userId, accessToken);
        call.enqueue(new Callback<DeviceModel>() {
            @Override
            public void onResponse(Call<DeviceModel> call, Response<DeviceModel> response) {
                refreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                // Only HTTP 200 counts as a reply. Any other code, e.g. 404, shows "Erro Código:
                // 404" and leaves the list and code text as they were.
                if (response.code() == 200){
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        // Clearing before addAll makes a refresh replace the entries instead of
                        // appending duplicates of the ones already shown.
                        devices.clear();
                        codeText.setText(response.body().getDeviceCode());
                        devices.addAll(response.body().getDevices());
                        adapter.notifyDataSetChanged();
                    }else{
                        // A 200 reply whose status is not "success" (compared ignoring case) shows
                        // the server's message and keeps the previous list.
                        new ToastHelper(DevicesActivity.this).showError(response.body().getMessage());
                    }
                }else{
                    new ToastHelper(DevicesActivity.this).showError("Erro Código: "+response.code());
                }
            }

            @Override
            public void onFailure(Call<DeviceModel> call, Throwable t) {
                // On a transport failure the indicators stop, the content is revealed as on an
                // error response, and the failure is shown.
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                scrollView.setVisibility(View.VISIBLE);
                new ToastHelper(DevicesActivity.this).showError(getString(R.string.failed_to_communicate));
            }
        });
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated layout uses
        // it.
        setTheme(R.style.AppThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices);
        initViews();
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null){
            getSupportActionBar().setTitle("Dispositivos");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Both values are read once here and reused by every later fetch, including refreshes.
        userId = AdPolicy.getUserId(this);
        accessToken = AdPolicy.getAccessToken(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                this,
                LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The adapter receives the same devices list that fetchDevices clears and refills.
        adapter = new DeviceListAdapter(this, devices);
        recyclerView.setAdapter(adapter);

        // Copies the text codeText currently shows, which fetchDevices sets on a successful reply.
        // Any exception while copying is caught and shown as an error toast instead.
        copyCodeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Token de Acesso", codeText.getText());
                    clipboard.setPrimaryClip(clip);
                    new ToastHelper(DevicesActivity.this).showSuccess("Código copiado com sucesso!");
                }catch (Exception e){
                    new ToastHelper(DevicesActivity.this).showError("Erro ao copiar: "+e.getMessage());
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each swipe repeats the startup check. When offline it makes no request, shows
                // the no-internet text, hides the list area and stops the refresh animation so it
                // does not keep spinning.
                if (new NetworkChecker(DevicesActivity.this).isNetworkAvailable()){
                    fetchDevices();
                }else{
                    noItemText.setText(getString(R.string.no_internet));
                    progressBar.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }
            }
        });

        // Same offline handling as the refresh listener. The request is made only when
        // NetworkChecker reports a network.
        if (new NetworkChecker(this).isNetworkAvailable()){
            fetchDevices();
        }else{
            noItemText.setText(getString(R.string.no_internet));
            progressBar.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this activity, and the event is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
