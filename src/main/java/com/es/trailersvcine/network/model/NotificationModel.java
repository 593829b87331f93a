/*
 * Describes a notification payload: its text and type, plus the text, type and value of a button,
 * each bound to a snake_case JSON key. All five fields are strings that stay null when their keys
 * are missing. The class implements Serializable, so an instance can be written with Java
 * serialization.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationModel implements Serializable {
    @Expose
    @SerializedName("notification_button_text")
    private String notificationButtonText;

    @Expose
    @SerializedName("notification_button_type")
    private String notificationButtonType;

    /**
     * The button value is kept as an uninterpreted string, and this class does not check it
     * against the button type.
     */
    @Expose
    @SerializedName("notification_button_value")
    private String notificationButtonValue;

    /**
     * The blank line below does not detach these annotations; they still apply to
     * notificationText.
     */
    @Expose
    @SerializedName("notification_text")

    private String notificationText;

    @Expose
    @SerializedName("notification_type")
    private String notificationType;

    public String getNotificationButtonText() {
        return notificationButtonText;
    }

    public String getNotificationButtonType() {
        return notificationButtonType;
    }

    public String getNotificationButtonValue() {
        return notificationButtonValue;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationButtonText(String notificationButtonText) {
        this.notificationButtonText = notificationButtonText;
    }

    public void setNotificationButtonType(String notificationButtonType) {
        this.notificationButtonType = notificationButtonType;
    }

    public void setNotificationButtonValue(String notificationButtonValue) {
        this.notificationButtonValue = notificationButtonValue;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }
}
