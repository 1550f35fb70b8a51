/*
 * Shows the details of one refund application. onCreate binds the views with ButterKnife before
 * getData runs, so the views exist when the reply is written into them. getData posts the
 * "refundId" extra and the stored token to the refund-info endpoint. On status 1 it fills the
 * amount, refund way, reasons and service number, and puts the refund log into MyListView through
 * RefundDetailAdapter. Network errors are ignored, which leaves the views as the layout defines
 * them.
 */
package com.evvetra.main.me.view.Refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.me.adapter.RefundDetailAdapter;
import com.evvetra.main.me.model.BaseModel;
import com.evvetra.main.me.model.RefundDetailModel;
import com.evvetra.main.me.view.widget.BaseToast;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.ui.baseutils.MyListView;
import com.evvetra.utils.SPUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 退款详情界面
 */

public class RefundListDetailActivity extends BaseActivity {
    @BindView(R.id.refund_detail_lv)
    MyListView mLv;
    @BindView(R.id.refund_back_img)
    ImageView backImg;
    @BindView(R.id.tuikuan_fangshi)
    TextView tuikuan_fangshi;
    @BindView(R.id.tuikuan_liyou)
    TextView tuikuan_liyou;
    @BindView(R.id.tuikuan_price)
    TextView tuikuan_price;
    @BindView(R.id.service_no)
    TextView serviceNo;
    private RefundDetailAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_list_detail);
        ButterKnife.bind(this);
        getData();
    }

    private void getData() {
        // The intent must carry extras. If "refundId" itself is absent, getInt returns 0 and "0"
        // is sent.
        int refundId = getIntent().getExtras().getInt("refundId");
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", SPUtil.get(this, "token"));
        parmas.put("refundId",""+refundId);
        OkHttpUtils
                .post()
                .url("https://shop-api.example:51001/common/DYPF/GetRefundApplyInfo")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("response",response);
                        // The reply is first read as BaseModel to decide the branch. Only on
                        // success with status 1 is it parsed again as RefundDetailModel for the
                        // fields.
                        BaseModel model = ToolsHelper.parseJson(response,BaseModel.class);
                        if (model.isSuccess() && model.getStatus() == 1){
                            RefundDetailModel remodel = ToolsHelper.parseJson(response,RefundDetailModel.class);
                            // The amount is prefixed with a full-width yen sign, so an amount of
                            // 12.5 shows as ￥12.5.
                            tuikuan_price.setText("￥"+remodel.getMsg().getRefundAmount());
                            tuikuan_fangshi.setText(remodel.getMsg().getRefundWay());
                            tuikuan_liyou.setText(remodel.getMsg().getRefundReasons());
                            // This joins the service_no string resource, the refund id and a
                            // closing parenthesis. The joined text is then passed to String.format
                            // as a format string with no arguments.
                            serviceNo.setText(String.format(RefundListDetailActivity.this.getResources().getString(R.string.service_no) + remodel.getMsg().getRefundId()+")"));
                            mAdapter = new RefundDetailAdapter(RefundListDetailActivity.this,remodel.getMsg().getRefundLog());
                            mLv.setAdapter(mAdapter);
                        } else if (model.isSuccess() && model.getStatus() == -2) {
                            intent2Activity(LonginActivity.class);
                            BaseToast.showShort(model.getMsg());
                            finish();
                        }else {
                            BaseToast.showShort(model.getMsg());
                        }
                    }
                });
    }

    /**
     * The binding class routes back-image clicks here. Only that id is handled.
     */
    @OnClick(R.id.refund_back_img)
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.refund_back_img:
                finish();
                break;
        }
    }
}
