/*
 * Pairs the login screen's view and presenter interfaces: the view exposes loading hooks and an
 * entry type, and the presenter performs the login request.
 */
package com.evvetra.login.contract;

import android.content.Context;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

public  interface LoginContract {

    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoadoing();

        void notAvaliableNetWork();
        /**
         * Returns the entry marker that the presenter uses to choose the next screen after a
         * successful login.
         */
        String getType();
    }

    interface Presenter extends BasePresenter{
        void getLogin(Context context,String account,String password);
    }
}
