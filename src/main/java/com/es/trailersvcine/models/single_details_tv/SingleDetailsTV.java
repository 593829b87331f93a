/*
 * Carries the reply envelope (status and message) together with one live channel's fields: name,
 * texts, images, paid flag and main stream. It adds a list of extra media sources and a program
 * guide. The extra sources reuse the single_details Video type, so they parse under the same keys
 * a title's videos use. Every field is read-only text or a list that stays null when its key is
 * missing.
 */
package com.es.trailersvcine.models.single_details_tv;

import com.es.trailersvcine.models.Program;
import com.es.trailersvcine.models.single_details.Video;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A live TV channel as single_details (type "tv") gives it: its stream, its other streams
 * (label, file_type, file_url) and its program guide.
 */
public class SingleDetailsTV {
    /**
     * status and message share the object with the channel fields, so a failed request may parse
     * with the channel fields left null.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("live_tv_id")
    private String liveTvId;
    @Expose
    @SerializedName("tv_name")
    private String tvName;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("poster_url")
    private String posterUrl;
    @Expose
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    /**
     * is_paid is kept as text, not a boolean, so readers compare strings and must allow for null.
     */
    @Expose
    @SerializedName("is_paid")
    private String isPaid;
    @Expose
    @SerializedName("stream_from")
    private String streamFrom;
    @Expose
    @SerializedName("stream_url")
    private String streamUrl;
    /**
     * Each item becomes a single_details Video, so Gson reads only the keys Video declares and
     * skips any other keys in these entries.
     */
    @Expose
    @SerializedName("additional_media_source")
    private List<Video> additionalMediaSource;
    /**
     * Program entries are kept in array order; readers get the held list instance, not a copy.
     */
    @Expose
    @SerializedName("program_guide")
    private List<Program> programGuide;

    public List<Video> getAdditionalMediaSource() {
        return additionalMediaSource;
    }

    public String getDescription() {
        return description;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getLiveTvId() {
        return liveTvId;
    }

    public String getMessage() {
        return message;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public List<Program> getProgramGuide() {
        return programGuide;
    }

    public String getStatus() {
        return status;
    }

    public String getStreamFrom() {
        return streamFrom;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTvName() {
        return tvName;
    }
}
