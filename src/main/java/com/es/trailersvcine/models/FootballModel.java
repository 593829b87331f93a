/*
 * Holds one record of text fields read from or written to JSON through Gson, with each field bound
 * to a snake_case key by its SerializedName. The fields are public and also have plain getters and
 * setters, so code can read or change them either way with the same effect. No accessor checks or
 * converts its value.
 */
package com.es.trailersvcine.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so Gson reads a JSON number or boolean under these keys as its text,
 * and a missing key leaves the field null.
 */
public class FootballModel {

    @Expose
    @SerializedName("button_text")
    public String buttonText;
    @Expose
    @SerializedName("date")
    public String date;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("open_type")
    public String openType;
    @Expose
    @SerializedName("status")
    public String status;
    /**
     * The time_1_* and time_2_* keys form two parallel name and icon pairs, one per numbered side,
     * kept in separate fields rather than in a list.
     */
    @Expose
    @SerializedName("time_1_icon")
    public String time1Icon;
    @Expose
    @SerializedName("time_1_name")
    public String time1Name;
    @Expose
    @SerializedName("time_2_icon")
    public String time2Icon;
    @Expose
    @SerializedName("time_2_name")
    public String time2Name;
    @Expose
    @SerializedName("value")
    public String value;

    public String getButtonText() {
        return buttonText;
    }

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    public String getOpenType() {
        return openType;
    }

    public String getStatus() {
        return status;
    }

    public String getTime1Icon() {
        return time1Icon;
    }

    public String getTime1Name() {
        return time1Name;
    }

    public String getTime2Icon() {
        return time2Icon;
    }

    public String getTime2Name() {
        return time2Name;
    }

    public String getValue() {
        return value;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime1Icon(String time1Icon) {
        this.time1Icon = time1Icon;
    }

    public void setTime1Name(String time1Name) {
        this.time1Name = time1Name;
    }

    public void setTime2Icon(String time2Icon) {
        this.time2Icon = time2Icon;
    }

    public void setTime2Name(String time2Name) {
        this.time2Name = time2Name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
