/*
 * Loads the refund-application list. getRefundList posts the token and an integer type to a fixed
 * server URL and hands the raw reply to the view's UI Handler under what code 101. The constructor
 * registers this presenter with the view.
 */
package com.evvetra.main.me.presenter;

import android.os.Message;

import com.evvetra.main.me.contract.RefundListContract;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RefundListPresenter implements RefundListContract.Presenter {
    private RefundListContract.View view;

    public RefundListPresenter(RefundListContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }
    @Override
    public void getRefundList(String token, int type) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", token);
        // The int type is sent as its decimal text, for example 2 becomes "2".
        parmas.put("type", ""+type);
        OkHttpUtils.post()
                .url("https://www.shop-api.example:51001/common/DYPF/GetRefundApplyList")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    // On failure no message is sent, so the view is not told that the request
                    // ended.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Message.obtain draws from Android's message pool, and obj carries the
                        // unparsed response.
                        Message msg = Message.obtain();
                        msg.what = 101;
                        msg.obj = response;
                        view.getUIHandler().sendMessage(msg);
                    }
                });
    }
}
