/*
 * Lists purchasable plans in a two-column grid for the current user. onCreate sets FLAG_SECURE,
 * the theme and a toolbar with an up button, then calls loadPackages. That request installs a new
 * PackageAdapter only when it gets a non-empty package list, and it hides the progress bar whether
 * it succeeds or fails. Pressing up closes the activity.
 */
package com.es.trailersvcine;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.network.model.AllPackage;

import adapter.PackageAdapter;

import app.db.DatabaseHelper;

import app.network.RetrofitClient;

import app.network.api.PackageApi;

import app.ui.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchasePlanActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    private RecyclerView packageList;
    private DatabaseHelper userSession;

    private void loadPackages(){
        PackageApi packageService = RetrofitClient.getClient().create(PackageApi.class);
        // The request is keyed by the API key and the stored user's id, so getUser must return a
        // user here.
        packageService.getAllPackages(AppConfig.API_KEY, userSession.getUser().getUserId()).enqueue(new Callback<AllPackage>() {
            @Override
            public void onResponse(Call<AllPackage> call, Response<AllPackage> response) {
                AllPackage ap = response.body();
                // Retrofit gives a null body for non-2xx responses. In that case, or when the list
                // is empty, no adapter is set, and the grid stays empty with no message.
                if(ap != null && ap.getPackages().size() > 0){
                    PackageAdapter adapter = new PackageAdapter(PurchasePlanActivity.this, ap.getPackages());
                    packageList.setAdapter(adapter);
                    packageList.setHasFixedSize(false);
                    packageList.setNestedScrollingEnabled(false);
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<AllPackage> call, Throwable t) {
                // On a network failure the progress bar is only hidden and the stack trace
                // printed; the user sees an empty screen.
                progressBar.setVisibility(View.GONE);
                t.printStackTrace();
            }
        });
    }

    private void initViews(){
        progressBar = findViewById(R.id.progress_bar);
        packageList = findViewById(R.id.pacakge_rv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        userSession = new DatabaseHelper(this);
        // FLAG_SECURE is set before the content, so the window is blocked from screenshots and
        // screen recording from the start.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_plan);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Escolha seu Plano");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        initViews();
        // The layout manager is set before loadPackages, so the adapter attached later has a
        // layout to use.
        packageList.setLayoutManager(new GridLayoutManager(this, 2));
        loadPackages();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled above; finish returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
