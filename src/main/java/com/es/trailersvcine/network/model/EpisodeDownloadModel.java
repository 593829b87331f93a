/*
 * Carries a download response for an episode. Gson fills status and message, a list of
 * SourcesEpisodeModel entries, the quality string and the download type. The getters return the
 * stored references unchanged, so getSources hands back the same list the parser built, and
 * changes made through it are seen by later callers.
 */
package com.es.trailersvcine.network.model;

import com.es.trailersvcine.models.SourcesEpisodeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EpisodeDownloadModel {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * This is null, not an empty list, when the sources key is absent, so callers should
     * null-check it before iterating.
     */
    @Expose
    @SerializedName("sources")
    private List<SourcesEpisodeModel> sources;

    @Expose
    @SerializedName("quality")
    private String quality;

    @Expose
    @SerializedName("download_type")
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
