package com.evvetra.main.goods.goodsviewpager.contract;

import android.content.Context;
import android.widget.ImageView;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

public interface GoodsViewPagerContract {

    interface View extends BaseView<Presenter>{
        Context getContext();

        /**
         * 获取 image
         *
         * @return
         */
        ImageView getImage();
    }

    /**
     * Presenter for the picture-and-text detail screen. Data is chosen by a brand marker, and
     * images are set by URL or by image ID.
     */
    interface Presenter extends BasePresenter{


        /**
         * 根据 品牌标记 来获取 想要set 的实体数据
         * @param company_id
         */
        void initGoodsVpData(int company_id);


        /**
         * 设置 imageview 的数据
         * @param url
         */
        void setImage(String url);

        void setImageDemo(int image_id);

    }
}
