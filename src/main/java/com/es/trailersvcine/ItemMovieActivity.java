/*
 * Shows a paged grid of titles fetched from a server for the item id and type passed in the
 * intent. All loading goes through requestData. It builds a Retrofit call from the stored profile
 * and the chosen sort order. Its callback turns each Video into a CommonModels, appends it to the
 * shared items list and notifies the adapter. Three paths call it: the order spinner,
 * pull-to-refresh, and scrolling to the end of the grid. They share the loading flag and the page
 * counter: loading holds off scroll requests until a callback ends, and page resets to 1 on
 * refresh or reorder and is rolled back when a later page fails.
 */
package com.es.trailersvcine;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.es.trailersvcine.models.CommonModels;
import com.es.trailersvcine.models.home_content.Video;
import com.es.trailersvcine.network.model.config.AdsConfig;
import com.google.firebase.analytics.FirebaseAnalytics;

import adapter.MovieAdapter;
import app.ads.BannerAds;
import app.db.DatabaseHelper;
import app.network.RetrofitClient;
import app.network.api.MovieApi;
import app.ui.AppUtils;
import app.ui.GridSpacingDecoration;
import app.ui.NetworkChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Grid columns follow screen orientation, and a banner ad may be loaded once the listeners are set
 * up.
 */
public class ItemMovieActivity extends AppCompatActivity {

    /**
     * Backing list handed to MovieAdapter. Responses only append to it, and refresh or reorder
     * empties it, so the adapter must be notified after each change.
     */
    private final List<CommonModels> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private MovieAdapter adapter;
    private ProgressBar progressBar, itemProgressBar;
    private SwipeRefreshLayout swipeLayout;
    private ViewGroup adView;
    private CoordinatorLayout coordinatorLayout;
    private GridLayoutManager layoutManager;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Spinner spOrder;
    private TextView noItemTV;

