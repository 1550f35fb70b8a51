/*
 * Sends the home screen's POST requests and hands each raw response body to the view's UI handler
 * as a Message tagged by what: 1014 for the index, 1023 for the coupon list, 1024 for receiving a
 * coupon and 1031 for the app version. The view creates the presenter, which registers itself
 * through setPresenter, and then calls these methods. All parsing is left to the view's handler.
 */
package com.evvetra.main.home.presenter;

import android.os.Message;

import com.evvetra.main.home.contract.HomeContract;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HomePresenter implements HomeContract.Presenter {

    private HomeContract.View hcv;

    public HomePresenter(HomeContract.View hcv) {
        this.hcv = hcv;
        // Registering in the constructor is what lets the view use its presenter field right after
        // calling new.
        hcv.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getIndex() {
        // The loading indicator is hidden on both the error and the success path, before the
        // message is posted.
        hcv.showLoading();
        OkHttpUtils.post()
                .url("https://shop.example:51001/common/DYPF/Index")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hcv.hideloading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hcv.hideloading();
                        // Message.obtain takes a message from the pool; the body is posted
                        // unparsed as msg.obj.
                        Message msg = Message.obtain();
                        msg.what = 1014;
                        msg.obj = response;
                        hcv.getUIHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void getGroupList(String shopId, int page) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("shopId", shopId);
        // The page number is sent as its decimal text, so 2 becomes "2"; couponId below is
        // converted the same way.
        parmas.put("page", page + "");
        OkHttpUtils.post()
                .url("https://shop.example:51001/common/DYPF/GetCouponList")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // with an empty body, the handler ends the refresh as for an unreadable answer
                        hcv.getUIHandler().sendMessage(Message.obtain(null, 1023, ""));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = 1023;
                        hcv.getUIHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void getRecieveCoupon(String token, int couponId) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", token);
        parmas.put("couponId", couponId + "");
        OkHttpUtils.post()
                .url("https://shop.example:51001/common/DYPF/UserReceiveCoupon")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = 1024;
                        hcv.getUIHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void getAppVersion() {
        OkHttpUtils.post()
                .url("https://shop.example:51001/common/DYPF/GetAppAndroidVersionInfo")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = 1031;
                        hcv.getUIHandler().sendMessage(msg);
                    }
                });
    }
}
