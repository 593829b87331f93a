/*
 * Holds one title entry as the app's lists show it: identity, artwork, type, dates, ratings, paid
 * and language flags, server and stream fields, a ContinueWatching record and episodes. Callers
 * fill it through the setters and read it back through the getters. Fields that are never set stay
 * null, false or 0.
 */
package com.es.trailersvcine.models;

import com.es.trailersvcine.models.single_details.ContinueWatching;

import java.util.List;

/**
 * Built by the app and never parsed from JSON, so, like LiveTvModel, its fields carry no
 * annotations.
 */
public class CommonModels {
    private String id;
    private String title;
    private String imageUrl;
    private String videoType;
    private String releaseDate;
    /**
     * Ratings are kept as the text they were set with. Nothing here parses or compares them, and
     * rating and rateAvaliation are separate values.
     */
    private String rating;
    private String rateAvaliation;
    private String isPaid;
    /**
     * Both flags stay false until set.
     */
    private boolean hasDub;
    private boolean hasLeg;
    /**
     * This stays 0 until setTotalSeasons is called.
     */
    private int totalSeasons;
    private String serverType;
    private String streamUrl;
    private String serverPremium;
    /**
     * Holds a single ContinueWatching object and is null until setContinueWatchings is called.
     */
    private ContinueWatching continueWatchings;
    /**
     * The list is stored and returned as the same object. Changes a caller makes to the list it
     * passed in, or got back, show up here too.
     */
    private List<EpiModel> listEpi;

    public ContinueWatching getContinueWatchings() {
        return continueWatchings;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<EpiModel> getListEpi() {
        return listEpi;
    }

    public String getRateAvaliation() {
        return rateAvaliation;
    }

    public String getRating() {
        return rating;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getServerPremium() {
        return serverPremium;
    }

    public String getServerType() {
        return serverType;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalSeasons() {
        return totalSeasons;
    }

    public String getVideoType() {
        return videoType;
    }

    public boolean isHasDub() {
        return hasDub;
    }

    public boolean isHasLeg() {
        return hasLeg;
    }

    public void setContinueWatchings(ContinueWatching continueWatchings) {
        this.continueWatchings = continueWatchings;
    }

    public void setHasDub(boolean hasDub) {
        this.hasDub = hasDub;
    }

    public void setHasLeg(boolean hasLeg) {
        this.hasLeg = hasLeg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public void setListEpi(List<EpiModel> listEpi) {
        this.listEpi = listEpi;
    }

    public void setRateAvaliation(String rateAvaliation) {
        this.rateAvaliation = rateAvaliation;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setServerPremium(String serverPremium) {
        this.serverPremium = serverPremium;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalSeasons(int totalSeasons) {
        this.totalSeasons = totalSeasons;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
