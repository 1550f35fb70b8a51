/*
 * Pairs the hot-goods screen with its presenter: the view supplies a Handler that receives
 * results, and the presenter fetches pages and exposes the shared item list.
 */
package com.evvetra.main.home.morehotgoods.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;
import com.evvetra.main.home.morehotgoods.model.HotGoodsModel;

import java.util.List;

public interface MoreHotGoodsContract {
    interface View extends BaseView<Presenter>{
        Handler getUIhandler();
    }

    interface Presenter extends BasePresenter{
        void getHotMessage( int byNum,int page);
        List<HotGoodsModel.MsgBean>getMsgBeanList();
    }
}
