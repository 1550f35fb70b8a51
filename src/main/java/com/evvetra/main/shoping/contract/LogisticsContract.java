/*
 * Pairs a view that exposes a UI Handler with a presenter that loads logistics data for one order
 * id.
 */
package com.evvetra.main.shoping.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

/**
 * 物流信息的Contract
 *
 */

public interface LogisticsContract {
    interface View extends BaseView<Presenter> {
        Handler getUIHandler();
    }

    interface Presenter extends BasePresenter {
        void getLogisticsData(String orderId);
    }
}
