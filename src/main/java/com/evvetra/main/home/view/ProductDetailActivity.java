/*
 * Shows the detail screen of one product. On creation it asks a ProductPresenter for the product
 * info, the SKU options and an image-text description, and fills the views as each reply arrives
 * as a numbered message on the activity's handler. Favourite, order, buy and cart buttons first
 * request the login status and record the asking button in default_id, so reply 1015 can open
 * login, toggle the favourite, show the JoinCarPubWindow spec and quantity popup, or go home.
 * Confirming the popup checks the choice against the SKU model, then adds to the cart or submits
 * an order depending on type. The carousel shows product images through a looping adapter, or an
 * off-shelf placeholder.
 */
package com.evvetra.main.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvetra.R;
import com.evvetra.gloable.PfwApplation;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.MainActivity;
import com.evvetra.main.goods.GoodsDetailActivity;
import com.evvetra.main.home.contract.ProductDetailContract;
import com.evvetra.main.home.model.AddToCarModel;
import com.evvetra.main.home.model.GoodsCollectModel;
import com.evvetra.main.home.model.IfUserSuccessModel;
import com.evvetra.main.home.model.ProductDetailModel;
import com.evvetra.main.home.model.ProductSKUDetailModel;
import com.evvetra.main.home.model.RecentBuyModel;
import com.evvetra.main.home.model.TextImageModel;
import com.evvetra.main.home.presenter.ProductPresenter;
import com.evvetra.main.shoping.view.SettlementInfoActivity;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.ui.baseutils.ScrollViewContainer;
import com.evvetra.ui.baseutils.indicator.AutoScrollViewPager;
import com.evvetra.ui.baseutils.indicator.CirclePageIndicator;
import com.evvetra.ui.baseutils.indicator.IndicatorPagerAdapter;
import com.evvetra.utils.JoinCarPubWindow;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;
import com.evvetra.utils.SPUtil;
import com.evvetra.utils.ToastUtil;
import com.evvetra.utils.WebViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Intro: 商品详情
 */

