/*
 * Lists TV series from MovieApi in a grid, requesting the "tvseries" category page by page and
 * appending each page's Video results, mapped to CommonModels, to the videos list that
 * MovieAdapter shows. The sort spinner's first automatic selection loads page 1, and reaching the
 * end of the grid increments page and requests the next one. A later sort change or a
 * pull-to-refresh cancels videosRequest, clears videos and starts over at page 1. isLoading blocks
 * overlapping requests, page steps back when a later page fails, and firstLoad tells the spinner
 * whether to clear first.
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
import adapter.MovieAdapter;
import app.ads.BannerAds;
import app.db.DatabaseHelper;
import app.network.RetrofitClient;
import app.network.api.MovieApi;
import app.ui.NetworkChecker;
import app.ui.SearchDialog;
import com.es.trailersvcine.models.CommonModels;
import com.es.trailersvcine.models.home_content.Video;
import com.es.trailersvcine.network.model.config.AdsConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows TV series in a grid, loading one page at a time as the list scrolls, with a sort spinner
 * and pull-to-refresh that both restart from the first page.
 */
public class SeriesFragment extends Fragment {

    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    /**
     * The single list behind every MovieAdapter this fragment creates. requestVideos appends to
     * it, the sort and refresh handlers clear it, and each change is followed by a notify.
     */
    private final List<CommonModels> videos = new ArrayList<>();
    private MovieAdapter adapter;

    private ImageButton menuButton, searchButton, shoppingButton;
    private MainActivity mainActivity;
    private ImageView logoImage;
    private ProgressBar itemProgressBar, progressBar;
    private SwipeRefreshLayout swipeRefresh;
    private CoordinatorLayout coordinatorLayout;
    private TextView noItemText;
    private ViewGroup adContainer;
    private LinearLayout searchRootLayout;
    private Spinner orderSpinner;
    /**
     * Set at the start of requestVideos and cleared by its callbacks. The scroll listener checks
     * it before paging.
     */
    private boolean isLoading = false;
    /**
     * Page counter, starting at 1; it is what requestVideos receives and sends as its page
     * argument.
     */
    private int page = 1;
    /**
     * The spinner position, sent unchanged as the sort argument. It is reset to 0 when nothing is
     * selected.
     */
    private int sortOrder = 0;

    /**
     * True until the first 200 response. While it is true, spinner selections load without
     * clearing; afterwards they reset the list.
     */
    private Boolean firstLoad = true;
    /**
     * The latest request, kept so a sort change or refresh can cancel it before loading again.
     */
    private Call<List<Video>> videosRequest;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public SeriesFragment() {
    }



    private void loadAds() {
        DatabaseHelper db = new DatabaseHelper(getContext());
        AdsConfig adsConfig = db.getConfiguration().getAdsConfig();
        // The secondary banner loads only when ads are enabled ("1") and the network is applovin,
        // both compared without case. Otherwise adContainer is left as it is.
        if (adsConfig.getAdsEnable().equalsIgnoreCase("1")) {

            if (adsConfig.getMobileAdsNetwork().equalsIgnoreCase("applovin")) {
                BannerAds.loadSecondaryBanner(getContext(), adContainer);
            }


        }


    }

