/*
 * Pairs a presenter that loads addresses for a token with a view that supplies a Handler and shows
 * or hides loading.
 */
package com.evvetra.main.me.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

public interface MyAddressContract {

    interface Presenter extends BasePresenter {
        void getMeAddress(String token);
    }

    interface View extends BaseView<MyAddressContract.Presenter>{
        Handler getUIHandler();
        void showLoading();
        void hideLoading();
    }

}
