/*
 * Gson target for one named group of photos: a name and the PhotoModel items listed under it, in
 * array order.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotoCategory {
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Null when the key is absent, as opposed to empty when the server sends an empty array.
     */
    @Expose
    @SerializedName("photos")
    private List<PhotoModel> photos;

    public String getName() {
        return name;
    }

    public List<PhotoModel> getPhotos() {
        return photos;
    }
}
