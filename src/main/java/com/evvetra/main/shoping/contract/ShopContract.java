package com.evvetra.main.shoping.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

/**
 * 订单管理界面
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

        void allSelectForCompany(int classPosition, boolean select);

        void deleteProduct();

        long amountNumberForCompany(int classPosition);

        long amountNumberAll();

        double amountPriceForCompany(int classPosition);

        double amountAllPrice();

        int amountClassAll();

        void selectProduct(int classPosition, int companyPosition, boolean select);

        boolean isAllSelect();

        void allNoSelect();

        boolean canAccount();

        boolean isAllSelectForCompany(int classPosition);

        void settleAccounts();

        void autoChangeCount(int classPosition, int companyPosition,int productPosition, int count);

        void changeCount(int classPosition, int companyPosition, int productPosition,  long count);
    }
}
