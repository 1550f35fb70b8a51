package com.evvetra.main.me.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

public interface MyAddressUpdateContract {
    interface Presenter extends BasePresenter {
        /**
         * All update data travels in this one String; this interface does not define its layout.
         */
        void getMeUpdateAddress(String param);
    }
    interface View extends BaseView<MyAddressUpdateContract.Presenter> {
        Handler getUIHandler();
        void showLoading();
        void hideLoading();
    }
}
