/*
 * Pairs two strings that Gson reads from the "avaliation" and "note" keys, with plain accessors
 * that parse neither value; each stays null when its key is missing.
 */
package com.es.trailersvcine.models.single_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateAvaliation {

    @Expose
    @SerializedName("avaliation")
    private String avaliation;
    @Expose
    @SerializedName("note")
    private String note;

    public String getAvaliation() {
        return avaliation;
    }

    public String getNote() {
        return note;
    }

    public void setAvaliation(String avaliation) {
        this.avaliation = avaliation;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
