/*
 * Holds one episode as the app lists it: its season, its own id and title, the date added,
 * artwork, a pinned flag and a ContinueWatching record. Each field is set one by one through a
 * setter and read back through a getter. Nothing is computed.
 */
package com.es.trailersvcine.models;

import com.es.trailersvcine.models.single_details.ContinueWatching;

/**
 * Built by the app and never parsed from JSON, so, like LiveTvModel, its fields carry no
 * annotations.
 */
public class EpiModel {
    /**
     * Ids and the date are strings stored without parsing, so "7" and "07" stay different values.
     */
    private String seasonId;
    private String seasonTitle;
    private String episodeId;
    private String episodeTitle;
    private String dateAdded;
    private String imageUrl;
    /**
     * This stays false until setPinned(true) and is read through getPinned rather than an
     * is-getter.
     */
    private boolean pinned;
    /**
     * This is null until set, so callers can tell an episode with no ContinueWatching from one
     * that has it.
     */
    private ContinueWatching continueWatching;

    public ContinueWatching getContinueWatching() {
        return continueWatching;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean getPinned() {
        return pinned;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getSeasonTitle() {
        return seasonTitle;
    }

    public void setContinueWatching(ContinueWatching continueWatching) {
        this.continueWatching = continueWatching;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonTitle(String seasonTitle) {
        this.seasonTitle = seasonTitle;
    }
}
