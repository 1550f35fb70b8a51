/*
 * The description is one string, reached through getMsg().getMobileDescription().
 */
package com.evvetra.main.home.model;

/**
 * The picture-and-text description of a product.
 */
public class TextImageModel {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String MobileDescription;

        public String getMobileDescription() {
            return MobileDescription;
        }
    }
}
