package com.evvetra.main.shoping.model;

/**
 * UpdateCartInfo / AutoUpdateCartInfo: the cart line's new count and unit price.
 */
public class ShopcarChangeModel {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {

        private int count;
        private double price;

        public int getCount() {
            return count;
        }

        public double getPrice() {
            return price;
        }
    }
}
