/*
 * Gson target for one slider entry: a title, a description, an image link and an action made of a
 * type, an id and a URL, all kept as read-only text.
 */
package com.es.trailersvcine.models.home_content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slide {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("image_link")
    private String imageLink;
    /**
     * action_type, action_id and action_url are stored as three independent strings. Nothing here
     * checks that the value a given type relies on is present, so readers must handle null in each
     * of them.
     */
    @Expose
    @SerializedName("action_type")
    private String actionType;
    @Expose
    @SerializedName("action_id")
    private String actionId;
    @Expose
    @SerializedName("action_url")
    private String actionUrl;

    public String getActionId() {
        return actionId;
    }

    public String getActionType() {
        return actionType;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getTitle() {
        return title;
    }
}
