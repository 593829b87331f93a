package com.es.trailersvcine.models.single_details;

import f9.a_2;
import f9.c_2;

import java.util.List;

/**
 * All fields are independent, and setters store values as given.
 */
public class Video {

    /**
     * Cookies, extra, functions and headers are each a single String. Any structure inside them is
     * not parsed here.
     */
    @a_2
    @c_2("cookies")
    private String cookies;
    @a_2
    @c_2("extra")
    private String extra;
    @a_2
    @c_2("file_type")
    private String fileType;
    @a_2
    @c_2("file_url")
    private String fileUrl;
    @a_2
    @c_2("functions")
    private String functions;
    /**
     * Its setter assigns without "this." because the parameter differs only in case. Renaming the
     * parameter to Headers would turn the assignment into a self-assignment.
     */
    @a_2
    @c_2("headers")
    private String Headers;
    /**
     * The explicit null matches the default. Callers must null-check getContinueWatching().
     */
    @a_2
    @c_2("continue_watching")
    private ContinueWatching continueWatching = null;
    @a_2
    @c_2("label")
    private String label;
    @a_2
    @c_2("server_premium")
    private String serverPremium;
    @a_2
    @c_2("stream_key")
    private String streamKey;
    /**
     * This starts null rather than empty. getSubtitle() returns this same list, so caller
     * modifications change this object.
     */
    @a_2
    @c_2("subtitle")
    private List<Subtitle> subtitle = null;
    @a_2
    @c_2("video_file_id")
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
