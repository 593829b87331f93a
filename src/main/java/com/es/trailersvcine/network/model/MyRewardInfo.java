/*
 * Holds a user's reward code, points and position, parsed from my_code, my_points and my_position.
 * All three are strings, so points and position must be parsed before any numeric comparison, and
 * each is null when its key is missing.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyRewardInfo {
    @Expose
    @SerializedName("my_code")
    private String myCode;

    @Expose
    @SerializedName("my_points")
    private String myPoints;

    @Expose
    @SerializedName("my_position")
    private String myPosition;

    public String getMyCode() {
        return myCode;
    }

    public String getMyPoints() {
        return myPoints;
    }

    public String getMyPosition() {
        return myPosition;
    }

    public void setMyCode(String myCode) {
        this.myCode = myCode;
    }

    public void setMyPoints(String myPoints) {
        this.myPoints = myPoints;
    }

    public void setMyPosition(String myPosition) {
        this.myPosition = myPosition;
    }
}
