package com.evvetra.main.me.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

/**
 * 我的页面的契约类
 *
 */
public interface MeContract {
    /**
     * getMeInfo takes the login token as a String; this interface does not check it.
     */
    interface Presenter extends BasePresenter {
        void getMeInfo(String token);
    }

    /**
     * Note the lowercase hideloading here; implementations must use this exact name.
     */
    interface View extends BaseView<MeContract.Presenter> {
        Handler getUIHandler();
        void showLoading();
        void hideloading();
    }

}
