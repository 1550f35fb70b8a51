/*
 * Fetches logistics data for an order and hands the result to the view's UI Handler. The
 * constructor registers the presenter with the view, so both are bound from creation.
 * getLogisticsData posts the stored token and the order id, then on reply parses status and sends
 * a Message whose obj is a Bundle holding status and msg.
 */
package com.evvetra.main.shoping.presenter;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.evvetra.gloable.PfwApplation;
import com.evvetra.main.shoping.contract.LogisticsContract;
import com.evvetra.utils.SPUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物流信息的Presenter
 * 
 */

public class LogisticsPresenter implements LogisticsContract.Presenter {
    private static final String TAG = "SP——Logistics";
    private LogisticsContract.View lcv;

    /**
     * The view must be non-null; setPresenter is called on it at once.
     */
    public LogisticsPresenter(LogisticsContract.View view){
        this.lcv = view;
        this.lcv.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getLogisticsData(String orderId) {
        Log.v(TAG, "orderId:"+orderId);
        OkHttpUtils
                .post()
                .url("https://api.shop.example:51001/common/DYPF/GetExpressDataInfo")
                .addParams("token", SPUtil.get(PfwApplation.getContext(), "token"))
                .addParams("orderId", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.v(TAG,id + "|" +response);
                        // Message.obtain takes a message from the system pool instead of
                        // allocating one.
                        Message msg = Message.obtain();
                        try {
                            JSONObject jsonObject =new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            Bundle bundle = new Bundle();
                            // Status 1 sends what 1995 with the whole raw response in msg, so the
                            // view parses the data itself; any other status sends 1996 with only
                            // the server's msg text.
                            if (status ==1){
                                msg.what = 1995;
                                bundle.putInt("status", status);
                                bundle.putString("msg", response);
                                msg.obj = bundle;
                                lcv.getUIHandler().sendMessage(msg);
                            }else{
                                // getString throws JSONException if msg is absent, which is caught
                                // below, so no message reaches the view.
                                String msgstr = jsonObject.getString("msg");
                                bundle.putInt("status", status);
                                bundle.putString("msg", msgstr);
                                msg.what = 1996;
                                msg.obj = bundle;
                                lcv.getUIHandler().sendMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
