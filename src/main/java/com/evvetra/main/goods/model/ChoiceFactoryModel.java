package com.evvetra.main.goods.model;

import java.util.List;

/**
 * Reply of GetScreenAllFactory: the factories that can be picked in the filter.
 */
public class ChoiceFactoryModel {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String factoryName;
        private int factoryId;

        public String getFactoryName() {
            return factoryName;
        }

        public int getFactoryId() {
            return factoryId;
        }
    }
}
