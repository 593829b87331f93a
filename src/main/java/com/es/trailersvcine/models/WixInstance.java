/*
 * Maps a JSON object whose keys name video renditions, such as 1080p.mp4 or hls.m3u8, to String
 * fields. SerializedName is required here because those keys are not valid Java identifiers.
 */
package com.es.trailersvcine.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WixInstance {
    @Expose
    @SerializedName("1080p.mp4")
    private String MP4_1080p;
    @Expose
    @SerializedName("360p.mp4")
    private String MP4_360p;
    @Expose
    @SerializedName("480p.mp4")
    private String MP4_480p;
    @Expose
    @SerializedName("720p.mp4")
    private String MP4_720p;
    /**
     * error_code and error_description are read into code and message. These have getters but no
     * setters, so only deserialization or reflection fills them, and any rendition key absent from
     * the response leaves its field null.
     */
    @Expose
    @SerializedName("error_code")
    private String code;

    @Expose
    @SerializedName("hls.m3u8")
    private String hlsM3u8;
    @Expose
    @SerializedName("error_description")
    private String message;

    public String getCode() {
        return code;
    }

    public String getHlsM3u8() {
        return hlsM3u8;
    }

    public String getMP4_1080p() {
        return MP4_1080p;
    }

    public String getMP4_360p() {
        return MP4_360p;
    }

    public String getMP4_480p() {
        return MP4_480p;
    }

    public String getMP4_720p() {
        return MP4_720p;
    }

    public String getMessage() {
        return message;
    }

    public void setHlsM3u8(String hlsM3u8) {
        this.hlsM3u8 = hlsM3u8;
    }

    public void setMP4_1080p(String MP4_1080p) {
        this.MP4_1080p = MP4_1080p;
    }

    public void setMP4_360p(String MP4_360p) {
        this.MP4_360p = MP4_360p;
    }

    public void setMP4_480p(String MP4_480p) {
        this.MP4_480p = MP4_480p;
    }

    public void setMP4_720p(String MP4_720p) {
        this.MP4_720p = MP4_720p;
    }

}
