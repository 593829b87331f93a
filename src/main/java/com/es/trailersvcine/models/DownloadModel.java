/*
 * Describes one downloadable link: label, URL, quality, a server_premium value, headers and
 * subtitles. Gson can fill it from JSON through the annotated names, and the setters let code
 * build or change one by hand.
 */
package com.es.trailersvcine.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadModel {
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("link_url")
    private String linkUrl;
    @Expose
    @SerializedName("quality")
    private String quality;
    @Expose
    @SerializedName("server_premium")
    private String serverPremium;
    /**
     * Headers arrive as a single string, not a map, and this class does not split them.
     */
    @Expose
    @SerializedName("headers")
    private String headers;
    /**
     * Holds SubtitleModel entries. The setter stores the given list itself, so later changes to
     * that list show here.
     */
    @Expose
    @SerializedName("subtitles")
    private List<SubtitleModel> subtitles;

    public String getHeaders() {
        return headers;
    }

    public String getLabel() {
        return label;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getQuality() {
        return quality;
    }

    public String getServerPremium() {
        return serverPremium;
    }

    public List<SubtitleModel> getSubtitles() {
        return subtitles;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setServerPremium(String serverPremium) {
        this.serverPremium = serverPremium;
    }

    public void setSubtitles(List<SubtitleModel> subtitles) {
        this.subtitles = subtitles;
    }
}
