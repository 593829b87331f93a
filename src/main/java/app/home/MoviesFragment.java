/*
 * Shows a grid of movies fetched page by page from a remote API, filtered by the stored profile
 * and sorted by a spinner choice. onViewCreated calls initPage, which binds views, reads the
 * profile from the local database, sets up the grid, the scroll, spinner and swipe listeners, and
 * the banner; onStart then wires the toolbar buttons. Every fetch goes through loadMovies, which
 * enqueues a Retrofit call and appends the converted results to the shared items list the adapter
 * displays. The fields isLoading, hasMore, currentPage and moviesCall are shared by the listeners
 * and the callback, and decide which page is asked for and whether another may start.
 */
package app.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.MainActivity;
import com.es.trailersvcine.PurchasePlanActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.models.CommonModels;
import com.es.trailersvcine.models.home_content.Video;
import com.es.trailersvcine.network.model.config.AdsConfig;

import adapter.MovieAdapter;
import app.ads.BannerAds;
import app.db.DatabaseHelper;
import app.network.api.MovieApi;
import app.ui.NetworkChecker;
import app.ui.SearchDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fragment listing movies with paging, ordering and optional ads banner.
 */
public class MoviesFragment extends Fragment {

    /**
     * Set in onCreateView and used by the menu button to open the host's drawer.
     */
    private MainActivity mainActivity;
    private ImageButton menuButton;
    private ImageButton searchButton;
    private ImageButton shoppingButton;
    private ImageView logoImage;

    private LinearLayout searchRootLayout;
    private ProgressBar progressBar;
    private TextView noItemText;
    private Spinner orderSpinner;
    private ProgressBar itemProgressBar;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private ViewGroup adContainer;

    private GridLayoutManager gridLayoutManager;
    private MovieAdapter adapter;
    /**
     * The single list the adapter renders: the callback appends to it, and refresh or a new sort
     * order clears it. Adapters rebuilt on an orientation change wrap this same list, so loaded
     * pages are kept.
     */
    private final List<CommonModels> items = new ArrayList<>();

    /**
     * Set true as a request starts and false once its response or non-cancelled failure is
     * handled; while true, the scroll listener starts no further page.
     */
    private boolean isLoading = false;
    /**
     * One-based number of the page last requested.
     */
    private int currentPage = 1;
    /**
     * Spinner position, sent to the API as the ordering argument; 0 is the first entry of the
     * order list.
     */
    private int selectedOrderIndex = 0;
    /**
     * Stays true until the first successful response. While true, a spinner selection loads
     * currentPage without clearing the list.
     */
    private Boolean isFirstLoad = true;

    private String profileId;
    /**
     * "1" for a kids profile and "0" otherwise; sent with every request together with profileId.
     */
    private String isKids;
    /**
     * Becomes false after an empty page and is set back to true only by a refresh or a new sort
     * order.
     */
    private boolean hasMore = true;
    /**
     * The latest request, kept so that refresh and reordering can cancel it before starting a new
     * one.
     */
    private Call<List<Video>> moviesCall;

    /**
     * Shown as the empty or error state when the first page is empty or fails, and hidden whenever
     * a load starts or data arrives.
     */
    private CoordinatorLayout coordinatorLayout;

    /**
     * Load ads banner.
     */
    private void loadMoviesBanner() {
        // Configure banner ads based on settings.
        DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
        // Ad settings come from the configuration stored in the local database.
        AdsConfig adsConfig = databaseHelper.getConfiguration().getAdsConfig();
        String adsEnable = adsConfig.getAdsEnable();

        // A banner loads only when the enable flag is "1" and the network is "applovin", both
        // compared case-insensitively; otherwise adContainer is left untouched.
        if (adsEnable.equalsIgnoreCase("1")) {
            String adsNetwork = adsConfig.getMobileAdsNetwork();
            if (adsNetwork.equalsIgnoreCase("applovin")) {
                BannerAds.loadSecondaryBanner(getContext(), adContainer);
            }
        }
    }

