/*
 * Shows every genre returned by the server in a grid, with pull-to-refresh reloading the whole
 * list. onViewCreated calls bindViews, which builds the grid and GenreItemAdapter over the shared
 * genres list, starts fetchGenres when the network is available, installs the refresh handler and
 * calls setupAds. fetchGenres fills genres from one unpaged request, while reloadGenres clears the
 * list and cancels any request in flight before fetching again. onStart attaches toolbar click
 * handlers and relies on bindViews having bound those buttons first.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.GenreItemAdapter;
import app.ads.BannerAds;
import app.db.DatabaseHelper;
import app.network.api.GenreApi;
import app.ui.NetworkChecker;
import app.ui.SearchDialog;
import app.ui.ToastHelper;
import app.network.RetrofitClient;

import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.MainActivity;
import com.es.trailersvcine.PurchasePlanActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.models.CommonModels;
import com.es.trailersvcine.models.home_content.AllGenre;
import com.es.trailersvcine.network.model.config.AdsConfig;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenreFragment extends Fragment {

    private MainActivity activity;
    private RecyclerView recyclerView;
    private GenreItemAdapter adapter;
    /**
     * Backing list read by every GenreItemAdapter built here; it is filled by fetchGenres and
     * emptied by reloadGenres.
     */
    private final List<CommonModels> genres = new ArrayList<>();
    private SwipeRefreshLayout swipeLayout;
    private ProgressBar progressBar;
    private CoordinatorLayout coordinatorLayout;
    private TextView noItemText;
    private ViewGroup adContainer;
    private LinearLayout searchRootLayout;
    private ImageButton searchButton;
    private ImageButton shoppingButton;
    private ImageButton menuButton;
    private ImageView logoImage;
    /**
     * Holds the latest request so reloadGenres can cancel it before refetching.
     */
    private Call<List<AllGenre>> genresCall;

    /**
     * Pull-to-refresh handler: hides the empty panel, clears the grid and list, cancels the
     * pending request, then refetches or shows the offline message.
     */
    private void reloadGenres() {
        coordinatorLayout.setVisibility(View.GONE);
        recyclerView.removeAllViews();
        genres.clear();
        adapter.notifyDataSetChanged();
        // Without the cancel, a slow earlier reply could add its genres to the list after the new
        // request has filled it.
        if (genresCall != null) genresCall.cancel();
        if (new NetworkChecker(getActivity()).isNetworkAvailable()) {
            fetchGenres();
        } else {
            noItemText.setText(getString(R.string.no_internet));
            progressBar.setVisibility(View.GONE);
            swipeLayout.setRefreshing(false);
            coordinatorLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Requests the full genre list in one call and maps each AllGenre to a CommonModels carrying
     * its id, name and image URL.
     */
    private void fetchGenres() {
        GenreApi apiService = RetrofitClient.getClient().create(GenreApi.class);
        genresCall = apiService.getAllGenres(AppConfig.API_KEY);

        genresCall.enqueue(new Callback<List<AllGenre>>() {
            @Override
            public void onResponse(Call<List<AllGenre>> call, Response<List<AllGenre>> response) {
                // Returns early if the fragment is no longer attached, since the views and string
                // resources are then unusable.
                if (!isAdded()) return;
                if (response.code() == 200) {
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    // An empty 200 reply shows the "no item found" panel; the loop below then adds
                    // nothing.
                    if (response.body().size() == 0) {
                        noItemText.setText(R.string.no_item_found);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    } else {
                        coordinatorLayout.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < response.body().size(); i++) {
                        AllGenre genre = response.body().get(i);
                        CommonModels model = new CommonModels();
                        model.setId(genre.getGenreId());
                        model.setTitle(genre.getName());
                        model.setImageUrl(genre.getImageUrl());
                        genres.add(model);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    swipeLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    noItemText.setText(R.string.fetch_error);
                    new ToastHelper(getActivity()).showError(getString(R.string.fetch_error));
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<AllGenre>> call, Throwable t) {
                // Canceled calls from reloadGenres are ignored so that a refresh shows no error
                // toast.
                if (!isAdded() || call.isCanceled()) return;
                swipeLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                new ToastHelper(getActivity()).showError(getString(R.string.fetch_error));
                coordinatorLayout.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Binds the views, builds the grid and adapter, starts the first fetch or shows the offline
     * panel, then installs the refresh listener and loads ads.
     */
    private void bindViews(View view) {
        adContainer = view.findViewById(R.id.adView);
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        swipeLayout = view.findViewById(R.id.swipe_layout);
        recyclerView = view.findViewById(R.id.recyclerView);
        noItemText = view.findViewById(R.id.tv_noitem);
        searchRootLayout = view.findViewById(R.id.search_root_layout);

        searchButton = view.findViewById(R.id.search_btn);
        shoppingButton = view.findViewById(R.id.shopping_btn);
        menuButton = view.findViewById(R.id.menu_btn);
        logoImage = view.findViewById(R.id.logo_toolbar);

        // Seven columns in landscape and four in portrait; onConfigurationChanged uses the same
        // counts.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }

        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(null);

        // The adapter shares the genres list, so fetchGenres only needs to add to it and notify.
        adapter = new GenreItemAdapter(getActivity(), genres, "genre", "");
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        if (new NetworkChecker(getActivity()).isNetworkAvailable()) {
            fetchGenres();
        } else {
            noItemText.setText(getString(R.string.no_internet));
            progressBar.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
        }

        // Refresh always goes through reloadGenres, which clears the old items before fetching.
        swipeLayout.setOnRefreshListener(() -> reloadGenres());
        // The purchase-plan button is hidden when purchase codes are disabled in AppConfig.
        if (!AppConfig.PURCHASE_CODE_ENABLE) {
            shoppingButton.setVisibility(View.GONE);
        }

        setupAds();
    }

    private void setupAds() {
        AdsConfig adsConfig = new DatabaseHelper(getActivity()).getConfiguration().getAdsConfig();
        // A banner is loaded only when ads are enabled with "1" and the network is "applovin",
        // compared case-insensitively.
        if (adsConfig.getAdsEnable().equalsIgnoreCase("1") && adsConfig.getMobileAdsNetwork().equalsIgnoreCase("applovin")) {
            BannerAds.loadSecondaryBanner(getContext(), adContainer);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Called only when the activity handles the change itself; both branches rebuild the grid
        // and a new adapter over the same genres list, differing only in span count.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setItemAnimator(null);

            // Uses the activity stored in onCreateView instead of calling getActivity again.
            adapter = new GenreItemAdapter(activity, genres, "genre", "");
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setItemAnimator(null);

            adapter = new GenreItemAdapter(activity, genres, "genre", "");
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored for the drawer button in onStart; the cast assumes the host is MainActivity.
        activity = (MainActivity) getActivity();
        return inflater.inflate(R.layout.layout_genre, null);
    }

    @Override
    public void onStart() {
        super.onStart();

        // These listeners depend on bindViews having already bound the buttons during
        // onViewCreated.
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
        // Every view lookup, the first fetch and the ad setup happen inside bindViews.
        bindViews(view);
    }
}
