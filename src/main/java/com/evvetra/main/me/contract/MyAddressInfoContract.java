package com.evvetra.main.me.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

public interface MyAddressInfoContract {
    interface Presenter extends BasePresenter {
        /**
         * Loads the shipping region of the user the login token belongs to.
         */
        void getMeAddressInfo(String token);
    }
    interface View extends BaseView<MyAddressInfoContract.Presenter> {
        Handler getUIHandler();
        void showLoading();
        void hideLoading();
    }
}
