/*
 * Pairs an int img with a title. Both are fixed by the constructor, and there are no setters.
 */
package com.es.trailersvcine.models;

/**
 * Built by the app and never parsed from JSON, so, like LiveTvModel, its fields carry no
 * annotations.
 */
public class NavigationModel {
    private int img;
    private String title;

    public NavigationModel(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
