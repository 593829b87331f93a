/*
 * Carries a related title's catalogue data as Gson reads it from JSON, one field per
 * @SerializedName key, with getters and setters that copy references and convert nothing. Most
 * values stay Strings even where they look numeric or boolean, so any parsing falls to the caller.
 * The boolean getters use the is-prefix, which gives isHasDub and isHasLeg.
 */
package com.es.trailersvcine.models.single_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelatedMovie {

    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("genre")
    private String genre;
    /**
     * Primitive boolean: an absent or null "has_dub" reads as false, the same as an explicit
     * false; "has_leg" below behaves the same way.
     */
    @Expose
    @SerializedName("has_dub")
    private boolean hasDub;
    @Expose
    @SerializedName("has_leg")
    private boolean hasLeg;
    /**
     * Kept as a String despite the name, so callers compare text rather than test a boolean;
     * Gson's String adapter reads a JSON true or false as the text "true" or "false".
     */
    @Expose
    @SerializedName("is_paid")
    private String isPaid;
    @Expose
    @SerializedName("poster_url")
    private String posterUrl;
    /**
     * Typed as String, not as the RateAvaliation class in this package, so Gson expects a plain
     * string or number under "rate_avaliation". The capitalised field name matters only to Java
     * code, because the JSON key comes from the annotation.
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
     * Primitive int, so a missing "total_seasons" gives 0; a quoted number such as "3" still
     * parses to 3 through Gson's int adapter.
     */
    @Expose
    @SerializedName("total_seasons")
    private int totalSeasons;
    @Expose
    @SerializedName("video_quality")
    private String videoQuality;
    @Expose
    @SerializedName("videos_id")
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

    /**
     * The field's capital R sets it apart from the lowercase parameter, so the bare name resolves
     * to the field without this.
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

}
