package com.es.trailersvcine.network.model;

import f9.a_2;
import f9.c_2;

public class EpisodePinModel {

    @a_2
    @c_2("status")
    private String status;

    /**
     * Capitalised field; setMessage assigns it unqualified because the parameter name differs only
     * in case.
     */
    @a_2
    @c_2("message")
    private String Message;

    public String getMessage() {
        return Message;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
