/*
 * Gson target for one featured live channel on the home screen, read through getters only. Every
 * value, including the paid flag, is kept as the text the server sent, and a key the response
 * leaves out gives null.
 */
package com.es.trailersvcine.models.home_content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeaturedTvChannel {
    @Expose
    @SerializedName("live_tv_id")
    private String liveTvId;
    @Expose
    @SerializedName("tv_name")
    private String tvName;
    @Expose
    @SerializedName("poster_url")
    private String posterUrl;
    /**
     * is_paid arrives as text, not a boolean, so readers compare its string value rather than
     * testing true or false, and must allow for null.
     */
    @Expose
    @SerializedName("is_paid")
    private String isPaid;
    /**
     * stream_from and stream_url are stored as two separate strings; this class does not check
     * that both are present together.
     */
    @Expose
    @SerializedName("stream_from")
    private String streamFrom;
    @Expose
    @SerializedName("stream_url")
    private String streamUrl;

    public String getIsPaid() {
        return isPaid;
    }

    public String getLiveTvId() {
        return liveTvId;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getStreamFrom() {
        return streamFrom;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getTvName() {
        return tvName;
    }
}
