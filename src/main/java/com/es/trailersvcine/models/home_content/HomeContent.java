/*
 * Root object of the home response, which Gson fills in one pass. It nests the slider, the banner,
 * the notifications, the football games, the featured channels, the genres and two feature lists.
 * Each part is an independent field, so no call order is needed, and any key the server omits
 * leaves its field null. Readers must null-check each section before they use it.
 */
package com.es.trailersvcine.models.home_content;

import com.es.trailersvcine.models.FootballModel;
import com.es.trailersvcine.network.model.BannerModel;
import com.es.trailersvcine.network.model.NotificationModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeContent {
    /**
     * A primitive int, so a response without home_content_id leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("home_content_id")
    private int homeContentId;
    @Expose
    @SerializedName("slider")
    private Slider slider;
    @Expose
    @SerializedName("banner")
    private BannerModel banner;
    @Expose
    @SerializedName("notifications")
    private List<NotificationModel> notifications;
    @Expose
    @SerializedName("football_games")
    private List<FootballModel> footballGames;
    @Expose
    @SerializedName("featured_tv_channel")
    private List<FeaturedTvChannel> featuredTvChannel;
    @Expose
    @SerializedName("all_genre")
    private List<AllGenre> allGenre;
    /**
     * features_home_content and features_genre_and_movie share the element type
     * FeaturesGenreAndMovie, so both lists parse the same way and differ only in the key they come
     * from.
     */
    @Expose
    @SerializedName("features_home_content")
    private List<FeaturesGenreAndMovie> featuresHomeContent;
    @Expose
    @SerializedName("features_genre_and_movie")
    private List<FeaturesGenreAndMovie> featuresGenreAndMovie;

    /**
     * The getters return the list instance this object holds, so changes a caller makes to it also
     * change what later readers of this HomeContent see.
     */
    public List<AllGenre> getAllGenre() {
        return allGenre;
    }

    public BannerModel getBanner() {
        return banner;
    }

    public List<FeaturedTvChannel> getFeaturedTvChannel() {
        return featuredTvChannel;
    }

    public List<FeaturesGenreAndMovie> getFeaturesGenreAndMovie() {
        return featuresGenreAndMovie;
    }

    public List<FeaturesGenreAndMovie> getFeaturesHomeContent() {
        return featuresHomeContent;
    }

    public List<FootballModel> getFootballGames() {
        return footballGames;
    }

    public List<NotificationModel> getNotifications() {
        return notifications;
    }

    public Slider getSlider() {
        return slider;
    }

    public void setHomeContentId(int homeContentId) {
        this.homeContentId = homeContentId;
    }
}
