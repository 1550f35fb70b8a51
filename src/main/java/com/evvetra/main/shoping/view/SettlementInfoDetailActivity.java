/*
 * Shows the details of one order: shipping contact, shop, line items, amounts, dates and a status
 * label, with bottom-bar actions chosen by the status. onCreate reads the order id from the Intent
 * and asks the presenter to load it. Messages arriving on the handler that getUIHandler exposes
 * carry a Bundle whose "msg" string is either order JSON, which is parsed into
 * settlementInfoDetailModel and rendered by initView, or text shown as a toast. Bar clicks pass
 * the same order id string to the presenter's closeOrder or confirmOrder, or open the logistics
 * screen.
 */
package com.evvetra.main.shoping.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.main.home.view.ProductDetailActivity;
import com.evvetra.main.shoping.adapter.SettlementInfoProductDetailAdapter;
import com.evvetra.main.shoping.contract.SettlementInfoDetailContract;
import com.evvetra.main.shoping.model.SettlementInfoDetailModel;
import com.evvetra.main.shoping.presenter.SettlementInfoDetailPresenter;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.utils.DateUtil;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;
import com.evvetra.utils.ToastUtil;

import java.math.BigDecimal;

/**
 * 这个是结算信息详情的Activity。
 */
public class SettlementInfoDetailActivity extends BaseActivity implements SettlementInfoDetailContract.View{

    /**
     * ButterKnife fills these view fields during ButterKnife.bind in onCreate, so they are null
     * until that call has run.
     */
    @BindView(R.id.settlement_backleft)
    ImageView         settlementBackleft;
    @BindView(R.id.name_textview)
    TextView          nameTextview;
    @BindView(R.id.phone_num_textview)
    TextView          phoneNumTextview;
    @BindView(R.id.region_name_textview)
    TextView          regionNameTextview;
    @BindView(R.id.address_textview)
    TextView          addressTextview;
    @BindView(R.id.company_name_textview)
    TextView          companyNameTextview;
    @BindView(R.id.product_listview)
    ListView          productListview;
    @BindView(R.id.shop_discount_textview)
    TextView          shopDiscountTextview;
    @BindView(R.id.product_total_price_textview)
    TextView          productTotalPriceTextview;
    @BindView(R.id.freight_textview)
    TextView          freightTextview;
    @BindView(R.id.real_need_payfor_textview)
    TextView          realNeedPayforTextview;
    @BindView(R.id.order_id_textview)
    TextView          orderIdTextview;
    @BindView(R.id.trade_mode_textview)
    TextView          tradeModeTextview;
    @BindView(R.id.place_order_date_textview)
    TextView          placeOrderDateTextview;
    @BindView(R.id.payment_time_textview)
    TextView          paymentTimeTextview;
    @BindView(R.id.deliver_goods_textview)
    TextView          deliverGoodsTextview;
    @BindView(R.id.deliver_goods_layout)
    LinearLayout      deliverGoodsLayout;
    @BindView(R.id.deal_time_textview)
    TextView          dealTimeTextview;
    @BindView(R.id.close_trading_textview)
    TextView          closeTradingTextview;
    @BindView(R.id.close_trading_layout)
    LinearLayout      closeTradingLayout;
    @BindView(R.id.check_logistics_textview)
    TextView          checkLogisticsTextview;
    @BindView(R.id.pay_for_textview)
    TextView          payForTextview;
    @BindView(R.id.pay_for_layout)
    LinearLayout      payForLayout;
    @BindView(R.id.check_receipt_textview)
    TextView          checkReceiptTextview;
    @BindView(R.id.check_receipt_layout)
    LinearLayout      checkReceiptLayout;
    @BindView(R.id.extended_receipt_textview)
    TextView          extendedReceiptTextview;
    @BindView(R.id.extended_receipt_layout)
    LinearLayout      extendedReceiptLayout;
    @BindView(R.id.deal_time_layout)
    LinearLayout      dealTimeLayout;
    @BindView(R.id.payment_time_layout)
    LinearLayout      paymentTimeLayout;
    @BindView(R.id.place_order_date_layout)
    LinearLayout      placeOrderDatelayout;
    @BindView(R.id.confirm_duration_textview)
    TextView          confirmDurationTextview;
    @BindView(R.id.check_logistics_layout)
    LinearLayout      checkLogisticsLayout;
    @BindView(R.id.bottom_bar_layout)
    LinearLayout      bottomBarLayout;
    @BindView(R.id.blank_layout_one)
    LinearLayout      blankLayoutOne;
    @BindView(R.id.blank_layout_two)
    LinearLayout      blankLayoutTwo;
    @BindView(R.id.blank_layout_three)
    LinearLayout      blankLayoutThree;
    @BindView(R.id.blank_layout_four)
    LinearLayout      blankLayoutFour;
    @BindView(R.id.order_status_textview)
    TextView          orderStatusTextview;
    /**
     * Holds the activity itself and is used wherever a Context is needed: the adapter, Intents and
     * toasts.
     */
    private Context mContext;
    private SettlementInfoDetailContract.Presenter       presenter;
    /**
     * Stays null until a handler message is parsed successfully; initView dereferences it and
     * getMsg() without checks.
     */
    private SettlementInfoDetailModel                    settlementInfoDetailModel;
    private SettlementInfoProductDetailAdapter           settlementInfoProductDetailAdapter;
    /**
     * The order id as a decimal string; it is what every presenter call and the logistics Intent
     * receive.
     */
    private String orderId;

