package com.evvetra.main.shoping.model;

import java.util.List;

/**
 * SubmitOrder: the orders made from the submitted cart lines.
 */
public class SettlementInfoSubmiteModel {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private long orderId;

        public long getOrderId() {
            return orderId;
        }
    }
}
