/*
 * Holds one video entry of the home-content JSON, which Gson fills by the @SerializedName key on
 * each field and callers read back through the getters. Most fields are Strings, so JSON numbers
 * there are kept as text and absent keys give null. hasDub and hasLeg are primitive booleans and
 * totalSeasons is a primitive int, so an absent or null key leaves them false or 0 instead of
 * null. continue_watching is parsed into a nested ContinueWatching object.
 */
package com.es.trailersvcine.models.home_content;

import com.es.trailersvcine.models.single_details.ContinueWatching;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Video {

    /**
     * Null when the JSON has no continue_watching object; the explicit null initializer only
     * restates the default.
     */
    @Expose
    @SerializedName("continue_watching")
    private ContinueWatching continueWatching = null;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("has_dub")
    private boolean hasDub;
    @Expose
    @SerializedName("has_leg")
    private boolean hasLeg;
    @Expose
    @SerializedName("is_paid")
    private String isPaid;
    /**
     * The series flag is kept as text, unlike the boolean has_dub and has_leg, so its value is
     * whatever string the JSON sends.
     */
    @Expose
    @SerializedName("is_tvseries")
    private String isTvseries;
    @Expose
    @SerializedName("poster_url")
    private String posterUrl;
    /**
     * The field name is capitalized while the JSON key is rate_avaliation; Gson goes by the
     * annotation, so the field name does not affect parsing.
     */
    @Expose
    @SerializedName("rate_avaliation")
    private String RateAvaliation;
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("release")
    private String release;
    @Expose
    @SerializedName("runtime")
    private String runtime;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * An entry without total_seasons reads as 0, which cannot be told apart from an explicit 0.
     */
    @Expose
    @SerializedName("total_seasons")
    private int totalSeasons;
    @Expose
    @SerializedName("videos_id")
    private String videosId;

    public ContinueWatching getContinueWatching() {
        return continueWatching;
    }

    public String getDescription() {
        return description;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getIsTvseries() {
        return isTvseries;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getRateAvaliation() {
        return RateAvaliation;
    }

    public String getRating() {
        return rating;
    }

    public String getRelease() {
        return release;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getSlug() {
        return slug;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalSeasons() {
        return totalSeasons;
    }

    public String getVideosId() {
        return videosId;
    }

    public boolean isHasDub() {
        return hasDub;
    }

    public boolean isHasLeg() {
        return hasLeg;
    }

    public void setContinueWatching(ContinueWatching continueWatching) {
        this.continueWatching = continueWatching;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasDub(boolean hasDub) {
        this.hasDub = hasDub;
    }

    public void setHasLeg(boolean hasLeg) {
        this.hasLeg = hasLeg;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public void setIsTvseries(String isTvseries) {
        this.isTvseries = isTvseries;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the
     * unqualified assignment still writes the field.
     */
    public void setRateAvaliation(String rateAvaliation) {
        RateAvaliation = rateAvaliation;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalSeasons(int totalSeasons) {
        this.totalSeasons = totalSeasons;
    }

    public void setVideosId(String videosId) {
        this.videosId = videosId;
    }
}
