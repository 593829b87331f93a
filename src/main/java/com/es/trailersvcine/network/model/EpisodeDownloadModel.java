package com.es.trailersvcine.network.model;

import com.es.trailersvcine.models.SourcesEpisodeModel;

import f9.a_2;
import f9.c_2;

import java.util.List;

/**
 * Getters and setters hand over the stored references directly. A caller that edits the list from
 * getSources changes this object's list too.
 */
public class EpisodeDownloadModel {

    @a_2
    @c_2("status")
    private String status;

    @a_2
    @c_2("message")
    private String message;

    /**
     * Null until set, not an empty list, so check before iterating.
     */
    @a_2
    @c_2("sources")
    private List<SourcesEpisodeModel> sources;

    @a_2
    @c_2("quality")
    private String quality;

    @a_2
    @c_2("download_type")
    private String downloadType;

    public String getDownloadType() {
        return downloadType;
    }

    public String getMessage() {
        return message;
    }

    public String getQuality() {
        return quality;
    }

    public List<SourcesEpisodeModel> getSources() {
        return sources;
    }

    public String getStatus() {
        return status;
    }

    public void setDownloadType(String downloadType) {
        this.downloadType = downloadType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSources(List<SourcesEpisodeModel> sources) {
        this.sources = sources;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
