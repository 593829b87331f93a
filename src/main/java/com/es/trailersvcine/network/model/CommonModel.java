package com.es.trailersvcine.network.model;

import f9.a_2;
import f9.c_2;

import java.io.Serializable;

/**
 * Serializable, so every field type must stay serializable. No serialVersionUID is declared, so
 * adding, removing or retyping a field changes the computed version, and copies serialized earlier
 * will then fail to read back.
 */
public class CommonModel implements Serializable {

    @a_2
    @c_2("videos_id")
    private String videosId;

    @a_2
    @c_2("title")
    private String title;

    @a_2
    @c_2("description")
    private String description;

    @a_2
    @c_2("thumbnail_url")
    private String thumbnailUrl;

    @a_2
    @c_2("poster_url")
    private String posterUrl;

    @a_2
    @c_2("slug")
    private String slug;

    @a_2
    @c_2("video_quality")
    private String videoQuality;

    @a_2
    @c_2("release")
    private String release;

    @a_2
    @c_2("runtime")
    private String runtime;

    /**
     * Held as text, not a boolean, and null until set; test for null before comparing its content.
     */
    @a_2
    @c_2("is_tvseries")
    private String isTvseries;

    /**
     * A primitive, so it reads 0 when never set, and that cannot be told apart from an explicit
     * zero.
     */
    @a_2
    @c_2("total_seasons")
    private int totalSeasons;

    @a_2
    @c_2("is_paid")
    private String isPaid;

    /**
     * Capitalised field name; the setter assigns it without "this." because the parameter differs
     * only in case.
     */
    @a_2
    @c_2("rate_avaliation")
    private String RateAvaliation;

    /**
     * Both flags are primitives and default to false when never set.
     */
    @a_2
    @c_2("has_dub")
    private boolean hasDub;

    @a_2
    @c_2("has_leg")
    private boolean hasLeg;

    @a_2
    @c_2("rating")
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

    @Override
    public String toString() {
        // Leaves out totalSeasons, isPaid, RateAvaliation, hasDub and hasLeg, so two objects
        // differing only in those print the same text.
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
