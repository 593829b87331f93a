/*
 * Displays live TV channels in a three-column grid and appends each fetched page to one list that
 * the adapter shows. onCreate reads the extras, sets up the grid and its scroll listener, then
 * requests page 1. Every later scroll to the end raises the page number and requests again. The
 * loading flag is set before each request and cleared only in its callbacks, which keeps at most
 * one request running.
 */
package com.es.trailersvcine;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.models.CommonModels;
import com.es.trailersvcine.network.model.Channel;

import adapter.LiveTvAdapter;
import app.db.DatabaseHelper;
import app.network.RetrofitClient;
import app.network.api.LiveTvApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Channel list of a category: extras "title" and "id" (no id: every featured channel), a page at a
 * time as the grid is scrolled to its end. A channel opens DetailsActivity with type "tv".
 */
public class ItemTVActivity extends AppCompatActivity {

    /**
     * Shared with the adapter and never cleared, so pages pile up in request order.
     */
    private final List<CommonModels> items = new ArrayList<>();
    private LiveTvAdapter adapter;
    private GridLayoutManager layoutManager;
    private ProgressBar progressBar, itemProgressBar;
    private TextView noItemTV;
    private boolean loading = false;
    /**
     * The page most recently requested, not the page last received; the callbacks read it to tell
     * the first page from later ones.
     */
    private int page = 1;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView for the inflated views to
        // use it.
        setTheme(R.style.AppThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_tv);
        TextView titleText = findViewById(R.id.title);
        titleText.setText(getIntent().getStringExtra("title"));
        // May be null; it is passed to the request unchanged.
        id = getIntent().getStringExtra("id");

        progressBar = findViewById(R.id.progressBar);
        itemProgressBar = findViewById(R.id.item_progress_bar);
        noItemTV = findViewById(R.id.tv_noitem);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LiveTvAdapter(this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page once the last card is on screen, one request at a time.
                if (!loading && layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount() >= layoutManager.getItemCount()) {
                    // Example: with 12 items loaded, the first visible position 6 and 6 children
                    // attached, 6 + 6 >= 12, so page 2 is requested.
                    page = page + 1;
                    itemProgressBar.setVisibility(View.VISIBLE);
                    requestChannels(page);
                }
            }
        });

        requestChannels(page);
    }

    private void requestChannels(int pageNumber) {
        // Set before the call is enqueued so that further scroll events are ignored until a
        // callback clears it.
        loading = true;
        DatabaseHelper db = new DatabaseHelper(this);
        LiveTvApi api = RetrofitClient.getClient().create(LiveTvApi.class);
        // The profile and user are read from the database on every request, and a true profile
        // type is sent as "1".
        api.getFeaturedChannels(AppConfig.API_KEY, pageNumber, id, db.getProfile().getProfileId(),
                db.getProfile().getProfileType() ? "1" : "0", db.getUser().getToken()).enqueue(new Callback<List<Channel>>() {
            @Override
            public void onResponse(@NonNull Call<List<Channel>> call, @NonNull Response<List<Channel>> response) {
                progressBar.setVisibility(View.GONE);
                itemProgressBar.setVisibility(View.GONE);
                // Only a 200 response adds items; any other code leaves the list as it is.
                if (response.code() == 200) {
                    // An empty first page shows the empty text; an empty later page ends the list.
                    if (response.body().size() == 0 && page == 1) {
                        noItemTV.setVisibility(View.VISIBLE);
                    }
                    for (Channel channel : response.body()) {
                        CommonModels model = new CommonModels();
                        model.setId(channel.getLiveTvId());
                        model.setTitle(channel.getTvName());
                        model.setVideoType("tv");
                        items.add(model);
                    }
                    // The adapter redraws the whole list rather than only the appended range.
                    adapter.notifyDataSetChanged();
                } else if (page == 1) {
                    noItemTV.setVisibility(View.VISIBLE);
                }
                // Cleared after the response is handled, so the next scroll to the end can fetch
                // another page.
                loading = false;
            }

            @Override
            public void onFailure(@NonNull Call<List<Channel>> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                itemProgressBar.setVisibility(View.GONE);
                // A failure on a later page keeps the channels already shown.
                if (page == 1) {
                    noItemTV.setVisibility(View.VISIBLE);
                }
                loading = false;
            }
        });
    }
}