    /**
     * Appends the requested page to videos. isLoading stays true until a callback runs, so the
     * scroll listener cannot start a second request in the meantime.
     */
    private void requestVideos(final int pageNumber) {
        isLoading = true;

        // Profile id and type are read from the local database for every request, so each page
        // uses the profile stored at that moment.
        DatabaseHelper db = new DatabaseHelper(getContext());

        MovieApi api = RetrofitClient.getClient().create(MovieApi.class);

        // The profile type is sent as "1" or "0", and sortOrder is the spinner position, so the
        // order of R.array.order_list must match what the server expects.
        videosRequest = api.getMovies(AppConfig.API_KEY, "", "tvseries", pageNumber, db.getProfile().getProfileId(), db.getProfile().getProfileType() ? "1" : "0", sortOrder);
        // Retrofit on Android runs these callbacks on the main thread, so they change views and
        // the videos list directly. Inside them, page means the field, which always equals the
        // pageNumber that was sent.
        videosRequest.enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(@NonNull Call<List<Video>> call, @NonNull Response<List<Video>> response) {
                // Only a 200 counts as success. Any other code takes the same path as a network
                // failure.
                if (response.code() == 200) {

                    // All three indicators are cleared whatever started the load: the full-screen
                    // spinner, the bottom paging spinner or the refresh circle.
                    itemProgressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);

                    // The empty state shows only when the first page comes back empty. An empty
                    // later page just means the end of the list.
                    if (response.body().size() == 0 && page == 1) {
                        // The message is set here because an offline branch may have left the
                        // no-internet text in this view.
                        noItemText.setText(R.string.no_item_found);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    } else {
                        coordinatorLayout.setVisibility(View.GONE);
                    }

                    // Each Video becomes a new CommonModels appended after what is already loaded.
                    // If the first page brought 12 items and the second 12, the list then holds
                    // 24.
                    for (int i = 0; i < response.body().size(); i++) {
                        Video video = response.body().get(i);
                        CommonModels model = new CommonModels();
                        model.setImageUrl(video.getThumbnailUrl());
                        model.setTitle(video.getTitle());
                        // Any value other than "1", including an unexpected one, is treated as a
                        // movie.
                        if (video.getIsTvseries().equals("1")) {
                            model.setVideoType("tvseries");
                        } else {
                            model.setVideoType("movie");
                        }
                        model.setReleaseDate(video.getRelease());
                        model.setRating(video.getRating());
                        model.setRateAvaliation(video.getRateAvaliation());
                        model.setTotalSeasons(video.getTotalSeasons());
                        model.setId(video.getVideosId());
                        videos.add(model);
                    }

                    // One full notify per page. With the item animator removed, rows appear
                    // without animation.
                    adapter.notifyDataSetChanged();

                    // Set only after a successful response, so the spinner keeps using its
                    // first-load branch until one request succeeds.
                    firstLoad = false;

                    // Cleared on every outcome so the next scroll can try again.
                    isLoading = false;


                } else {

                    itemProgressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);

                    // A failed first page shows the empty view. A failed later page steps the
                    // counter back, so a failed page 5 leaves page at 4 and the next scroll asks
                    // for 5 again.
                    if (page == 1) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    } else {
                        page--;
                    }

