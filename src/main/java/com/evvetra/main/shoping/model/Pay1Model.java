package com.evvetra.main.shoping.model;

/**
 * MoblieXFZFBankGetCode: sign is the query string for the payment gateway.
 */
public class Pay1Model {

    private boolean success;
    private String msg;
    private String sign;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getSign() {
        return sign;
    }
}