public class ProductDetailActivity extends BaseActivity implements ProductDetailContract.View{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right_backhome)
    ImageView ivRight;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;

    @BindView(R.id.viewpager)
    AutoScrollViewPager viewpager;

    @BindView(R.id.viewpager_null)
    AutoScrollViewPager viewpagerNull;

    @BindView(R.id.pageIndicator)
    CirclePageIndicator pageIndicator;
    /**
     * Created once and reused by both pagers; it reads mImageSource and imageUrlList directly, so
     * those lists must be set before the adapter is attached.
     */
    private HomePagerAdapter mHomeAdapter;
    /**
     * ImageViews shown by HomePagerAdapter; a new list replaces the old one each time
     * initViewPager or productNull runs.
     */
    private ArrayList<ImageView> mImageSource;

    @BindView(R.id.student_frag_ll)
    LinearLayout studentFragLl;
    @BindView(R.id.products_detail_productname)
    TextView productsDetailProductname;
    @BindView(R.id.tv_products_detail_shopname)
    TextView tvProductsDetailShopname;
    @BindView(R.id.products_detail_place)
    TextView productsDetailPlace;
    @BindView(R.id.tv_products_detail_year)
    TextView tvProductsDetailYear;
    @BindView(R.id.detail_picture)
    TextView detailPicture;
    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.detail_picture_framelayout)
    FrameLayout detailPictureFramelayout;

    FrameLayout detailRecommendFramelayout;
    @BindView(R.id.products_detail_shopurl)
    ImageView productsDetailShopurl;
    @BindView(R.id.tv_zhanwei)
    TextView tvZhanwei;
    @BindView(R.id.products_detail_enter_shop)
    TextView productsDetailEnterShop;
    @BindView(R.id.rl_products_detail_shopname)
    RelativeLayout rlProductsDetailShopname;
    @BindView(R.id.products_maxsale_price)
    TextView productsMaxsalePrice;
    @BindView(R.id.products_maxsale)
    TextView productsMaxsale;
    @BindView(R.id.products_middlesale_price)
    TextView productsMiddlesalePrice;
    @BindView(R.id.products_middlesale)
    TextView productsMiddlesale;
    @BindView(R.id.products_minsale_price)
    TextView productsMinsalePrice;
    @BindView(R.id.products_minsale)
    TextView productsMinsale;
    @BindView(R.id.products_head)
    RelativeLayout productsHead;
    @BindView(R.id.products_detail_type)
    RelativeLayout productsDetailType;

    @BindView(R.id.products_detail_sales_volume)
    TextView productsDetailSalesVolume;
    @BindView(R.id.products_detail_cart)
    LinearLayout productsDetailCart;
    @BindView(R.id.products_detail_cart_cotainer)
    LinearLayout productsDetailCartCotainer;
    @BindView(R.id.products_detail_shop)
    LinearLayout productsDetailShop;
    @BindView(R.id.products_detail_change_format)
    TextView productsDetailChangeFormat;
    @BindView(R.id.products_detail_change)
    TextView productsDetailChange;
    @BindView(R.id.products_detail_order_all)
    TextView productsDetailOrderAll;
    @BindView(R.id.products_detail_order)
    RelativeLayout productsDetailOrder;
    @BindView(R.id.products_detail_buy)
    RelativeLayout productsDetailBuy;
    @BindView(R.id.products_detail_easemob)
    ImageView productsDetailEasemob;
    @BindView(R.id.products_detail_express)
    TextView productsDetailExpress;
    @BindView(R.id.products_detail_mycar)
    ImageView productsDetailMycar;

    @BindView(R.id.scroll_view_container)
    ScrollViewContainer scrollViewContainer;

    @BindView(R.id.product_scrollview)
    ScrollView productScrollview;
    @BindView(R.id.product_scrollview_2)
    RelativeLayout productScrollview2;
    @BindView(R.id.product_detail_frame)
    FrameLayout productDetailFrame;

    @BindView(R.id.text_image_webview)
    WebViewUtils textImageWebview;
    /**
     * -1 until a button is tapped; 1 after "我要订货" (confirm adds to cart), 2 after "直接购买" (confirm
     * submits an order directly).
     */
    private int type = -1;

    private ProductDetailContract.Presenter presenter;
    private List<ProductDetailModel.MsgBean> productList = new ArrayList<>();
    /**
     * Relative image paths from reply 1007; initViewPager prefixes them with the image host.
     */
    private List<String> imageUrlList = new ArrayList<>();
    /**
     * Created anew on every logged-in order or buy tap in case 1015; itemClick and case 1012 use
     * the most recent instance.
     */
    private JoinCarPubWindow joinCarPubWindow;
    /**
     * Null until reply 1007 parses; the click handlers check it before use.
     */
    private ProductDetailModel productDetailModel;
    /**
     * Set by reply 1021 and passed to the popup and to the confirm checks.
     */
    private ProductSKUDetailModel productSKUDetailModel;
    IfUserSuccessModel ifUserSuccessModel;
    TextImageModel textImageModel;
    RecentBuyModel recentBuyModel;
    TextImageFragment textImageFragment;
    /**
     * Last argument to getCollectGoods: COLLECTED adds the favourite, REMOVE_COLLECTED removes it.
     */
    private static final int COLLECTED = 1;
    private static final int REMOVE_COLLECTED = 0;
    private boolean isChecedClect = true;
    private boolean isChecedJar = true;
    /**
     * Id of the control that last started a request, compared through isIdEques when reply 1015
     * arrives; -1 means none yet.
     */
    int default_id = -1;
    int productId = -1;
    /**
     * Intent extra key written by intentAction and read in initData.
     */
    public static final String PRODUCTID = "productId";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_detail_view);
        initData();
        // Views are bound only after initData has sent its three requests, so the handler cases
        // that touch views rely on binding being done before their messages run.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra leaves -1, and the three requests are still sent with that id.
        productId = getIntent().getIntExtra(PRODUCTID, -1);
        // the presenter registers itself through setPresenter
        new ProductPresenter(this);
        // The reply arrives as message 1022 and fills the web view.
        presenter.getTextImageInfo(productId+"");
        presenter.getProductDetail(productId, SPUtil.get(this, "token"));
        // The reply, message 1021, stores the SKU model used by the spec popup; the last three
        // arguments are empty strings.
        presenter.getProductSKUDetail(productId, "", "", "");
    }


    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Each listed button either navigates directly or records itself in default_id and asks for
     * the login status, and the real action waits for reply 1015.
     */
    @OnClick({R.id.iv_back, R.id.products_detail_cart_cotainer, R.id.products_detail_cart, R.id.products_detail_order, R.id.detail_picture, R.id.iv_right_backhome, R.id.products_detail_buy, R.id.products_detail_enter_shop})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back://返回

                finish();
                break;

            //进入店铺
            case R.id.products_detail_enter_shop:
                // Relies on productDetailModel from case 1007; a tap before it is parsed is
                // ignored. This screen finishes after starting the shop, so Back does not return
                // here.
                if (productDetailModel == null) {
                    return;
                }
                Intent intent = new Intent(this, GoodsDetailActivity.class);
                intent.putExtra("shopType", "shop");
                intent.putExtra("shopName", productDetailModel.getMsg().getShopName());
                intent.putExtra("shopId", productDetailModel.getMsg().getShopId() + "");
                startActivity(intent);
                finish();
                break;

            //商品详情和推荐选择
            case R.id.detail_picture:
                // Highlights the tab and shows its frame; no branch here hides the frame again.
                detailPicture.setBackgroundResource(R.drawable.bg_dark_blue_underline);
                detailPicture.setTextColor(getResources().getColor(R.color.red));
                detailPictureFramelayout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_right_backhome://回到首页
                // The screen finishes first, then MainActivity is started from it.
                finish();
                intent2Activity(MainActivity.class);
                break;

            //加入购物车
            case R.id.products_detail_cart:
                // default_id records which button asked for the login check. Case 1015 reads it
                // through isIdEques to decide what to do once the status arrives; for this button
                // it needs productDetailModel, so a tap before that is parsed is ignored.
                if (productDetailModel == null) {
                    return;
                }
                default_id = R.id.products_detail_cart;
                presenter.getIsUserLogin(SPUtil.get(this, "token"));
                break;
            case R.id.products_detail_cart_cotainer:
                // No model check here, because case 1015 uses none for this id: status -2 opens
                // login with "shopCar", and status 1 falls through to the branch that returns to
                // MainActivity with "shopCar".
                default_id = R.id.products_detail_cart_cotainer;
                presenter.getIsUserLogin(SPUtil.get(this, "token"));
                break;
            //直接购买
            case R.id.products_detail_buy:
                // type is set even when the tap is then ignored, and itemClick later uses it to
                // choose between submitting and adding to the cart.
                type = 2;
                // A tap is ignored while auditStatus is 0, and while productDetailModel from case
                // 1007 is null because that response has not been parsed.
                if (productDetailModel != null && productDetailModel.getMsg().getAuditStatus() != 0) {
                    default_id = R.id.products_detail_buy;
                    presenter.getIsUserLogin(SPUtil.get(this, "token"));
                }
                break;
            //我要订货
            case R.id.products_detail_order:
                // Same gating as the buy button, but type 1 makes the popup's confirm call
                // getJoinCarData, whose reply is case 1012.
                type = 1;
                if (productDetailModel != null && productDetailModel.getMsg().getAuditStatus() != 0) {
                    default_id = R.id.products_detail_order;
                    presenter.getIsUserLogin(SPUtil.get(this, "token"));
                }
                break;
            default:
                break;
        }
    }


    /**
     * Receives presenter replies keyed by msg.what, each carrying the raw JSON response string in
     * msg.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1007:
                    // Emptied before parsing so a repeated reply does not append duplicate image
                    // URLs.
                    productList.clear();
                    imageUrlList.clear();
                    String response = (String) msg.obj;
                    try {
                        productDetailModel = JsonUtils.Parse(response, ProductDetailModel.class);
                        // Throws JSONException when the response is not a JSON object, which skips
                        // everything below and leaves the views unfilled.
                        new JSONObject(response);
                        refushData(productDetailModel);
                        // Only auditStatus 2 gives the solid red order button and the real image
                        // carousel; any other value shows the faded button and the off-shelf
                        // image.
                        if (productDetailModel.getMsg().getAuditStatus() == 2) {
                            productsDetailOrder.setBackgroundColor(getResources().getColor(R.color.red));
                            // With auditStatus 2 and no images, neither pager is set up and both
                            // keep their previous state.
                            if (productDetailModel.getMsg().getProductImg().size() > 0) {
                                for (ProductDetailModel.MsgBean.ProductImgBean data : productDetailModel.getMsg().getProductImg()) {
                                    imageUrlList.add(data.getProductImg());
                                }
                                initViewPager();
                            }
                        } else {
                            productsDetailOrder.setBackgroundColor(getResources().getColor(R.color.red_50));
                            // Runs with imageUrlList still empty, because it was cleared above and
                            // is only filled in the auditStatus 2 branch.
                            productNull();
                        }


                    } catch (Exception e) {
                        // Any failure here, including an empty price list in refushData, is only
                        // printed, and views updated before it keep their new values.
                        e.printStackTrace();
                    }
                    break;
                case 1021:
                    String skuResponse = (String) msg.obj;
                    try {
                        // Only stored; no view changes until the popup is opened.
                        productSKUDetailModel = JsonUtils.Parse(skuResponse, ProductSKUDetailModel.class);
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1015:
                    String userdata = (String) msg.obj;
                    try {
                        // Only MyRuntimeException is caught in this case, so other exceptions in
                        // the branches below are not handled here.
                        ifUserSuccessModel = JsonUtils.Parse(userdata, IfUserSuccessModel.class);
                        //没有登录 跳转到登录界面
                        if (ifUserSuccessModel.getStatus() == -2) {
                            // The order, cart and buy buttons open login with "joinshopCar"; any
                            // other recorded id, such as the cart container, uses "shopCar".
                            if (isIdEques(R.id.products_detail_order) || isIdEques(R.id.products_detail_cart) || isIdEques(R.id.products_detail_buy)) {
                                Intent intent = new Intent(ProductDetailActivity.this, LonginActivity.class);
                                intent.putExtra("type", "joinshopCar");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(ProductDetailActivity.this, LonginActivity.class);
                                intent.putExtra("type", "shopCar");
                                startActivity(intent);
                            }
                        } else if (ifUserSuccessModel.getStatus() == 1) {
                            // For this button a logged-in user toggles the favourite rather than
                            // adding to the cart; the result arrives as case 1013.
                            if (isIdEques(R.id.products_detail_cart)) {
                                // The request is the opposite of the current flag: a favourite
                                // product gets REMOVE_COLLECTED (0), anything else gets COLLECTED
                                // (1).
                                if (productDetailModel.getMsg().isIfFavoriteProduct()) {
                                    presenter.getCollectGoods(productDetailModel.getMsg().getProductId(), SPUtil.get(ProductDetailActivity.this, "token"), REMOVE_COLLECTED);
                                } else {
                                    presenter.getCollectGoods(productDetailModel.getMsg().getProductId(), SPUtil.get(ProductDetailActivity.this, "token"), COLLECTED);
                                }
                            } else if (isIdEques(R.id.products_detail_order) || isIdEques(R.id.products_detail_buy)) {
                                // The SKU model is passed as it is, which is still null if reply
                                // 1021 has not been parsed yet.
                                joinCarPubWindow = new JoinCarPubWindow(ProductDetailActivity.this, ProductDetailActivity.this, productSKUDetailModel, itemClick);
                                // Shown top-centred in the window of the order button, through
                                // VdsAgent so GrowingIO records it.
                                VdsAgent.showAtLocation(joinCarPubWindow, productsDetailOrder, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                            } else {
                                // Reached for the cart container and any other recorded id; the
                                // screen closes and MainActivity opens with "shopCar".
                                finish();
                                Intent intent = new Intent(ProductDetailActivity.this, MainActivity.class);
                                intent.putExtra("type", "shopCar");
                                startActivity(intent);
                            }
                        }
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1012:
                    String addCar = (String) msg.obj;
                    try {
                        AddToCarModel addToCarModel = JsonUtils.Parse(addCar, AddToCarModel.class);
                        // The server message is shown as a toast either way; only success also
                        // closes the spec popup.
                        if (addToCarModel.getStatus() == 1) {
                            ToastUtil.showShortToast(ProductDetailActivity.this, addToCarModel.getMsg());
                            // Assumes a popup exists, which holds when this reply follows a
                            // confirm in itemClick, the only place getJoinCarData is called.
                            if (joinCarPubWindow.isShowing()) {
                                joinCarPubWindow.dismiss();
                            }
                        } else {
                            ToastUtil.showShortToast(ProductDetailActivity.this, addToCarModel.getMsg());
                        }
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1013:
                    String collectdata = (String) msg.obj;
                    try {
                        GoodsCollectModel goodsCollectModel = JsonUtils.Parse(collectdata, GoodsCollectModel.class);
                        // The flag is read before it is flipped, so it tells which request was
                        // sent: true with status 1 means the favourite was removed, false with
                        // status 1 means it was added.
                        if (productDetailModel.getMsg().isIfFavoriteProduct() && goodsCollectModel.getStatus() == 1) {//取消收藏
                            productsDetailEasemob.setImageResource(R.drawable.pfw_collect);
                            productDetailModel.getMsg().setIfFavoriteProduct(false);
                        } else if (!productDetailModel.getMsg().isIfFavoriteProduct() && goodsCollectModel.getStatus() == 1) {//收藏
                            productsDetailEasemob.setImageResource(R.drawable.clocted);
                            productDetailModel.getMsg().setIfFavoriteProduct(true);
                        } else {
                            // On any status other than 1, the icon and flag stay unchanged and the
                            // server message is shown.
                            ToastUtil.showShortToast(ProductDetailActivity.this, goodsCollectModel.getMsg());
                        }
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1032:
                    String submitData = (String) msg.obj;
                    try {
                        recentBuyModel = JsonUtils.Parse(submitData, RecentBuyModel.class);
                        // Only status 1 moves on; any other status does nothing visible.
                        if (recentBuyModel.getStatus() == 1) {
                            Intent intent = new Intent(ProductDetailActivity.this, SettlementInfoActivity.class);
                            // The msg field carries the order id the settlement screen needs; type
                            // 1 is sent with it.
                            intent.putExtra("orderId", recentBuyModel.getMsg());
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1022:
                    String textImageData = (String) msg.obj;
                    try {
                        textImageModel = JsonUtils.Parse(textImageData, TextImageModel.class);
                        // Called even when parsing returned a null model; the method then only
                        // sets up the web view.
                        refushTextImageData(textImageModel);
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Handles clicks inside JoinCarPubWindow; it is passed to each popup built in case 1015.
     */
    private View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            switch (view.getId()) {
                case R.id.view_cancel:
                    if (joinCarPubWindow.isShowing()) {
                        joinCarPubWindow.dismiss();
                    }
                    break;
                case R.id.view_imageview_subduction://减
                    joinCarPubWindow.repleaseGoodsNum();
                    break;
                case R.id.view_imageview_plus://加
                    joinCarPubWindow.addGoodsNum();
                    break;
                case R.id.joincar_product_confirm:
                    // A spec must be picked only when the SKU offers colours or sizes; a position
                    // of -1 means no pick has been made.
                    if (productSKUDetailModel.getMsg().getColor() != null && productSKUDetailModel.getMsg().getColor().size() > 0) {
                        if (joinCarPubWindow.getColorPosition() == -1) {
                            ToastUtil.showShortToast(ProductDetailActivity.this, "请选择规格");
                            return;
                        }
                    }

                    if (productSKUDetailModel.getMsg().getSize() != null && productSKUDetailModel.getMsg().getSize().size() > 0) {
                        if (joinCarPubWindow.getSizePosition() == -1) {
                            ToastUtil.showShortToast(ProductDetailActivity.this, "请选择规格");
                            return;
                        }
                    }
                    // Example with stock 50 and a first price tier starting at 10: a quantity of
                    // 60 gives "库存不足", 5 gives "最小购买数为：10", and 20 passes on to the request below.
                    if (joinCarPubWindow.getNum() > productSKUDetailModel.getMsg().getStock()) {
                        ToastUtil.showShortToast(ProductDetailActivity.this, "库存不足");
                        return;
                    }else if(joinCarPubWindow.getNum() < productSKUDetailModel.getMsg().getProductPrice().get(0).getInitial()){
                        ToastUtil.showShortToast(ProductDetailActivity.this, "最小购买数为：" + productSKUDetailModel.getMsg().getProductPrice().get(0).getInitial());
                        return;
                    }
                    // Recorded so later replies can see that the popup's confirm started the
                    // request.
                    default_id = R.id.joincar_product_confirm;
                    // With type still -1, as when no order or buy tap set it, neither request is
                    // sent.
                    if (type == 1) {//加入购物车
                        presenter.getJoinCarData(productSKUDetailModel, joinCarPubWindow, joinCarPubWindow.getSizePosition(), joinCarPubWindow.getColorPosition());
                    } else if (type == 2) {//直接购买
                        presenter.getSubmitByProduct(productSKUDetailModel, joinCarPubWindow, joinCarPubWindow.getSizePosition(), joinCarPubWindow.getColorPosition());
                    }
                    break;
            }
        }
    };

    private void joinCarData(ProductDetailModel productDetailModel) {
        int productID = productDetailModel.getMsg().getProductId();
        String token = SPUtil.get(PfwApplation.getContext(), "token");
        String version = (String) productDetailModel.getMsg().getVersion();
        int num = joinCarPubWindow.getNum();
    }

    /**
     * True only when the recorded id equals the given one; used by case 1015 to learn which button
     * asked.
     */
    private boolean isIdEques(int id) {
        if (default_id == id) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Handler getUIHandler() {
        // The handler whose msg.what cases above turn each reply into view updates.
        return handler;
    }

    @Override
    public void showLoading() {
        // The no-argument form always passes false for the cancelable flag.
        showLoading(false);
    }

    @Override
    public void hideloading() {
        hideLoading();
    }

    @Override
    protected void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void setPresenter(ProductDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Fills name, shop, years, price tiers and the favourite icon from msg; at most the first
     * three price tiers are shown.
     */
    public void refushData(ProductDetailModel productDetailModel) {

        productsDetailProductname.setText(productDetailModel.getMsg().getProductName());
        tvProductsDetailShopname.setText(productDetailModel.getMsg().getShopName());
        tvProductsDetailYear.setText("经营时间 ：" + productDetailModel.getMsg().getShopYear() + "年");
        // Tier count picks how many rows are filled. Example: tiers (1-99, ¥10) and (100-499, ¥9)
        // give min row "1-99" "￥10", middle row "100-499" "￥9", and a blank max row.
        if (productDetailModel.getMsg().getProductPrice().size() == 1) {
            productsMinsale.setText(productDetailModel.getMsg().getProductPrice().get(0).getInitial() + "-" + productDetailModel.getMsg().getProductPrice().get(0).getEndNumber());
            productsMinsalePrice.setText("￥" + productDetailModel.getMsg().getProductPrice().get(0).getMoney());
            productsMiddlesale.setText("");
            productsMiddlesalePrice.setText("");
            productsMaxsale.setText("");
            productsMaxsalePrice.setText("");
        } else if (productDetailModel.getMsg().getProductPrice().size() == 2) {
            productsMinsale.setText(productDetailModel.getMsg().getProductPrice().get(0).getInitial() + "-" + productDetailModel.getMsg().getProductPrice().get(0).getEndNumber());
            productsMinsalePrice.setText("￥" + productDetailModel.getMsg().getProductPrice().get(0).getMoney());
            productsMiddlesale.setText(productDetailModel.getMsg().getProductPrice().get(1).getInitial() + "-" + productDetailModel.getMsg().getProductPrice().get(1).getEndNumber());
            productsMiddlesalePrice.setText("￥" + productDetailModel.getMsg().getProductPrice().get(1).getMoney());
            productsMaxsale.setText("");
            productsMaxsalePrice.setText("");
        } else {
            // Reached for three or more tiers and also for an empty list, where get(0) throws into
            // the catch of case 1007.
            productsMinsale.setText(productDetailModel.getMsg().getProductPrice().get(0).getInitial() + "-" + productDetailModel.getMsg().getProductPrice().get(0).getEndNumber());
            productsMinsalePrice.setText("￥" + productDetailModel.getMsg().getProductPrice().get(0).getMoney());
            productsMiddlesale.setText(productDetailModel.getMsg().getProductPrice().get(1).getInitial() + "-" + productDetailModel.getMsg().getProductPrice().get(1).getEndNumber());
            productsMiddlesalePrice.setText("￥" + productDetailModel.getMsg().getProductPrice().get(1).getMoney());
            productsMaxsale.setText(productDetailModel.getMsg().getProductPrice().get(2).getInitial() + "-" + productDetailModel.getMsg().getProductPrice().get(2).getEndNumber());
            productsMaxsalePrice.setText("￥" + productDetailModel.getMsg().getProductPrice().get(2).getMoney());
        }
        // The sales-volume view shows the shop name followed by " 发货".
        productsDetailSalesVolume.setText(productDetailModel.getMsg().getShopName() + " 发货");

        //收藏状态判断
        if (productDetailModel.getMsg().isIfFavoriteProduct()) {
            // Set on every refresh, and changed again by case 1013 after a toggle.
            productsDetailEasemob.setImageResource(R.drawable.clocted);
        } else {
            productsDetailEasemob.setImageResource(R.drawable.pfw_collect);

        }

    }

    /**
     * Starts this screen for the given product id; initData reads it back under PRODUCTID.
     */
    public static void intentAction(Context context, int productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(PRODUCTID, productId);
        context.startActivity(intent);
    }

    @Override
    protected void showLoading(boolean cancelable) {
        super.showLoading(cancelable);
    }

    private void initViewPager() {
        // Visibility switches before the empty check, so with no URLs the real pager is shown with
        // no new images.
        viewpager.setVisibility(View.VISIBLE);
        viewpagerNull.setVisibility(View.GONE);
        if (imageUrlList == null || imageUrlList.size() == 0) {
            return;
        }
        DisplayImageOptions options = ToolsHelper.buldDefDisplayImageOptions();
        mImageSource = new ArrayList<>();
        for (int i = 0; i < imageUrlList.size(); i++) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each stored path is appended to the fixed host and port to form the full image URL.
            ImageLoader.getInstance().displayImage("http://www.shop.example:51002"+imageUrlList.get(i), image, options);
            mImageSource.add(image);
        }
        // The adapter is kept across calls and reads the new mImageSource through the outer class.
        if (mHomeAdapter == null) {
            mHomeAdapter = new HomePagerAdapter();
        }
        if (viewpager != null) {
            // Auto-scroll stops before the adapter is replaced and restarts only when there are
            // two or more images.
            viewpager.stopAutoScroll();
        }
        viewpager.setAdapter(mHomeAdapter);
        pageIndicator.setViewPager(viewpager);
        pageIndicator.setSnap(true);
        if (imageUrlList.size() > 1) {
            viewpager.startAutoScroll();
        }
        // Starts far from position 0 at a multiple of the image count so that position % count
        // gives the first image. Example: with 3 images, 400 % 3 = 1, so the item is 399, and 399
        // % 3 = 0.
        viewpager.setCurrentItem(400 % mImageSource.size() == 0 ? 400 : 400 - 400 % mImageSource.size());
    }

    /**
     * Shows the off-shelf image in the second pager and hides the real one; the indicator is moved
     * to this pager.
     */
    private void productNull(){
        viewpagerNull.setVisibility(View.VISIBLE);
        viewpager.setVisibility(View.GONE);
        ImageView image = new ImageView(this);
        image.setImageResource(R.drawable.product_xiajia);
        mImageSource = new ArrayList<>();
        if (mHomeAdapter == null) {
            // The placeholder is added only on this branch, when no adapter has been created yet.
            mImageSource.add(image);
            mHomeAdapter = new HomePagerAdapter();
        }
        if (viewpager != null) {
            viewpagerNull.stopAutoScroll();
        }
        viewpagerNull.setAdapter(mHomeAdapter);
        pageIndicator.setViewPager(viewpagerNull);
        pageIndicator.setSnap(true);
        // imageUrlList is empty when called from case 1007, so auto-scroll does not start from
        // here.
        if (imageUrlList.size() > 1) {
            viewpagerNull.startAutoScroll();
        }
        viewpagerNull.setCurrentItem(400 % mImageSource.size() == 0 ? 400 : 400 - 400 % mImageSource.size());
    }
    /**
     * Looping adapter over the shared mImageSource views: positions map to views by modulo, and
     * the base class supplies the count for two or more images.
     */
    private class HomePagerAdapter extends IndicatorPagerAdapter {

        @Override
        public int getRealCount() {
            return mImageSource.size();
        }

        @Override
        public int getCount() {
            // Counts URLs rather than views; zero or one URL gives a single page, so there is no
            // looping.
            if (imageUrlList.size() == 1 || imageUrlList.size() == 0) {
                return 1;
            } else
                return super.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Views are never removed here; instantiateItem instead detaches each view before adding
         * it again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object object = null;
            try {
                // One ImageView stands for many positions; removing it first keeps addView from
                // failing on a child that already has a parent. Example: with 3 views, positions
                // 399 and 402 both map to index 0.
                container.removeView(mImageSource.get(position % getRealCount()));
                container.addView(mImageSource.get(position % getRealCount()));
                object = mImageSource.get(position % getRealCount());
            } catch (Exception e) {
                // On failure the error is logged and null is returned as the page object.
                e.printStackTrace();
                Log.i("TAG1122", "轮播异常--instantiateItem");
            }
            return object;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 开始自动翻页
        if (viewpager != null) {
            // Resumes carousel auto-scroll each time the screen returns to the foreground; onStop
            // stops it.
            viewpager.startAutoScroll();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (viewpager != null) {
            viewpager.stopAutoScroll();
        }
    }

    /**
     * Configures the description web view and links its scroll reports to ScrollViewContainer; it
     * runs again on every call to refushTextImageData.
     */
    private void initWebView() {

        WebSettings webSettings = textImageWebview.getSettings();
        // 设置排版算法
        webSettings
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // webview缩放比例，默认让图片自动充满整个webview
        textImageWebview.setInitialScale(1);
        // 设置滚动条
        textImageWebview
                .setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        textImageWebview.setScrollbarFadingEnabled(false);
        webSettings.setDefaultTextEncodingName("UTF-8");// 设置默认为utf-8

        // JavaScript and DOM storage are turned on for whatever HTML is loaded into this view.
        textImageWebview.getSettings().setJavaScriptEnabled(true);
        WebChromeClient client = new WebChromeClient();// 设置JS事件的监听
        // Goes through VdsAgent so GrowingIO can observe the client being set.
        VdsAgent.setWebChromeClient(textImageWebview, client);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        // 设置WebView可触摸放大缩小
        webSettings.setSupportZoom(true);
        // 启用WebView内置的缩放功能
        webSettings.setBuiltInZoomControls(true);
        // 支持自动调整宽度
        webSettings.setUseWideViewPort(true);
        // 缩放内容以适应屏幕宽度
        webSettings.setLoadWithOverviewMode(true);

        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);

        textImageWebview.setOnScrollChangedCallback(new WebViewUtils.OnScrollChangedCallback() {

            @Override
            public void onScroll(int dx, int dy) {
                // A reported dx of 0 lets the container pull down and stop intercepting touches;
                // any other value hands touches back to the container and blocks pull-down.
                if (dx == 0) {
                    scrollViewContainer.setInterceptTouchEvent(false);
                    scrollViewContainer.setCanPullDown(true);
                } else {
                    scrollViewContainer.setInterceptTouchEvent(true);
                    scrollViewContainer.setCanPullDown(false);
                }
            }
        });

    }


    /**
     * 图文详情
     *
     * @param textImageModel
     */
    public void refushTextImageData(TextImageModel textImageModel) {
        initWebView();
        // The page is a single centred img tag whose src is the product's mobile description.
        String HTML_FORMAT = "<html><body style=\"text-align: center; background-color: null; vertical-align: middle;\"><img src = \"%s\" /></body></html>";
        if(textImageModel != null && textImageModel.getMsg() != null){
            // The value is HTML-escaped so quotes cannot end the src attribute; a null description
            // becomes the text "null" through String.valueOf.
            String html = String.format(HTML_FORMAT, TextUtils.htmlEncode(String.valueOf(textImageModel.getMsg().getMobileDescription())));
            // Loaded with an empty base URL, so the description is expected to be a full image
            // URL.
            textImageWebview.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
        }
    }

}
