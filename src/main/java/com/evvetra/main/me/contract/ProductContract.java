package com.evvetra.main.me.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

public interface ProductContract {
    interface Presenter extends BasePresenter {
        void getCollectProduct(String collectProductId,String userId);
        /**
         * productids is a single String and changeType is a String, not a numeric code.
         */
        void getCollectDelete(String changeType,String productids);

        void submitProductCart(String limited,String user_id);
    }

    interface View extends BaseView<Presenter> {
       Handler getUIHandler();
        void showLoading();
        /**
         * Spelled hideLoadings with an s, unlike the other contracts; implementations must match
         * this spelling.
         */
        void hideLoadings();

    }
}
