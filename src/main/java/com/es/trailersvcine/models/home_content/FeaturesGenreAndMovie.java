/*
 * Gson target for one titled group of videos: a genre id, a name, a type string and the videos
 * listed under it. HomeContent parses both of its feature lists into this same shape.
 */
package com.es.trailersvcine.models.home_content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeaturesGenreAndMovie {
    @Expose
    @SerializedName("genre_id")
    private String genreId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Filled from the videos array in the order the server sends it, so display order follows the
     * response; an absent key leaves null, not an empty list.
     */
    @Expose
    @SerializedName("videos")
    private List<Video> videos;

    public String getGenreId() {
        return genreId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<Video> getVideos() {
        return videos;
    }
}
