package com.es.trailersvcine.models.home_content;

import f9.a_2;
import f9.c_2;

import java.util.ArrayList;

public class Slider {

    /**
     * Starts null and stays null until set, so callers must check before iterating.
     */
    @a_2
    @c_2("slide")
    private ArrayList<Slide> slideArrayList = null;
    @a_2
    @c_2("slider_type")
    private String sliderType;

    public ArrayList<Slide> getSlideArrayList() {
        return slideArrayList;
    }

    public String getSliderType() {
        return sliderType;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through here.
     */
    public void setSlideArrayList(ArrayList<Slide> slideArrayList) {
        this.slideArrayList = slideArrayList;
    }

    public void setSliderType(String sliderType) {
        this.sliderType = sliderType;
    }
}
