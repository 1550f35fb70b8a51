/*
 * Pairs the product detail view, which exposes a UI Handler and a loading indicator, with a
 * presenter that takes product ids, tokens and the choices made in a JoinCarPubWindow. Every
 * presenter method returns void, so any result has to reach the view some other way, such as
 * through its Handler.
 */
package com.evvetra.main.home.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;
import com.evvetra.main.home.model.ProductSKUDetailModel;
import com.evvetra.utils.JoinCarPubWindow;

public interface ProductDetailContract {

    interface View extends BaseView<Presenter> {
        Handler getUIHandler();

        void showLoading();

        void hideloading();
    }

    interface Presenter extends BasePresenter {

        void getProductDetail(int productId , String token);

        void getIsUserLogin(String token);

        /**
         * getSubmitByProduct and getJoinCarData take the same four arguments: the SKU model, the
         * popup window, and the size and colour positions picked in it.
         */
        void getSubmitByProduct(ProductSKUDetailModel detailModel, JoinCarPubWindow

                joinCarPubWindow, int sizePosition,int colorPosition);

        void getTextImageInfo(String productId);

        void getJoinCarData(ProductSKUDetailModel detailModel, JoinCarPubWindow

                        joinCarPubWindow,

                int sizePosition, int colorPosition);

        void getCollectGoods(int productId,String token,int flag);


        /**
         * colorId and sizeId are Strings, the same type as the Id of ProductDetailModel's
         * ColorBean and SizeBean, while productId is an int.
         */
        void getProductSKUDetail(int productId,String colorId,String sizeId,String version);



    }
}
