/*
 * Holds one popular-star entry from the home-content JSON. Gson fills the four String fields from
 * image_url, star_name, star_url and star_id, and the getters and setters only read and assign
 * them. A key absent from the JSON leaves its field null.
 */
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
    @Expose
    @SerializedName("star_id")
    private String starId;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStarName() {
        return starName;
    }

    public String getStarUrl() {
        return starUrl;
    }

    public String getStarId() {
        return starId;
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

    public void setStarId(String starId) {
        this.starId = starId;
    }

}
