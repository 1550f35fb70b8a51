/*
 * Defines the two sides of the goods search. The view exposes a main-thread Handler and calls to
 * show and hide loading, and the presenter runs a search by numeric type and keyword string.
 */
package com.evvetra.main.search.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

public interface SeachGoodsContentContract {
    interface View extends BaseView<Presenter> {
        /**
         * 获取主线程的Handler
         * */
        Handler getUIHandler();
        void showLoading();
        void hideLoading();
    }
    interface Presenter extends BasePresenter{


        /**
         * 按类型和关键字搜索商品
         * */
        void getSearchGoodsContent(int type,String key);
    }
}
