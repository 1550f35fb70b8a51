/*
 * Fetches a page of hot goods over HTTP and passes the raw response text to the view's UI Handler
 * as a message with what 1004, leaving parsing to the handler. The constructor registers itself
 * with the view via setPresenter, so the view holds this presenter once construction returns.
 */
package com.evvetra.main.home.morehotgoods.presenter;

import android.os.Message;

import com.evvetra.main.home.morehotgoods.contract.MoreHotGoodsContract;
import com.evvetra.main.home.morehotgoods.model.HotGoodsModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The presenter shares the list passed in by the caller. getMsgBeanList returns that same instance.
 */
public class MoreHotGoodsPresenter implements MoreHotGoodsContract.Presenter {
    private List<HotGoodsModel.MsgBean> list;
    private MoreHotGoodsContract.View mhcview;

    public MoreHotGoodsPresenter(
            MoreHotGoodsContract.View mhcview
            , List<HotGoodsModel.MsgBean> list) {
        this.mhcview=mhcview;
        mhcview.setPresenter(this);
        this.list = list;
    }


    @Override
    public void getHotMessage(int byNum,int page) {
        Map<String, String> params = new HashMap<>();
        params.put("byNum", byNum+"");
        params.put("page", page+"");
        // byNum and page are posted as form fields holding decimal strings; the call is
        // asynchronous, so getHotMessage returns before any result and results reach the view only
        // through its handler.
        OkHttpUtils
                .post()
                .url("https://www.shop.example:51001/common/DYPF/MoreHotProductList")
                .addParams("byNum", byNum+"")
                .addParams("page", page+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure reaches the handler as what 1004 with an empty body, so it ends
                        // the refresh as an unreadable answer does.
                        mhcview.getUIhandler().sendMessage(Message.obtain(null, 1004, ""));
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // obtain reuses a pooled Message; the response string is passed unchanged
                        // for the handler to parse.
                        Message message = Message.obtain();
                        message.what = 1004;
                        message.obj = response;
                        mhcview.getUIhandler().sendMessage(message);
                    }
                });


    }

    @Override
    public List<HotGoodsModel.MsgBean> getMsgBeanList() {
        return list;
    }

    @Override
    public void start() {

    }
}
