/*
 * Shows the shipment tracking for one order. onCreate reads the order id and the product image
 * path from the launching intent and asks a LogisticsPresenter for the data. Results come back as
 * Messages on the activity's handler, which the presenter reaches through getUIHandler. Code 1995
 * carries JSON that is parsed into an ExpressDataModel and then drawn by initView, while 1996
 * carries text for a toast. initView fills the status, carrier and waybill labels and hands the
 * tracking entries to a LogisticsAdapter.
 */
package com.evvetra.main.shoping.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvetra.R;
import com.evvetra.main.shoping.adapter.LogisticsAdapter;
import com.evvetra.main.shoping.contract.LogisticsContract;
import com.evvetra.main.shoping.model.ExpressDataModel;
import com.evvetra.main.shoping.presenter.LogisticsPresenter;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;
import com.evvetra.utils.ToastUtil;

public class CheckLogisticsActivity extends BaseActivity implements LogisticsContract.View {

    @BindView(R.id.settlement_backleft)
    ImageView backImg;
    @BindView(R.id.wl_stats)
    TextView wl_status;
    @BindView(R.id.product_imageview)
    ImageView product_imageview;//产品图片
    /**
     * Path appended to the fixed image host in initView, kept as read from the intent extra.
     */
    private String imgUrl;

    @BindView(R.id.logistics_status_textview)
    TextView logisticsStatusTextview;
    @BindView(R.id.acceptance_source)
    TextView acceptance_source;
    @BindView(R.id.waybill_number)
    TextView waybill_number;
    @BindView(R.id.official_telephone)
    TextView official_telephone;
    @BindView(R.id.logistics_listview)
    ListView logistics_listview;
    private LogisticsContract.Presenter presenter;
    private LogisticsAdapter logisticsAdapter;
    private String orderId;
    private Context mContext;
    /**
     * Null until the handler parses a successful response; initView dereferences it without
     * checks, so initView must run only after this is set.
     */
    private ExpressDataModel expressDataModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_logistics);
        // The bound view fields below stay null until this call fills them, so it has to come
        // before any view use.
        ButterKnife.bind(this);
        mContext = this;
        // The presenter receives this activity as its view so it can post results to getUIHandler;
        // setPresenter may later replace it.
        presenter = new LogisticsPresenter(this);
        Intent intentGet = getIntent();
         orderId = intentGet.getStringExtra("orderId");
        imgUrl = intentGet.getStringExtra("imgUrl");
        Log.e("itnent orderId", "" + orderId);
        // A request is made only for a non-empty order id; otherwise initView is never reached and
        // the screen stays unfilled.
        if (!orderId.equals(""))
            presenter.getLogisticsData(orderId);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Lets the click instrumentation record the tap before the activity closes.
                VdsAgent.onClick(this, view);
                finish();
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        // The image URL is the fixed host prefix plus the intent's path, so a path of /img/a.png
        // is loaded from that host's /img/a.png.
        ImageLoader.getInstance().displayImage("http://www.shop-backend.example:51002" + imgUrl, product_imageview);
        // The raw state code from the model is turned into a display label by getStatus.
        wl_status.setText(getStatus(expressDataModel.getMsg().getExpressState()));
        acceptance_source.setText("承运来源:  " + expressDataModel.getMsg().getExpressName());
        waybill_number.setText("运单编号:  " + expressDataModel.getMsg().getExpressNumber());
        Log.e("list", expressDataModel.getMsg().getExpressDataList().toString());
        // A new adapter is built on every call, so a second response replaces the shown entries
        // rather than merging with them.
        logisticsAdapter = new LogisticsAdapter(mContext, expressDataModel.getMsg().getExpressDataList());
        logistics_listview.setAdapter(logisticsAdapter);
        logisticsAdapter.notifyDataSetChanged();
    }

    @Override
    public Handler getUIHandler() {
        return handler;
    }

    @Override
    public void setPresenter(LogisticsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Created during field initialization on the main thread, so it uses the main looper and
     * handleMessage runs on the UI thread where it may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = new Bundle();
            switch (msg.what) {
                case 1995: // logistics data received
                    // Both result codes expect msg.obj to be a Bundle holding a status int and a
                    // msg string.
                    bundle = (Bundle) msg.obj;
                    int status = bundle.getInt("status");
                    String message = bundle.getString("msg");
                    try {
                        // A parse failure raises MyRuntimeException, which is only printed,
                        // leaving the previous model and views as they were.
                        expressDataModel = JsonUtils.Parse(message, ExpressDataModel.class);
                        if (expressDataModel != null) {
                            initView();
                        }
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1996: // request failed
                    bundle = (Bundle) msg.obj;
                    status = bundle.getInt("status");
                    message = bundle.getString("msg");
                    ToastUtil.showShortToast(mContext, message);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Maps the state codes "0" to "6" to their fixed labels, so "3" gives 签收; any other code, such
     * as "7", returns the empty initial string.
     */
    private String getStatus(String ExpressState) {
        String status = "";
        switch (ExpressState) {
            case "0":
                status = "在途";
                break;
            case "1":
                status = "揽件";
                break;
            case "2":
                status = "疑难";
                break;
            case "3":
                status = "签收";
                break;
            case "4":
                status = "退签";
                break;
            case "5":
                status = "派件";
                break;
            case "6":
                status = "退回";
                break;

        }
        return status;
    }
}
