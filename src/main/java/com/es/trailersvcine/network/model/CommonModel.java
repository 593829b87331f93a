/*
 * Holds one catalog entry as Gson parses it from JSON. Each @SerializedName binds a snake_case
 * JSON key to a field, and the getters and setters read or replace those values without checks. A
 * key missing from the JSON leaves its field at the Java default: strings stay null, totalSeasons
 * stays 0, and hasDub and hasLeg stay false. Implementing Serializable lets an instance be written
 * with Java serialization, which works because every field is a String, int or boolean.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonModel implements Serializable {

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
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    @Expose
    @SerializedName("poster_url")
    private String posterUrl;

    @Expose
    @SerializedName("slug")
    private String slug;

    @Expose
    @SerializedName("video_quality")
    private String videoQuality;

    @Expose
    @SerializedName("release")
    private String release;

    @Expose
    @SerializedName("runtime")
    private String runtime;

    /**
     * Flag-like values such as this one and isPaid arrive as strings, not booleans, so callers
     * must compare text rather than test a boolean.
     */
    @Expose
    @SerializedName("is_tvseries")
    private String isTvseries;

    /**
     * This is a primitive int, so Gson leaves it at 0 when total_seasons is absent or JSON null,
     * and a real 0 cannot be told apart from a missing value.
     */
    @Expose
    @SerializedName("total_seasons")
    private int totalSeasons;

    @Expose
    @SerializedName("is_paid")
    private String isPaid;

    @Expose
    @SerializedName("rate_avaliation")
    private String RateAvaliation;

    /**
     * hasDub and hasLeg are primitives, so a missing key reads as false rather than null.
     */
    @Expose
    @SerializedName("has_dub")
    private boolean hasDub;

    @Expose
    @SerializedName("has_leg")
    private boolean hasLeg;

    @Expose
    @SerializedName("rating")
    private String rating;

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

    public String getVideoQuality() {
        return videoQuality;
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
     * The parameter name differs from the field only by case, so the plain assignment reaches the
     * field without needing this.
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

    public void setVideoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }

    public void setVideosId(String videosId) {
        this.videosId = videosId;
    }

    /**
     * Prints eleven fields for logging; totalSeasons, isPaid, RateAvaliation, hasDub and hasLeg do
     * not appear in the text.
     */
    @Override
    public String toString() {
        return "CommonModel{" +
                "videosId='" + videosId + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", slug='" + slug + '\'' +
                ", release='" + release + '\'' +
                ", runtime='" + runtime + '\'' +
                ", isTvseries='" + isTvseries + '\'' +
                ", videoQuality='" + videoQuality + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", posterUrl='" + posterUrl + '\'' +
                ", rating='" + rating + '\'' +
                '}';
    }
}
