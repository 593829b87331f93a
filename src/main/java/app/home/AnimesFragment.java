/*
 * Shows animes from MovieApi in a RecyclerView grid, appending each page's Video results as
 * CommonModels to one shared list that MovieAdapter displays. The first page is requested from the
 * sort spinner's initial selection, and scrolling to the end bumps page and loads the next one. A
 * later sort change or a pull-to-refresh cancels the pending call, clears the list and starts
 * again at page 1. isLoading guards against overlapping requests, page is rolled back when a later
 * page fails, and initialLoad tells the spinner whether to clear. Views are found in initViews
 * from onViewCreated, and onStart wires the toolbar buttons.
 */
package app.home;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.MovieAdapter;
import app.ads.BannerAds;
import app.db.DatabaseHelper;
import app.network.api.MovieApi;
import app.ui.NetworkChecker;
import app.ui.SearchDialog;

import app.network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a paged grid of animes. More pages load on scroll, and changing the sort order or swiping
 * to refresh restarts from page 1.
 */
public class AnimesFragment extends Fragment {
    /**
     * The one list behind MovieAdapter. loadVideos appends to it, the sort and refresh handlers
     * clear it, and each change is followed by a notify. Because it is final, every adapter built
     * in onConfigurationChanged shows this same list.
     */
    private final List<CommonModels> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private MovieAdapter adapter;
    private ProgressBar progressBar, itemProgressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CoordinatorLayout coordinatorLayout;
    private TextView noItemText;
    /**
     * True from the start of loadVideos until its callback runs. The scroll listener requests
     * nothing while it is set.
     */
    private boolean isLoading = false;
    /**
     * Pages are 1-based. The scroll listener increments this before requesting, and a failed
     * request takes it back, so it holds the last page asked for that did not fail.
     */
    private int page = 1;
    /**
     * Kept in a field because the scroll listener reads it on every event. onConfigurationChanged
     * swaps in a new one, which the listener then uses.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Set in onCreateView and used only to open the drawer from the menu button.
     */
    private MainActivity mainActivity;
    private ViewGroup adView;
    private Spinner orderSpinner;
    /**
     * Sent unchanged as the sort argument of every request.
     */
    private int sortIndex = 0;
    /**
     * Stays true until the first 200 response arrives, so sort selections made before then load
     * without clearing the list.
     */
    private Boolean initialLoad = true;
    private LinearLayout searchRootLayout;
    private ImageView logoToolbar;
    private ImageButton menuButton, searchButton, shoppingButton;
    /**
     * The latest request, kept so a sort change or refresh can cancel it before starting again.
     */
    private Call<List<Video>> videosCall;

    private void setupAds() {
        DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
        // The ad settings are read from the local database each time this runs, which is once per
        // view creation.
        AdsConfig adsConfig = databaseHelper.getConfiguration().getAdsConfig();

        // The banner loads only when ads are enabled ("1") and the network is applovin. Otherwise
        // adView is left untouched.
        if (adsConfig.getAdsEnable().equalsIgnoreCase("1")) {
            if (adsConfig.getMobileAdsNetwork().equalsIgnoreCase("applovin")) {
                BannerAds.loadSecondaryBanner(getContext(), adView);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadVideos(int page) {
        // Set before the request goes out, so the scroll listener cannot start a second request
        // while this one is in flight.
        isLoading = true;
        // Profile id and type are read for each request, so every page uses the profile stored at
        // the time it is asked for.
        DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
        MovieApi movieApi = RetrofitClient.getClient().create(MovieApi.class);
        // The profile type is sent as "1" or "0". sortIndex is the raw spinner position.
        videosCall = movieApi.getMovies(AppConfig.API_KEY, "", "animes", page, databaseHelper.getProfile().getProfileId(), databaseHelper.getProfile().getProfileType() ? "1" : "0", sortIndex);
        // The method parameter page shadows the field, so the callbacks below use
        // AnimesFragment.this.page to reach the field. Retrofit on Android runs these callbacks on
        // the main thread, so they can change views and the items list directly.
        videosCall.enqueue(new Callback<List<Video>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                // Only 200 counts as success. Any other code is handled like a network failure:
                // spinners stop and nothing is appended.
                if (response.code() == 200) {
                    // All three indicators are hidden whichever path started the load: the
                    // full-screen spinner, the bottom paging spinner or the refresh circle.
                    itemProgressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);

                    // The empty view appears only when page 1 is empty. An empty later page leaves
                    // the items already shown.
                    if (response.body().size() == 0 && AnimesFragment.this.page == 1) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    } else {
                        coordinatorLayout.setVisibility(View.GONE);
                    }

                    // Each Video is copied field by field into a new CommonModels and appended, so
                    // page 3 rows land after page 2 rows.
                    for (int i = 0; i < response.body().size(); i++) {
                        Video videoItems = response.body().get(i);
                        CommonModels models = new CommonModels();
                        models.setImageUrl(videoItems.getThumbnailUrl());
                        models.setTitle(videoItems.getTitle());

                        // Only the exact string "1" marks a series. Any other value is treated as
                        // a movie.
                        if (videoItems.getIsTvseries().equals("1")) {
                            models.setVideoType("tvseries");
                        } else {
                            models.setVideoType("movie");
                        }

                        models.setReleaseDate(videoItems.getRelease());
                        models.setRating(videoItems.getRating());
                        models.setRateAvaliation(videoItems.getRateAvaliation());
                        models.setTotalSeasons(videoItems.getTotalSeasons());
                        models.setId(videoItems.getVideosId());
                        items.add(models);
                    }

                    // One full notify per page. With the item animator removed in initViews, the
                    // new rows appear without animation.
                    adapter.notifyDataSetChanged();
                    // Cleared only after the new items are appended, so a scroll event during the
                    // append cannot request the next page early.
                    isLoading = false;
                    // From now on, a spinner selection clears the list before loading.
                    initialLoad = false;

                } else {
                    itemProgressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);

                    // Page 1 has nothing to keep, so the empty view shows. On a later page the
                    // counter steps back: a failed page 4 leaves page at 3, and the next scroll to
                    // the end asks for 4 again.
                    if (AnimesFragment.this.page == 1) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    } else {
                        AnimesFragment.this.page--;
                    }

                    isLoading = false;
                }
            }

