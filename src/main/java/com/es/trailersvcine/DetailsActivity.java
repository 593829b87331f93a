/*
 * Fetches one title's details and fills the screen from them, then turns the user's choices into
 * playback. For movies and series, a server click sets selectedVideo. onServerSelectionDone then
 * shows the block notice, or asks check_urls which quality files exist, or plays the file
 * directly. Episodes fetch their sources, and a source click plays. For channels, the server list
 * supplies streamUrl and playStream plays it. Favourites, rating, report and downloads are each
 * one Retrofit call with a toast on error.
 */
package com.es.trailersvcine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.models.CommonModels;
import com.es.trailersvcine.models.DownloadModel;
import com.es.trailersvcine.models.EpiModel;
import com.es.trailersvcine.models.Program;
import com.es.trailersvcine.models.SourcesEpisodeModel;
import com.es.trailersvcine.models.SubtitleModel;
import com.es.trailersvcine.models.single_details.Episode;
import com.es.trailersvcine.models.single_details.RelatedMovie;
import com.es.trailersvcine.models.single_details.Season;
import com.es.trailersvcine.models.single_details.SingleDetails;
import com.es.trailersvcine.models.single_details.Subtitle;
import com.es.trailersvcine.models.single_details.Video;
import com.es.trailersvcine.models.single_details.VideoQuality;
import com.es.trailersvcine.models.single_details_tv.SingleDetailsTV;
import com.es.trailersvcine.network.model.EpisodeDownloadModel;
import com.es.trailersvcine.network.model.FavoriteModel;
import com.es.trailersvcine.network.model.MovieDownloadModel;
import com.es.trailersvcine.network.model.QualityModel;
import com.es.trailersvcine.network.model.ReportModel;
import com.es.trailersvcine.network.model.ResponseBodyDefault;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import adapter.DownloadListAdapter;
import adapter.EpisodeListAdapter;
import adapter.MovieAdapter;
import adapter.ProgramAdapter;
import adapter.ReviewAdapter;
import adapter.ServerAdapter;
import adapter.SourceAdapter;
import adapter.VideoQualityAdapter;
import app.ads.PlayerAds;
import app.db.DatabaseHelper;
import app.network.RetrofitClient;
import app.network.api.EpisodeApi;
import app.network.api.FavoriteApi;
import app.network.api.RatingApi;
import app.network.api.ReportApi;
import app.network.api.SingleDetailsTvApi;
import app.network.api.VideoApi;
import app.player.AdCallback;
import app.ui.AdPolicy;
import app.ui.AppUtils;
import app.ui.ToastHelper;
import jp.wasabeef.picasso.transformations.BlurTransformation;
import per.wsj.library.AndRatingBar;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.VideoPlayer;

/**
 * Details of a movie, series or channel: extras "vType" (movie / tvseries / tv) and "id", and
 * "autoplay" (the title has watch progress: its server with the progress, or the first, plays as
 * soon as the details arrive). Every playback passes the pre-roll gate (PlayerAds) and then goes
 * to the phone's video player (ui.VideoPlayer).
 */
