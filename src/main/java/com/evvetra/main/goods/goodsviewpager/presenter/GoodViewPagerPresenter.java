/*
 * Presenter for the goods pager screen. Its constructor keeps the view and passes itself to the
 * view's setPresenter, so view and presenter hold references to each other from construction on.
 */
package com.evvetra.main.goods.goodsviewpager.presenter;

import com.evvetra.main.goods.goodsviewpager.contract.GoodsViewPagerContract;

/**
 * 说明: 图文详情的 p 层
 */

public class GoodViewPagerPresenter implements GoodsViewPagerContract.Presenter {

    private GoodsViewPagerContract.View goodsVpView;

    public GoodViewPagerPresenter(GoodsViewPagerContract.View goodsVpView) {
        this.goodsVpView = goodsVpView;
        // This is done in the constructor so the view has its presenter as soon as this object
        // exists, without the caller wiring it.
        this.goodsVpView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void initGoodsVpData(int company_id) {
        switch (company_id){
            case 1:
                break;
        }
    }
    @Override
    public void setImage(String url){
    }

    @Override
    public void setImageDemo(int image_id) {

    }

    public void setGoodsMessages(int id) {
    }


}
