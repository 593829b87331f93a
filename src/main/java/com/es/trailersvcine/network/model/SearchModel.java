/*
 * Holds search results split by kind, filled by Gson from the matching keys: TV series and movies
 * as CommonModel lists and TV channels as a TvModel list.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchModel implements Serializable {
    /**
     * All three lists start as null, so any category missing from the response stays null and must
     * be checked before iteration.
     */
    @Expose
    @SerializedName("tvseries")
    private List<CommonModel> tvseries = null;
    @Expose
    @SerializedName("movie")
    private List<CommonModel> movie = null;
    @Expose
    @SerializedName("tv_channels")
    private List<TvModel> tvChannels = null;

    public List<CommonModel> getTvseries() {
        return tvseries;
    }

    public void setTvseries(List<CommonModel> tvseries) {
        this.tvseries = tvseries;
    }

    public List<CommonModel> getMovie() {
        return movie;
    }

    public void setMovie(List<CommonModel> movie) {
        this.movie = movie;
    }

    public void setTvChannels(List<TvModel> tvChannels) {
        this.tvChannels = tvChannels;
    }

    public List<TvModel> getTvChannels() {
        return tvChannels;
    }

    /**
     * Prints movie first, then tvseries, then tvChannels, each through its List's own toString.
     */
    @Override
    public String toString() {
        return "SearchModel{" +
                "movie=" + movie +
                ", tvseries=" + tvseries +
                ", tvChannels=" + tvChannels +
                '}';
    }
}
