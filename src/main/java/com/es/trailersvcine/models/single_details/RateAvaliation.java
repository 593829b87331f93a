package com.es.trailersvcine.models.single_details;

import f9.a_2;
import f9.c_2;

/**
 * Both values are kept as plain strings. Nothing here parses or validates them.
 */
public class RateAvaliation {

    @a_2
    @c_2("avaliation")
    private String avaliation;
    @a_2
    @c_2("note")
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