                    isLoading = false;


                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Video>> call, @NonNull Throwable t) {
                // A cancel comes from a sort change or refresh that has already reset page and the
                // list and may have sent a newer request, so this call changes nothing.
                if (call.isCanceled()) return;
                itemProgressBar.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

                if (page == 1) {
                    coordinatorLayout.setVisibility(View.VISIBLE);
                } else {
                    page--;
                }

                isLoading = false;
            }
        });

    }

    private void initViews(View view) {

        adContainer = view.findViewById(R.id.adView);
        itemProgressBar = view.findViewById(R.id.item_progress_bar);
        progressBar = view.findViewById(R.id.progressBar);
        // Stays visible until the first response or the offline check hides it.
        progressBar.setVisibility(View.VISIBLE);
        swipeRefresh = view.findViewById(R.id.swipe_layout);
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        noItemText = view.findViewById(R.id.tv_noitem);

        searchRootLayout = view.findViewById(R.id.search_root_layout);
        searchButton = view.findViewById(R.id.search_btn);
        shoppingButton = view.findViewById(R.id.shopping_btn);
        menuButton = view.findViewById(R.id.menu_btn);
        logoImage = view.findViewById(R.id.logo_toolbar);

        orderSpinner = view.findViewById(R.id.order);
        ArrayList<String> orderList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.order_list)));

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>
                (getContext(), android.R.layout.simple_spinner_dropdown_item, orderList);

        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        orderSpinner.setAdapter(spinnerArrayAdapter);

        recyclerView = view.findViewById(R.id.recyclerView);


        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The column counts here (6 landscape, 3 portrait) must match those in
            // onConfigurationChanged.
            gridLayoutManager = new GridLayoutManager(getContext(), 6);
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            gridLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
        }


        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        // Without an item animator, the full notifies after each page or reset redraw without
        // fades.
        recyclerView.setItemAnimator(null);
        adapter = new MovieAdapter(getContext(), videos);
        // Must come before setAdapter, because RecyclerView rejects stable-id changes once the
        // adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example in portrait with 3 columns: 30 items loaded, first visible position 18
                // and 12 children laid out gives 18 + 12 = 30, which reaches 30 and requests the
                // next page. An empty grid gives -1 + 0, which is below 0, so nothing loads.
                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();

                // Load the next page once the end of the list is reached
                if (pastVisibleItems + visibleItemCount >= totalItemCount) {
                    // The end condition stays true through many scroll events. This check limits
                    // them to one request until a callback clears isLoading.
                    if (!isLoading) {

                        coordinatorLayout.setVisibility(View.GONE);
                        // The page advances before the request is sent, so the request asks for
                        // the new page.
                        page++;
                        // Paging shows the bottom spinner, which the callbacks hide again.
                        itemProgressBar.setVisibility(View.VISIBLE);
                        requestVideos(page);
                    }

                }
            }
        });


        orderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The spinner fires once on its own after the adapter is set. That first call
                // loads page 1 without clearing anything.
                sortOrder = position;

                // The initial selection loads the first page; later ones reload the list
                if (firstLoad) {


                    // Cancelling here means a repeated selection before any 200 leaves only one
                    // page-1 request to append.
                    if (videosRequest != null) videosRequest.cancel();
                    // When offline, nothing is requested and firstLoad stays true, so the next
                    // selection tries page 1 again without clearing.
                    if (new NetworkChecker(getContext()).isNetworkAvailable()) {
                        requestVideos(page);


                    } else {
                        noItemText.setText(getResources().getString(R.string.no_internet));
                        progressBar.setVisibility(View.GONE);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    }


                } else {

                    // A new sort order invalidates what is already loaded, so the list is reset
                    // before the first page is requested again.
                    page = 1;
                    if (videosRequest != null) videosRequest.cancel();
                    coordinatorLayout.setVisibility(View.GONE);
                    videos.clear();
                    // Removes the current row views at once, alongside the notify for the emptied
                    // list.
                    recyclerView.removeAllViews();
                    adapter.notifyDataSetChanged();

                    if (new NetworkChecker(getContext()).isNetworkAvailable()) {
                        requestVideos(page);
                    } else {
                        noItemText.setText(getResources().getString(R.string.no_internet));
                        progressBar.setVisibility(View.GONE);
                        // Stops the refresh circle here, as no callback will run to stop it.
                        swipeRefresh.setRefreshing(false);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the first sort entry without reloading.
                sortOrder = 0;
            }
        });


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Reset before the request so the response fills an empty list instead of being
                // appended after stale items.
                page = 1;
                // Cancelled before clearing, so a late answer to the old request cannot land in
                // the refreshed list. onFailure ignores the cancel.
                if (videosRequest != null) videosRequest.cancel();
                coordinatorLayout.setVisibility(View.GONE);
                videos.clear();
                recyclerView.removeAllViews();
                adapter.notifyDataSetChanged();

                if (new NetworkChecker(getContext()).isNetworkAvailable()) {
                    requestVideos(page);
                } else {
                    noItemText.setText(getResources().getString(R.string.no_internet));
                    progressBar.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // This screen checks AppConfig.ENABLE_PURCHASE to hide the shopping button, where the
        // animes screen checks FULL_MODE. onStart still sets the button's listener.
        if (!AppConfig.ENABLE_PURCHASE) {
            shoppingButton.setVisibility(View.GONE);
        }

        // Runs after adContainer has been found above.
        loadAds();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Called only when the activity handles orientation changes itself. The grid is rebuilt
        // over the same videos list, so loaded items survive. The scroll listener reads the
        // gridLayoutManager field, so it follows the new manager.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            gridLayoutManager = new GridLayoutManager(getContext(), 6);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setHasFixedSize(false);

            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setItemAnimator(null);

            // A new MovieAdapter over the same videos list replaces the old one, so loaded items
            // and page stay as they were.
            adapter = new MovieAdapter(getContext(), videos);
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            gridLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setHasFixedSize(false);

            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setItemAnimator(null);

            adapter = new MovieAdapter(getContext(), videos);
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast assumes the fragment is always hosted by MainActivity; openDrawer in onStart
        // depends on it.
        mainActivity = (MainActivity) getActivity();
        // Uses fragment_tvseries, the same layout AnimesFragment inflates, so both screens find
        // the same view ids.
        return inflater.inflate(R.layout.fragment_tvseries, null);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews needs the inflated view, so it runs here. onStart later relies on the buttons
        // it finds.
        initViews(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are set on every start, and each call replaces the previous one.
        menuButton.setVisibility(View.VISIBLE);
        // Opens the drawer through the MainActivity captured in onCreateView.
        menuButton.setOnClickListener(view -> mainActivity.openDrawer());

        // Constructing SearchDialog is the whole action, and the instance is not kept.
        searchButton.setOnClickListener(v -> new SearchDialog(getContext()));
        // Opens PurchasePlanActivity with no extras.
        shoppingButton.setOnClickListener(v -> startActivity(new Intent(getContext(), PurchasePlanActivity.class)));

    }
}
