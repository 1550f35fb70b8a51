/*
 * Loads, closes and confirms a single order, each as a POST carrying the stored token and the
 * order id. Replies are parsed for status and msg and delivered as a Message to the view's UI
 * Handler, with obj set to a Bundle holding status and msg. Each action has its own what code, so
 * the view tells them apart by that value alone. Loading details passes the full response on
 * success; closing and confirming always pass the server's msg text and leave the status check to
 * the view.
 */
package com.evvetra.main.shoping.presenter;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.evvetra.gloable.PfwApplation;
import com.evvetra.main.shoping.contract.SettlementInfoDetailContract;
import com.evvetra.utils.SPUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情Presenter
 *
 */

public class SettlementInfoDetailPresenter implements SettlementInfoDetailContract.Presenter {
    private static final String TAG = "SP——settlementInfo";
    private SettlementInfoDetailContract.View sidcv;

    /**
     * Binds to the view at once through setPresenter, so the view must be non-null.
     */
    public SettlementInfoDetailPresenter(SettlementInfoDetailContract.View view) {
        this.sidcv = view;
        this.sidcv.setPresenter(this);
    }

    @Override
    public void initSettlementInfoDetailData(String orderId) {
        Log.v(TAG, "orderId:"+ orderId);
        OkHttpUtils
                .post()
                .url("https://api.shop.example:51001/common/DYPF/GetOrderInfo")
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
                        // Message.obtain reuses a pooled message; a new one is taken per reply.
                        Message msg = Message.obtain();
                        try {
                            JSONObject jsonObject =new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            Bundle bundle = new Bundle();
                            // Status 1 sends what 1991 with the full raw response as msg for the
                            // view to parse; any other status sends 1992 with only the server's
                            // msg text.
                            if (status ==1){
                                msg.what = 1991;
                                bundle.putInt("status", status);
                                bundle.putString("msg", response);
                                msg.obj = bundle;
                                sidcv.getUIHandler().sendMessage(msg);
                            }else{
                                // If msg is missing, getString throws, the catch below logs it and
                                // the view gets no message.
                                String msgstr = jsonObject.getString("msg");
                                bundle.putInt("status", status);
                                bundle.putString("msg", msgstr);
                                msg.what = 1992;
                                msg.obj = bundle;
                                sidcv.getUIHandler().sendMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void closeOrder(String orderId) {
        // Uses its own log tag, while the reply below is logged under the shared TAG.
        Log.v("SP——closeOrder", "orderId:"+ orderId);
        OkHttpUtils
                .post()
                .url("https://api.shop.example:51001/common/DYPF/CloseOrder")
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
                        Message msg = Message.obtain();
                        try {
                            JSONObject jsonObject =new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            Bundle bundle = new Bundle();
                            // Unlike the detail load, there is no branch on status: every parsed
                            // reply sends what 1993 with status and the server's msg, so the view
                            // must check status itself.
                            String msgstr = jsonObject.getString("msg");
                            bundle.putInt("status", status);
                            bundle.putString("msg", msgstr);
                            msg.what = 1993;
                            msg.obj = bundle;
                            sidcv.getUIHandler().sendMessage(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void confirmOrder(String orderId) {
        // Mirrors closeOrder but calls the confirm endpoint and logs under its own tag throughout.
        Log.v("SP——confirmOrder", "orderId:"+ orderId);
        OkHttpUtils
                .post()
                .url("https://api.shop.example:51001/common/DYPF/ConfirmOrder")
                .addParams("token", SPUtil.get(PfwApplation.getContext(), "token"))
                .addParams("orderId", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.v("SP——confirmOrder",id + "|" +response);
                        Message msg = Message.obtain();
                        try {
                            JSONObject jsonObject =new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            Bundle bundle = new Bundle();
                            // Every parsed reply sends what 1994 with status and msg regardless of
                            // status; a missing msg throws and nothing is sent.
                            String msgstr = jsonObject.getString("msg");
                            bundle.putInt("status", status);
                            bundle.putString("msg", msgstr);
                            msg.what = 1994;
                            msg.obj = bundle;
                            sidcv.getUIHandler().sendMessage(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void start() {

    }
}
