package com.es.trailersvcine.models.home_content;

import f9.a_2;
import f9.c_2;

/**
 * Mirrors LatestMovie without videoType. The two are separate classes, so code handling both must
 * treat them apart. Fields stay null until set.
 */
public class LatestTvseries {

    @a_2
    @c_2("description")
    private String description;
    @a_2
    @c_2("is_paid")
    private String isPaid;
    @a_2
    @c_2("poster_url")
    private String posterUrl;
    /**
     * Rating, release and runtime are text here too. Nothing checks them, so an empty or
     * non-numeric value passes through unchanged.
     */
    @a_2
    @c_2("rating")
    private String rating;
    @a_2
    @c_2("release")
    private String release;
    @a_2
    @c_2("runtime")
    private String runtime;
    @a_2
    @c_2("slug")
    private String slug;
    @a_2
    @c_2("thumbnail_url")
    private String thumbnailUrl;
    @a_2
    @c_2("title")
    private String title;
    @a_2
    @c_2("video_quality")
    private String videoQuality;
    @a_2
    @c_2("videos_id")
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

    public void setVideosId(String videosId) {
        this.videosId = videosId;
    }

}
