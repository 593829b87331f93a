package com.es.trailersvcine.network.model;

import f9.a_2;
import f9.c_2;

/**
 * Points and position are held as text. Parse them before any arithmetic or ranking, since as
 * strings "10" sorts before "9".
 */
public class MyRewardInfo {
    @a_2
    @c_2("my_code")
    private String myCode;

    @a_2
    @c_2("my_points")
    private String myPoints;

    @a_2
    @c_2("my_position")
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
