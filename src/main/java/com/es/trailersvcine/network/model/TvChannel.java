/*
 * Holds one video entry as Gson reads it from JSON. Its ten string fields cover title,
 * description, images, runtime, release, quality, ids, slug and a series flag, each with a plain
 * getter and setter.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so Gson uses the implicit no-args one, and every field stays null when
 * its key is missing.
 */
public class TvChannel {
    @Expose
    @SerializedName("runtime")
    private String runtime;

    @Expose
    @SerializedName("poster_url")
    private String posterUrl;

    /**
     * The series flag is kept as a string, not a boolean. Callers compare its text, and null means
     * the key was absent.
     */
    @Expose
    @SerializedName("is_tvseries")
    private String isTvseries;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    @Expose
    @SerializedName("video_quality")
    private String videoQuality;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * videos_id arrives as text, so comparing it against numeric ids needs parsing first.
     */
    @Expose
    @SerializedName("videos_id")
    private String videosId;

    @Expose
    @SerializedName("slug")
    private String slug;

    /**
     * release and runtime are raw strings; no date or duration parsing happens here.
     */
    @Expose
    @SerializedName("release")
    private String release;

    public String getRuntime() {
        return runtime;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    /**
     * Returns the stored text unchanged, with no conversion to boolean.
     */
    public String getIsTvseries() {
        return isTvseries;
    }

    public void setIsTvseries(String isTvseries) {
        this.isTvseries = isTvseries;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getVideoQuality() {
        return videoQuality;
    }

    public void setVideoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideosId() {
        return videosId;
    }

    public void setVideosId(String videosId) {
        this.videosId = videosId;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }
}
