package com.evvetra.main.shop.model;

/**
 * Reply of ShopDetail: the shop's name and whether the user has it among the favourites.
 */
public class ShopDetailModel {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String ShopName;
        private boolean IfFavoriteShop;

        public String getShopName() {
            return ShopName;
        }

        public boolean isIfFavoriteShop() {
            return IfFavoriteShop;
        }

        public void setIfFavoriteShop(boolean IfFavoriteShop) {
            this.IfFavoriteShop = IfFavoriteShop;
        }
    }
}
