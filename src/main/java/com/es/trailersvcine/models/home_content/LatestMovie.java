/*
 * Holds one movie entry of the home-content JSON. Gson fills it by matching each field's
 * @SerializedName key, and callers then read it through the getters. Every field is a String, so a
 * JSON number or boolean under these keys is kept as its text, and a missing key leaves the field
 * null. The setters only assign, with no checks, so nothing ties the fields to each other.
 */
package com.es.trailersvcine.models.home_content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LatestMovie {

    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Read as text rather than a boolean, so a JSON true arrives as "true" and no conversion
     * happens here.
     */
    @Expose
    @SerializedName("is_paid")
    private String isPaid;
    @Expose
    @SerializedName("poster_url")
    private String posterUrl;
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
    @Expose
    @SerializedName("video_quality")
    private String videoQuality;
    @Expose
    @SerializedName("video_type")
    private String videoType;
    /**
     * videos_id is also a String, so an id sent as a JSON number such as 42 is held as "42".
     */
    @Expose
    @SerializedName("videos_id")
    private String videosId;

    public String getDescription() {
        return description;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getPosterUrl() {
        return posterUrl;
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

    public String getVideoQuality() {
        return videoQuality;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getVideosId() {
        return videosId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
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

    public void setVideoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setVideosId(String videosId) {
        this.videosId = videosId;
    }
}
