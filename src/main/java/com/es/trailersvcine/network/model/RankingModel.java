package com.es.trailersvcine.network.model;

import f9.a_2;
import f9.c_2;

/**
 * One ranking row. Unlike ProfileModel, it does not implement Serializable. Every field is a
 * String, position and points included, so sorting on them compares text: "10" comes before "9"
 * unless the values are parsed first.
 */
public class RankingModel {

    @a_2
    @c_2("position")
    private String position;

    @a_2
    @c_2("profile_name")
    private String profileName;

    @a_2
    @c_2("photo")
    private String photo;


    @a_2
    @c_2("reward")
    private String reward;

    @a_2
    @c_2("points")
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