    /**
     * setContentView must come before ButterKnife.bind, because binding looks the ids up in the
     * inflated layout.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_info_detail);
        //注解
        ButterKnife.bind(this);
        mContext = this;
        presenter = new SettlementInfoDetailPresenter(this);
        Intent intentGet = getIntent();
        // getLongExtra falls back to -1 when the extra is absent, so a missing id becomes the
        // string "-1"; an id of 12345 becomes "12345".
        orderId = "" + intentGet.getLongExtra("OrderId", -1);
        // With no id nothing is requested, so initView never runs and the screen keeps its layout
        // defaults.
        if (!orderId.equals("-1")) {
            presenter.initSettlementInfoDetailData(orderId);
        }
    }
    /**
     * Fills every view from settlementInfoDetailModel.getMsg(). The caller must ensure both are
     * non-null, as the handler does before calling it.
     */
    @Override
    public void initView() {
        super.initView();
        nameTextview.setText(settlementInfoDetailModel.getMsg().getShipTo());
        phoneNumTextview.setText(settlementInfoDetailModel.getMsg().getPhone());
        regionNameTextview.setText(settlementInfoDetailModel.getMsg().getRegionName());
        addressTextview.setText(settlementInfoDetailModel.getMsg().getAddress());
        companyNameTextview.setText(settlementInfoDetailModel.getMsg().getShopName());
        // The adapter receives the same item list that the click listener indexes, plus the order
        // status.
        settlementInfoProductDetailAdapter = new SettlementInfoProductDetailAdapter(mContext, settlementInfoDetailModel.getMsg().getOrderItemsList(), settlementInfoDetailModel.getMsg().getOrderStatus());
        productListview.setAdapter(settlementInfoProductDetailAdapter);
        ToolsHelper.setListViewHeightBasedOnChildren(productListview);
        productListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // The position indexes the list that was handed to the adapter, so each row opens
                // the product it displays.
                intent.putExtra("productId", settlementInfoDetailModel.getMsg().getOrderItemsList().get(position).getProductId());
                startActivity(intent);
            }
        });
        settlementInfoProductDetailAdapter.notifyDataSetChanged();
        // Amounts are concatenated as they are, with no rounding or formatting; for example, 12.5
        // shows as "￥12.5". The amount to pay is the product total less the discount plus the freight.
        shopDiscountTextview.setText("￥" + settlementInfoDetailModel.getMsg().getDiscountAmount());
        productTotalPriceTextview.setText("￥" + settlementInfoDetailModel.getMsg().getOrderTotalAmount());
        freightTextview.setText("￥" + settlementInfoDetailModel.getMsg().getFreight());
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 0.3 total, 0.1
        // discount and 0.0 freight give "￥0.2", where plain double arithmetic would give
        // 0.19999999999999998.
        realNeedPayforTextview.setText("￥" + BigDecimal.valueOf(settlementInfoDetailModel.getMsg().getOrderTotalAmount())
                .subtract(BigDecimal.valueOf(settlementInfoDetailModel.getMsg().getDiscountAmount()))
                .add(BigDecimal.valueOf(settlementInfoDetailModel.getMsg().getFreight())));
        orderIdTextview.setText("" + settlementInfoDetailModel.getMsg().getOrderId());
        tradeModeTextview.setText(settlementInfoDetailModel.getMsg().getPaymentTypeName());

        // Each date row is shown only when its date is non-null and non-empty. Both branches set
        // visibility, so a repeat call cannot leave a row showing from an earlier model.
        if (settlementInfoDetailModel.getMsg().getOrderDate() != null && !settlementInfoDetailModel.getMsg().getOrderDate().equals("")) {
            placeOrderDateTextview.setText(DateUtil.getYMDDate(settlementInfoDetailModel.getMsg().getOrderDate()));
            placeOrderDatelayout.setVisibility(View.VISIBLE);
        } else {
            placeOrderDatelayout.setVisibility(View.GONE);
        }
        if (settlementInfoDetailModel.getMsg().getPayDate() != null && !settlementInfoDetailModel.getMsg().getPayDate().equals("")) {
            paymentTimeLayout.setVisibility(View.VISIBLE);
            paymentTimeTextview.setText(DateUtil.getYMDDate(settlementInfoDetailModel.getMsg().getPayDate()));
        } else {
            paymentTimeLayout.setVisibility(View.GONE);
        }
        // The delivery row is hidden for every order, whatever its dates.
        deliverGoodsLayout.setVisibility(View.GONE);
        if (settlementInfoDetailModel.getMsg().getFinishDate() != null && !settlementInfoDetailModel.getMsg().getFinishDate().equals("")) {
            dealTimeLayout.setVisibility(View.VISIBLE);
            dealTimeTextview.setText(DateUtil.getYMDDate(settlementInfoDetailModel.getMsg().getFinishDate()));
        } else {
            dealTimeLayout.setVisibility(View.GONE);
        }

        // The status picks the label and the bottom-bar layout. Statuses 2, 4, 6 and 7 only hide
        // the bar. Any other value changes neither the label nor the bar.
        switch (settlementInfoDetailModel.getMsg().getOrderStatus()) {
            // 待付款 (awaiting payment): shows the close and pay actions with two blank spacers.
            case 1:
                orderStatusTextview.setText("待付款");
                bottomBarLayout.setVisibility(View.VISIBLE);
                blankLayoutOne.setVisibility(View.VISIBLE);
                blankLayoutTwo.setVisibility(View.VISIBLE);
                blankLayoutThree.setVisibility(View.GONE);
                blankLayoutFour.setVisibility(View.GONE);
                closeTradingLayout.setVisibility(View.VISIBLE);
                payForLayout.setVisibility(View.VISIBLE);
                extendedReceiptLayout.setVisibility(View.GONE);
                checkLogisticsLayout.setVisibility(View.GONE);
                checkReceiptLayout.setVisibility(View.GONE);
                break;
            case 2:
                orderStatusTextview.setText("待发货");
                bottomBarLayout.setVisibility(View.GONE);
                break;
            // 待收货 (awaiting receipt): shows the extended-receipt, logistics and confirm-receipt
            // actions with one spacer.
            case 3:
                orderStatusTextview.setText("待收货");
                bottomBarLayout.setVisibility(View.VISIBLE);
                blankLayoutOne.setVisibility(View.VISIBLE);
                blankLayoutTwo.setVisibility(View.GONE);
                blankLayoutThree.setVisibility(View.GONE);
                blankLayoutFour.setVisibility(View.GONE);
                closeTradingLayout.setVisibility(View.GONE);
                payForLayout.setVisibility(View.GONE);
                extendedReceiptLayout.setVisibility(View.VISIBLE);
                checkLogisticsLayout.setVisibility(View.VISIBLE);
                checkReceiptLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                orderStatusTextview.setText("已关闭");
                bottomBarLayout.setVisibility(View.GONE);
                break;
            // 已完成 (completed): shows only the logistics action, with three spacers.
            case 5:
                orderStatusTextview.setText("已完成");
                bottomBarLayout.setVisibility(View.VISIBLE);
                blankLayoutOne.setVisibility(View.VISIBLE);
                blankLayoutTwo.setVisibility(View.VISIBLE);
                blankLayoutThree.setVisibility(View.VISIBLE);
                blankLayoutFour.setVisibility(View.GONE);
                closeTradingLayout.setVisibility(View.GONE);
                payForLayout.setVisibility(View.GONE);
                extendedReceiptLayout.setVisibility(View.GONE);
                checkLogisticsLayout.setVisibility(View.VISIBLE);
                checkReceiptLayout.setVisibility(View.GONE);
                break;
            case 6:
                orderStatusTextview.setText("订单异常");
                bottomBarLayout.setVisibility(View.GONE);
                break;
            case 7:
                orderStatusTextview.setText("待评价");
                bottomBarLayout.setVisibility(View.GONE);
                break;
        }


    }

    //处理服务端返回的数据
    private Handler handler = new Handler() {
        // The handler is built with no Looper argument while the activity is being constructed, so
        // it runs on the main thread and may touch the views.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This empty Bundle is never read; each case replaces it with the Bundle taken from
            // msg.obj.
            Bundle bundle = new Bundle();
            switch (msg.what) {
                // The "msg" string holds the order JSON. The view is rebuilt only when parsing
                // yields a model with a non-null getMsg().
                case 1991:
                    bundle = (Bundle) msg.obj;
                    int status = bundle.getInt("status");
                    String json = bundle.getString("msg");
                    try {
                        settlementInfoDetailModel = JsonUtils.Parse(json, SettlementInfoDetailModel.class);
                        if (settlementInfoDetailModel != null && settlementInfoDetailModel.getMsg() != null) {
                            initView();
                        }
                    } catch (MyRuntimeException e) {
                        // On a parse failure the trace is printed and the screen is left as it
                        // was.
                        e.printStackTrace();
                    }
                    break;
                // These three codes are handled the same way: the "msg" text is shown as a short
                // toast.
                case 1992:
                    bundle = (Bundle) msg.obj;
                    status = bundle.getInt("status");
                    json = bundle.getString("msg");
                    ToastUtil.showShortToast(mContext, json);
                    break;
                case 1993:
                    bundle = (Bundle) msg.obj;
                    status = bundle.getInt("status");
                    json = bundle.getString("msg");
                    ToastUtil.showShortToast(mContext, json);
                    break;
                case 1994:
                    bundle = (Bundle) msg.obj;
                    status = bundle.getInt("status");
                    json = bundle.getString("msg");
                    ToastUtil.showShortToast(mContext, json);
                    break;
            }
        }
    };
    /**
     * Exposes the main-thread handler so that results can be delivered as Messages.
     */
    @Override
    public Handler getUIHandler() {
        return handler;
    }

    /**
     * Replaces the presenter made in onCreate, so later clicks go to the one given here.
     */
    @Override
    public void setPresenter(SettlementInfoDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * All listed ids route here after the GrowingIO agent records the click. Ids without a
     * matching case, such as pay and extended receipt, fall through and do nothing.
     */
    @OnClick({R.id.settlement_backleft, R.id.close_trading_layout, R.id.pay_for_layout, R.id.check_receipt_layout, R.id.extended_receipt_layout, R.id.check_logistics_layout})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.settlement_backleft:
                finish();
                break;
            // Close and confirm send the order id string. Any result reaches the screen only
            // through the handler messages.
            case R.id.close_trading_layout:
                presenter.closeOrder(orderId);
                break;
            case R.id.check_receipt_layout:
                presenter.confirmOrder(orderId);
                break;
            // The logistics screen gets the id as a String under the key "orderId", unlike the
            // long "OrderId" extra that this activity reads.
            case R.id.check_logistics_layout:
                Intent intent = new Intent(mContext, CheckLogisticsActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
        }
    }

}
