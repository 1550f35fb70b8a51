/*
 * Pairs a view exposing a UI Handler with a presenter that parses settlement responses, reads a
 * chosen address from an Intent, submits orders and fetches settlement data.
 */
package com.evvetra.main.shoping.contract;

import android.content.Intent;
import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;
import com.evvetra.main.shoping.model.SettlementInfoModel;

/**
 * 订单结算信息的Contract
 *
 */

public interface SettlementInfoContract {
    interface View extends BaseView<Presenter> {
        Handler getUIHandler();
    }

    interface Presenter extends BasePresenter {
        SettlementInfoModel initSettlementInfoData(String response);
        SettlementInfoModel.SettlementInfoMsgBean.OrderShippingAddressBean getAddress(Intent intent);
        /**
         * couponId is a plain int here; the presenter sends a coupon only when it is positive.
         */
        void commitSettlementInfo(String cartIds, int addressId, int couponId);
        void getSubmitOrder(String token, String cartIds);
    }
}
