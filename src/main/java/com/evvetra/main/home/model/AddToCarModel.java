package com.evvetra.main.home.model;

/**
 * Answer to adding a product to the cart. msg is shown to the user in every case.
 */
public class AddToCarModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
