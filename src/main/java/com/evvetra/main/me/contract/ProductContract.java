/*
 * Declares presenter calls to load, delete and submit collected products, and a view that supplies
 * a Handler and loading controls.
 */
package com.evvetra.main.me.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

public interface ProductContract {
    interface Presenter extends BasePresenter {
        void getCollectProduct(String token,String pageNum);
        /**
         * collectionIds is a single String of product ids separated by commas.
         */
        void getCollectDelete(String token,String collectionIds);

        /**
         * Takes productIds first and token second, the reverse order of the two calls above.
         */
        void submitProductCart(String productIds,String token);
    }

    interface View extends BaseView<Presenter> {
       Handler getUIHandler();
        void showLoading();
        void hideLoadings();

    }
}
