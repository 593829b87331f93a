/*
 * Describes one catalogue entry parsed from JSON by Gson, with each private field bound to a
 * snake_case key and reached only through its getter and setter. Implementing Serializable lets a
 * whole instance be written with Java object serialization, which works because every field is a
 * String. Accessors store and return values unchanged, so callers must parse any numeric or
 * flag-like text themselves.
 */
package com.es.trailersvcine.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Movie implements Serializable {

    @Expose
    @SerializedName("description")
    private String description;
    /**
     * is_paid and is_tvseries arrive as Strings, not booleans, so callers compare their text, and
     * a missing key leaves them null.
     */
    @Expose
    @SerializedName("is_paid")
    private String isPaid;
    @Expose
    @SerializedName("is_tvseries")
    private String isTvseries;
    @Expose
    @SerializedName("poster_url")
    private String posterUrl;
    /**
     * rating, release and runtime are also raw text, so a JSON number under these keys becomes its
     * string form and no unit or format is checked.
     */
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
     * SerializedName fixes the JSON key as videos_id, so renaming this Java field does not change
     * what Gson reads or writes.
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

    public String getIsTvseries() {
        return isTvseries;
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

    public String getVideosId() {
        return videosId;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setVideosId(String videosId) {
        this.videosId = videosId;
    }
}