    /**
     * Load one page of movies; appends and supports pagination.
     */
    private void loadMovies(int page) {
        // Marked before the request so that scroll events during the call cannot start a second
        // page.
        isLoading = true;

        Retrofit retrofit = RetrofitClient.getClient();
        MovieApi api = retrofit.create(MovieApi.class);
        // The request carries the API key, an empty string, "movies", the page, the profile id,
        // the kids flag and the sort index.
        moviesCall = api.getMovies(AppConfig.API_KEY, "", "movies", page, profileId, isKids, selectedOrderIndex);
        moviesCall.enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                // Only HTTP 200 counts as success; any other status takes the same recovery path
                // as a network failure.
                if (response.code() == 200) {
                    itemProgressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);

                    // The empty state appears only when page 1 is empty; an empty later page just
                    // ends paging and leaves the loaded items visible.
                    if (response.body().size() == 0 && currentPage == 1) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    } else {
                        coordinatorLayout.setVisibility(View.GONE);
                    }
                    // An empty page is the end of the list: scrolling asks for no further page.
                    hasMore = response.body().size() > 0;

                    // Each Video becomes a CommonModels with its display fields and is appended in
                    // server order after the items already loaded.
                    for (int i = 0; i < response.body().size(); i++) {
                        Video item = response.body().get(i);
                        CommonModels common = new CommonModels();
                        common.setImageUrl(item.getThumbnailUrl());
                        common.setTitle(item.getTitle());
                        common.setRating(item.getRating());
                        common.setReleaseDate(item.getRelease());
                        common.setRateAvaliation(item.getRateAvaliation());
                        common.setHasDub(item.isHasDub());
                        common.setHasLeg(item.isHasLeg());

                        // "1" marks a series; any other value is treated as a movie.
                        if (item.getIsTvseries().equals("1")) {
                            common.setVideoType("tvseries");
                        } else {
                            common.setVideoType("movie");
                        }
                        common.setId(item.getVideosId());
                        items.add(common);
                    }