public class DetailsActivity extends AppCompatActivity implements ServerAdapter.OnServerSelectionListener,
        EpisodeListAdapter.OnEpisodeClickListener, SourceAdapter.OnSourceClickListener,
        VideoQualityAdapter.OnQualityClickListener, ProgramAdapter.OnProgramClickListener {
    /**
     * Each click on this view raises episodePage and rebuilds the episode list.
     */
    public View loadMoreView;
    private String serverType;
    /**
     * When not null, playback and downloads are blocked, and the text is the reason shown. It is
     * replaced with every details answer.
     */
    private String playbackBlockedInfo;

    private String vType;
    private String id;
    /**
     * Consumed by the first details answer that has servers, so the reload after posting a rating
     * does not start playback again.
     */
    private boolean autoplay;
    private DatabaseHelper db;
    private String title;
    /**
     * Null until the first details answer. onServerClicked indexes its videos by adapter position.
     */
    private SingleDetails details;
    // The server chosen (movies and series) and the quality URLs check_urls found for it.
    private Video selectedVideo;
    private final Map<String, String> qualityUrls = new HashMap<>();
    // The live stream chosen (tv).
    private String streamUrl;
    /**
     * Holds the selected season's episodes for EpisodeListAdapter. It is rebuilt on every season
     * change.
     */
    private CommonModels seasonModels;
    /**
     * Passed to EpisodeListAdapter. It starts at 1 for each season and grows by one per load-more
     * click.
     */
    private int episodePage = 1;
    /**
     * The last clicked episode. A series download needs it, and it stays null until an episode is
     * tapped.
     */
    private EpiModel selectedEpisode;
    /**
     * Mirrors the server's favourite flag and decides the text of the list button.
     */
    private boolean favorite;

    private ImageView poster;
    private TextView titleText, releaseText, descriptionText, indicationText;
    private CardView classificationCard;
    private AndRatingBar ratingIndicator, ratingBar;
    private Button favButton, downloadButton, playLiveButton;
    private EditText commentText;
    private Spinner seasonSpinner;
    private RecyclerView serverRv, qualityRv, episodeRv, sourceRv, programRv, relatedRv, reviewRv;
    private View videoExtras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the window's views do
        // not use it.
        setTheme(R.style.AppThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        loadMoreView = findViewById(R.id.load_more);
        db = new DatabaseHelper(this);
        vType = getIntent().getStringExtra("vType");
        id = getIntent().getStringExtra("id");
        // autoplay defaults to false when the caller does not send the extra.
        autoplay = getIntent().getBooleanExtra("autoplay", false);

        poster = findViewById(R.id.poster);
        titleText = findViewById(R.id.title);
        releaseText = findViewById(R.id.release_tv);
        descriptionText = findViewById(R.id.description);
        classificationCard = findViewById(R.id.classification);
        indicationText = findViewById(R.id.indication);
        ratingIndicator = findViewById(R.id.rating_star_indicator);
        ratingBar = findViewById(R.id.rating_bar);
        commentText = findViewById(R.id.comment_et);
        favButton = findViewById(R.id.add_fav);
        downloadButton = findViewById(R.id.download);
        playLiveButton = findViewById(R.id.play_live);
        seasonSpinner = findViewById(R.id.season_spinner);
        videoExtras = findViewById(R.id.video_extras);
        // list() attaches a LinearLayoutManager to each list. A RecyclerView without a layout
        // manager shows no items.
        serverRv = list(R.id.server_rv, RecyclerView.VERTICAL);
        qualityRv = list(R.id.quality_rv, RecyclerView.HORIZONTAL);
        episodeRv = list(R.id.episode_rv, RecyclerView.VERTICAL);
        sourceRv = list(R.id.source_rv, RecyclerView.VERTICAL);
        programRv = list(R.id.program_rv, RecyclerView.VERTICAL);
        relatedRv = list(R.id.related_rv, RecyclerView.HORIZONTAL);
        reviewRv = list(R.id.review_rv, RecyclerView.VERTICAL);

        // Each click shows one more page of the current season by building a new adapter, not by
        // appending to the old one.
        loadMoreView.setOnClickListener(v -> {
            episodePage++;
            showEpisodes();
        });
        favButton.setOnClickListener(v -> updateMyList());
        downloadButton.setOnClickListener(v -> loadDownloads());
        findViewById(R.id.report).setOnClickListener(v -> showReportDialog());
        findViewById(R.id.send_rating).setOnClickListener(v -> postRating());
        playLiveButton.setOnClickListener(v -> playStream());

        // vType must be present. Channels take the TV endpoint and every other type takes the
        // video endpoint, and both fill the screen asynchronously.
        if (vType.equals("tv")) {
            loadTvDetails();
        } else {
            loadDetails();
        }
    }

    /**
     * Looks up a RecyclerView and gives it a non-reversed linear layout manager in the given
     * orientation.
     */
    private RecyclerView list(int viewId, int orientation) {
        RecyclerView recyclerView = findViewById(viewId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, orientation, false));
        return recyclerView;
    }

    /**
     * False until a details answer carries block info. Channel details never set it.
     */
    public boolean isPlaybackBlocked() {
        return playbackBlockedInfo != null;
    }

    public String getPlaybackBlockedInfo() {
        return playbackBlockedInfo;
    }

    /**
     * Tells why playback is blocked and asks for the unlock code; a right code recreates the
     * screen, closing the dialog leaves it.
     */
    public void showPlaybackBlocked(Context context, View view, String info) {
        new ToastHelper(context).showWarning(info);
        AppUtils.showUnlockDialog(this);
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    /**
     * The stored profile is read on every call, so a profile switch applies to the next request.
     */
    private String profileId() {
        return db.getProfile().getProfileId();
    }

    private void showError(Response<?> response, String message) {
        // A 200 answer shows the server's message; any other code shows its HTTP status, for
        // example code 500 for a server error. The message callers pass for a non-200 answer is
        // never shown.
        new ToastHelper(this).showError(response.code() == 200 ? message : "Erro code:" + response.code());
    }

    private void showPoster(String url) {
        SharedPreferences prefs = getSharedPreferences("push", Context.MODE_PRIVATE);
        if (AppConfig.SHOW_UNBLURRED_IMAGES && !prefs.getBoolean("copyright", false)) {
            Picasso.get().load(url).placeholder(R.drawable.poster_placeholder).error(R.drawable.poster_placeholder).into(poster);
        } else {
            Picasso.get().load(url).transform(new BlurTransformation(this, 25, 3)).placeholder(R.drawable.poster_placeholder).error(R.drawable.poster_placeholder).into(poster);
        }
    }

    private void loadDetails() {
        // The token and profile are read from the database for each request. A 200 answer whose
        // status is not "success" shows the server's message.
        RetrofitClient.getClient().create(VideoApi.class).getSingleDetails(AppConfig.API_KEY, vType, id, db.getUser().getToken(), profileId()).enqueue(new Callback<SingleDetails>() {
            @Override
            public void onResponse(Call<SingleDetails> call, Response<SingleDetails> response) {
                if (response.code() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                    showDetails(response.body());
                } else {
                    showError(response, response.code() == 200 ? response.body().getMessage() : null);
                }
            }

            @Override
            public void onFailure(Call<SingleDetails> call, Throwable t) {
                new ToastHelper(DetailsActivity.this).showError(t.getMessage());
            }
        });
    }

    private void showDetails(SingleDetails body) {
        // Kept so that onServerClicked can map an adapter position back to its Video, and so a
        // quality check has the server's data.
        details = body;
        title = body.getTitle();
        // Null block info unblocks the title; any text blocks it and becomes the reason shown.
        playbackBlockedInfo = body.getBlockedInfo();
        titleText.setText(title);
        descriptionText.setText(body.getDescription());
        releaseText.setText(body.getRelease() + " • " + body.getRuntime());
        AppUtils.applyClassificationStyle(this, classificationCard, indicationText, body.getRating());
        // The average arrives as text. Anything Float.parseFloat rejects, including null, shows
        // zero stars.
        try {
            ratingIndicator.setRating(Float.parseFloat(body.getRateAvaliation()));
        } catch (Exception e) {
            ratingIndicator.setRating(0f);
        }
        showPoster(body.getPosterUrl());
        favorite = body.isFavorite();
        favButton.setText(favorite ? "Remover da Minha Lista" : "Adicionar à Minha Lista");

        List<CommonModels> servers = new ArrayList<>();
        // Index of the last server that has watch progress, or 0 when none has any. Example:
        // progress on servers 1 and 3 gives 3, because each later match overwrites the earlier
        // one.
        int progressServer = 0;
        for (Video video : body.getVideos()) {
            CommonModels server = new CommonModels();
            server.setTitle(video.getLabel());
            server.setServerPremium(video.getServerPremium());
            server.setServerType(video.getFileType());
            server.setStreamUrl(video.getFileUrl());
            if (video.getContinueWatching() != null) {
                progressServer = servers.size();
            }
            servers.add(server);
        }
        // Servers are listed in body order, so adapter positions match the details.getVideos()
        // indexes that onServerClicked uses.
        ServerAdapter serverAdapter = new ServerAdapter(this, servers, vType);
        serverAdapter.setListener(this);
        serverRv.setAdapter(serverAdapter);

        List<String> seasonNames = new ArrayList<>();
        for (Season season : body.getSeason()) {
            seasonNames.add(season.getSeasonsName());
        }
        // A movie has no seasons, so the spinner is hidden. The adapter and listener are set in
        // either case.
        seasonSpinner.setVisibility(seasonNames.isEmpty() ? View.GONE : View.VISIBLE);
        seasonSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, seasonNames));
        // A Spinner reports its initial selection once it is laid out, so the first season's
        // episodes appear without a tap.
        seasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                // The position indexes body.getSeason() directly, because the names were added in
                // the same order.
                showSeason(body.getSeason().get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        List<CommonModels> related = new ArrayList<>();
        for (RelatedMovie movie : body.getRelatedMovie()) {
            CommonModels model = new CommonModels();
            model.setId(movie.getVideosId());
            model.setTitle(movie.getTitle());
            model.setImageUrl(movie.getPosterUrl());
            // Related titles are tagged with this screen's vType.
            model.setVideoType(vType);
            model.setReleaseDate(movie.getRelease());
            model.setRating(movie.getRating());
            model.setRateAvaliation(movie.getRateAvaliation());
            model.setIsPaid(movie.getIsPaid());
            model.setHasDub(movie.isHasDub());
            model.setHasLeg(movie.isHasLeg());
            model.setTotalSeasons(movie.getTotalSeasons());
            related.add(model);
        }
        relatedRv.setAdapter(new MovieAdapter(this, related));
        reviewRv.setAdapter(new ReviewAdapter(this, body.getAvaliations()));

        if (autoplay && !servers.isEmpty()) {
            // Once, through the server's own card, so its premium gate holds.
            autoplay = false;
            int position = progressServer;
            // post waits until the list has been laid out, because no view holder exists for the
            // position before then. The card's own click handler then runs as if the user had
            // tapped it.
            serverRv.post(() -> ((ServerAdapter.ServerViewHolder) serverRv.findViewHolderForAdapterPosition(position)).card.performClick());
        }
    }

    private void showSeason(Season season) {
        List<EpiModel> episodes = new ArrayList<>();
        for (Episode episode : season.getEpisodes()) {
            EpiModel model = new EpiModel();
            // Each episode carries its season's id and name, which the source request and the
            // playback name need later.
            model.setSeasonId(season.getSeasonsId());
            model.setSeasonTitle(season.getSeasonsName());
            model.setEpisodeId(episode.getEpisodesId());
            model.setEpisodeTitle(episode.getEpisodesName());
            model.setDateAdded(episode.getDateAdded());
            model.setImageUrl(episode.getImageUrl());
            // A null pinned flag counts as not pinned.
            model.setPinned(Boolean.TRUE.equals(episode.getEpisodeIsPinned()));
            model.setContinueWatching(episode.getContinueWatching());
            episodes.add(model);
        }
        seasonModels = new CommonModels();
        seasonModels.setListEpi(episodes);
        // A new season always starts again from the first page.
        episodePage = 1;
        showEpisodes();
    }

    private void showEpisodes() {
        // A new adapter is set each time, so the list shows the new page count from scratch.
        EpisodeListAdapter adapter = new EpisodeListAdapter(this, seasonModels, episodePage);
        adapter.setListener(this);
        episodeRv.setAdapter(adapter);
    }

    private void loadTvDetails() {
        RetrofitClient.getClient().create(SingleDetailsTvApi.class).getSingleDetailsTv(AppConfig.API_KEY, vType, id, db.getUser().getToken(), profileId()).enqueue(new Callback<SingleDetailsTV>() {
            @Override
            public void onResponse(Call<SingleDetailsTV> call, Response<SingleDetailsTV> response) {
                // A 200 answer counts as success only when it carries a channel name. Otherwise
                // the answer's message is shown.
                if (response.code() == 200 && response.body().getTvName() != null) {
                    showTvDetails(response.body());
                } else {
                    showError(response, response.code() == 200 ? response.body().getMessage() : null);
                }
            }

            @Override
            public void onFailure(Call<SingleDetailsTV> call, Throwable t) {
                new ToastHelper(DetailsActivity.this).showError(t.getMessage());
            }
        });
    }

    private void showTvDetails(SingleDetailsTV body) {
        title = body.getTvName();
        titleText.setText(title);
        descriptionText.setText(body.getDescription());
        showPoster(body.getPosterUrl());
        // Channels have no list button, downloads or video extras. The live button plays whatever
        // streamUrl holds at that moment.
        favButton.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
        videoExtras.setVisibility(View.GONE);
        playLiveButton.setVisibility(View.VISIBLE);

        List<CommonModels> servers = new ArrayList<>();
        // The main stream always comes first, at position 0, followed by the additional sources in
        // the order the server sent them.
        CommonModels main = new CommonModels();
        main.setTitle("Principal");
        main.setStreamUrl(body.getStreamUrl());
        main.setServerType(body.getStreamFrom());
        servers.add(main);
        for (Video video : body.getAdditionalMediaSource()) {
            CommonModels server = new CommonModels();
            server.setTitle(video.getLabel());
            server.setStreamUrl(video.getFileUrl());
            server.setServerType(video.getFileType());
            servers.add(server);
        }
        // The listener goes first: the first bind reports the stream that plays by default.
        ServerAdapter serverAdapter = new ServerAdapter(this, servers, "tv");
        serverAdapter.setListener(this);
        serverRv.setAdapter(serverAdapter);

        // The guide appears only when the configuration enables it, with null counting as off, and
        // the channel has programmes. Otherwise programRv keeps its layout visibility.
        if (Boolean.TRUE.equals(db.getConfiguration().getAppConfig().getProgramGuideEnable()) && !body.getProgramGuide().isEmpty()) {
            ProgramAdapter programAdapter = new ProgramAdapter(body.getProgramGuide(), this);
            programAdapter.setListener(this);
            programRv.setAdapter(programAdapter);
            programRv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStreamUrlReady(String streamUrl) {
        // Overwrites any stream chosen earlier, so the live button plays whichever stream was
        // reported or tapped last.
        this.streamUrl = streamUrl;
    }

    @Override
    public void onServerClicked(View view, CommonModels model, int position, ServerAdapter.ServerViewHolder holder) {
        // Highlights the tapped card. Earlier highlights are not reset here.
        holder.name.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (vType.equals("tv")) {
            // A channel keeps the URL and type directly. A movie or series looks up the Video by
            // position, so the details must already be loaded.
            streamUrl = model.getStreamUrl();
            serverType = model.getServerType();
        } else {
            selectedVideo = details.getVideos().get(position);
        }
    }

    @Override
    public void onServerSelectionDone() {
        // Channels skip the block check. A blocked title never reaches the quality check or play.
        if (vType.equals("tv")) {
            playStream();
        } else if (isPlaybackBlocked()) {
            showPlaybackBlocked(this, serverRv, getPlaybackBlockedInfo());
        } else if (selectedVideo.getFileType().equalsIgnoreCase("quality")) {
            checkQualities(selectedVideo);
        } else {
            play(urls(selectedVideo.getFileUrl(), title, selectedVideo.getSubtitle()), headers(selectedVideo.getHeaders()));
        }
    }

    private void playStream() {
        // The stream is the only entry, named with the title, and no headers are sent.
        Map<String, String> urls = new HashMap<>();
        urls.put(streamUrl, title);
        play(urls, new HashMap<>());
    }

    /**
     * The server's file_url is the folder of its quality files: check_urls tells which exist.
     */
    private void checkQualities(Video video) {
        // File names are appended directly to the base, so it must end with "/". For example, a
        // base ".../video/" gives ".../video/720p.mp4".
        String base = video.getFileUrl();
        String[] names = {"Automático", "1080p", "720p", "480p", "360p"};
        String[] urls = {base + "hls.m3u8", base + "1080p.mp4", base + "720p.mp4", base + "480p.mp4", base + "360p.mp4"};
        RetrofitClient.getClient().create(VideoApi.class).checkUrls(AppConfig.API_KEY, base, urls[0], urls[1], urls[2], urls[3], urls[4]).enqueue(new Callback<QualityModel>() {
            @Override
            public void onResponse(Call<QualityModel> call, Response<QualityModel> response) {
                if (response.code() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                    QualityModel body = response.body();
                    // found[i] lines up with names[i] and urls[i]. Example: {1,0,1,0,0} offers
                    // only the HLS entry and 720p.
                    int[] found = {body.getUrlHLS(), body.getUrl1080p(), body.getUrl720p(), body.getUrl480p(), body.getUrl360p()};
                    List<VideoQuality> qualities = new ArrayList<>();
                    // Cleared first so that a quality of a previously checked server cannot be
                    // picked from this map.
                    qualityUrls.clear();
                    for (int i = 0; i < names.length; i++) {
                        if (found[i] == 1) {
                            VideoQuality quality = new VideoQuality();
                            quality.setQualityName(names[i]);
                            qualities.add(quality);
                            // Keyed by display name, which onQualityClick uses to find the file
                            // URL.
                            qualityUrls.put(names[i], urls[i]);
                        }
                    }
                    VideoQualityAdapter adapter = new VideoQualityAdapter(DetailsActivity.this, qualities);
                    adapter.setOnQualityClickListener(DetailsActivity.this);
                    qualityRv.setAdapter(adapter);
                    qualityRv.setVisibility(View.VISIBLE);
                } else {
                    showError(response, response.code() == 200 ? response.body().getMessage() : null);
                }
            }

            @Override
            public void onFailure(Call<QualityModel> call, Throwable t) {
                new ToastHelper(DetailsActivity.this).showError(t.getMessage());
            }
        });
    }

    @Override
    public void onQualityClick(View view, VideoQuality quality, int position, VideoQualityAdapter.VideoQualityViewHolder holder) {
        // The quality name maps back to its file URL. The subtitles and headers come from the
        // selected server.
        play(urls(qualityUrls.get(quality.getQualityName()), title, selectedVideo.getSubtitle()), headers(selectedVideo.getHeaders()));
    }

    @Override
    public void onEpisodeClick(String type, View view, EpiModel item, int position, EpisodeListAdapter.EpisodeViewHolder holder) {
        // Remembered so the download button can fetch this episode's files.
        selectedEpisode = item;
        holder.titleText.setTextColor(getResources().getColor(R.color.colorPrimary));
        holder.playStatusText.setVisibility(View.VISIBLE);
        // Each episode click fetches that episode's sources, and their list replaces the previous
        // one.
        RetrofitClient.getClient().create(EpisodeApi.class).getEpisodeDownload(AppConfig.API_KEY, item.getSeasonId(), item.getEpisodeId(), db.getUser().getToken()).enqueue(new Callback<EpisodeDownloadModel>() {
            @Override
            public void onResponse(Call<EpisodeDownloadModel> call, Response<EpisodeDownloadModel> response) {
                if (response.code() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                    for (SourcesEpisodeModel source : response.body().getSources()) {
                        // Each source is tagged with its season and episode, so onSourceClicked
                        // can build the playback name without the episode.
                        source.setSeasonId(item.getSeasonId());
                        source.setSeasonName(item.getSeasonTitle());
                        source.setEpisodeId(item.getEpisodeId());
                        source.setEpisodeName(item.getEpisodeTitle());
                    }
                    SourceAdapter adapter = new SourceAdapter(DetailsActivity.this, response.body().getSources(), true);
                    adapter.setListener(DetailsActivity.this);
                    sourceRv.setAdapter(adapter);
                } else {
                    showError(response, response.code() == 200 ? response.body().getMessage() : null);
                }
            }

            @Override
            public void onFailure(Call<EpisodeDownloadModel> call, Throwable t) {
                new ToastHelper(DetailsActivity.this).showError(t.getMessage());
            }
        });
    }

    @Override
    public void onSourceClicked(View view, SourcesEpisodeModel source, int pos, SourceAdapter.SourceViewHolder holder) {
        // A premium source needs a premium plan, as a premium server does.
        if (source.getServerPremium().equalsIgnoreCase("1") && !AdPolicy.canAccessPremium(this)) {
            startActivity(new Intent(this, PurchasePlanActivity.class));
            return;
        }
        // The name is the title followed by the digits of the season and episode names. Example:
        // "Season 2" and "Episode 05" give the title followed by 2x05.
        String name = title + " " + source.getSeasonName().replaceAll("\\D+", "") + "x" + source.getEpisodeName().replaceAll("\\D+", "");
        Map<String, String> urls = new HashMap<>();
        urls.put(source.getSourceUrl(), name);
        // Subtitle URLs go into the same map, each named with its language.
        for (SubtitleModel subtitle : source.getSubtitles()) {
            urls.put(subtitle.getUrl(), name + " Legenda em " + subtitle.getLanguage());
        }
        play(urls, headers(source.getHeaders()));
    }

    @Override
    public void onProgramClick(Program program) {
        // A programme click only shows its time and title; it plays nothing.
        new ToastHelper(this).showInfo(program.getTime() + " - " + program.getTitle());
    }

    /**
     * Maps the video URL to its display name, then each subtitle URL to that name plus its
     * language. A subtitle with the same URL as the video replaces the video's entry.
     */
    private static Map<String, String> urls(String url, String name, List<Subtitle> subtitles) {
        Map<String, String> urls = new HashMap<>();
        urls.put(url, name);
        for (Subtitle subtitle : subtitles) {
            urls.put(subtitle.getUrl(), name + " Legenda em " + subtitle.getLanguage());
        }
        return urls;
    }

    // "Name=value,Name2=value2" as DownloadListAdapter reads it.
    private static Map<String, String> headers(String data) {
        Map<String, String> headers = new LinkedHashMap<>();
        // A null or empty string gives no headers.
        if (data != null && data.length() > 0) {
            for (String pair : data.split(",")) {
                String[] header = pair.split("=");
                // Example: "Referer=x, Accept=y" gives two entries with trimmed names and values.
                // A repeated name keeps its first position and takes the later value.
                headers.put(header[0].trim(), header[1].trim());
            }
        }
        return headers;
    }

    /**
     * The pre-roll gate, then the phone's video player.
     */
    private void play(Map<String, String> urls, Map<String, String> headers) {
        // The player starts only in onAdFinished, so nothing plays until PlayerAds releases the
        // gate.
        PlayerAds.loadPlayer(this, new AdCallback() {
            @Override
            public void onAdFinished() {
                try {
                    // Any exception from starting the player is reported as no video player being
                    // found.
                    VideoPlayer.playWithHeaders(DetailsActivity.this, urls, headers, true, true);
                } catch (Exception e) {
                    new ToastHelper(DetailsActivity.this).showError("Nenhum player de vídeo encontrado");
                }
            }
        }, "player");
    }

    private void loadDownloads() {
        // A blocked title never queries its downloads.
        if (isPlaybackBlocked()) {
            showPlaybackBlocked(this, downloadButton, getPlaybackBlockedInfo());
        } else if (vType.equals("movie")) {
            RetrofitClient.getClient().create(VideoApi.class).getDownload(AppConfig.API_KEY, id, db.getUser().getToken()).enqueue(new Callback<MovieDownloadModel>() {
                @Override
                public void onResponse(Call<MovieDownloadModel> call, Response<MovieDownloadModel> response) {
                    if (response.code() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        // Movie downloads come ready-made and need no season or episode labels.
                        showDownloads(response.body().getListDownloads(), "", "");
                    } else {
                        showError(response, response.code() == 200 ? response.body().getMessage() : null);
                    }
                }

                @Override
                public void onFailure(Call<MovieDownloadModel> call, Throwable t) {
                    new ToastHelper(DetailsActivity.this).showError(t.getMessage());
                }
            });
        } else if (selectedEpisode == null) {
            new ToastHelper(this).showWarning("Escolha um episódio");
        } else {
            // Copied to a local, so the callback labels the episode that was requested even if
            // another one is tapped in the meantime.
            EpiModel episode = selectedEpisode;
            RetrofitClient.getClient().create(EpisodeApi.class).getEpisodeDownload(AppConfig.API_KEY, episode.getSeasonId(), episode.getEpisodeId(), db.getUser().getToken()).enqueue(new Callback<EpisodeDownloadModel>() {
                @Override
                public void onResponse(Call<EpisodeDownloadModel> call, Response<EpisodeDownloadModel> response) {
                    if (response.code() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        List<DownloadModel> downloads = new ArrayList<>();
                        for (SourcesEpisodeModel source : response.body().getSources()) {
                            DownloadModel download = new DownloadModel();
                            // Each label joins the title and the source's label. The quality comes
                            // from the answer as a whole, not from each source.
                            download.setLabel(title + " " + source.getLabel());
                            download.setLinkUrl(source.getSourceUrl());
                            download.setQuality(response.body().getQuality());
                            download.setServerPremium(source.getServerPremium());
                            download.setHeaders(source.getHeaders());
                            download.setSubtitles(source.getSubtitles());
                            downloads.add(download);
                        }
                        showDownloads(downloads, episode.getSeasonTitle(), episode.getEpisodeTitle());
                    } else {
                        showError(response, response.code() == 200 ? response.body().getMessage() : null);
                    }
                }

                @Override
                public void onFailure(Call<EpisodeDownloadModel> call, Throwable t) {
                    new ToastHelper(DetailsActivity.this).showError(t.getMessage());
                }
            });
        }
    }

    private void showDownloads(List<DownloadModel> downloads, String season, String episode) {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_download, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(layout).create();
        RecyclerView recyclerView = layout.findViewById(R.id.download_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the dialog together with the type and the season and episode
        // labels.
        recyclerView.setAdapter(new DownloadListAdapter(this, downloads, dialog, vType, season, episode));
        dialog.show();
    }

    private void updateMyList() {
        // The server toggles membership and reports the new state in its message.
        RetrofitClient.getClient().create(FavoriteApi.class).updateMyList(AppConfig.API_KEY, profileId(), id).enqueue(new Callback<FavoriteModel>() {
            @Override
            public void onResponse(Call<FavoriteModel> call, Response<FavoriteModel> response) {
                if (response.code() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                    // "add": it is in the list now.
                    favorite = response.body().getMessage().equalsIgnoreCase("add");
                    // The button always offers the opposite of the new state.
                    favButton.setText(favorite ? "Remover da Minha Lista" : "Adicionar à Minha Lista");
                    new ToastHelper(DetailsActivity.this).showSuccess(favorite ? "Adicionado à Minha Lista" : "Removido da Minha Lista");
                } else {
                    showError(response, response.code() == 200 ? response.body().getMessage() : null);
                }
            }

            @Override
            public void onFailure(Call<FavoriteModel> call, Throwable t) {
                new ToastHelper(DetailsActivity.this).showError(t.getMessage());
            }
        });
    }

    /**
     * Posts the profile's stars and comment; the reviews, loaded again with the details, show it.
     */
    private void postRating() {
        // Sends the bar's current rating and the comment text exactly as entered.
        RetrofitClient.getClient().create(RatingApi.class).postRating(AppConfig.API_KEY, id, profileId(), ratingBar.getRating(), commentText.getText().toString()).enqueue(new Callback<ResponseBodyDefault>() {
            @Override
            public void onResponse(Call<ResponseBodyDefault> call, Response<ResponseBodyDefault> response) {
                if (response.code() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                    new ToastHelper(DetailsActivity.this).showSuccess(response.body().getMessage());
                    commentText.setText("");
                    // The reload runs showDetails again, rebuilding every list, so the new review
                    // appears. Autoplay fires only if it was never consumed.
                    loadDetails();
                } else {
                    showError(response, response.code() == 200 ? response.body().getMessage() : null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBodyDefault> call, Throwable t) {
                new ToastHelper(DetailsActivity.this).showError(t.getMessage());
            }
        });
    }

    private void showReportDialog() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_report, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(layout).create();
        RadioGroup group = layout.findViewById(R.id.report_group);
        EditText message = layout.findViewById(R.id.report_message);
        layout.findViewById(R.id.send_report).setOnClickListener(v -> {
            // The report type sent is the visible text of the checked radio button.
            String report = ((RadioButton) layout.findViewById(group.getCheckedRadioButtonId())).getText().toString();
            RetrofitClient.getClient().create(ReportApi.class).report(AppConfig.API_KEY, vType, id, db.getUser().getUserId(), report, message.getText().toString()).enqueue(new Callback<ReportModel>() {
                @Override
                public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                    if (response.code() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        new ToastHelper(DetailsActivity.this).showSuccess(response.body().getMessage());
                        // The dialog closes only on success. On an error it stays open so the user
                        // can send again.
                        dialog.dismiss();
                    } else {
                        showError(response, response.code() == 200 ? response.body().getMessage() : null);
                    }
                }

                @Override
                public void onFailure(Call<ReportModel> call, Throwable t) {
                    new ToastHelper(DetailsActivity.this).showError(t.getMessage());
                }
            });
        });
        dialog.show();
    }
}
