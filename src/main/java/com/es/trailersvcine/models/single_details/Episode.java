/*
 * Describes one episode as Gson reads it from JSON: identifying and display strings, an optional
 * pinned flag, a nested ContinueWatching record and a list of SourcesEpisodeModel entries. Each
 * field's JSON key comes from @SerializedName, so renaming a Java field leaves the wire format
 * unchanged, while editing an annotation changes it. Nothing here validates values, and the
 * accessors pass references straight through.
 */
package com.es.trailersvcine.models.single_details;

import com.es.trailersvcine.models.SourcesEpisodeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Episode {

    @Expose
    @SerializedName("continue_watching")
    private ContinueWatching continueWatching;
    @Expose
    @SerializedName("date_added")
    private String dateAdded;
    /**
     * Boxed Boolean, so it stays null when "episode_pinned" is absent; auto-unboxing the getter's
     * result into a boolean would then throw NullPointerException.
     */
    @Expose
    @SerializedName("episode_pinned")
    private Boolean episodeIsPinned;
    @Expose
    @SerializedName("episodes_id")
    private String episodesId;
    @Expose
    @SerializedName("episodes_name")
    private String episodesName;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("stream_key")
    private String streamKey;
    /**
     * Null until JSON supplies "sources". The getter returns this same list, so callers must check
     * for null, and any change to the returned list changes this episode.
     */
    @Expose
    @SerializedName("sources")
    private List<SourcesEpisodeModel> sources = null;

    public ContinueWatching getContinueWatching() {
        return continueWatching;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public Boolean getEpisodeIsPinned() {
        return episodeIsPinned;
    }

    public String getEpisodesId() {
        return episodesId;
    }

    public String getEpisodesName() {
        return episodesName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<SourcesEpisodeModel> getSources() {
        return sources;
    }

    public String getStreamKey() {
        return streamKey;
    }

    public void setContinueWatching(ContinueWatching continueWatching) {
        this.continueWatching = continueWatching;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setEpisodeIsPinned(Boolean episodeIsPinned) {
        this.episodeIsPinned = episodeIsPinned;
    }

    public void setEpisodesId(String episodesId) {
        this.episodesId = episodesId;
    }

    public void setEpisodesName(String episodesName) {
        this.episodesName = episodesName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSources(List<SourcesEpisodeModel> sources) {
        this.sources = sources;
    }

    public void setStreamKey(String streamKey) {
        this.streamKey = streamKey;
    }
}
