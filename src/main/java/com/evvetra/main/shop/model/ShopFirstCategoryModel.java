/*
 * Holds a shop's top-level categories in msg, each an id and a name, read through getters only.
 */
package com.evvetra.main.shop.model;

import java.util.List;

/**
 * Reply of GetShopFirstCategory: a shop's top-level categories.
 */
public class ShopFirstCategoryModel {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        /**
         * FirstCategoryId is the number that identifies the category, while FirstCategoryName is
         * the text shown in the left pane.
         */
        private int FirstCategoryId;
        private String FirstCategoryName;

        public int getFirstCategoryId() {
            return FirstCategoryId;
        }

        public String getFirstCategoryName() {
            return FirstCategoryName;
        }
    }
}
