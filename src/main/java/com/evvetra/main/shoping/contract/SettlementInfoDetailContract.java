/*
 * Pairs a view exposing a UI Handler with a presenter that, for one order id, loads order details,
 * closes or confirms the order.
 */
package com.evvetra.main.shoping.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

/**
 * 订单详情的Contract
 *
 */

public interface SettlementInfoDetailContract {
    interface View extends BaseView<Presenter> {
        Handler getUIHandler();
    }

    interface Presenter extends BasePresenter {
        void initSettlementInfoDetailData(String orderId);
        void closeOrder(String orderId);
        void confirmOrder(String orderId);

    }
}
