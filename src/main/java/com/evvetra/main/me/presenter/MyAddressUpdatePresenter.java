/*
 * Sends an address-update request. getMeUpdateAddress posts a form whose body holds just the token
 * parameter to a fixed server URL, then forwards the raw reply to the view's UI Handler.
 * Constructing the presenter registers it with the view. No loading indicator is touched.
 */
package com.evvetra.main.me.presenter;

import android.os.Message;

import com.evvetra.main.me.contract.MyAddressUpdateContract;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MyAddressUpdatePresenter implements MyAddressUpdateContract.Presenter {
    private MyAddressUpdateContract.View view;

    public MyAddressUpdatePresenter(MyAddressUpdateContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getMeUpdateAddress(String token) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", token);
        OkHttpUtils.post()
                .url("https://www.shop-api.example:51001/common/DYPF/UpdateUserAddress")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    // On failure no message is produced, so the view receives nothing for this
                    // request.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is delivered as-is in obj, tagged with what code 1009 for the
                        // view's handler.
                        Message msg = Message.obtain();
                        msg.what = 1009;
                        msg.obj = response;
                        view.getUIHandler().sendMessage(msg);
                    }
                });
    }
}
