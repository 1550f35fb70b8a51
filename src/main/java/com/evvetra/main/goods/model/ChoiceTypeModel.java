package com.evvetra.main.goods.model;

import java.util.List;

/**
 * Reply of GetScreenAllBrand: the brands that can be picked in the filter.
 */
public class ChoiceTypeModel {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String brandName;
        private int brandId;

        public String getBrandName() {
            return brandName;
        }

        public int getBrandId() {
            return brandId;
        }
    }
}
