/*
 * Holds one user's rating and comment as read from the server's JSON. Gson fills the fields
 * through the snake_case names in @SerializedName, and the class offers getters only.
 */
package com.es.trailersvcine.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvaliationModel {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("profile_name")
    private String profileName;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    /**
     * This is a float, so a JSON number such as 4.5 keeps its fraction, and a missing key leaves
     * it at 0.
     */
    @Expose
    @SerializedName("rating")
    private float rating;
    @Expose
    @SerializedName("comment")
    private String comment;

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public float getRating() {
        return rating;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }
}
