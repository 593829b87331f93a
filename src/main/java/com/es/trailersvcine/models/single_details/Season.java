/*
 * Gson target for one season of a series: its id and name as text, plus its episodes in the order
 * the episodes array lists them.
 */
package com.es.trailersvcine.models.single_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Season {
    @Expose
    @SerializedName("seasons_id")
    private String seasonsId;
    @Expose
    @SerializedName("seasons_name")
    private String seasonsName;
    /**
     * Null when the key is absent, and empty when the server sends an empty array, so readers must
     * test both cases.
     */
    @Expose
    @SerializedName("episodes")
    private List<Episode> episodes;

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public String getSeasonsId() {
        return seasonsId;
    }

    public String getSeasonsName() {
        return seasonsName;
    }
}
