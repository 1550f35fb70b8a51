/*
 * Runs a goods search over HTTP and hands the outcome back to the view through its Handler. The
 * constructor stores the view and registers itself by calling setPresenter, so the view holds this
 * presenter once construction returns. Each search shows the loading dialog and posts the form
 * parameters. In either callback it hides the dialog and sends message code 1005 to the view's
 * Handler.
 */
package com.evvetra.main.search.presenter;

import android.os.Message;

import com.evvetra.main.search.contract.SeachGoodsContentContract;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SearchGoodsContentPresenter implements SeachGoodsContentContract.Presenter {
    private SeachGoodsContentContract.View sgcc ;

    public SearchGoodsContentPresenter(SeachGoodsContentContract.View view) {
        this.sgcc = view ;
        sgcc.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getSearchGoodsContent(int type,String key) {
        // The dialog is shown before the request and both callbacks hide it, so either outcome
        // closes it.
        sgcc.showLoading();
        Map<String, String> parmas = new HashMap<>();
        // The type is sent as its decimal string, so 2 becomes "2".
        parmas.put("searchType", "" + type);
        parmas.put("key", key);
        OkHttpUtils.post()
                .url("https://api.shop.example:51001/common/DYPF/SearchProduct")
                .params(parmas)

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the dialog is dismissed and 1005 is posted without a
                        // response, so the handler ends the list's refresh.
                        sgcc.hideLoading();
                        Message msg = Message.obtain();
                        msg.what = 1005;
                        sgcc.getUIHandler().sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        sgcc.hideLoading();
                        // On success the raw body travels as msg.obj, and the fragment's Handler
                        // parses it.
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = 1005;
                        sgcc.getUIHandler().sendMessage(msg);
                    }
                });
    }
}
