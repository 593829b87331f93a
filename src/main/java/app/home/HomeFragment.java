/*
 * Builds the app's home screen from one server payload. It fills rows for a slider, a promo
 * banner, genre chips, notifications, football games, featured TV channels and two lists of genre
 * sections. onViewCreated binds the views, builds each adapter over one of the list fields, and
 * calls fetchHomeContent. That call's callback stores the payload in homeContent and runs
 * populateViews, which empties the lists, refills them in place and notifies the adapters.
 * Swipe-to-refresh empties the same lists and fetches again when the network is available. Ads
 * load in onStart unless AdPolicy hides them, and a Timer runs from onResume to onPause to step
 * the slider.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.ItemMovieActivity;
import com.es.trailersvcine.ItemTVActivity;
import com.es.trailersvcine.MainActivity;
import com.es.trailersvcine.PurchasePlanActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.TermsActivity;
import com.es.trailersvcine.models.CommonModels;
import com.es.trailersvcine.models.FootballModel;
import com.es.trailersvcine.models.GenreModel;
import com.es.trailersvcine.models.home_content.AllGenre;
import com.es.trailersvcine.models.home_content.FeaturedTvChannel;
import com.es.trailersvcine.models.home_content.FeaturesGenreAndMovie;
import com.es.trailersvcine.models.home_content.HomeContent;
import com.es.trailersvcine.models.home_content.Slider;
import com.es.trailersvcine.models.home_content.Video;
import com.es.trailersvcine.network.model.BannerModel;
import com.es.trailersvcine.network.model.NotificationModel;
import com.es.trailersvcine.network.model.config.AdsConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.squareup.picasso.Picasso;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import adapter.FootballAdapter;
import adapter.GenreItemAdapter;
import adapter.GenreListAdapter;
import adapter.LiveTvHomeAdapter;
import adapter.NotificationAdapter;
import adapter.SlideAdapter;

import app.ads.BannerAds;
import app.ads.MrecAds;
import app.db.DatabaseHelper;
import app.ironsource.IronSourceBannerHelper;
import app.network.RetrofitClient;
import app.network.api.HomeContentApi;
import app.ui.AdPolicy;
import app.ui.AnalyticsInitializer;
import app.ui.AppUtils;
import app.ui.NetworkChecker;
import app.ui.SearchDialog;
import app.ui.ToastHelper;

import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {

    /**
     * Container for the whole slider section. populateViews hides it when the server's slider type
     * is "disable".
     */
    private View sliderLayout;
    private RelativeLayout genreLayout, footballLayout;
    private ViewPager2 sliderPager;
    private WormDotsIndicator dotsIndicator;

    private ImageButton menuButton, searchButton, shoppingButton;
    private ImageView logoImage, bannerImage;
    private GifImageView bannerGif;
    private RelativeLayout featuredTvLayout;
    private Button moreTvButton;
    private LinearLayout bannerLayout;
    private SlideAdapter sliderAdapter;

    private ProgressBar progressBar;
    private RecyclerView footballRecycler, genreRecycler, genreMoviesRecycler, allMoviesRecycler, tvRecycler, notificationRecycler;
    private FootballAdapter footballAdapter;
    private GenreListAdapter allMoviesAdapter, genreMoviesAdapter;
    private LiveTvHomeAdapter tvAdapter;
    private GenreItemAdapter genreAdapter;
    private NotificationAdapter notificationAdapter;

    private CoordinatorLayout coordinatorLayout;
    private SwipeRefreshLayout swipeRefresh;
    private NestedScrollView scrollView;
    private TextView emptyText;

    /**
     * Local store read for the app configuration (genre visibility), the active profile and the
     * user token. It is assigned in onViewCreated and must exist before fetchHomeContent or
     * populateViews run.
     */
    private DatabaseHelper session;

    private final ArrayList<CommonModels> sliderItems = new ArrayList<>();
    /**
     * These lists are final and are only cleared and refilled, never reassigned. The list objects
     * handed to the adapters in onViewCreated therefore stay the ones the adapters were built
     * with.
     */
    private final List<CommonModels> tvChannels = new ArrayList<>();
    private final List<CommonModels>genreItems = new ArrayList<>();
    /**
     * homeGenreSections is filled from getFeaturesHomeContent and backs allMoviesAdapter.
     * genreSections is filled from getFeaturesGenreAndMovie and backs genreMoviesAdapter.
     */
    private final List<GenreModel> homeGenreSections = new ArrayList<>();
    private final List<GenreModel> genreSections = new ArrayList<>();
    private final List<FootballModel> footballGames = new ArrayList<>();
    private final List<NotificationModel> notifications = new ArrayList<>();
    /**
     * Last payload from a 200 response. It stays null until the first such response, and
     * populateViews does nothing while it is null.
     */
    private HomeContent homeContent = null;

    private FrameLayout adContainer;
    private ViewGroup adView, adViewMrec;
    private FrameLayout bottomAdContainer;
    /**
     * Set only when setupAds picks the ironsource network. onPause destroys it.
     */
    private IronSourceBannerLayout ironSourceBanner;
    /**
     * Cast from the host in onCreateView. It is used as the context for the horizontal layout
     * managers and for openDrawer.
     */
    private MainActivity mainActivity;

    /**
     * A cancelled java.util.Timer cannot schedule again, so onResume creates a new one each time
     * and onPause cancels it.
     */
    Timer timer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity must be a MainActivity; any other host makes this cast throw
        // ClassCastException.
        mainActivity = (MainActivity) getActivity();
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The IronSource lifecycle is forwarded only when ads are shown, matching the same check
        // in onResume.
        if (!AdPolicy.shouldHideAds(getActivity())) IronSource.onPause(getActivity());
        // The banner is destroyed on each pause. setupAds, run from onStart, loads a new one.
        if (ironSourceBanner != null) IronSource.destroyBanner(ironSourceBanner);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AdPolicy.shouldHideAds(getActivity())) IronSource.onResume(getActivity());
        timer = new Timer();
        // The first slide change comes 5000 ms after resume and then every 6000 ms. The task runs
        // on the Timer's own thread, so SliderTimerTask posts its work to the UI thread.
        timer.scheduleAtFixedRate(new SliderTimerTask(), 5000, 6000);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the ad views are loaded again each time the fragment comes
        // back to the foreground.
        if (!AdPolicy.shouldHideAds(getActivity())) {
            setupAds();
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        session = new DatabaseHelper(getContext());


        adViewMrec = view.findViewById(R.id.adViewMRec);
        adView = view.findViewById(R.id.adView);
        adContainer = view.findViewById(R.id.bannerContainer);
        bottomAdContainer = view.findViewById(R.id.bannerBottom);

        moreTvButton = view.findViewById(R.id.btn_more_tv);
        bannerLayout = view.findViewById(R.id.bannerLayout);
        bannerImage = view.findViewById(R.id.bannerImg);
        bannerGif = view.findViewById(R.id.bannerImgGif);

        progressBar = view.findViewById(R.id.progressBar);
        // Starting state is a visible spinner and a hidden content scroll view. The fetch
        // callbacks switch these once a response or failure arrives.
        progressBar.setVisibility(View.VISIBLE);

        emptyText = view.findViewById(R.id.tv_noitem);
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        swipeRefresh = view.findViewById(R.id.swipe_layout);
        scrollView = view.findViewById(R.id.scrollView);
        scrollView.setVisibility(View.GONE);
        sliderLayout = view.findViewById(R.id.slider_layout);
        genreLayout = view.findViewById(R.id.genre_layout);
        footballLayout = view.findViewById(R.id.football_layout);
        sliderPager = view.findViewById(R.id.c_viewPager);
        dotsIndicator = view.findViewById(R.id.tab_cView);
        menuButton = view.findViewById(R.id.menu_btn);
        searchButton = view.findViewById(R.id.search_btn);
        shoppingButton = view.findViewById(R.id.shopping_btn);
        logoImage = view.findViewById(R.id.logo_toolbar);
        featuredTvLayout = view.findViewById(R.id.featuredTvLayout);

        // These dialogs and the analytics setup run on every view creation, before any content is
        // fetched.
        AppUtils.showPromoPopup(getContext());
        AppUtils.showPhoneVerificationDialog(getContext());
        AppUtils.showEmailVerificationDialog(getContext());
        AnalyticsInitializer.init(getContext());

        // The genre row is shown only when the stored config enables it. The FULL_MODE block at
        // the end of this method runs later and can hide it again.
        if (session.getConfiguration().getAppConfig().getGenreVisible()) {
            genreLayout.setVisibility(View.VISIBLE);
        }


        // This must run after the buttons above are bound and after mainActivity was set in
        // onCreateView.
        setupClickListeners();

        notificationRecycler = view.findViewById(R.id.notification_rv);
        // Nested scrolling is turned off on every list so the outer NestedScrollView scrolls the
        // whole page as one.
        notificationRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        notificationRecycler.setHasFixedSize(false);
        notificationRecycler.setNestedScrollingEnabled(false);
        notificationAdapter = new NotificationAdapter(getContext(), notifications);
        notificationRecycler.setAdapter(notificationAdapter);

        genreRecycler = view.findViewById(R.id.genre_rv);
        // The genre, football and TV rows scroll horizontally. The notification and section lists
        // are vertical.
        genreRecycler.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        genreRecycler.setHasFixedSize(false);
        genreRecycler.setNestedScrollingEnabled(false);
        genreAdapter = new GenreItemAdapter(getActivity(), genreItems, "genre", "home");
        // Stable ids are set before setAdapter. RecyclerView throws IllegalStateException if this
        // is changed while the adapter has observers.
        genreAdapter.setHasStableIds(true);
        genreRecycler.setAdapter(genreAdapter);

        footballRecycler = view.findViewById(R.id.football_rv);
        footballRecycler.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        footballRecycler.setHasFixedSize(false);
        footballRecycler.setNestedScrollingEnabled(false);
        footballAdapter = new FootballAdapter(footballGames, getActivity());
        footballRecycler.setAdapter(footballAdapter);

        tvRecycler = view.findViewById(R.id.recyclerViewTv);
        tvRecycler.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        tvRecycler.setHasFixedSize(false);
        tvRecycler.setNestedScrollingEnabled(false);
        tvAdapter = new LiveTvHomeAdapter(getContext(), tvChannels);
        tvRecycler.setAdapter(tvAdapter);

        allMoviesRecycler = view.findViewById(R.id.recyclerView_by_all);
        allMoviesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        allMoviesRecycler.setHasFixedSize(false);
        allMoviesRecycler.setNestedScrollingEnabled(false);
        // Two GenreListAdapter instances share one class but have separate backing lists, so the
        // two section lists refresh independently.
        allMoviesAdapter = new GenreListAdapter(getContext(), homeGenreSections);
        allMoviesRecycler.setAdapter(allMoviesAdapter);

        genreMoviesRecycler = view.findViewById(R.id.recyclerView_by_genre);
        genreMoviesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        genreMoviesRecycler.setHasFixedSize(false);
        genreMoviesRecycler.setNestedScrollingEnabled(false);
        genreMoviesAdapter = new GenreListAdapter(getContext(), genreSections);
        genreMoviesRecycler.setAdapter(genreMoviesAdapter);


        // A refresh empties every backing list first. Online, fetchHomeContent refills them
        // through populateViews. Offline, they stay empty, and the empty-state layout shows the
        // no_internet text in place of the scroll view.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                allMoviesRecycler.removeAllViews();
                genreMoviesRecycler.removeAllViews();
                footballRecycler.removeAllViews();
                genreRecycler.removeAllViews();
                genreItems.clear();
                notifications.clear();
                footballGames.clear();
                sliderItems.clear();
                tvChannels.clear();
                homeGenreSections.clear();
                genreSections.clear();

                NetworkChecker networkChecker = new NetworkChecker(getContext());
                if (networkChecker.isNetworkAvailable()) {
                    // The lists are also cleared again inside populateViews, so a successful fetch
                    // starts from empty lists either way.
                    fetchHomeContent();
                } else {
                    emptyText.setText(getString(R.string.no_internet));
                    progressBar.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
            }
        });
        // The first load runs without a network check. If there is no connection, onFailure shows
        // the empty-state layout.
        fetchHomeContent();

        // This runs last, so in non-full mode it overrides the earlier genre visibility. The genre
        // row, slider pager and shopping button are hidden here.
        if (!AppConfig.FULL_MODE) {
            genreLayout.setVisibility(View.GONE);
            sliderPager.setVisibility(View.GONE);
            shoppingButton.setVisibility(View.GONE);
        }
    }

    private void setupClickListeners() {
        // The TV screen gets only a title extra. No category id is passed, unlike the banner's
        // channel_category path.
        moreTvButton.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), ItemTVActivity.class);
            intent.putExtra("title", getResources().getString(R.string.featured_tv_channels));
            getActivity().startActivity(intent);
        });

        menuButton.setVisibility(View.VISIBLE);
        // The menu button is made visible here and opens the host's navigation drawer.
        menuButton.setOnClickListener(view -> mainActivity.openDrawer());

        shoppingButton.setOnClickListener(view -> startActivity(new Intent(getContext(), PurchasePlanActivity.class)));

        // The click only constructs a SearchDialog; nothing else is done with the instance here.
        searchButton.setOnClickListener(view -> new SearchDialog(getContext()));
    }

    /**
     * Ads load only when the stored adsEnable value is exactly "1". The network name is compared
     * ignoring case. Any network other than the two checked loads nothing.
     */
    private void setupAds() {
        DatabaseHelper databaseHelper = new DatabaseHelper(getActivity());
        // A separate DatabaseHelper is created here with the activity as context, rather than
        // reusing session.
        AdsConfig adsConfig = databaseHelper.getConfiguration().getAdsConfig();

        if (adsConfig.getAdsEnable().equals("1")) {
            if (adsConfig.getMobileAdsNetwork().equalsIgnoreCase("applovin")) {
                // This network fills two views: the medium rectangle slot and the standard banner
                // slot.
                MrecAds.loadMrecBanner(getContext(), adViewMrec);
                BannerAds.loadBanner(getContext(), adView);
            } else if (adsConfig.getMobileAdsNetwork().equalsIgnoreCase("ironsource")) {
                // The returned layout is kept so onPause can destroy it.
                ironSourceBanner = IronSourceBannerHelper.loadBanner(getActivity(), adContainer);
            }
        }
    }

    private void populateViews() {
        if (homeContent == null) return;

        // On success the loading spinner and empty-state layout are hidden and the scroll view is
        // shown.
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.GONE);

        allMoviesRecycler.removeAllViews();
        genreMoviesRecycler.removeAllViews();
        footballRecycler.removeAllViews();
        genreRecycler.removeAllViews();
        genreItems.clear();
        notifications.clear();
        footballGames.clear();
        sliderItems.clear();
        tvChannels.clear();
        homeGenreSections.clear();
        genreSections.clear();

        Slider slider = homeContent.getSlider();
        // The slider section is only ever hidden here. Nothing in populateViews sets sliderLayout
        // back to VISIBLE.
        if (slider.getSliderType().equalsIgnoreCase("disable")) {
            sliderLayout.setVisibility(View.GONE);
        }
        BannerModel banner = homeContent.getBanner();
        // The banner row needs both the server's Android flag and AppConfig.FULL_MODE; otherwise it is
        // hidden.
        if (banner.getBannerAndroidEnable() && AppConfig.FULL_MODE) {
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
        // A new SlideAdapter is built from the payload's slide list on each populate, and the dots
        // indicator is rebound to the pager. SliderTimerTask reads the sliderAdapter field, so it
        // uses the new item count.
        sliderAdapter = new SlideAdapter(getContext(), slider.getSlideArrayList());
        sliderPager.setAdapter(sliderAdapter);
        dotsIndicator.setViewPager2(sliderPager);
        sliderAdapter.notifyDataSetChanged();

        try {
            SharedPreferences prefs = getContext().getSharedPreferences("push", Context.MODE_PRIVATE);
            boolean blurBanner = prefs.getBoolean("copyright", false);
            if (blurBanner) {
                if (banner.getBannerAndroidImageUrl().contains(".gif")) {
                    // Both blurred paths use radius 25 and sampling 3, one through Glide's
                    // transformation and one through Picasso's.
                    Glide.with(this).asGif().load(Uri.parse(banner.getBannerAndroidImageUrl())).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(bannerGif);
                    bannerImage.setVisibility(View.GONE);
                    bannerGif.setVisibility(View.VISIBLE);
                } else {
                    Picasso.get().load(Uri.parse(banner.getBannerAndroidImageUrl())).transform(new jp.wasabeef.picasso.transformations.BlurTransformation(getContext(), 25, 3)).into(bannerImage);
                    bannerImage.setVisibility(View.VISIBLE);
                    bannerGif.setVisibility(View.GONE);
                }
            } else {
                if (banner.getBannerAndroidImageUrl().contains(".gif")) {
                    Glide.with(getContext()).asGif().load(Uri.parse(banner.getBannerAndroidImageUrl())).into(bannerGif);
                    bannerImage.setVisibility(View.GONE);
                    bannerGif.setVisibility(View.VISIBLE);
                } else {
                    Picasso.get().load(Uri.parse(banner.getBannerAndroidImageUrl())).into(bannerImage);
                    bannerImage.setVisibility(View.VISIBLE);
                    bannerGif.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Picasso.get().load(Uri.parse(banner.getBannerAndroidImageUrl())).into(bannerImage);
            bannerImage.setVisibility(View.VISIBLE);
            bannerGif.setVisibility(View.GONE);
        }
        // The open type picks the target. "category" opens the movie list with type "custom".
        // "channel_category" opens the TV list. "web_internal" hands the URI to the system with
        // ACTION_VIEW. "web_external" opens TermsActivity with the URL. Any other type does
        // nothing.
        bannerImage.setOnClickListener(view -> {
            if (banner.getBannerAndroidOpenType().equalsIgnoreCase("category")) {
                Intent intent = new Intent(getContext(), ItemMovieActivity.class);
                intent.putExtra("id", banner.getBannerAndroidOpenLocation());
                intent.putExtra("title", banner.getBannerAndroidTitle());
                intent.putExtra("type", "custom");
                startActivity(intent);
            } else if (banner.getBannerAndroidOpenType().equalsIgnoreCase("channel_category")) {
                Intent intent = new Intent(getContext(), ItemTVActivity.class);
                intent.putExtra("title", banner.getBannerAndroidTitle());
                intent.putExtra("id", banner.getBannerAndroidOpenLocation());
                startActivity(intent);
            } else if (banner.getBannerAndroidOpenType().equalsIgnoreCase("web_internal")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK starts the viewer as a new task, and REORDER_TO_FRONT brings an
                    // existing matching activity forward instead of stacking a copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.setData(Uri.parse(banner.getBannerAndroidOpenLocation()));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastHelper toastHelper = new ToastHelper(getContext());
                    toastHelper.showError("Ocorreu um erro: " + e.getMessage());
                }
            } else if (banner.getBannerAndroidOpenType().equalsIgnoreCase("web_external")) {
                Intent intent = new Intent(getContext(), TermsActivity.class);
                intent.putExtra("url", banner.getBannerAndroidOpenLocation());
                intent.putExtra("title", banner.getBannerAndroidTitle());
                startActivity(intent);
            }
        });
        // The GIF view repeats the same dispatch as bannerImage, so a change to one listener has
        // to be made to the other as well.
        bannerGif.setOnClickListener(view -> {
            if (banner.getBannerAndroidOpenType().equalsIgnoreCase("category")) {
                Intent intent = new Intent(getContext(), ItemMovieActivity.class);
                intent.putExtra("id", banner.getBannerAndroidOpenLocation());
                intent.putExtra("title", banner.getBannerAndroidTitle());
                intent.putExtra("type", "custom");
                startActivity(intent);
            } else if (banner.getBannerAndroidOpenType().equalsIgnoreCase("channel_category")) {
                Intent intent = new Intent(getContext(), ItemTVActivity.class);
                intent.putExtra("title", banner.getBannerAndroidTitle());
                intent.putExtra("id", banner.getBannerAndroidOpenLocation());
                startActivity(intent);
            } else if (banner.getBannerAndroidOpenType().equalsIgnoreCase("web_internal")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.setData(Uri.parse(banner.getBannerAndroidOpenLocation()));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastHelper toastHelper = new ToastHelper(getContext());
                    toastHelper.showError("Ocorreu um erro: " + e.getMessage());
                }
            } else if (banner.getBannerAndroidOpenType().equalsIgnoreCase("web_external")) {
                Intent intent = new Intent(getContext(), TermsActivity.class);
                intent.putExtra("url", banner.getBannerAndroidOpenLocation());
                intent.putExtra("title", banner.getBannerAndroidTitle());
                startActivity(intent);
            }
        });
        // Genre chips are built only when the config flag is on. Otherwise genreItems stays empty
        // after the clear above.
        if (session.getConfiguration().getAppConfig().getGenreVisible()) {
            for (int i = 0; i < homeContent.getAllGenre().size(); i++) {
                AllGenre data = homeContent.getAllGenre().get(i);
                CommonModels genre = new CommonModels();
                genre.setId(data.getGenreId());
                genre.setTitle(data.getName());
                genre.setImageUrl(data.getImageUrl());
                genreItems.add(genre);
            }
            genreAdapter.notifyDataSetChanged();
        }
        // The notification, football and featured TV rows each appear only when their server list
        // is non-empty and AppConfig.FULL_MODE is true. Otherwise they are hidden.
        if (homeContent.getNotifications().size() > 0 && AppConfig.FULL_MODE) {
            notificationRecycler.setVisibility(View.VISIBLE);
            // Notifications are appended as-is. The football games below are likewise copied
            // straight from the payload list.
            notifications.addAll(homeContent.getNotifications());
            notificationAdapter.notifyDataSetChanged();
        } else {
            notificationRecycler.removeAllViews();
            notificationRecycler.setVisibility(View.GONE);
        }
        if (homeContent.getFootballGames().size() > 0  && AppConfig.FULL_MODE) {
            footballRecycler.setVisibility(View.VISIBLE);
            footballLayout.setVisibility(View.VISIBLE);
            footballGames.addAll(homeContent.getFootballGames());
            footballAdapter.notifyDataSetChanged();
        } else {
            footballRecycler.setVisibility(View.GONE);
            footballLayout.setVisibility(View.GONE);
        }
        if (homeContent.getFeaturedTvChannel().size() > 0 && AppConfig.FULL_MODE) {
            // Each featured channel becomes a CommonModels with videoType "tv". It keeps its
            // stream URL, server type and paid flag for the adapter to use.
            for (int i = 0; i < homeContent.getFeaturedTvChannel().size(); i++) {
                FeaturedTvChannel data = homeContent.getFeaturedTvChannel().get(i);
                CommonModels common = new CommonModels();
                common.setImageUrl(data.getPosterUrl());
                common.setTitle(data.getTvName());
                common.setVideoType("tv");
                common.setId(data.getLiveTvId());
                common.setIsPaid(data.getIsPaid());
                common.setServerType(data.getStreamFrom());
                common.setStreamUrl(data.getStreamUrl());
                tvChannels.add(common);
            }
            featuredTvLayout.setVisibility(View.VISIBLE);
            tvAdapter.notifyDataSetChanged();
        } else {
            featuredTvLayout.setVisibility(View.GONE);
        }

        // One try wraps the whole loop. An exception in any section stops the loop, keeps the
        // sections already added, and is only logged.
        try {
            for (int i = 0; i < homeContent.getFeaturesHomeContent().size(); i++) {
                FeaturesGenreAndMovie data = homeContent.getFeaturesHomeContent().get(i);
                GenreModel section = new GenreModel();
                section.setName(data.getName());
                section.setId(data.getGenreId());
                section.setType(data.getType());
                List<CommonModels> items = new ArrayList<>();
                for (int j = 0; j < data.getVideos().size(); j++) {
                    Video video = data.getVideos().get(j);
                    CommonModels common = new CommonModels();
                    common.setId(video.getVideosId());
                    common.setTitle(video.getTitle());
                    common.setIsPaid(video.getIsPaid());
                    common.setHasDub(video.isHasDub());
                    common.setHasLeg(video.isHasLeg());
                    common.setTotalSeasons(video.getTotalSeasons());
                    // Only the exact string "0" maps to "movie"; every other value maps to
                    // "tvseries".
                    if (video.getIsTvseries().equals("0")) {
                        common.setVideoType("movie");
                    } else {
                        common.setVideoType("tvseries");
                    }
                    common.setReleaseDate(video.getRelease());
                    common.setImageUrl(video.getThumbnailUrl());
                    common.setRating(video.getRating());
                    common.setRateAvaliation(video.getRateAvaliation());
                    // Continue-watching data is copied only for these home sections. The genre
                    // sections below leave it unset.
                    common.setContinueWatchings(video.getContinueWatching());
                    items.add(common);
                }
                section.setList(items);
                homeGenreSections.add(section);
                // The adapter is notified after each section is added, so the list updates section
                // by section.
                allMoviesAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e("erro", e.toString());
        }
        // This loop has no try. An exception while mapping a genre section propagates out of
        // populateViews.
        for (int i = 0; i < homeContent.getFeaturesGenreAndMovie().size(); i++) {
            FeaturesGenreAndMovie data = homeContent.getFeaturesGenreAndMovie().get(i);
            GenreModel section = new GenreModel();
            section.setName(data.getName());
            section.setId(data.getGenreId());
            section.setType(data.getType());
            List<CommonModels> items = new ArrayList<>();
            for (int j = 0; j < data.getVideos().size(); j++) {
                Video video = data.getVideos().get(j);
                CommonModels common = new CommonModels();
                common.setId(video.getVideosId());
                common.setTitle(video.getTitle());
                common.setIsPaid(video.getIsPaid());
                common.setHasDub(video.isHasDub());
                common.setHasLeg(video.isHasLeg());
                common.setTotalSeasons(video.getTotalSeasons());
                if (video.getIsTvseries().equals("0")) {
                    common.setVideoType("movie");
                } else {
                    common.setVideoType("tvseries");
                }
                common.setReleaseDate(video.getRelease());
                common.setImageUrl(video.getThumbnailUrl());
                common.setRating(video.getRating());
                common.setRateAvaliation(video.getRateAvaliation());
                items.add(common);
            }
            section.setList(items);
            genreSections.add(section);
            genreMoviesAdapter.notifyDataSetChanged();
        }
    }

    public void fetchHomeContent() {
        // The request sends the API key, the profile id, the profile type as "1" or "0", and a
        // token. The token is the profile's share token when non-null, else the user's token.
        // Retrofit runs the callbacks on Android's main thread, so they can touch views directly.
        RetrofitClient.getClient().create(HomeContentApi.class)
                .getHomeContent(AppConfig.API_KEY, session.getProfile().getProfileId(), session.getProfile().getProfileType() ? "1" : "0", session.getProfile().getProfileShareToken() != null ? session.getProfile().getProfileShareToken() : session.getUser().getToken())
                .enqueue(new Callback<HomeContent>() {

                    public void onResponse(Call<HomeContent> call, Response<HomeContent> response) {
                        // Only status 200 counts as success. Any other code, including other 2xx
                        // codes, takes the empty-state branch.
                        if (response.code() == 200) {
                            homeContent = response.body();
                            // The payload's id is forced to 1 before populating.
                            homeContent.setHomeContentId(1);
                            // populateViews already sets these same visibilities. The repeats
                            // after it apply the same final state once more.
                            populateViews();
                            swipeRefresh.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                            coordinatorLayout.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                        } else {
                            swipeRefresh.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                            coordinatorLayout.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                        }
                    }

                    // A network or parse failure leaves the same empty-state layout as a non-200
                    // response.
                    public void onFailure(Call<HomeContent> call, Throwable t) {
                        swipeRefresh.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Advances the slider by one page and wraps from the last page to the first. With 4 slides,
     * page 1 goes to 2 and page 3 goes to 0. With no slides the check is 0 < -1, so it calls
     * setCurrentItem(0). The outer catch covers getActivity returning null once the fragment is
     * detached.
     */
    public class SliderTimerTask extends TimerTask {
        public void run() {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            // The pager or adapter may be unset if the task fires before
                            // populateViews has built a SlideAdapter.
                            if (sliderPager == null || sliderAdapter == null) return;
                            if (sliderPager.getCurrentItem() < sliderAdapter.getItemCount() - 1) {
                                sliderPager.setCurrentItem(sliderPager.getCurrentItem() + 1);
                            } else {
                                sliderPager.setCurrentItem(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
