/*
 * Holds a quality response as five int values keyed by resolution name, plus message and status
 * strings, read from JSON by Gson through the no-args constructor.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QualityModel implements Serializable {

    /**
     * Each of the five quality fields is a primitive int. A key missing from the JSON leaves 0
     * rather than null, and that 0 cannot be told apart from an explicit 0.
     */
    @Expose
    @SerializedName("url360p")
    private int url360p;

    @Expose
    @SerializedName("url480p")
    private int url480p;

    @Expose
    @SerializedName("url720p")
    private int url720p;

    @Expose
    @SerializedName("url1080p")
    private int url1080p;

    @Expose
    @SerializedName("urlhls")
    private int urlHLS;

    /**
     * message and status are strings and stay null when their keys are absent.
     */
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * No args constructor for use in serialization
     */
    public QualityModel() {
    }

    public int getUrl360p() {
        return url360p;
    }

    public void setUrl360p(int url360p) {
        this.url360p = url360p;
    }

    public int getUrl480p() {
        return url480p;
    }

    public void setUrl480p(int url480p) {
        this.url480p = url480p;
    }

    public int getUrl720p() {
        return url720p;
    }

    public void setUrl720p(int url720p) {
        this.url720p = url720p;
    }

    public int getUrl1080p() {
        return url1080p;
    }

    public void setUrl1080p(int url1080p) {
        this.url1080p = url1080p;
    }

    /**
     * Reads the value from the JSON key urlhls; the field and accessors use the spelling urlHLS.
     */
    public int getUrlHLS() {
        return urlHLS;
    }

    public void setUrlHLS(int urlHLS) {
        this.urlHLS = urlHLS;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
