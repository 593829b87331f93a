package com.es.trailersvcine.network.model;

import f9.a_2;
import f9.c_2;

import java.io.Serializable;

/**
 * Serializable with only String fields. No serialVersionUID is declared, so changing the set of
 * fields alters the computed version and breaks reading copies serialized before.
 */
public class NotificationModel implements Serializable {
    @a_2
    @c_2("notification_button_text")
    private String notificationButtonText;

    @a_2
    @c_2("notification_button_type")
    private String notificationButtonType;

    @a_2
    @c_2("notification_button_value")
    private String notificationButtonValue;

    /**
     * The blank line below does not detach the annotations; they still apply to notificationText.
     */
    @a_2
    @c_2("notification_text")

    private String notificationText;

    @a_2
    @c_2("notification_type")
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
