/*
 * Drives the checkout screen, which shows the delivery address, one product fragment per shop, the
 * totals, and a button that submits the order. The screen's SettlementInfoModel comes from one of
 * two places. When the intent's "type" is 1, the presenter fetches the data for an existing order.
 * Otherwise it is parsed straight from the "responsed" extra. The presenter sends its replies as
 * Message objects to the Handler from getUIHandler, with what codes 1033 (data loaded), 1898
 * (submit succeeded) and 1899 (submit failed). initView rebuilds the whole screen from the static
 * model, and it also rebuilds cartId and addressId, which the submit click later sends to the
 * presenter.
 */
package com.evvetra.main.shoping.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.main.me.view.address.MyAddressActivity;
import com.evvetra.main.shoping.balance.SelectBankAct;
import com.evvetra.main.shoping.contract.SettlementInfoContract;
import com.evvetra.main.shoping.model.SettlementInfoModel;
import com.evvetra.main.shoping.model.SettlementInfoSubmiteModel;
import com.evvetra.main.shoping.presenter.SettlementInfoPresenter;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;
import com.evvetra.utils.SPUtil;
import com.evvetra.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SettlementInfoActivity extends BaseActivity implements SettlementInfoContract.View, SettlementInfoProductFragment.FragmentInteraction {
    /**
     * Request and result codes share one value; onActivityResult checks both, since GetCouponActivity
     * answers a fragment's request with the same result code.
     */
    private static final int SETTLEMENTINFO_REQUEST_CODE = 0xbd;
    private static final int SETTLEMENTINFO_RESULT_CODE = 0xbd;
    private Context mContext;
    private SettlementInfoContract.Presenter presenter;
    /**
     * Static, so the one model survives this instance and is what getSettlementInfoModel hands
     * out; onCreate, handler case 1033 and setSettlementInfoModel each replace it outright.
     */
    private static SettlementInfoModel settlementInfoModel = new SettlementInfoModel();
    @BindView(R.id.settlement_backleft)
    ImageView settlementBackleft;       //返回
    @BindView(R.id.name_textview)
    TextView nameTextview;              //收货人姓名
    @BindView(R.id.phone_num_textview)
    TextView phoneNumTextview;          //收货人手机号码
    @BindView(R.id.address_textview)
    TextView addressTextview;           //收货人地址
    @BindView(R.id.address_textview_RegionName)
    TextView addressTextviewRegionName;           //收货人地址
    @BindView(R.id.change_address_layout)
    LinearLayout changeAddressLayout;   //更换收货地址
    @BindView(R.id.productLinearLayout)
    LinearLayout productLinearLayout;   //产品信息
    @BindView(R.id.store_benefit_textview)
    TextView storeBenefitTextview;      //店铺优惠
    @BindView(R.id.freight_total_textview)
    TextView freightTotalTextview;      //合计运费
    @BindView(R.id.order_amount_textview)
    TextView ordermountextview;          //订单金额
    @BindView(R.id.freight_info_textview)
    TextView freightInfoextview;         //商品总数,(分为，商品种类和商品个数，也就是X种X件)
    @BindView(R.id.submit_order_textview)
    TextView submitOrderTextview;       //提交订单

    //以下为非视图区域数据
    private int couponIds = 0;          //若使用了优惠券则为对应优惠券id
    /**
     * Chooses the data source in onCreate: 1 fetches by orderId through the presenter, any other
     * value (default -1) parses the "responsed" extra.
     */
    private int type_where = -1;        //1为从订单页面跳转过来
    private int orderId = -1;           //当type_where==1时为所要获取相关数据的订单id

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity (the main
     * thread), so the presenter's replies run here, where touching views is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = new Bundle();
            String msgPiece = "";
            int status = -90;
            switch (msg.what) {
                //获取结算详情成功
                case 1033:
                    // Case 1033 carries the raw JSON string; if parsing throws MyRuntimeException,
                    // the trace is printed and the screen keeps whatever it showed before.
                    msgPiece = (String) msg.obj;
                    try {
                        settlementInfoModel = JsonUtils.Parse(msgPiece, SettlementInfoModel.class);
                        initView();
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
                //提交订单成功
                case 1898:
                    // Cases 1898 and 1899 carry a Bundle holding an int "status" and the response
                    // text under "msg".
                    bundle = (Bundle) msg.obj;
                    status = bundle.getInt("status");
                    msgPiece = bundle.getString("msg");
                    try {
                        SettlementInfoSubmiteModel settlementInfoSubmiteModel = JsonUtils.Parse(msgPiece, SettlementInfoSubmiteModel.class);
                        // Only a reply with at least one entry leads on: the first entry's order
                        // id goes to SelectBankAct as the string extra "ORDER_ID", and RESULT_OK
                        // is set before finish so the caller learns the order was placed.
                        if (settlementInfoModel != null && settlementInfoSubmiteModel.getMsg().size() > 0) {
                            //若返回数据不为空，说明可以跳转至支付页面
                            Intent intent = new Intent(SettlementInfoActivity.this, SelectBankAct.class);
                            intent.putExtra("ORDER_ID",String.valueOf(settlementInfoSubmiteModel.getMsg().get(0).getOrderId()));
                            setResult(RESULT_OK);
                            startActivity(intent);
                            finish();
                        }
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
                //提交订单失败
                case 1899:
                    bundle = (Bundle) msg.obj;
                    status = bundle.getInt("status");
                    msgPiece = bundle.getString("msg");
                    // The server's message text is shown to the user as it is.
                    ToastUtil.showShortToast(mContext, msgPiece);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Static accessors for the shared model, so other classes read and replace the same object
     * this screen draws from.
     */
    public static SettlementInfoModel getSettlementInfoModel() {
        return settlementInfoModel;
    }

    public static void setSettlementInfoModel(SettlementInfoModel settlementInfoModelGet) {
        settlementInfoModel = settlementInfoModelGet;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_info);
        ButterKnife.bind(this);
        presenter = new SettlementInfoPresenter(this);
        Intent intentGet = getIntent();
        Bundle bundleGet = intentGet.getExtras();
        // Both extras fall back to -1 when absent; orderId matters only when type is 1.
        type_where = intentGet.getIntExtra("type", -1);
        orderId = intentGet.getIntExtra("orderId", -1);
        mContext = this;
        // Type 1 is asynchronous: the stored "token" and the order id go to the presenter, and the
        // screen is filled later by handler case 1033. The other path parses synchronously and
        // needs the intent to carry extras.
        if (type_where == 1) {
            presenter.getSubmitOrder(SPUtil.get(SettlementInfoActivity.this, "token"), orderId + "");
        } else {
            settlementInfoModel = presenter.initSettlementInfoData(bundleGet.getString("responsed"));
            initView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 在获取到后台请求的数据之后，初始化界面
     */
    @Override
    public void initView() {
        super.initView();

        // Reset first because initView can run more than once, and the loop below appends to
        // cartId.
        cartId = "";
        // With no address, the four text views are blanked but addressId keeps its previous value.
        if (settlementInfoModel.getMsg().getOrderShippingAddress() != null) {
            nameTextview.setText(settlementInfoModel.getMsg().getOrderShippingAddress().getShipTo());
            phoneNumTextview.setText(settlementInfoModel.getMsg().getOrderShippingAddress().getPhone());
            addressTextview.setText(settlementInfoModel.getMsg().getOrderShippingAddress().getAddress());
            addressId = settlementInfoModel.getMsg().getOrderShippingAddress().getAddressId();
            addressTextviewRegionName.setText(settlementInfoModel.getMsg().getOrderShippingAddress().getRegionName());
        } else {
            nameTextview.setText("");
            phoneNumTextview.setText("");
            addressTextview.setText("");
            addressTextviewRegionName.setText("");
        }
        FragmentManager fm = getSupportFragmentManager();
        //初始化数据之前清除一遍list数据
        if (comFragmentList != null) {
            comFragmentList.clear();
        }
        //初始化数据之前清除一遍布局
        productLinearLayout.removeAllViews();

        // With no shops, the product area is left empty and the total, freight and count text
        // views keep their earlier text.
        if (settlementInfoModel.getMsg().getShopSettlementCartItem() != null && settlementInfoModel.getMsg().getShopSettlementCartItem().size() > 0) {
            BigDecimal total = BigDecimal.ZERO;
            long sumProdCount = 0;
            //商品种类
            int sumProdPiece = 0;
            //运费总价格
            BigDecimal freightTotal = BigDecimal.ZERO;
            // Shop i gets a fragment whose "index" argument and tag are both i, so the fragment
            // and its tag point at the same shop position.
            for (int i = 0; i < settlementInfoModel.getMsg().getShopSettlementCartItem().size(); ++i) {
                //每个店铺的商品装进一个fragment
                SettlementInfoProductFragment settlementInfoProductFragment = new SettlementInfoProductFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("index", i);
                settlementInfoProductFragment.setArguments(bundle);
                CompanyFragment companyFragment = new CompanyFragment();
                companyFragment.TAG = i + "";
                companyFragment.settlementInfoProductFragment = settlementInfoProductFragment;
                comFragmentList.add(companyFragment);
                // A recreated activity gets its shop fragments back (tagged by position): they make
                // way for the new ones, or every shop would show twice.
                FragmentTransaction transaction = fm.beginTransaction();
                Fragment restored = fm.findFragmentByTag(companyFragment.TAG);
                if (restored != null) {
                    transaction.remove(restored);
                }
                // commit() is asynchronous, so the fragments attach after initView returns.
                transaction.add(R.id.productLinearLayout, settlementInfoProductFragment, companyFragment.TAG).commit();
                // BigDecimal.valueOf goes through the double's shortest decimal form, so 10.1 +
                // 15.4 adds up exactly to 25.5 instead of carrying binary rounding error.
                total = total.add(BigDecimal.valueOf(settlementInfoModel.getMsg().getShopSettlementCartItem().get(i).getTotal()));
                sumProdCount += settlementInfoModel.getMsg().getShopSettlementCartItem().get(i).getProductCount();
                freightTotal = freightTotal.add(BigDecimal.valueOf(settlementInfoModel.getMsg().getShopSettlementCartItem().get(i).getFrightPrice()));
                // Each line item counts once toward the kinds (种), while the pieces (件) come from
                // each shop's product count. For example, two shops with 2 and 1 items and counts
                // 3 and 1 give "3种4件含运费", with cartId like "11,12,13".
                for (int j = 0; j < settlementInfoModel.getMsg().getShopSettlementCartItem().get(i).getProductSettlementItems().size(); j++) {
                    sumProdPiece++;
                    if (cartId.equals("")) {
                        cartId = settlementInfoModel.getMsg().getShopSettlementCartItem().get(i).getProductSettlementItems().get(j).getCartId() + "";
                    } else {
                        cartId = cartId + "," + settlementInfoModel.getMsg().getShopSettlementCartItem().get(i).getProductSettlementItems().get(j).getCartId();
                    }
                }
            }
            // The discount display restarts at zero on each rebuild; setCouponPrice overwrites it
            // when a coupon is applied.
            storeBenefitTextview.setText("￥0.00元");
            // The sums are exact (BigDecimal) and concatenated as they are, so 25.5 shows "￥25.5元"
            // and 20 shows "￥20.0元".
            ordermountextview.setText("￥" + total + "元");
            freightTotalTextview.setText("￥" + freightTotal + "元");
            freightInfoextview.setText(sumProdPiece + "种" + sumProdCount + "件含运费");
        }
    }

    @Override
    public Handler getUIHandler() {
        // The presenter posts every reply through this handler.
        return handler;
    }

    @Override
    public void setPresenter(SettlementInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @OnClick({R.id.setAddress_layout, R.id.settlement_backleft, R.id.submit_order_textview})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.settlement_backleft:
                finish();
                break;
            case R.id.submit_order_textview:
                // Sends the current comma-joined cartId, the last known addressId and couponIds,
                // which is 0 until getCouponId runs.
                presenter.commitSettlementInfo(cartId, addressId, couponIds);
                break;
            case R.id.setAddress_layout:
                // The flag tells the address screen it was opened from checkout; the address it
                // picks comes back through onActivityResult.
                Intent intent = new Intent(SettlementInfoActivity.this, MyAddressActivity.class);
                intent.putExtra("ifFromSettlementInfo", true);
                startActivityForResult(intent, SETTLEMENTINFO_REQUEST_CODE);
                break;
        }
    }

    /**
     * 根据返回code选择性回调处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests with other codes are ignored here, and only a result code equal to
        // SETTLEMENTINFO_RESULT_CODE updates the address.
        if (requestCode != SETTLEMENTINFO_REQUEST_CODE) return;
        switch (resultCode) {
            case SETTLEMENTINFO_RESULT_CODE:
                // The presenter pulls the address out of the returned intent; a null address
                // leaves the screen unchanged.
                SettlementInfoModel.SettlementInfoMsgBean.OrderShippingAddressBean address = presenter.getAddress(data);
                refreshAddress(address);
                break;
        }
    }

    private void refreshAddress(SettlementInfoModel.SettlementInfoMsgBean.OrderShippingAddressBean address) {
        if (address != null) {
            // Also written into the model, so a later initView redraws the newly chosen address
            // rather than the old one.
            settlementInfoModel.getMsg().setOrderShippingAddress(address);
            nameTextview.setText(address.getShipTo());
            phoneNumTextview.setText(address.getPhone());
            addressTextview.setText(address.getAddress());
            addressTextviewRegionName.setText(address.getRegionName());
            addressId = address.getAddressId();
        }
    }

    private String cartId;                   //选中的商品的id
    private int addressId;
    private List<CompanyFragment> comFragmentList = new ArrayList<SettlementInfoActivity.CompanyFragment>();

    /**
     * Pairs a shop's position tag with the product fragment built for it in initView.
     */
    class CompanyFragment {
        String TAG;
        SettlementInfoProductFragment settlementInfoProductFragment;
    }

    @Override
    public void getCouponId(int couponId) {
        // Called by a product fragment when a coupon is chosen; the id is sent with the next
        // submit.
        couponIds = couponId;
    }

    @Override
    public void setCouponPrice(double couponOfferPrice) {
        // The double is concatenated as Java prints it, so 5 shows as "￥5.0元" and 2.5 as "￥2.5元".
        storeBenefitTextview.setText("￥" + couponOfferPrice + "元");
    }
}
