package com.evvetra.main.home.model;

/**
 * Answer to claiming a coupon: status 1 is success, -2 means the user must log in.
 */
public class UserCouponModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