                    adapter.notifyDataSetChanged();
                    // Clearing isFirstLoad here means later spinner changes clear the list and
                    // restart at page 1.
                    isLoading = false;
                    isFirstLoad = false;
                } else {
                    itemProgressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    // On page 1 the error view is shown. On a later page the number is rolled back
                    // so the next scroll asks for the same page again: advanced from 2 to 3, page
                    // 3 fails, currentPage returns to 2, and the next bottom scroll requests 3
                    // again.
                    if (currentPage == 1) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    } else {
                        currentPage--;
                    }
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(Call<List<Video>> call, Throwable t) {
                // A cancelled call comes from refresh or reordering, so it returns before touching
                // progress or the page number that belong to the new request.
                if (call.isCanceled()) return;
                itemProgressBar.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                if (currentPage == 1) {
                    coordinatorLayout.setVisibility(View.VISIBLE);
                } else {
                    currentPage--;
                }
                isLoading = false;
            }
        });
    }

    // UI binding and behavior setup.
    private void initPage(View view) {

        adContainer = view.findViewById(R.id.adView);

        progressBar = view.findViewById(R.id.progressBar);
        // Stays visible until the first response or failure, or until the no-network branch hides
        // it.
        progressBar.setVisibility(View.VISIBLE);

        itemProgressBar = view.findViewById(R.id.item_progress_bar);

        swipeRefresh = view.findViewById(R.id.swipe_layout);
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        noItemText = view.findViewById(R.id.tv_noitem);

        searchRootLayout = view.findViewById(R.id.search_root_layout);

        menuButton = view.findViewById(R.id.menu_btn);
        searchButton = view.findViewById(R.id.search_btn);
        shoppingButton = view.findViewById(R.id.shopping_btn);
        logoImage = view.findViewById(R.id.logo_toolbar);
        orderSpinner = view.findViewById(R.id.order);

        DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
        profileId = databaseHelper.getProfile().getProfileId();
        // The profile type is a boolean, turned into the "1"/"0" string the API expects.
        isKids = databaseHelper.getProfile().getProfileType() ? "1" : "0";

        // Set up order spinner.
        List<String> orderList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.order_list)));
        // Entries come from the order_list array; the chosen position becomes selectedOrderIndex.
        ArrayAdapter<String> orderAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, orderList);
        orderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        orderSpinner.setAdapter(orderAdapter);

        recyclerView = view.findViewById(R.id.recyclerView);

        int orientation = getResources().getConfiguration().orientation;

        // Six columns in landscape and three otherwise; onConfigurationChanged uses the same rule
        // later.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            gridLayoutManager = new GridLayoutManager(getContext(), 6);
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            gridLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
        }

        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(null);
        adapter = new MovieAdapter(getContext(), items);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                // Near-bottom test: with first visible position 18, 12 visible children and 30
                // items, 18 + 12 >= 30, so the next page is requested.
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();

                // Load next page when user nears bottom.
                if (firstVisibleItemPosition + visibleItemCount >= totalItemCount) {
                    // No new page while a request is running or after an empty page.
                    if (!isLoading && hasMore) {
                        // Hides any earlier error view before the next page loads.
                        coordinatorLayout.setVisibility(View.GONE);
                        // The page is advanced before the call and rolled back if that request
                        // fails.
                        currentPage++;
                        itemProgressBar.setVisibility(View.VISIBLE);
                        loadMovies(currentPage);
                    }
                }
            }
        });

        // When user picks an order option, reload list accordingly.
        orderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stored before loading so the request uses the new order.
                selectedOrderIndex = i;
                // On the first load the list is empty and currentPage is still 1, so any pending
                // call is cancelled and the same page is requested again without a reset.
                if (isFirstLoad) {
                    if (moviesCall != null) moviesCall.cancel();
                    NetworkChecker networkChecker = new NetworkChecker(getContext());
                    // Without a network no request is made; the no_internet message is set and the
                    // empty view is shown instead.
                    if (networkChecker.isNetworkAvailable()) {
                        loadMovies(currentPage);
                    } else {
                        noItemText.setText(getResources().getString(R.string.no_internet));
                        progressBar.setVisibility(View.GONE);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Later selections drop all loaded pages and restart paging from page 1 in the
                    // new order.
                    coordinatorLayout.setVisibility(View.GONE);
                    currentPage = 1;
                    hasMore = true;
                    if (moviesCall != null) moviesCall.cancel();
                    items.clear();
                    recyclerView.removeAllViews();
                    adapter.notifyDataSetChanged();
                    NetworkChecker networkChecker = new NetworkChecker(getContext());
                    if (networkChecker.isNetworkAvailable()) {
                        loadMovies(currentPage);
                    } else {
                        noItemText.setText(getResources().getString(R.string.no_internet));
                        progressBar.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Resets the order to the first entry without reloading.
                selectedOrderIndex = 0;
            }
        });

        // Pull-to-refresh does the same reset as a new sort order but keeps the current
        // selectedOrderIndex.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                coordinatorLayout.setVisibility(View.GONE);
                currentPage = 1;
                hasMore = true;
                if (moviesCall != null) moviesCall.cancel();
                items.clear();
                recyclerView.removeAllViews();
                adapter.notifyDataSetChanged();

                NetworkChecker networkChecker = new NetworkChecker(getContext());
                if (networkChecker.isNetworkAvailable()) {
                    loadMovies(currentPage);
                } else {
                    noItemText.setText(getResources().getString(R.string.no_internet));
                    progressBar.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The purchase button is hidden when purchases are disabled in AppConfig.
        if (!AppConfig.ENABLE_PURCHASE) {
            shoppingButton.setVisibility(View.GONE);
        }

        loadMoviesBanner();
    }

    // Keep grid columns aligned with orientation changes.
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Builds a new layout manager and adapter over the same items, so loaded pages stay. The
        // scroll listener reads the gridLayoutManager field, so it uses the new manager.
        // Orientations other than landscape and portrait keep the current grid.
        int orientation = newConfig.orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            gridLayoutManager = new GridLayoutManager(getContext(), 6);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setItemAnimator(null);
            adapter = new MovieAdapter(getContext(), items);
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            gridLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setItemAnimator(null);
            adapter = new MovieAdapter(getContext(), items);
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);
        }
    }

    // Inflate fragment layout.
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        mainActivity = (MainActivity) getActivity();
        // Only the layout is inflated here; views are bound later in onViewCreated through
        // initPage.
        return inflater.inflate(R.layout.fragment_movies, null);
    }

    // Wire top bar actions (menu, search, shopping).
    @Override
    public void onStart() {
        // Runs after onViewCreated, so the buttons bound in initPage are already set; listeners
        // are replaced each time the fragment starts.
        super.onStart();

        menuButton.setVisibility(View.VISIBLE);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the host to be a MainActivity, as cast in onCreateView.
                mainActivity.openDrawer();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new SearchDialog is built from the context on every tap.
                new SearchDialog(getContext());
            }
        });

        shoppingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the purchase plans screen.
                startActivity(new Intent(getContext(), PurchasePlanActivity.class));
            }
        });
    }

    // Bind views after inflation.
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views exist only after onCreateView returns, so all binding and the initial load setup
        // start here.
        initPage(view);
    }
}
