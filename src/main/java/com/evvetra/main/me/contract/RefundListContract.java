package com.evvetra.main.me.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

public interface RefundListContract {
    interface Presenter extends BasePresenter {
        /**
         * PageIndex picks the page to load; this interface does not fix whether it starts at 0 or
         * 1.
         */
        void getRefundList(String userId,int PageIndex);
    }

    interface View extends BaseView<Presenter> {
        Handler getUIHandler();
        void showLoading();
        void hideLoading();
    }
}