            @Override
            public void onFailure(Call<List<Video>> call, Throwable t) {
                // A cancelled call comes from a sort change or refresh that has already reset page
                // and the list and may have started a newer request, so this one leaves all state
                // alone.
                if (call.isCanceled()) return;
                itemProgressBar.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                if (AnimesFragment.this.page == 1) {
                    coordinatorLayout.setVisibility(View.VISIBLE);
                } else {
                    AnimesFragment.this.page--;
                }

                isLoading = false;
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initViews(View v) {
        adView = v.findViewById(R.id.adView);
        itemProgressBar = v.findViewById(R.id.item_progress_bar);
        progressBar = v.findViewById(R.id.progressBar);
        // The full-screen spinner stays visible until the first response or failure hides it.
        progressBar.setVisibility(View.VISIBLE);

        swipeRefreshLayout = v.findViewById(R.id.swipe_layout);
        coordinatorLayout = v.findViewById(R.id.coordinator_lyt);
        noItemText = v.findViewById(R.id.tv_noitem);

        searchRootLayout = v.findViewById(R.id.search_root_layout);
        searchButton = v.findViewById(R.id.search_btn);
        shoppingButton = v.findViewById(R.id.shopping_btn);
        menuButton = v.findViewById(R.id.menu_btn);
        logoToolbar = v.findViewById(R.id.logo_toolbar);

        orderSpinner = v.findViewById(R.id.order);
        // The spinner shows R.array.order_list and its position is sent as the sort code, so the
        // order of that array decides the code each entry sends.
        List<String> orderList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.order_list)));
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, orderList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        orderSpinner.setAdapter(spinnerAdapter);

        recyclerView = v.findViewById(R.id.recyclerView);

        // Landscape uses 6 columns and portrait uses 3. onConfigurationChanged rebuilds the grid
        // with the same counts.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            gridLayoutManager = new GridLayoutManager(getContext(), 6);
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            gridLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        // With animations removed, the full notifies after each page or reset redraw without
        // fades.
        recyclerView.setItemAnimator(null);
        // The adapter holds the same items list that loadVideos appends to, so notifying it is
        // enough to show new rows.
        adapter = new MovieAdapter(getContext(), items);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        // scroll listener
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // These counts come from the layout manager: the children currently laid out, all
                // items in the adapter, and the first visible position, which is -1 when nothing
                // is shown.
                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                // Fires when the last visible row reaches the end of the data. Example: 12 items,
                // first visible 3, 9 visible gives 3 + 9 = 12 >= 12, so the next page loads. With
                // an empty list it gives -1 + 0 >= 0, which is false, so nothing loads.
                if (firstVisibleItemPosition + visibleItemCount >= totalItemCount) {
                    // Scrolling at the end fires many events in a row. This check keeps them to
                    // one request until the callback clears isLoading.
                    if (!isLoading) {
                        // Hides any empty view left from page 1 before the next page is requested.
                        coordinatorLayout.setVisibility(View.GONE);
                        // Advanced before the call so loadVideos asks for the next page. Both
                        // failure paths undo this step.
                        page++;
                        // Shows the bottom spinner for paging, not the full-screen one.
                        itemProgressBar.setVisibility(View.VISIBLE);
                        loadVideos(page);
                    }
                }
            }
        });

        orderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored before either branch, so the request below already uses the chosen order.
                sortIndex = position;
                // A Spinner reports its initial selection once it is laid out, so the first page
                // is loaded from here rather than from initViews.
                if (initialLoad) {
                    // A second selection before any 200 cancels the first call, so two page-1
                    // results never both append.
                    if (videosCall != null) videosCall.cancel();
                    // When offline, nothing is requested: the full spinner hides, the empty view
                    // shows the no-internet text, and initialLoad stays true, so the next
                    // selection retries page 1 without clearing.
                    if (new NetworkChecker(getContext()).isNetworkAvailable()) {
                        loadVideos(page);
                    } else {
                        noItemText.setText(getResources().getString(R.string.no_internet));
                        progressBar.setVisibility(View.GONE);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The page is reset and the list cleared before requesting, so results in the
                    // new order are not appended to the old ones.
                    page = 1;
                    if (videosCall != null) videosCall.cancel();
                    coordinatorLayout.setVisibility(View.GONE);
                    items.clear();
                    // Drops the current row views at once, together with the notify for the
                    // emptied list.
                    recyclerView.removeAllViews();
                    adapter.notifyDataSetChanged();
                    if (new NetworkChecker(getContext()).isNetworkAvailable()) {
                        loadVideos(page);
                    } else {
                        noItemText.setText(getResources().getString(R.string.no_internet));
                        progressBar.setVisibility(View.GONE);
                        // The refresh circle is stopped here because no callback will run to stop
                        // it.
                        swipeRefreshLayout.setRefreshing(false);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // Falls back to the first sort entry. No reload happens here.
                sortIndex = 0;
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onRefresh() {
                // Refresh performs the same reset as a sort change but keeps the current
                // sortIndex.
                page = 1;
                // Cancelling before clearing keeps a late response from the old request out of the
                // refreshed list, and onFailure ignores the cancelled call.
                if (videosCall != null) videosCall.cancel();
                coordinatorLayout.setVisibility(View.GONE);
                items.clear();
                recyclerView.removeAllViews();
                adapter.notifyDataSetChanged();
                if (new NetworkChecker(getContext()).isNetworkAvailable()) {
                    loadVideos(page);
                } else {
                    noItemText.setText(getResources().getString(R.string.no_internet));
                    progressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // With FULL_MODE off the shopping button is hidden, but onStart still gives it a listener.
        if (!AppConfig.FULL_MODE) {
            shoppingButton.setVisibility(View.GONE);
        }

        // Runs last, after adView has been found above.
        setupAds();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only when the activity handles configuration changes itself. The items list is
        // reused, so loaded pages survive. Orientations other than landscape and portrait leave
        // the grid as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // A new MovieAdapter over the same items list replaces the old one. The scroll
            // listener follows the new manager because it reads the gridLayoutManager field on
            // each event.
            gridLayoutManager = new GridLayoutManager(getContext(), 6);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setItemAnimator(null);
            adapter = new MovieAdapter(getContext(), items);
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment assumes its host is MainActivity. Any other host makes this cast throw
        // ClassCastException.
        mainActivity = (MainActivity) getActivity();
        // fragment_tvseries is also the layout SeriesFragment inflates, so both screens look up
        // the same view ids.
        return inflater.inflate(R.layout.fragment_tvseries, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // These buttons are found in initViews. onStart runs after onViewCreated, so they are set
        // by this point.
        menuButton.setVisibility(View.VISIBLE);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mainActivity was set in onCreateView, before this listener can fire.
                mainActivity.openDrawer();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing SearchDialog is the whole action, and the instance is not kept
                // here.
                new SearchDialog(getContext());
            }
        });

        shoppingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens PurchasePlanActivity with no extras.
                startActivity(new Intent(getContext(), PurchasePlanActivity.class));
            }
        });

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews needs the inflated view, so it runs here rather than in onCreateView.
        initViews(view);
    }

}
