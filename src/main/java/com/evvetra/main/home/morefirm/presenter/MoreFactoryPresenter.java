/*
 * Posts two requests through OkHttpUtils and forwards each body, unparsed, to the view's Handler.
 * The what code tells the view which request answered: MOREFACTORYSUCCESS for the factory list,
 * MOREFACTORYATTSUCCESS for one factory's brands and attributes. Parsing and display happen on the
 * view side when it handles the message. getHandler must return a usable handler by the time a
 * response arrives.
 */
package com.evvetra.main.home.morefirm.presenter;

import android.os.Message;

import com.evvetra.main.home.morefirm.contract.MoreFactoryContract;
import com.evvetra.main.home.morefirm.view.MoreFirmActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Loads the factory list and a factory's brands and attributes. Each answer is handed to the
 * view's handler as the raw String body.
 */
public class MoreFactoryPresenter implements MoreFactoryContract.Presenter {

    private MoreFactoryContract.View mfcView;

    public MoreFactoryPresenter(MoreFactoryContract.View mfcView) {
        this.mfcView = mfcView;
        // The presenter registers itself with the view at once, so the view can call
        // getMoreFactory or getFactoryatt as soon as this constructor returns.
        mfcView.setPresenter(this);
    }

    @Override
    public void getMoreFactory() {
        OkHttpUtils.post()
                .url("https://shop.example:51001/common/DYPF/MoreFactoryList")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Message.obtain takes a message from the shared pool instead of
                        // allocating a new one for each response.
                        Message msg = Message.obtain();
                        msg.what = MoreFirmActivity.MOREFACTORYSUCCESS;
                        msg.obj = response;
                        mfcView.getHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void getFactoryatt(int factoryId) {
        OkHttpUtils.post()
                .url("https://shop.example:51001/common/DYPF/GetFactoryAttributeAndBrand")
                .addParams("factoryId", factoryId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = Message.obtain();
                        msg.what = MoreFirmActivity.MOREFACTORYATTSUCCESS;
                        msg.obj = response;
                        mfcView.getHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void start() {

    }
}
