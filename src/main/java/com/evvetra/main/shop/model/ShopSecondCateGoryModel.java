/*
 * Holds the sub-categories of one top-level category in msg, each an id and a name, read through
 * getters only.
 */
package com.evvetra.main.shop.model;

import java.util.List;

/**
 * Reply of GetShopSecondCategory: the sub-categories of one top-level shop category.
 */
public class ShopSecondCateGoryModel {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        /**
         * SecondCategoryId is the number that identifies the sub-category, while
         * SecondCategoryName is the text shown in the right pane.
         */
        private int SecondCategoryId;
        private String SecondCategoryName;

        public int getSecondCategoryId() {
            return SecondCategoryId;
        }

        public String getSecondCategoryName() {
            return SecondCategoryName;
        }
    }
}
