package com.evvetra.main.me.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

public interface RefundListContract {
    interface Presenter extends BasePresenter {
        /**
         * type picks the list to load: 1 for the refunds in progress, 0 for all refunds.
         */
        void getRefundList(String token,int type);
    }

    interface View extends BaseView<Presenter> {
        Handler getUIHandler();
        void showLoading();
        void hideLoading();
    }
}
