/*
 * Holds the slider block of the home-content JSON: Gson reads the slide array into a list of Slide
 * objects and slider_type into a String.
 */
package com.es.trailersvcine.models.home_content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Slider {

    /**
     * Stays null, not empty, when the JSON has no slide key, so callers must check it before
     * iterating.
     */
    @Expose
    @SerializedName("slide")
    private ArrayList<Slide> slideArrayList = null;
    @Expose
    @SerializedName("slider_type")
    private String sliderType;

    public ArrayList<Slide> getSlideArrayList() {
        return slideArrayList;
    }

    public String getSliderType() {
        return sliderType;
    }

    public void setSlideArrayList(ArrayList<Slide> slideArrayList) {
        this.slideArrayList = slideArrayList;
    }

    public void setSliderType(String sliderType) {
        this.sliderType = sliderType;
    }
}
