package com.es.trailersvcine.models.home_content;

import f9.a_2;
import f9.c_2;

public class PopularStars {

    @a_2
    @c_2("image_url")
    private String imageUrl;
    @a_2
    @c_2("star_name")
    private String starName;
    @a_2
    @c_2("star_url")
    private String starUrl;
    /**
     * The field, getter and setter say startId while the c_2 value says star_id. Callers use
     * getStartId, so renaming the accessors breaks them.
     */
    @a_2
    @c_2("star_id")
    private String startId;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStarName() {
        return starName;
    }

    public String getStarUrl() {
        return starUrl;
    }

    public String getStartId() {
        return startId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStarName(String starName) {
        this.starName = starName;
    }

    public void setStarUrl(String starUrl) {
        this.starUrl = starUrl;
    }

    public void setStartId(String startId) {
        this.startId = startId;
    }

}
