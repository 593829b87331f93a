/*
 * Carries one playable source as parsed by Gson, plus episode and season details that have no JSON
 * binding and are set by the caller after parsing. Bound fields map snake_case keys, several of
 * them under different Java names, and the subtitle key fills a list of SubtitleModel objects. All
 * accessors store and return values as given, with no copies or checks.
 */
package com.es.trailersvcine.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SourcesEpisodeModel {


    @Expose
    @SerializedName("cookies")
    private String cookies;
    /**
     * Without Expose or SerializedName, these fields are skipped by a Gson built to exclude
     * unexposed fields, and otherwise match JSON only by their exact Java names, so they are
     * normally filled through setters.
     */
    private String episodeId;
    private String EpisodeName;
    @Expose
    @SerializedName("extra")
    private String extra;
    @Expose
    @SerializedName("functions")
    private String functions;
    @Expose
    @SerializedName("headers")
    private String headers;
    @Expose
    @SerializedName("label")
    private String label;
    /**
     * Stays null when the response has no subtitle key, so readers of getSubtitles must handle
     * null as well as an empty list.
     */
    @Expose
    @SerializedName("subtitle")
    private List<SubtitleModel> subtitles = null;
    private String seasonId;
    private String seasonName;
    @Expose
    @SerializedName("server_premium")
    private String serverPremium;
    @Expose
    @SerializedName("sources_id")
    private String sourceId;
    @Expose
    @SerializedName("source_origin")
    private String sourceOrigin;
    /**
     * file_source is stored as sourceType and file_url as sourceUrl, so search for the JSON key,
     * not the field name, when tracing a value.
     */
    @Expose
    @SerializedName("file_source")
    private String sourceType;
    @Expose
    @SerializedName("file_url")
    private String sourceUrl;

    public String getCookies() {
        return cookies;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getEpisodeName() {
        return EpisodeName;
    }

    public String getExtra() {
        return extra;
    }

    public String getFunctions() {
        return functions;
    }

    public String getHeaders() {
        return headers;
    }

    public String getLabel() {
        return label;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getServerPremium() {
        return serverPremium;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceOrigin() {
        return sourceOrigin;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<SubtitleModel> getSubtitles() {
        return subtitles;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    /**
     * The field is spelled EpisodeName, so this assignment needs no this prefix; renaming the
     * parameter to match would make it assign to itself.
     */
    public void setEpisodeName(String episodeName) {
        EpisodeName = episodeName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFunctions(String functions) {
        this.functions = functions;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setServerPremium(String serverPremium) {
        this.serverPremium = serverPremium;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceOrigin(String sourceOrigin) {
        this.sourceOrigin = sourceOrigin;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setSubtitles(List<SubtitleModel> subtitles) {
        this.subtitles = subtitles;
    }
}
