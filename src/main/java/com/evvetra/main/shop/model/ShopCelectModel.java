package com.evvetra.main.shop.model;

/**
 * Reply of CollectShop. Status -2 means the token is not logged in.
 */
public class ShopCelectModel {

    private int status;

    public int getStatus() {
        return status;
    }
}
