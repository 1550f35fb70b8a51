package com.evvetra.main.me.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

public interface MyAddressInfoContract {
    interface Presenter extends BasePresenter {
        /**
         * Loads one address by its own id, unlike getMeAddress, which takes a user id.
         */
        void getMeAddressInfo(String addressid);
    }
    interface View extends BaseView<MyAddressInfoContract.Presenter> {
        Handler getUIHandler();
        void showLoading();
        void hideLoading();
    }
}
