package com.evvetra.main.home.morefirm.model;

import java.util.List;

/**
 * The list of factories (manufacturers), each with its id and name.
 */
public class FactoryName {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private int FactoryId;
        private String FactoryName;

        public int getFactoryId() {
            return FactoryId;
        }

        public String getFactoryName() {
            return FactoryName;
        }
    }
}
