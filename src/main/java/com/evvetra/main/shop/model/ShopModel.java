package com.evvetra.main.shop.model;

import java.util.List;

/**
 * Reply of SearchShop: one page of shops matching the keyword.
 */
public class ShopModel {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private int ShopId;
        private String ShopName;

        public int getShopId() {
            return ShopId;
        }

        public String getShopName() {
            return ShopName;
        }
    }
}
