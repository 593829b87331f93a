package com.es.trailersvcine.models.home_content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopularStars {

    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("star_name")
    private String starName;
    @Expose
    @SerializedName("star_url")
    private String starUrl;
    /**
     * The field, getter and setter say startId while the annotation says star_id. Callers use
     * getStartId, so renaming the accessors breaks them.
     */
    @Expose
    @SerializedName("star_id")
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
