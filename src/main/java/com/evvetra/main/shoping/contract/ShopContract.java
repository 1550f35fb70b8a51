/*
 * Pairs a cart view that exposes a UI Handler and loading show and hide calls with a presenter
 * that keeps the cart's selection and totals, grouped by company index.
 */
package com.evvetra.main.shoping.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

/**
 * 购物车的Contract
 */

public interface ShopContract {
    interface View extends BaseView<Presenter> {
        Handler getUIHandler();

        void showLoading();

        void hideloading();
    }

    interface Presenter extends BasePresenter {
        void initShopingData();

        void allSelect(boolean select);

        void allSelectForCompany(int indexForCompany, boolean select);

        void deleteProduct();

        /**
         * Counts are returned as long and prices as double, per company or for the whole cart.
         */
        long amountNumberForCompany(int indexForCompany);

        long amountNumberAll();

        double amountPriceForCompany(int indexForCompany);

        double amountAllPrice();

        int amountClassAll();

        void selectProduct(int indexForCompany, int indexForProduct, boolean select);

        boolean isAllSelect();

        void allNoSelect();

        boolean canAccount();

        boolean isAllSelectForCompany(int indexForCompany);

        void settleAccounts();

        /**
         * Both count changes identify one item by company index, product index and cart id; this
         * one takes a type code, the next an explicit long count.
         */
        void autoChangeCount(int indexForCompany, int indexForProduct,int cartId, int type);

        void changeCount(int indexForCompany, int indexForProduct, int cartId,  long count);
    }
}
