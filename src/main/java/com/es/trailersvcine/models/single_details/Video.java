/*
 * Describes one playable stream as Gson reads it from JSON: the file URL and type, a label, raw
 * strings for cookies, headers, functions and extra data, a stream key, a list of Subtitle entries
 * and a nested ContinueWatching record. Fields map to JSON keys through @SerializedName, and the
 * accessors only store and return references. None of the string payloads is parsed here, so any
 * structure they hold is left to the caller.
 */
package com.es.trailersvcine.models.single_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Video {

    @Expose
    @SerializedName("cookies")
    private String cookies;
    @Expose
    @SerializedName("extra")
    private String extra;
    @Expose
    @SerializedName("file_type")
    private String fileType;
    @Expose
    @SerializedName("file_url")
    private String fileUrl;
    @Expose
    @SerializedName("functions")
    private String functions;
    /**
     * The capitalised field name matters only in Java; Gson reads and writes it under "headers"
     * from the annotation, and the value stays one unparsed string.
     */
    @Expose
    @SerializedName("headers")
    private String Headers;
    /**
     * Explicitly null until JSON supplies "continue_watching"; it uses the same ContinueWatching
     * type that Episode holds.
     */
    @Expose
    @SerializedName("continue_watching")
    private ContinueWatching continueWatching = null;
    @Expose
    @SerializedName("label")
    private String label;
    /**
     * A String, not a boolean, so any premium test has to compare text.
     */
    @Expose
    @SerializedName("server_premium")
    private String serverPremium;
    @Expose
    @SerializedName("stream_key")
    private String streamKey;
    /**
     * Null rather than empty when "subtitle" is absent, so iterating getSubtitle() without a null
     * check throws NullPointerException.
     */
    @Expose
    @SerializedName("subtitle")
    private List<Subtitle> subtitle = null;
    @Expose
    @SerializedName("video_file_id")
    private String videoFileId;

    public ContinueWatching getContinueWatching() {
        return continueWatching;
    }

    public String getCookies() {
        return cookies;
    }

    public String getExtra() {
        return extra;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFunctions() {
        return functions;
    }

    public String getHeaders() {
        return Headers;
    }

    public String getLabel() {
        return label;
    }

    public String getServerPremium() {
        return serverPremium;
    }

    public String getStreamKey() {
        return streamKey;
    }

    public List<Subtitle> getSubtitle() {
        return subtitle;
    }

    public String getVideoFileId() {
        return videoFileId;
    }

    public void setContinueWatching(ContinueWatching continueWatching) {
        this.continueWatching = continueWatching;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFunctions(String functions) {
        this.functions = functions;
    }

    public void setHeaders(String headers) {
        Headers = headers;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setServerPremium(String serverPremium) {
        this.serverPremium = serverPremium;
    }

    public void setStreamKey(String streamKey) {
        this.streamKey = streamKey;
    }

    public void setSubtitle(List<Subtitle> subtitle) {
        this.subtitle = subtitle;
    }

    public void setVideoFileId(String videoFileId) {
        this.videoFileId = videoFileId;
    }
}
