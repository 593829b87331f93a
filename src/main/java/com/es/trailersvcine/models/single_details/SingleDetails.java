/*
 * Carries both the reply envelope (status and message) and the title data in one flat object, so
 * one parse gives the outcome and the content together. Text, a favourite flag and the nested
 * lists are read only through getters. A response that fails may still parse and leave the content
 * fields null. For that reason readers check status or message before they use the rest.
 */
package com.es.trailersvcine.models.single_details;

import com.es.trailersvcine.models.AvaliationModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A movie or series as single_details gives it, with the profile's favourite flag, its servers
 * (each with the profile's continue-watching, if any), its seasons, related titles and reviews.
 * blockedInfo is set when playback is blocked (restricted content not yet unlocked).
 */
public class SingleDetails {
    /**
     * status and message sit at the top level beside the title fields, not in a wrapper object.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("videos_id")
    private String videosId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("poster_url")
    private String posterUrl;
    @Expose
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    /**
     * rating and rate_avaliation are two separate text values; neither is parsed to a number here.
     */
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("rate_avaliation")
    private String rateAvaliation;
    @Expose
    @SerializedName("release")
    private String release;
    @Expose
    @SerializedName("runtime")
    private String runtime;
    /**
     * A primitive boolean, so a response without is_favorite reads as false, the same as an
     * explicit false.
     */
    @Expose
    @SerializedName("is_favorite")
    private boolean isFavorite;
    /**
     * Left null whenever the key is absent, so a null check is the way to tell that no block text
     * was sent.
     */
    @Expose
    @SerializedName("blocked_info")
    private String blockedInfo;
    @Expose
    @SerializedName("videos")
    private List<Video> videos;
    /**
     * The JSON key is the singular season, but it holds a list of Season objects.
     */
    @Expose
    @SerializedName("season")
    private List<Season> season;
    @Expose
    @SerializedName("related_movie")
    private List<RelatedMovie> relatedMovie;
    /**
     * Elements are built as AvaliationModel objects from each array item, in array order; an
     * absent key leaves null.
     */
    @Expose
    @SerializedName("avaliations")
    private List<AvaliationModel> avaliations;

    public List<AvaliationModel> getAvaliations() {
        return avaliations;
    }

    public String getBlockedInfo() {
        return blockedInfo;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Named isFavorite rather than getIsFavorite, to match the boolean field.
     */
    public boolean isFavorite() {
        return isFavorite;
    }

    public String getMessage() {
        return message;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getRateAvaliation() {
        return rateAvaliation;
    }

    public String getRating() {
        return rating;
    }

    public List<RelatedMovie> getRelatedMovie() {
        return relatedMovie;
    }

    public String getRelease() {
        return release;
    }

    public String getRuntime() {
        return runtime;
    }

    public List<Season> getSeason() {
        return season;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public String getVideosId() {
        return videosId;
    }
}
