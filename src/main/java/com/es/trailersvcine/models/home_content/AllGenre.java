/*
 * Gson target for one genre of the home response, holding its id, name and image URL as read-only
 * text.
 */
package com.es.trailersvcine.models.home_content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllGenre {
    /**
     * The id stays text, so readers compare or pass it on as a string; nothing here parses it.
     */
    @Expose
    @SerializedName("genre_id")
    private String genreId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    public String getGenreId() {
        return genreId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
