package com.evvetra.main.home.model;

/**
 * Answer to adding or removing a favourite product. status 1 is success.
 */
public class GoodsCollectModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
