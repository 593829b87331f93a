/*
 * Holds one entry of a ranking list as Gson reads it: position, name, photo, reward and points,
 * all kept as strings.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Does not implement Serializable, so it cannot travel by Java serialization.
 */
public class RankingModel {

    /**
     * position is text even though it looks ordinal. Sorting by it needs parsing first, since
     * string order puts "10" before "2".
     */
    @Expose
    @SerializedName("position")
    private String position;

    @Expose
    @SerializedName("profile_name")
    private String profileName;

    @Expose
    @SerializedName("photo")
    private String photo;


    @Expose
    @SerializedName("reward")
    private String reward;

    /**
     * points is also text, so parse it before any arithmetic or numeric comparison.
     */
    @Expose
    @SerializedName("points")
    private String points;

    /**
     * No args constructor for use in serialization
     */
    public RankingModel() {
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
