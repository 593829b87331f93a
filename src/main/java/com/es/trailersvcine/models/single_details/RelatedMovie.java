package com.es.trailersvcine.models.single_details;

import f9.a_2;
import f9.c_2;

/**
 * Every field is independent, and no setter checks or derives another field.
 */
public class RelatedMovie {

    @a_2
    @c_2("country")
    private String country;
    @a_2
    @c_2("description")
    private String description;
    @a_2
    @c_2("genre")
    private String genre;
    /**
     * These primitive flags read false both when set false and when never set.
     */
    @a_2
    @c_2("has_dub")
    private boolean hasDub;
    @a_2
    @c_2("has_leg")
    private boolean hasLeg;
    /**
     * This is a String, not a boolean, so getIsPaid() returns text and stays null when unset.
     */
    @a_2
    @c_2("is_paid")
    private String isPaid;
    @a_2
    @c_2("poster_url")
    private String posterUrl;
    /**
     * This holds a String, not an instance of this package's RateAvaliation class. Its setter
     * assigns without "this." because the parameter name differs only in case. Renaming the
     * parameter to RateAvaliation would make the assignment a self-assignment.
     */
    @a_2
    @c_2("rate_avaliation")
    private String RateAvaliation;
    /**
     * Rating, release and runtime are all stored as text, and no numeric parsing happens here.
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
    /**
     * This defaults to 0 when unset, which reads the same as zero seasons.
     */
    @a_2
    @c_2("total_seasons")
    private int totalSeasons;
    @a_2
    @c_2("video_quality")
    private String videoQuality;
    @a_2
    @c_2("videos_id")
    private String videosId;

    public String getCountry() {
        return country;
    }

    public String getDescription() {
        return description;
    }

    public String getGenre() {
        return genre;
    }

    public String getIsPaid() {
        return isPaid;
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

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGenre(String genre) {
        this.genre = genre;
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

}
