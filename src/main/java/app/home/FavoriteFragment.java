/*
 * Shows the current profile's favorite videos as a paged grid that loads more as the user scrolls
 * and reloads on pull-to-refresh. onViewCreated sets the title, then bindViews wires the views,
 * the grid and both listeners and starts the first fetchFavorites when the network is up and a
 * user id exists; setupAds runs last. fetchFavorites appends each page to the shared videos list
 * that MovieAdapter reads. The page and loading fields tie it to the scroll listener, so no new
 * request starts while one is loading and a failed page is requested again. onStart attaches
 * toolbar click handlers and relies on bindViews having already bound those buttons.
 */
package app.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.MovieAdapter;
import app.ads.BannerAds;
import app.db.DatabaseHelper;
import app.network.api.FavoriteApi;
import app.ui.NetworkChecker;
import app.ui.AdPolicy;
import app.ui.SearchDialog;
import app.ui.ToastHelper;
import app.network.RetrofitClient;

import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.MainActivity;
import com.es.trailersvcine.PurchasePlanActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.models.CommonModels;
import com.es.trailersvcine.models.home_content.Video;
import com.es.trailersvcine.network.model.config.AdsConfig;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteFragment extends Fragment {

    private MainActivity activity;
    private RecyclerView recyclerView;
    private MovieAdapter adapter;
    private ProgressBar progressBar, itemProgressBar;
    private CoordinatorLayout coordinatorLayout;
    private GridLayoutManager layoutManager;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Backing list shared with every MovieAdapter built here: fetched pages are appended to it and
     * refresh clears it, so each change must be followed by notifyDataSetChanged.
     */
    private final List<CommonModels> videos = new ArrayList<>();
    /**
     * Set true at the start of fetchFavorites and back to false when a response arrives or a
     * non-canceled request fails; the scroll listener starts no fetch while it is true.
     */
    private boolean loading = false;
    /**
     * Filled by AdPolicy.getUserId in bindViews; a null value is treated as "not logged in" both
     * at startup and in the failure message.
     */
    private String userId = "";
    /**
     * One-based page number, raised by the scroll listener before a request and lowered again when
     * a page above 1 fails.
     */
    private int page = 1;
    private TextView noItemText;
    /**
     * Holds the latest request so the refresh handler can cancel it before clearing the list.
     */
    private Call<List<Video>> favoritesCall;

    private ViewGroup adContainer;
    private ImageView logoImage;
    private ImageButton menuButton;
    private ImageButton searchButton;
    private ImageButton shoppingButton;

    /**
     * Requests one page asynchronously and, on a 200 reply, converts each Video into a
     * CommonModels appended to videos; any other status or a failure hides the spinners and either
     * shows the empty panel (page 1) or steps page back one.
     */
    private void fetchFavorites(String userId, int page) {
        loading = true;
        FavoriteApi apiService = RetrofitClient.getClient().create(FavoriteApi.class);
        // The query is built from the API key, the profile id stored in the local database and the
        // page number.
        favoritesCall = apiService.getFavorites(AppConfig.API_KEY, new DatabaseHelper(getContext()).getProfile().getProfileId(), page);

        favoritesCall.enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                // The callback can arrive after the fragment is detached, when getString and the
                // views are no longer usable, so it returns early.
                if (!isAdded()) return;
                if (response.code() == 200) {
                    swipeLayout.setRefreshing(false);
                    itemProgressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    // Only an empty first page shows the "no item found" panel; a later page that
                    // comes back empty just adds nothing and hides the panel.
                    if (response.body().size() == 0 && FavoriteFragment.this.page == 1) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        noItemText.setText(getString(R.string.no_item_found));
                        FavoriteFragment.this.page = 1;
                    } else {
                        coordinatorLayout.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < response.body().size(); i++) {
                        Video details = response.body().get(i);
                        CommonModels commonModels = new CommonModels();
                        commonModels.setImageUrl(details.getThumbnailUrl());
                        commonModels.setTitle(details.getTitle());
                        commonModels.setReleaseDate(details.getRelease());
                        commonModels.setRating(details.getRating());
                        commonModels.setRateAvaliation(details.getRateAvaliation());
                        // An is-TV-series flag of "0" marks a movie; any other value is stored as
                        // "tvseries".
                        if (details.getIsTvseries().equals("0")) {
                            commonModels.setVideoType("movie");
                        } else {
                            commonModels.setVideoType("tvseries");
                        }
                        commonModels.setHasDub(details.isHasDub());
                        commonModels.setHasLeg(details.isHasLeg());
                        commonModels.setTotalSeasons(details.getTotalSeasons());
                        commonModels.setId(details.getVideosId());
                        videos.add(commonModels);
                    }

                    adapter.notifyDataSetChanged();
                    loading = false;
                } else {
                    itemProgressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    // For example, if page 3 returns a non-200 status, page drops back to 2, so
                    // the next scroll to the end raises it to 3 and asks for the same page again.
                    if (FavoriteFragment.this.page == 1) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    } else {
                        FavoriteFragment.this.page--;
                    }
                    loading = false;
                }
            }

            @Override
            public void onFailure(Call<List<Video>> call, Throwable t) {
                // A call canceled by the refresh handler lands here too; it is ignored so no error
                // toast or page change happens for it.
                if (!isAdded() || call.isCanceled()) return;
                itemProgressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                // Picks the message by whether a user id was found: null means the user is asked
                // to log in, otherwise a generic fetch error is shown.
                if (FavoriteFragment.this.userId == null) {
                    new ToastHelper(getContext()).showError(getString(R.string.please_login_first_to_see_favorite_list));
                } else {
                    new ToastHelper(getContext()).showError(getString(R.string.fetch_error));
                }
                if (FavoriteFragment.this.page == 1) {
                    coordinatorLayout.setVisibility(View.VISIBLE);
                } else {
                    FavoriteFragment.this.page--;
                }
                loading = false;
            }

        });
    }
    /**
     * Binds every view field, builds the grid and adapter, installs the infinite-scroll and
     * refresh listeners, then decides between the first fetch, a login prompt or an offline
     * message.
     */
    private void bindViews(View view) {
        adContainer = view.findViewById(R.id.adView);
        swipeLayout = view.findViewById(R.id.swipe_layout);
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);

        itemProgressBar = view.findViewById(R.id.item_progress_bar);
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        noItemText = view.findViewById(R.id.tv_noitem);

        searchButton = view.findViewById(R.id.search_btn);
        shoppingButton = view.findViewById(R.id.shopping_btn);
        menuButton = view.findViewById(R.id.menu_btn);
        logoImage = view.findViewById(R.id.logo_toolbar);
        userId = AdPolicy.getUserId(getContext());

        recyclerView = view.findViewById(R.id.recyclerView);
        // Six columns in landscape and three in portrait; the same choice is repeated in
        // onConfigurationChanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutManager = new GridLayoutManager(getContext(), 6);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            layoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(layoutManager);
        }

        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(null);

        // The adapter reads the videos list directly, so fetchFavorites only has to add to it and
        // notify.
        adapter = new MovieAdapter(getContext(), videos);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 30 items loaded, the first visible at position 21 and 9 on screen,
                // 21 + 9 >= 30 triggers the next page, unless loading is still true.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // Load the next page once the end of the list is reached
                if (!loading && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    page++;
                    itemProgressBar.setVisibility(View.VISIBLE);
                    fetchFavorites(userId, page);
                }
            }
        });

        swipeLayout.setOnRefreshListener(() -> {
            // Resets to page 1 and empties the list before refetching, so the new first page
            // replaces rather than joins the old items.
            recyclerView.removeAllViews();
            page = 1;
            videos.clear();
            adapter.notifyDataSetChanged();
            // Canceling first stops a late reply to the old request from appending its items to
            // the freshly cleared list.
            if (favoritesCall != null) favoritesCall.cancel();
            if (new NetworkChecker(getContext()).isNetworkAvailable()) {
                fetchFavorites(userId, page);
            } else {
                noItemText.setText(getString(R.string.no_internet));
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                coordinatorLayout.setVisibility(View.VISIBLE);
            }
        });

        // At startup an offline device gets the no-internet panel, and a null user id gets the
        // login prompt instead of a request.
        if (new NetworkChecker(getContext()).isNetworkAvailable()) {
            if (userId == null) {
                noItemText.setText(getString(R.string.please_login_first_to_see_favorite_list));
                progressBar.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.VISIBLE);
            } else {
                fetchFavorites(userId, page);
            }
        } else {
            noItemText.setText(getString(R.string.no_internet));
            progressBar.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
        }
        // The purchase-plan button is hidden when purchase codes are disabled in AppConfig.
        if (!AppConfig.PURCHASE_CODE_ENABLE) {
            shoppingButton.setVisibility(View.GONE);
        }
    }

    private void setupAds() {
        AdsConfig adsConfig = new DatabaseHelper(getContext()).getConfiguration().getAdsConfig();
        // A banner is loaded only when ads are enabled with the value "1" and the configured
        // network is "applovin", both compared case-insensitively.
        if (adsConfig.getAdsEnable().equalsIgnoreCase("1") && adsConfig.getMobileAdsNetwork().equalsIgnoreCase("applovin")) {
            BannerAds.loadSecondaryBanner(getContext(), adContainer);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Runs only when the hosting activity handles the configuration change itself rather than
        // being recreated, so the grid is rebuilt here with the span count for the new
        // orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutManager = new GridLayoutManager(getContext(), 6);
        } else {
            layoutManager = new GridLayoutManager(getContext(), 3);
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(null);

        // A fresh adapter over the same videos list keeps all loaded items across the rotation.
        adapter = new MovieAdapter(getContext(), videos);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored for the drawer button in onStart; the cast assumes the host is MainActivity.
        activity = (MainActivity) getActivity();
        return inflater.inflate(R.layout.fragment_my_list, null);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The click handlers are set here, after onViewCreated has bound the buttons through
        // bindViews.
        menuButton.setVisibility(View.VISIBLE);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                activity.openDrawer();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                new SearchDialog(getContext());
            }
        });

        shoppingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent in = new Intent(getContext(), PurchasePlanActivity.class);
                Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
                startActivity(in);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the activity title before bindViews and setupAds run.
        getActivity().setTitle(getResources().getString(R.string.favorite));
        bindViews(view);
        setupAds();
    }
}
