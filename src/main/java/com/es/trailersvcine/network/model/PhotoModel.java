/*
 * Pairs a photo id with the photo string, read from photo_id and photo. Both are null when their
 * keys are missing, and the accessors just store and return them.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhotoModel {

    @Expose
    @SerializedName("photo_id")
    private String photoId;

    @Expose
    @SerializedName("photo")
    private String photo;

    public String getPhoto() {
        return photo;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }
}
