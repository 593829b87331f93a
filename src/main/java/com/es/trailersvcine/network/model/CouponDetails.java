package com.es.trailersvcine.network.model;

import f9.a_2;
import f9.c_2;

/**
 * The payload is held in coupon, paired with the "data" name string. getCoupon returns null until
 * set, and status is text, not a number.
 */
public class CouponDetails {
    @a_2
    @c_2("data")
    private Coupon coupon;

    @a_2
    @c_2("message")
    private String message;

    @a_2
    @c_2("status")
    private String status;

    public Coupon getCoupon() {
        return coupon;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
