package com.evvetra.main.me.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

public interface MyAddressUpdateContract {
    interface Presenter extends BasePresenter {
        /**
         * Only the login token is sent; this call carries no address fields.
         */
        void getMeUpdateAddress(String token);
    }
    interface View extends BaseView<MyAddressUpdateContract.Presenter> {
        Handler getUIHandler();
        void showLoading();
        void hideLoading();
    }
}
