/*
 * Pairs a home view that exposes a UI Handler and a loading indicator with a presenter whose four
 * requests all return void, so any result must reach the view some other way.
 */
package com.evvetra.main.home.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

public interface HomeContract {

    interface View extends BaseView<Presenter> {
        Handler getUIHandler();

        void showLoading();

        void hideloading();
    }

    interface Presenter extends BasePresenter {

        void getIndex();

        void getGroupList(String shopId, int page);

        void getRecieveCoupon(String token, int couponId);

        void getAppVersion();
    }
}
