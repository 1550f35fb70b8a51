package com.evvetra.main.home.model;

/**
 * Answer to buying a product directly. On status 1, msg is the id of the new order.
 */
public class RecentBuyModel {

    private int status;
    private int msg;

    public int getStatus() {
        return status;
    }

    public int getMsg() {
        return msg;
    }
}
