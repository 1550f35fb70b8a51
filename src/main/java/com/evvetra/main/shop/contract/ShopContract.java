/*
 * Pairs a shop view with a presenter: the presenter requests shops, categories, products,
 * collecting and details, and hands each raw reply back through the Handler that the view exposes.
 */
package com.evvetra.main.shop.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

public interface ShopContract {
    //展示view
    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideloading();

        /**
         * Presenters post raw response strings to this Handler, each tagged by a message code.
         */
        Handler getHandler();

    }

    interface Presenter extends BasePresenter {

        void getShop(String key, int page);

        void getShopFistCategoryInfo(String shopId);

        void getSecondCategoryInfo(String firstCategoryId);

        void getShopProduct(String shopId, String type, String key, String firstCategoryId, String secondCategoryId, String sort, int page);

        void getShopCelect(String shopId, String token, int type);

        void getShopDetail(String shopId, String token);
    }
}
