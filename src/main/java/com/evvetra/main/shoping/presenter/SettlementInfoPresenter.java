/*
 * Drives the settlement screen: it parses a settlement JSON string into a model, copies an address
 * picked elsewhere from an Intent into the model's address type, submits the order, and fetches
 * settlement data. Network replies reach the view as Messages on its UI Handler. Submission sends
 * a Bundle with status and msg under codes 1898 or 1899, while the settlement fetch sends the raw
 * response string under 1033, which suits initSettlementInfoData.
 */
package com.evvetra.main.shoping.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.evvetra.gloable.PfwApplation;
import com.evvetra.main.me.model.MyAddressModel;
import com.evvetra.main.shoping.contract.SettlementInfoContract;
import com.evvetra.main.shoping.model.SettlementInfoModel;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;
import com.evvetra.utils.SPUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settlement Info Presenter
 * 
 */
public class SettlementInfoPresenter implements SettlementInfoContract.Presenter {
    private SettlementInfoContract.View sicv;

    public SettlementInfoPresenter(SettlementInfoContract.View view) {
        this.sicv = view;
        this.sicv.setPresenter(this);
    }

    @Override
    public SettlementInfoModel initSettlementInfoData(String response) {
        // Null or empty input returns null without parsing; a parse failure throws
        // MyRuntimeException, which is logged, and null is returned too.
        if (null != response && !response.equals("")) {
            try {
                return JsonUtils.Parse(response, SettlementInfoModel.class);
            } catch (MyRuntimeException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public SettlementInfoModel.SettlementInfoMsgBean.OrderShippingAddressBean getAddress(Intent intent) {
        // A new address object is always returned; if the bundle or its address data is absent,
        // its fields stay at their defaults.
        SettlementInfoModel.SettlementInfoMsgBean.OrderShippingAddressBean address = new SettlementInfoModel.SettlementInfoMsgBean.OrderShippingAddressBean();
        Bundle bundle = intent.getBundleExtra("addressBundle");
        if (null != bundle) {
            // The cast throws ClassCastException if addressData holds another Serializable type.
            MyAddressModel.MsgBean myAddress = (MyAddressModel.MsgBean) bundle.getSerializable("addressData");
            if (null != myAddress) {
                address.setAddress(myAddress.getAddress());
                address.setAddressId(myAddress.getAddressId());
                address.setPhone(myAddress.getPhone());
                address.setRegionName(myAddress.getRegionName());
                address.setShipTo(myAddress.getShipTo());
            }
        }
        return address;
    }

    @Override
    public void commitSettlementInfo(final String cartIds, int addressId, int couponId) {
        // The coupon field defaults to an empty string, so a zero or negative couponId sends no
        // coupon.
        String couponIds = "";
        if (couponId > 0) {
            // A positive id gets the suffix "_0", for example couponId 5 becomes "5_0".
            couponIds = couponId + "_0";
        }

        OkHttpUtils
                .post()
                .url("https://api.shop.example:51001/common/DYPF/SubmitOrder")
                .addParams("token", SPUtil.get(PfwApplation.getContext(), "token"))
                .addParams("cartIds", cartIds)
                .addParams("addressId", addressId + "")
                .addParams("platformType", "3")
                .addParams("couponIds", couponIds)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.v("SP——settlementInfo", id + "|" + e.toString());
                    }

                    @Override
                    public void onResponse(String responsed, int id) {
                        Log.v("SP——settlementInfo", id + "|" + responsed);
                        Message msg = Message.obtain();
                        try {
                            JSONObject jsonObject = new JSONObject(responsed);
                            int status = jsonObject.getInt("status");
                            Bundle bundle = new Bundle();
                            // Status 1 sends what 1898 with the full raw response as msg; any
                            // other status sends 1899 with the server's msg text.
                            if (status == 1) {
                                msg.what = 1898;
                                bundle.putInt("status", status);
                                bundle.putString("msg", responsed);
                                msg.obj = bundle;
                                sicv.getUIHandler().sendMessage(msg);
                            } else {
                                // A missing msg throws JSONException, caught below, so the view
                                // gets no message.
                                String msgstr = jsonObject.getString("msg");
                                bundle.putInt("status", status);
                                bundle.putString("msg", msgstr);
                                msg.what = 1899;
                                msg.obj = bundle;
                                sicv.getUIHandler().sendMessage(msg);
                            }
                        } catch (JSONException e) {
                            // Unparsable JSON leaves the Handler without any message.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void getSubmitOrder(String token, String cartIds) {
        // Unlike the other requests, the token here is supplied by the caller and not read from
        // shared preferences.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", token);
        parmas.put("cartIds", cartIds);
        OkHttpUtils.post().url("https://api.shop.example:51001/common/DYPF/GetSettlementInfo").params(parmas).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Message msg = Message.obtain();
                // obj is the raw response String, not a Bundle, and no status is checked before
                // sending.
                msg.obj = response;
                msg.what =1033;
                sicv.getUIHandler().sendMessage(msg);
            }
        });
    }

    @Override
    public void start() {

    }
}
