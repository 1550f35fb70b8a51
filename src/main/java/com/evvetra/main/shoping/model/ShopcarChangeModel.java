package com.evvetra.main.shoping.model;

/**
 * UpdateCartInfo / AutoUpdateCartInfo: the cart line's new count and unit price.
 */
public class ShopcarChangeModel {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public static class MsgBean {

        private int count;
        private double price;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