    /**
     * True from the moment a request is sent until its callback ends; the scroll listener checks
     * it so scrolling never starts a second request while one is pending.
     */
    private boolean loading = false;
    /**
     * Number of the page last requested, starting at 1.
     */
    private int page = 1;
    private String itemId = "", itemType = "";
    /**
     * Stays true until the first 200 response. While it is true, a spinner selection loads the
     * current page without clearing the list.
     */
    private Boolean isFirstTimeEntry = true;
    /**
     * Spinner index sent to the server as the sort order; it falls back to 0 when nothing is
     * selected.
     */
    private int selectedOrderPosition = 0;
    /**
     * Latest call, kept so the next request can cancel it.
     */
    private Call<List<Video>> pageCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_show);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.black_window_light));
        setSupportActionBar(toolbar);

        // Google Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Enviar al analytics al abrir el activity
        Bundle bundle = new Bundle();
        // These fixed values tag every opening of this screen the same way, whatever list it
        // shows.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "movie_activity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        // enable the home button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adView = findViewById(R.id.adView);

        coordinatorLayout = findViewById(R.id.coordinator_lyt);
        itemProgressBar = findViewById(R.id.item_progress_bar);
        spOrder = findViewById(R.id.order);
        progressBar = findViewById(R.id.progressBar);
        // The full-screen progress bar stays visible until the first callback or the offline
        // branch hides it.
        progressBar.setVisibility(View.VISIBLE);

        swipeLayout = findViewById(R.id.swipe_layout);
        noItemTV = findViewById(R.id.tv_noitem);

        // The order labels come from a resource array; the selected index, not the label, is what
        // reaches the server.
        ArrayList<String> orderList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.order_list)));
        ArrayAdapter<String> orderAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, orderList);
        orderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spOrder.setAdapter(orderAdapter);

        recyclerView = findViewById(R.id.recyclerView);

        // grid columns depend on orientation
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape uses 7 columns and portrait 3. The spacing decoration gets the same column
            // count and 4dp converted to pixels, so gaps line up with the grid.
            layoutManager = new GridLayoutManager(this, 7);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new GridSpacingDecoration(7, AppUtils.dpToPx(this, 4), true));
        } else {
            layoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new GridSpacingDecoration(3, AppUtils.dpToPx(this, 4), true));
        }

        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        // Item animations are off, so the full notifyDataSetChanged calls below redraw the grid
        // without animating.
        recyclerView.setItemAnimator(null);

        adapter = new MovieAdapter(this, items);
        // Stable ids let RecyclerView keep views across notifyDataSetChanged, as long as the
        // adapter gives each item a fixed id.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The field layoutManager is read on each scroll, so after onConfigurationChanged
                // replaces it the listener uses the new one.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                // Fires when the last item is on screen. For example, with 9 children shown, the
                // first at position 21 and 30 items in all, 9 + 21 = 30 >= 30, so the next page is
                // requested.
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {

                    if (!loading) {

                        // The page number goes up before the request and is lowered again if it
                        // fails, so the next scroll asks for the same page.
                        page = page + 1;
                        itemProgressBar.setVisibility(View.VISIBLE);
                        requestData(itemId, itemType, page);
                    }
                }
            }
        });

        // These extras are passed unchanged to every request made from this screen.
        itemId = getIntent().getStringExtra("id");
        itemType = getIntent().getStringExtra("type");

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh starts over at page 1 and clears the list before requesting, so the
                // response replaces the old rows instead of adding to them.
                coordinatorLayout.setVisibility(View.GONE);
                page = 1;
                items.clear();
                recyclerView.removeAllViews();
                adapter.notifyDataSetChanged();
                // When offline, the empty view shows the no-internet text and both spinners stop,
                // since no callback will arrive to hide them.
                if (new NetworkChecker(ItemMovieActivity.this).isNetworkAvailable()) {
                    requestData(itemId, itemType, page);
                } else {
                    noItemTV.setText(getString(R.string.no_internet));
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        //set event listener in spin
        spOrder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                selectedOrderPosition = position;
                // The first selection requests the current page without clearing anything, which
                // gives the screen its initial load.
                if (isFirstTimeEntry) {
                    if (new NetworkChecker(ItemMovieActivity.this).isNetworkAvailable()) {
                        requestData(itemId, itemType, page);
                    } else {
                        noItemTV.setText(getResources().getString(R.string.no_internet));
                        progressBar.setVisibility(View.GONE);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any later selection means a new sort order, so it does the same reset as
                    // pull-to-refresh.
                    coordinatorLayout.setVisibility(View.GONE);
                    page = 1;
                    items.clear();
                    recyclerView.removeAllViews();
                    adapter.notifyDataSetChanged();
                    if (new NetworkChecker(ItemMovieActivity.this).isNetworkAvailable()) {
                        requestData(itemId, itemType, page);
                    } else {
                        noItemTV.setText(getResources().getString(R.string.no_internet));
                        progressBar.setVisibility(View.GONE);
                        swipeLayout.setRefreshing(false);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Resetting to 0 makes later requests use the first sort order.
                selectedOrderPosition = 0;
            }
        });

        showAdsIfEnabled();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Only the Up button is handled here; it closes this screen, and other items go to the
        // default handling.
        switch (menuItem.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The grid is rebuilt with the column count for the new orientation, and any other
        // orientation value leaves it as is.
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //show land screen
            layoutManager = new GridLayoutManager(this, 7);
            recyclerView.setLayoutManager(layoutManager);
            // Each branch drops decoration 0, the single spacing decoration added so far, before
            // adding one with the new column count; without this, spacing would stack.
            recyclerView.removeItemDecorationAt(0);
            recyclerView.addItemDecoration(new GridSpacingDecoration(7, AppUtils.dpToPx(this, 4), true));
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(false);
            // The new adapter wraps the same items list, so the loaded rows stay on screen without
            // a new request.
            adapter = new MovieAdapter(ItemMovieActivity.this, items);
            recyclerView.setAdapter(adapter);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //show portrait screen
            layoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.removeItemDecorationAt(0);
            recyclerView.addItemDecoration(new GridSpacingDecoration(3, AppUtils.dpToPx(this, 4), true));
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new MovieAdapter(ItemMovieActivity.this, items);
            recyclerView.setAdapter(adapter);
        }
    }

    // request data from server
    private void requestData(String itemId, String itemType, int pageNumber) {

        // Set before enqueue so the scroll listener waits until a callback clears it. A request
        // still pending (for a list since cleared) is cancelled, so its answer is not added.
        loading = true;
        if (pageCall != null) {
            pageCall.cancel();
        }

        // The stored profile supplies the profile id, and its boolean type is sent as "1" or "0".
        DatabaseHelper db = new DatabaseHelper(this);

        MovieApi requestApi = RetrofitClient.getClient().create(MovieApi.class);
        // The call is kept both locally and in pageCall, so the next requestData can cancel it.
        Call<List<Video>> call = pageCall = requestApi.getMovies(AppConfig.API_KEY, itemId, itemType, pageNumber, db.getProfile().getProfileId(),
                db.getProfile().getProfileType() ? "1" : "0", selectedOrderPosition);
        call.enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(@NonNull Call<List<Video>> call, @NonNull Response<List<Video>> response) {

                // Only status 200 counts as success; any other code takes the error branch below.
                if (response.code() == 200) {

                    itemProgressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);

                    // The empty view appears only when page 1 comes back empty. An empty later
                    // page just adds nothing, and clearing loading lets scrolling try again.
                    if (response.body().size() == 0 && page == 1) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    } else {
                        coordinatorLayout.setVisibility(View.GONE);
                    }

                    for (int i = 0; i < response.body().size(); i++) {

                        Video item = response.body().get(i);
                        CommonModels video = new CommonModels();
                        video.setImageUrl(item.getThumbnailUrl());
                        video.setTitle(item.getTitle());
                        video.setRating(item.getRating());
                        video.setReleaseDate(item.getRelease());

                        // A value of "1" marks a series and anything else is treated as a movie.
                        if (item.getIsTvseries().equals("1")) {
                            video.setVideoType("tvseries");
                        } else {
                            video.setVideoType("movie");
                        }

                        video.setId(item.getVideosId());
                        video.setRateAvaliation(item.getRateAvaliation());
                        video.setHasDub(item.isHasDub());
                        video.setHasLeg(item.isHasLeg());
                        video.setTotalSeasons(item.getTotalSeasons());

                        items.add(video);
                    }

                    // The whole data set is notified, which is simple and suits the disabled item
                    // animator.
                    adapter.notifyDataSetChanged();

                    loading = false;
                    // After the first success, spinner selections count as reorders that clear the
                    // list.
                    isFirstTimeEntry = false;
                } else {
                    itemProgressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    // On page 1 the empty view is shown. For a later page the counter is rolled
                    // back: if page 3 fails it drops to 2, and the next scroll asks for 3 again.
                    if (page == 1) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    } else {
                        page--;
                    }
                    loading = false;
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Video>> call, @NonNull Throwable t) {
                // A cancelled call was replaced by a newer request, which already owns loading and
                // page, so this callback must leave them alone.
                if (call.isCanceled()) {
                    return;
                }

                itemProgressBar.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                if (page == 1) {
                    coordinatorLayout.setVisibility(View.VISIBLE);
                } else {
                    page--;
                }
                loading = false;
            }
        });
    }

    /**
     * The banner loads only when ads are enabled with "1" and the network is "applovin", both
     * compared without case; otherwise adView is left untouched.
     */
    private void showAdsIfEnabled() {

        DatabaseHelper db = new DatabaseHelper(this);
        AdsConfig adsConfig = db.getConfiguration().getAdsConfig();

        /*
         * Implementando ads
         */
        if (adsConfig.getAdsEnable().equalsIgnoreCase("1")) {

            if (adsConfig.getMobileAdsNetwork().equalsIgnoreCase("applovin")) {
                BannerAds.loadSecondaryBanner(this, adView);
            }
        }
    }
}
