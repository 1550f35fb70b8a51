/*
 * Shows a list of refunds. onCreate asks a RefundListPresenter for the list using the stored token
 * and the "type" extra. The JSON reply arrives as a String on this activity's handler under
 * message code 101. The handler checks the reply as a BaseModel, then parses it as RefundModel,
 * and only then does init fill the list, so the list stays empty until a reply with status 1
 * arrives. Tapping a row opens SettlementInfoDetailActivity for that row's product id.
 */
package com.evvetra.main.me.view.Refund;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.me.adapter.RefundAdapter;
import com.evvetra.main.me.contract.RefundListContract;
import com.evvetra.main.me.model.BaseModel;
import com.evvetra.main.me.model.RefundModel;
import com.evvetra.main.me.presenter.RefundListPresenter;
import com.evvetra.main.me.view.widget.BaseToast;
import com.evvetra.main.shoping.view.SettlementInfoDetailActivity;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.utils.SPUtil;

/**
 * 退款列表
 */

public class RefundListActivity extends BaseActivity implements RefundListContract.View {
    /**
     * Parsed reply that init reads. It stays null until the handler sees success with status 1.
     */
    RefundModel refundModel;
    ListView mLv;
    ImageView backImg;
    private RefundAdapter mAdapter;
    private RefundListContract.Presenter mPresenter;
    /**
     * Built with the no-argument constructor while the activity is being constructed, so it is
     * tied to that thread's looper and handleMessage may touch views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    String response = (String) msg.obj;
                    Log.d("response",response);
                    // The same response is parsed twice: first as BaseModel to read the success
                    // flag, status and msg, then as RefundModel for the rows. If the first parse
                    // returns null, nothing happens at all.
                    BaseModel model = ToolsHelper.parseJson(response,BaseModel.class);
                    if (model != null) {
                        Log.e("model",model.toString());
                        // There are three outcomes. Success with status 1 builds the list. Failure
                        // with status -2 shows the message and opens the login screen, and this
                        // activity stays open. Anything else only shows the message.
                        if (model.isSuccess() && model.getStatus() == 1) {
                            refundModel = ToolsHelper.parseJson(response,RefundModel.class);
                            init();
                        } else if (!model.isSuccess() && model.getStatus() == -2) {
                            BaseToast.showShort(RefundListActivity.this,model.getMsg());
                            Intent intent = new Intent(RefundListActivity.this, LonginActivity.class);
                            startActivity(intent);
                            BaseToast.showShort(RefundListActivity.this, model.getMsg());
                        }else {
                            BaseToast.showShort(RefundListActivity.this, model.getMsg());
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_list);
        mLv = findViewById(R.id.refund_lv);
        backImg = findViewById(R.id.refund_back_img);
        mPresenter = new RefundListPresenter(this);
        // getExtras() returns null when the intent has no extras, so callers must always put
        // "type" in the intent.
        int type = getIntent().getExtras().getInt("type");
        mPresenter.getRefundList(SPUtil.get(this,"token"),type);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    /**
     * Runs each time a successful reply is handled, replacing the adapter and the item listener
     * with ones built from refundModel.
     */
    private void init() {
        mAdapter = new RefundAdapter(this, refundModel.getMsg());
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The cast assumes the adapter's items are the RefundModel.MsgBean objects taken
                // from refundModel.getMsg().
                RefundModel.MsgBean ref = (RefundModel.MsgBean)parent.getItemAtPosition(position);
                Intent intent = new Intent(RefundListActivity.this,SettlementInfoDetailActivity.class);
                // The value put under the "OrderId" key is the row's product id.
                intent.putExtra("OrderId", ref.getProductId());
                startActivity(intent);
            }
        });
    }

    /**
     * Returned through the contract so that replies can be posted to it as message 101.
     */
    @Override
    public Handler getUIHandler() {
        return handler;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void setPresenter(RefundListContract.Presenter presenter) {
        // Replaces the presenter created in onCreate.
        this.mPresenter = presenter;
    }
}
