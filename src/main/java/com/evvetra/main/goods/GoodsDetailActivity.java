/*
 * Shows a searchable goods list with default, sales and price sort tabs, a filter screen and, when
 * opened for a shop, a header with the shop's name, favourite toggle and category picker. Each
 * sort tab is a Page that holds its own GoodsDefaultFragment: showPage marks the chosen tab, and
 * onPageChange swaps that page's fragment into goods_frame_content with the current filters as
 * arguments. The search text, sortType and filter ids live in shared fields. Tab clicks, keyboard
 * search actions, text watchers and activity results all write these fields and then push them
 * into the current page's fragment. Shop detail and favourite replies come back through the
 * Handler as messages 1030 and 1029. Most handlers cast mCurPage.pageFragment, so initViewPage,
 * which onCreate calls, must have set mCurPage before any click or search is handled.
 */
package com.evvetra.main.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.goods.view.GoodsChoiceActivity;
import com.evvetra.main.goods.view.fragment.GoodsDefaultFragment;
import com.evvetra.main.home.view.GroupListActivity;
import com.evvetra.main.shop.contract.ShopContract;
import com.evvetra.main.shop.model.ShopCelectModel;
import com.evvetra.main.shop.model.ShopDetailModel;
import com.evvetra.main.shop.presenter.ShopPresenter;
import com.evvetra.main.shop.view.ShopCateGoryActivity;
import com.evvetra.main.shop.view.ShopFragment;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;
import com.evvetra.utils.SPUtil;
import com.zhan.framework.utils.PixelUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements ShopContract.View {

    /**
     * Extra keys and Page tags; showPage finds a page by comparing these tags with equals against
     * the Page.TAG values set in initViewPage.
     */
    public static final String KEY = "key";
    public static final String SEARCHTYPE = "searchType";
    public static final String FACTPRYID = "factoryId";
    public static final String PRODUCT_CATEGORYID = "productCategoryId";
    public static final String TAG_GOODS_DEFAULT = "Default";
    public static final String TAG_GOODS_XIAOLIANG = "XiaoLaing";
    public static final String TAG_GOODS_PRICE = "Price";
    public static final String TAG_GOODS_CHOICE = "Choice";
    public static final String TAG_GOODS_SHOP = "SHOP";
    @BindView(R.id.goods_detail_backhome)
    ImageView goodsDetailBackhome;
    @BindView(R.id.search_content)
    EditText searchContent;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.actionBar)
    RelativeLayout actionBar;
    @BindView(R.id.search_down)
    ImageView searchDown;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.youhuiquan_container)
    LinearLayout youhuiquanContainer;
    @BindView(R.id.goods_default_tv)
    TextView goodsDefaultTv;
    @BindView(R.id.goods_choice_tv)
    TextView goodsChoiceTv;
    @BindView(R.id.goods_choice_image)
    ImageView goodsChoiceImage;
    @BindView(R.id.goods_priece_tv)
    TextView goodsPrieceTv;
    @BindView(R.id.goods_xiaoliang_tv)
    TextView goodsXiaoliangTv;
    @BindView(R.id.goods_fenlei_tv)
    TextView goodsFenleiTv;
    @BindView(R.id.goods_frame_content)
    FrameLayout goodsFrameContent;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;
    @BindView(R.id.search_product_shop)
    TextView searchProductShop;
    @BindView(R.id.goods_detail_backleft)
    ImageView goodsDetailBackleft;
    @BindView(R.id.goods_detail_search)
    EditText goodsDetailSearch;
    @BindView(R.id.search_one_type)
    RelativeLayout searchOneType;
    @BindView(R.id.search_two_type)
    LinearLayout searchTwoType;
    @BindView(R.id.imageView_youhuiquan)
    ImageView imageViewYouhuiquan;
    @BindView(R.id.shop_name)
    TextView ShopName;
    @BindView(R.id.id_view)
    View idView;
    @BindView(R.id.textView2)
    ImageView textView2;
    @BindView(R.id.shop_logo)
    ImageView shopLogo;
    @BindView(R.id.shop_title)
    RelativeLayout shopTitle;
    @BindView(R.id.search_product_ll)
    LinearLayout searchProductLl;
    /**
     * Id of the highlighted sort tab, passed to refreshTab; it starts on the default tab.
     */
    private int mSelectedTabres = R.id.goods_default_tv;
    private String mProductSort = "1";
    /**
     * A value of 1 selects the single search bar and hides the sort bar; any other value selects
     * the two-part search bar. onCreate overwrites this from the seachTypeOne extra, which
     * defaults to -1.
     */
    public int type = 2;
    private ShopContract.Presenter presenter;
    /**
     * The page whose fragment is in the frame. Only onPageChange sets it, and most handlers read
     * it to find the fragment to refresh.
     */
    private Page mCurPage;
    private List<Page> mPageList;
    /**
     * Static, so every instance of this screen shares it; onCreate resets it to the default tag
     * before the pages are built.
     */
    public static String TAG_FLAG = TAG_GOODS_DEFAULT;
    /**
     * -1 means no factory id was passed; onActivityResult falls back to this value when the filter
     * result carries -1.
     */
    int factoryId = -1;//跳到此页面的attr精确搜索
    String brandId = "";
    String productCategoryId = "";
    String valueId = "";
    String typeId = "";
    String buyNum = "";
    String key = "";
    private String firstCategoryId = "";
    private String secondCategoryId = "";
    /*区分升序，还是降序*/
    private boolean isFalse = true;
    /**
     * shopType, shopName and shopId come from the launching intent; shopId is also the target of
     * the favourite, coupon and category actions.
     */
    private String shopType = "";
    private String shopName = "";
    private String shopId = "";
    private PopupWindow mPopupWindow;
    private ListView mPopupListView;
    /**
     * A tapped popup position indexes straight into this array, and its text becomes searchType,
     * so these two strings must match the ones compared in the search handlers.
     */
    private final String[] ITEMS = {"商品", "店铺"};
    /**
     * Sort code sent to the fragments: 1 for the default tab, 2 for sales, and 3 or 4 for price
     * outside shop mode; in shop mode the price tab always uses 3.
     */
    private int sortType = 1;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * The fragment last fetched from mCurPage; showGoodsPage and the shop search use it to restore
     * or hide the goods list.
     */
    private GoodsDefaultFragment defaultFragment;
    /**
     * Set from the popup; decides whether a keyword search refreshes goods or opens a
     * ShopFragment.
     */
    private String searchType = "商品";
    ShopFragment shopFragment;
    /**
     * The last parsed shop detail reply. Its favourite flag is flipped locally after each
     * favourite reply, so it stays the source for the next toggle.
     */
    ShopDetailModel shopDetailModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodsdetail_fragment);
        ButterKnife.bind(this);
        mPageList = new ArrayList<>();
        // presenter is assigned only in setPresenter, so the getShopDetail call below depends on
        // setPresenter having run for the presenter built here.
        new ShopPresenter(this);
        // Extras read here may be absent: factoryId and type then default to -1 and the strings to
        // null. intentAction, for example, passes only factoryId, which gives type -1 (the
        // two-part search bar) and no shop header.
        factoryId = getIntent().getIntExtra(FACTPRYID, -1);
        brandId = getIntent().getStringExtra("brandId");
        type = getIntent().getIntExtra("seachTypeOne", -1);
        setShopName(getIntent().getStringExtra("shopName"));
        setShopType(getIntent().getStringExtra("shopType"));
        setShopId(getIntent().getStringExtra("shopId"));
        // The detail request is made only when a shopId was passed; its reply arrives as message
        // 1030 and fills the header.
        if (getShopId() != null)
            presenter.getShopDetail(getShopId(), SPUtil.get(this, "token"));
        productCategoryId = getIntent().getStringExtra(PRODUCT_CATEGORYID);

        // Views are bound above, and TAG_FLAG is reset so that initViewPage opens the default page
        // and sets mCurPage before the listeners are attached.
        TAG_FLAG = TAG_GOODS_DEFAULT;
        refreshTab(mSelectedTabres);
        initViewPage();
        setOnEditTextAction();
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // Only a shopType of exactly "shop" shows the shop header and the category tab instead of
        // the filter tab. The price tab and the keyboard search treat any non-empty shopType as
        // shop mode.
        if (TextUtils.equals("shop",shopType))
        {
            shopTitle.setVisibility(View.VISIBLE);
            goodsFenleiTv.setVisibility(View.VISIBLE);
            goodsChoiceTv.setVisibility(View.GONE);
        }else
        {
            shopTitle.setVisibility(View.GONE);
            goodsChoiceTv.setVisibility(View.VISIBLE);
            goodsFenleiTv.setVisibility(View.GONE);
        }


        // In single-bar mode only the top search field shows, and the sort bar is hidden.
        if (type == 1) {
            searchOneType.setVisibility(View.VISIBLE);
            searchTwoType.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);

        } else {
            searchOneType.setVisibility(View.GONE);
            searchTwoType.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        }
        searchContent.addTextChangedListener(watcher);
        goodsDetailSearch.addTextChangedListener(watcher1);
        // At this point in onCreate the window usually has no focus yet, so showPopupWindow's
        // focus check normally skips showing the popup here.
        showPopupWindow();
    }

    /**
     * Gives the tab with this id the selected background and the other three the default one. An
     * id outside these four changes nothing, and goodsFenleiTv is never restyled.
     */
    private void refreshTab(int id) {
        switch (id) {
            case R.id.goods_default_tv:
                goodsDefaultTv.setBackgroundResource(R.drawable.bg_tab_selected);
                goodsChoiceTv.setBackgroundResource(R.drawable.default_backgroud);
                goodsPrieceTv.setBackgroundResource(R.drawable.default_backgroud);
                goodsXiaoliangTv.setBackgroundResource(R.drawable.default_backgroud);
                break;
            case R.id.goods_xiaoliang_tv:
                goodsXiaoliangTv.setBackgroundResource(R.drawable.bg_tab_selected);
                goodsDefaultTv.setBackgroundResource(R.drawable.default_backgroud);
                goodsChoiceTv.setBackgroundResource(R.drawable.default_backgroud);
                goodsPrieceTv.setBackgroundResource(R.drawable.default_backgroud);
                break;
            case R.id.goods_priece_tv:
                goodsPrieceTv.setBackgroundResource(R.drawable.bg_tab_selected);
                goodsDefaultTv.setBackgroundResource(R.drawable.default_backgroud);
                goodsChoiceTv.setBackgroundResource(R.drawable.default_backgroud);
                goodsXiaoliangTv.setBackgroundResource(R.drawable.default_backgroud);
                break;
            case R.id.goods_choice_tv:
                goodsChoiceTv.setBackgroundResource(R.drawable.bg_tab_selected);
                goodsDefaultTv.setBackgroundResource(R.drawable.default_backgroud);
                goodsXiaoliangTv.setBackgroundResource(R.drawable.default_backgroud);
                goodsPrieceTv.setBackgroundResource(R.drawable.default_backgroud);
                break;
        }
    }

    @OnClick({R.id.goods_fenlei_tv, R.id.search_product_shop, R.id.right_menu, R.id.goods_detail_backhome, R.id.goods_default_tv, R.id.goods_xiaoliang_tv, R.id.goods_priece_tv, R.id.goods_choice_tv, R.id.imageView, R.id.youhuiquan_container})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.right_menu://关键字搜索按钮，此处应该需要分为两类搜索，一类是商铺（带商铺）一类是商品
                key = searchContent.getText().toString();
                hideKeyBoad();
                // With a keyword, 商品 refreshes the current goods page, putting it back if shop
                // results were showing, and 店铺 hides it and shows a new ShopFragment. With an
                // empty keyword the button reads 取消 (see watcher) and falls through to close the
                // screen.
                if (key.length() > 0 && TextUtils.equals(searchType, "商品")) {
                    defaultFragment = (GoodsDefaultFragment) mCurPage.pageFragment;
                    showGoodsPage();
                    key = searchContent.getText().toString();
                    defaultFragment.OnrefushTwo(sortType, key);
                    return;
                } else if (key.length() > 0 && TextUtils.equals(searchType, "店铺")) {
                    // Shop results hide the sort bar and replace the frame with a freshly created
                    // ShopFragment on every search.
                    bottomBar.setVisibility(View.GONE);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    if (defaultFragment != null)
                        transaction.hide(defaultFragment);
                    shopFragment = new ShopFragment();
                    transaction.replace(R.id.goods_frame_content, shopFragment);
                    transaction.commit();
                    return;
                }
                finish();
                break;
            case R.id.search_product_shop://此处是商品和店铺的切换
                showPopupWindow();
                break;
            case R.id.goods_detail_backhome://此处需要返回到首页
                finish();
                break;
            case R.id.imageView://此处需要收藏店铺
                // The cached favourite flag chooses between delete (0) and add (1). The reply
                // arrives as message 1029, which flips the icon and the flag. Without a shop detail
                // reply there is no flag yet, and the tap does nothing.
                if (shopDetailModel == null || shopDetailModel.getMsg() == null) {
                    return;
                }
                if (shopDetailModel.getMsg().isIfFavoriteShop()) {
                    presenter.getShopCelect(shopId, SPUtil.get(this, "token"), 0);// 0为删除
                } else
                    presenter.getShopCelect(shopId, SPUtil.get(this, "token"), 1);// 1为收藏
                break;
            case R.id.youhuiquan_container://此处需要启动优惠券界面
                GroupListActivity.intentAction(this, shopId);
                break;
            // The default and sales tabs set the sort code, and showPage then swaps in that tab's
            // fragment with sortType in its arguments. Tapping the tab already shown does not
            // reload it, because showPage skips the current page.
            case R.id.goods_default_tv://此处需要刷新ListView
                sortType = 1;
                mSelectedTabres = R.id.goods_default_tv;
                mProductSort = "1";
                TAG_FLAG = TAG_GOODS_DEFAULT;
                showPage(TAG_FLAG);
                refreshTab(mSelectedTabres);
                break;
            case R.id.goods_xiaoliang_tv://此处需要刷新ListView
                sortType = 2;
                mSelectedTabres = R.id.goods_xiaoliang_tv;
                mProductSort = "2";
                TAG_FLAG = TAG_GOODS_XIAOLIANG;
                showPage(TAG_FLAG);
                refreshTab(mSelectedTabres);
                break;
            case R.id.goods_priece_tv://此处需要刷新ListView
                mSelectedTabres = R.id.goods_priece_tv;
                // isFalse true means the next tap sorts with the up icon; false means the down
                // icon, and each tap flips it. Example outside shop mode: the first tap sends
                // sortType 3 and shows price_icon_up, the second sends 4 and price_icon_down, and
                // the third sends 3 again.
                defaultFragment = (GoodsDefaultFragment) mCurPage.pageFragment;
                // The refresh goes to the fragment that is current at tap time. showPage then
                // switches to the price page, whose arguments carry the new sortType. Shop mode
                // keeps sortType at 3 and passes 1 or 2 to OnrefushShop instead.
                if(!TextUtils.isEmpty(shopType)) {
                    sortType = 3;
                    if (isFalse) {
                        isFalse = false;
                        goodsChoiceImage.setImageResource(R.drawable.price_icon_up);
                        defaultFragment.OnrefushShop(1);
                    } else {
                        isFalse = true;
                        goodsChoiceImage.setImageResource(R.drawable.price_icon_down);
                        defaultFragment.OnrefushShop(2);
                    }
                    TAG_FLAG = TAG_GOODS_PRICE;
                    showPage(TAG_FLAG);
                    refreshTab(mSelectedTabres);
                }else {
                    if (isFalse) {
                        sortType = 3;
                        isFalse = false;
                        goodsChoiceImage.setImageResource(R.drawable.price_icon_up);
                        defaultFragment.Onrefush(sortType);
                    } else {
                        sortType = 4;
                        isFalse = true;
                        goodsChoiceImage.setImageResource(R.drawable.price_icon_down);
                        defaultFragment.Onrefush(sortType);
                    }
                    TAG_FLAG = TAG_GOODS_PRICE;
                    showPage(TAG_FLAG);
                    refreshTab(mSelectedTabres);
                }
                break;
            case R.id.goods_choice_tv://此处需要启动新界面
                // Opens the filter screen; its 1005 result comes back to onActivityResult under
                // request 1004. Single-bar mode sends searchType 2 with the top keyword; otherwise
                // it sends searchType 1 with factoryId and the second field's keyword.
                Intent intent = new Intent();
                intent.setClass(this, GoodsChoiceActivity.class);
                intent.putExtra(PRODUCT_CATEGORYID, productCategoryId);
                if (type == 1) {
                    intent.putExtra(SEARCHTYPE, 2);
                    key = searchContent.getText().toString();
                    intent.putExtra("Key", key);
                } else {
                    key = goodsDetailSearch.getText().toString();
                    intent.putExtra(SEARCHTYPE, 1);
                    intent.putExtra(FACTPRYID, factoryId);
                    intent.putExtra("Key", key);
                }
                startActivityForResult(intent, 1004);
                break;
            case R.id.goods_fenlei_tv:
                // Opens the shop's category list; a 1009 result comes back to onActivityResult
                // under request 1008.
                Intent intentCatory = new Intent(this, ShopCateGoryActivity.class);
                intentCatory.putExtra("shopId", "" + shopId);
                startActivityForResult(intentCatory, 1008);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment is fetched before the request code is checked, so each handled result
        // refreshes whichever page is current.
        defaultFragment = (GoodsDefaultFragment) mCurPage.pageFragment;
        if (requestCode == 1004 && resultCode == 1005) {
            // A result without a factory id (-1) keeps the id this screen was opened with. This
            // local variable shadows the field, and the field is not changed.
            int factoryId = data.getIntExtra(FACTPRYID, -1);
            if (factoryId == -1) {
                factoryId = this.factoryId;
            }
            data.getIntExtra(SEARCHTYPE, -1);
            // Null extras are stored and passed on as null here, unlike the category ids below.
            brandId = data.getStringExtra("brandId");
            productCategoryId = data.getStringExtra(PRODUCT_CATEGORYID);
            buyNum = data.getStringExtra("buyNum");
            valueId = data.getStringExtra("valueId");
            typeId = data.getStringExtra("typeId");
            defaultFragment.Onrefush(factoryId, brandId, productCategoryId, typeId, valueId, buyNum, key, 1);
        }
        if (requestCode == 1008 && resultCode == 1009) {
            firstCategoryId = data.getStringExtra("firstCategoryId");
            secondCategoryId = data.getStringExtra("secondCategoryId");
            // Missing category ids become "", so the shop refresh always receives non-null
            // strings.
            if (firstCategoryId == null) {
                firstCategoryId = "";
            }
            if (secondCategoryId == null) {
                secondCategoryId = "";
            }
            defaultFragment.OnrefushShop(sortType, key, firstCategoryId, secondCategoryId, 1, 1);
        }
    }

    @OnClick({R.id.imageView_youhuiquan})
    public void onClick() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideloading() {

    }

    /**
     * Handles messages 1029 and 1030, which getHandler exposes. Both cases read the JSON reply
     * text from msg.obj. On a parse failure they log it and leave the state as it was.
     */
    private Handler handler = new Handler()
    {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 1029:
                    String data = (String) msg.obj;
                    try {
                        ShopCelectModel shopCelectModel = JsonUtils.Parse(data,ShopCelectModel.class);
                        // Status -2 sends the user to login, tagged shopCollect, and leaves the
                        // favourite state unchanged.
                        if(shopCelectModel.getStatus() == -2)
                        {
                            Intent intent = new Intent(GoodsDetailActivity.this,LonginActivity.class);
                            intent.putExtra("type","shopCollect");
                            startActivity(intent);
                            return;
                        }
                        // Otherwise the local flag and icon are flipped rather than reparsed: a
                        // shop that was a favourite gets pfw_collect and false, and one that was
                        // not gets clocted and true.
                        if (shopDetailModel != null && shopDetailModel.getMsg() != null)
                        {
                            if(shopDetailModel.getMsg().isIfFavoriteShop())
                            {
                                imageView.setImageResource(R.drawable.pfw_collect);
                                shopDetailModel.getMsg().setIfFavoriteShop(false);
                            }else
                            {
                                imageView.setImageResource(R.drawable.clocted);
                                shopDetailModel.getMsg().setIfFavoriteShop(true);
                            }
                        }
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1030:
                    String shopDetail = (String) msg.obj;
                    try
                    {
                        // Stored before the header refresh so that the favourite button has a flag
                        // to act on.
                        shopDetailModel = JsonUtils.Parse(shopDetail,ShopDetailModel.class);
                        refushShopDetail(shopDetailModel);
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void setPresenter(ShopContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Walks every page. The page whose TAG equals tag gets FocusIconResId as its top drawable and
     * red text; the rest get UnFocusIconResId and text_color. The fragment is swapped only when
     * that page is not already current. A tag that matches no page unfocuses every tab and leaves
     * mCurPage as it was.
     */
    private void showPage(String tag) {
        for (Page page : mPageList) {
            if (page.TAG.equals(tag)) {
                page.BottomTitle.setCompoundDrawablesWithIntrinsicBounds(0, page.FocusIconResId, 0, 0);
                page.BottomTitle.setTextColor(getResources().getColor(R.color.red));
                if (mCurPage != page) {
                    onPageChange(page);
                }
            } else {
                page.BottomTitle.setCompoundDrawablesWithIntrinsicBounds(0, page.UnFocusIconResId, 0, 0);
                page.BottomTitle.setTextColor(getResources().getColor(R.color.text_color));
            }
        }
    }

    /**
     * Sets mCurPage first so the arguments below go onto the new page's fragment. Single-bar mode
     * sends only the keyword and sortType; otherwise the full filter set is sent, with key re-read
     * from goodsDetailSearch. Each switch replaces the frame's content and reuses the same
     * fragment instance whenever that tab is chosen again.
     */
    private void onPageChange(Page page) {
        mCurPage = page;
        Bundle bundle =  new Bundle();
        if (type == 1)
        {
            bundle.putString("Key", key);
            bundle.putInt("sortType", sortType);
        }else
        {
            bundle.putInt(FACTPRYID, factoryId);
            bundle.putInt("sortType", sortType);
            bundle.putString("brandId", brandId);
            bundle.putString(PRODUCT_CATEGORYID, productCategoryId);
            bundle.putString("typeId", typeId);
            bundle.putString("valueId", valueId);
            bundle.putString("buyNum", buyNum);
            key = goodsDetailSearch.getText().toString();
            bundle.putString("Key", key);
        }

        mCurPage.pageFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.goods_frame_content, page.pageFragment);
        transaction.commit();
    }

    /**
     * Clears and rebuilds three pages (default, sales and price), each with its own
     * GoodsDefaultFragment and tab view. The final showPage call uses TAG_FLAG, which onCreate set
     * to the default tag; that first switch is what sets mCurPage.
     */
    private void initViewPage() {
        mPageList.clear();
        Page page = new Page();
        page.TAG = TAG_GOODS_DEFAULT;
        page.pageFragment = new GoodsDefaultFragment();
        page.FocusIconResId = R.color.red;
        page.UnFocusIconResId = R.color.text_color;
        page.BottomTitle = goodsDefaultTv;
        mPageList.add(page);
        Page page1 = new Page();
        page1.TAG = TAG_GOODS_XIAOLIANG;
        page1.pageFragment = new GoodsDefaultFragment();
        page1.BottomTitle = goodsXiaoliangTv;
        page1.FocusIconResId = R.color.red;
        page1.UnFocusIconResId = R.color.text_color;
        mPageList.add(page1);
        Page page2 = new Page();
        page2.TAG = TAG_GOODS_PRICE;
        page2.pageFragment = new GoodsDefaultFragment();
        page2.FocusIconResId = R.color.red;
        page2.UnFocusIconResId = R.color.text_color;
        page2.BottomTitle = goodsPrieceTv;
        mPageList.add(page2);
        showPage(TAG_FLAG);
    }

    /**
     * Starts this screen with only a factory id, so it opens in two-part search mode without a
     * shop header.
     */
    public static void intentAction(Context context, int factoryId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra(FACTPRYID, factoryId);
        context.startActivity(intent);
    }

    public void setOnEditTextAction() {
        goodsDetailSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //这里编写搜索的动作
                    hideKeyBoad();
                    defaultFragment = (GoodsDefaultFragment) mCurPage.pageFragment;
                    key = goodsDetailSearch.getText().toString();
                    // Any non-empty shopType uses the shop refresh, the same test the price tab
                    // uses.
                    if (!TextUtils.isEmpty(shopType)) {
                        defaultFragment.OnrefushShop(sortType, key, 1, 1);
                    }else
                        defaultFragment.Onrefush(sortType, key, 1);
                    return true;
                }
                return false;
            }
        });
        // Unlike right_menu, this runs even with an empty keyword. 店铺 swaps in a new ShopFragment;
        // anything else puts the current goods page back (if shop results were showing) and refreshes it.
        searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    key = searchContent.getText().toString();
                    defaultFragment = (GoodsDefaultFragment) mCurPage.pageFragment;
                    hideKeyBoad();
                    if (TextUtils.equals("店铺", searchType)) {
                        bottomBar.setVisibility(View.GONE);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        if (defaultFragment != null) {
                            transaction.hide(defaultFragment);
                        }
                        shopFragment = new ShopFragment();
                        transaction.replace(R.id.goods_frame_content, shopFragment);
                        transaction.commit();
                    } else {
                        showGoodsPage();
                        defaultFragment.OnrefushTwo(sortType, key);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Restores the goods list only after a ShopFragment has been created. Callers set
     * defaultFragment first, because it is the fragment put back. shopFragment is not cleared
     * afterwards, so each later call repeats the hide and replace.
     */
    private void showGoodsPage() {
        if (shopFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(shopFragment);
            transaction.replace(R.id.goods_frame_content, defaultFragment);
            transaction.commit();
        }
    }

    /**
     * Does nothing unless the window has focus. The popup and its adapter are built once and kept.
     * The popup is 80dp wide, converted to pixels, and drops 2dp to the right of and below
     * searchProductShop.
     */
    private void showPopupWindow() {
        if (hasWindowFocus()) {
            if (mPopupWindow == null) {
                View contentView = LayoutInflater.from(this).inflate(R.layout.popu_list, null);
                mPopupListView = (ListView) contentView.findViewById(R.id.popup_list);
                GroupAdapter adapter = new GroupAdapter();
                mPopupListView.setAdapter(adapter);
                //要自定义PopupWindow大小就用PixelUtils，用px值就用DisplayMetrics

                mPopupWindow = new PopupWindow(contentView, PixelUtils.dp2px(80), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            //空白的区域退出PopupWindow
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            VdsAgent.showAsDropDown(mPopupWindow, searchProductShop, PixelUtils.dp2px(2), PixelUtils.dp2px(2));
            // The item listener is set again on every show. A pick stores the item text as
            // searchType, updates the search hint and closes the popup.
            mPopupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    VdsAgent.onItemClick(this, adapterView, view, i, l);
                    searchProductShop.setText(ITEMS[i]);
                    searchType = ITEMS[i];
                    if (ITEMS[i].equals("商品")) {
                        searchContent.setHint("请输入商品信息关键字");
                    } else
                        searchContent.setHint("请输入店铺信息关键字");
                    if (mPopupWindow != null)
                        mPopupWindow.dismiss();
                }
            });
        }
    }

    private void hideKeyBoad() {
        // Hides the soft keyboard using the window token of whichever view has focus, which is not
        // necessarily the search field.
        InputMethodManager imm = (InputMethodManager) goodsDetailSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * One sort tab: the tag showPage matches, the fragment it shows, its tab text view, and the
     * resources set as its top drawable when focused or not.
     */
    class Page {
        String TAG;
        Fragment pageFragment;
        TextView BottomTitle;
        int FocusIconResId;
        int UnFocusIconResId;
        int sortType;
    }

    /**
     * Length of the latest keyword. Both text watchers and the search and page-change code update
     * key, so this reflects whichever of them ran last.
     */
    public int getLenth() {
        return key.length();
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    /**
     * Keeps key in step with the top search field and relabels right_menu: 搜索 while there is text
     * and 取消 when the field is empty, matching onClick, which closes the screen on an empty
     * keyword.
     */
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            key = searchContent.getText().toString();
            if (searchContent.getText().toString().length() > 0) {
                rightMenu.setText("搜索");
            } else {
                rightMenu.setText("取消");
            }
        }
    };
    /**
     * Keeps key in step with the second search field; both watchers write the same key.
     */
    private TextWatcher watcher1 = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            key = goodsDetailSearch.getText().toString();
        }
    };

    /**
     * Public toggles for the sort bar, which onClick also hides for shop results.
     */
    public void showBootBar() {
        bottomBar.setVisibility(View.VISIBLE);
    }

    public void hideBootBar() {
        bottomBar.setVisibility(View.GONE);
    }

    /**
     * Lists ITEMS in the popup. Each position doubles as its item id, and each row view is reused
     * through a ViewHolder stored in the view's tag.
     */
    class GroupAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return ITEMS.length;
        }

        @Override
        public Object getItem(int position) {
            return ITEMS[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.popu_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvPopupTitle.setText(ITEMS[position]);
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_popup_title)
            TextView tvPopupTitle;

            /**
             * Binds the row's title view once per inflated row.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Fills the header from a parsed reply: it sets the shop name and shows clocted when the shop
     * is a favourite or pfw_collect when it is not, the same two icons the favourite reply
     * switches between.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void refushShopDetail(ShopDetailModel shopDetailModel) {
        ShopName.setText(shopDetailModel.getMsg().getShopName());
        if (shopDetailModel.getMsg().isIfFavoriteShop())
        {
            imageView.setImageResource(R.drawable.clocted);
        }else
        {
            imageView.setImageResource(R.drawable.pfw_collect);
        }
    }
}
