/*
 * Lets the user apply for a refund on an order or on one item of it. onCreate reads the "orderId"
 * and "itemId" extras. getDatas then posts them with the token to fetch the maximum refundable
 * amount, which it shows in priceText. A tap on the commit button goes through onClick to submit.
 * submit checks that name, phone, reason and amount are filled in, then posts the application. On
 * success it opens the order list on a tab chosen by whether an item id was given, broadcasts
 * "cancelOrder" and finishes.
 */
package com.evvetra.main.me.view.Refund;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.me.model.BaseModel;
import com.evvetra.main.me.model.RefundMoneyModel;
import com.evvetra.main.me.view.OrderListFragment;
import com.evvetra.main.me.view.widget.BaseToast;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.utils.SPUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 申请退款
 */

public class RefundMoneyActivity extends BaseActivity {
    @BindView(R.id.refund_back_img)
    ImageView backImg;
    @BindView(R.id.refund_money_btn)
    Button commitBtn;
    @BindView(R.id.refund_money_select)
    LinearLayout selectBtn;
    @BindView(R.id.refund_reason)
    EditText reasonEdt;
    @BindView(R.id.refund_name)
    EditText nameEdt;
    @BindView(R.id.refund_phone)
    EditText phoneEdt;
    @BindView(R.id.refund_number_max)
    TextView numberMaxText;
    @BindView(R.id.refund_privce)
    TextView priceText;
    @BindView(R.id.refund_privce_max)
    TextView priceMaxText;
    /**
     * Set by getDatas from the maximum amount, but submit reads it again from priceText. The value
     * sent is therefore whatever priceText shows at that moment.
     */
    private String refundAmount;
    private String nameStr,phoneStr,reasonStr;
    /**
     * Filled by getLong, which gives 0 if the key is missing. It is sent as its decimal string.
     */
    private Long OrderId;
    /**
     * 0 means no item was given. In that case getDatas leaves itemId out, and a successful submit
     * opens the DFH tab instead of DSH.
     */
    private int itemIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refund_money);
        ButterKnife.bind(this);
        OrderId = getIntent().getExtras().getLong("orderId");
        itemIds = getIntent().getExtras().getInt("itemId");
        getDatas();
    }

    private void getDatas() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", SPUtil.get(this, "token"));
        parmas.put("orderId", OrderId + "");
        // Only a nonzero item id is sent, so a zero item id asks for the amount of the whole
        // order.
        if (itemIds!= 0){
            parmas.put("itemId", "" + itemIds);
        }

        OkHttpUtils
                .post()
                .url("https://shop-api.example:51001/common/DYPF/RefundOrderItem")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        BaseToast.showShort("网络连接失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("response",response);
                        BaseModel model = ToolsHelper.parseJson(response,BaseModel.class);
                        // Status 1 with success shows the maximum amount. Success with status -2
                        // opens the login screen and closes this screen with no toast. Anything
                        // else shows the server's message.
                        if (model.isSuccess() && model.getStatus() == 1){
                            RefundMoneyModel remodel = ToolsHelper.parseJson(response,RefundMoneyModel.class);
                            // Appending "" turns the amount into text, which is also kept as the
                            // default amount to submit.
                            refundAmount = remodel.getMsg().getMaxRefundAmount()+"";
                            priceText.setText(refundAmount);
                        } else if (model.isSuccess() && model.getStatus() == -2) {
                            intent2Activity(LonginActivity.class);
                            finish();
                        }else {
                            BaseToast.showShort(model.getMsg());
                        }
                    }
                });
    }


    @OnClick({R.id.refund_back_img, R.id.refund_money_btn})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.refund_back_img:
                finish();
                break;
            case R.id.refund_money_btn:
                submit();
                break;
        }
    }

    /**
     * Each call installs a new listener on commitBtn and runs it at once with performClick. The
     * first tap therefore submits immediately. Because the new listener replaces the one the
     * binding set, later taps run it directly without passing through onClick.
     */
    private void submit() {
                commitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        nameStr = nameEdt.getText().toString();
                        phoneStr = phoneEdt.getText().toString();
                        reasonStr = reasonEdt.getText().toString();
                        // The amount is taken from priceText. If getDatas has not succeeded yet,
                        // this is the layout's text, and an empty value stops the request.
                        refundAmount = priceText.getText().toString();

                        // All four values must be non-empty. TextUtils.isEmpty is true for null
                        // and "". If any is empty, only the incomplete-information toast is shown.
                        if (!TextUtils.isEmpty(nameStr) && !TextUtils.isEmpty(phoneStr) && !TextUtils.isEmpty(reasonStr) && !TextUtils.isEmpty(refundAmount)) {
                            Map<String, String> parmas = new HashMap<>();
                            parmas.put("token", SPUtil.get(RefundMoneyActivity.this, "token"));
                            parmas.put("orderId", OrderId+"");
                            // Unlike getDatas, this request always includes itemId, and sends "0"
                            // when no item was given.
                            parmas.put("itemId",""+itemIds);
                            parmas.put("refundAmount", refundAmount);
                            parmas.put("refundReason", reasonStr);
                            // Each application sends the constant "2" as the pay type.
                            parmas.put("refundPayType", "2");
                            parmas.put("contactCellPhone", phoneStr);
                            parmas.put("contactPerson", nameStr);
                            Log.e("refundMount",refundAmount+"");
                            OkHttpUtils
                                    .post()
                                    .url("https://shop-api.example:51001/common/DYPF/RefundApply")
                                    .params(parmas)
                                    .build()
                                    .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    BaseToast.showShort("网络连接失败，请检查网络");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.d("response",response);
                                    BaseModel model = ToolsHelper.parseJson(response,BaseModel.class);
                                    if (model.isSuccess() && model.getStatus() == 1){
                                        // The chosen tab follows itemIds: 0 opens DFH and any
                                        // other value opens DSH.
                                        if (itemIds==0){
                                            OrderListFragment.launch(RefundMoneyActivity.this, OrderListFragment.DFH);
                                        }else {
                                            OrderListFragment.launch(RefundMoneyActivity.this, OrderListFragment.DSH);
                                        }
                                        // Sends a broadcast with action "cancelOrder" and an int
                                        // extra "num" of 3 to any receivers registered for it,
                                        // then closes this screen.
                                        Intent intent = new Intent();
                                        intent.putExtra("num", 3);
                                        intent.setAction("cancelOrder");
                                        sendBroadcast(intent);
                                        finish();
                                    } else if (model.isSuccess() && model.getStatus() == -2) {
                                        intent2Activity(LonginActivity.class);
                                        finish();
                                    }else {
                                        BaseToast.showShort(model.getMsg());
                                    }
                                }
                            });
                        } else {
                            BaseToast.showShort("信息填写不完整");
                        }
                    }
                });
                // Runs the listener installed just above, so the tap that reached submit is acted
                // on right away.
                commitBtn.performClick();

    }
}
