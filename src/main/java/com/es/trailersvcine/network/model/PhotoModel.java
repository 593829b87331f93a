package com.es.trailersvcine.network.model;

import f9.a_2;
import f9.c_2;

/**
 * photoId and photo are plain text and null until set; nothing here validates either value.
 */
public class PhotoModel {

    @a_2
    @c_2("photo_id")
    private String photoId;

    @a_2
    @c_2("photo")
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
