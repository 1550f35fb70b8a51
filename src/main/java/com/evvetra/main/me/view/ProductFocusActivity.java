/*
 * Shows the user's favourite products in a pull-to-refresh list, twenty per page and sorted by
 * time or by quantity, and lets the user remove checked items from favourites or send them to the
 * cart. onCreate binds the views, builds the presenter and adapter, and requests page 1; the
 * OkHttp callback in getCollectInfo then replaces or extends productList and passes it to
 * ProductCartBiz and the adapter. Pull-down reloads page 1 and pull-up asks for pageNum + 1, with
 * QueryMore marking which kind of request is pending and HasMoreData stopping further pages.
 * Remove and cart actions go through the presenter, and JSON replies posted as messages 100 and
 * 102 to the handler from getUIHandler drop the checked rows.
 */
package com.evvetra.main.me.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvetra.R;
import com.evvetra.dao.ShoppingCartDao;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.home.view.ProductDetailActivity;
import com.evvetra.main.me.adapter.ProductsAdapter;
import com.evvetra.main.me.contract.ProductContract;
import com.evvetra.main.me.model.BaseModel;
import com.evvetra.main.me.model.ProductModel;
import com.evvetra.main.me.presenter.OnShoppingCartChangeListener;
import com.evvetra.main.me.presenter.ProductCartBiz;
import com.evvetra.main.me.presenter.ProductPresenter;
import com.evvetra.main.me.view.widget.BaseToast;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.LogUtil;
import com.evvetra.utils.SPUtil;
import com.evvetra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class ProductFocusActivity extends BaseActivity implements ProductContract.View{

    @BindView(R.id.left_iv)
    ImageView backImg;
    @BindView(R.id.title_tv)
    TextView titleTxt;
    @BindView(R.id.me_product_focus_gridView)
    PullToRefreshListView mGv;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_num_cursor)
    ImageView orderNumCursor;
    @BindView(R.id.order_num_ray)
    RelativeLayout orderNumRay;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_time_cursor)
    ImageView orderTimeCursor;
    @BindView(R.id.order_time_ray)
    RelativeLayout orderTimeRay;
    @BindView(R.id.product_select)
    ImageView product_select;
    @BindView(R.id.cancel_collect_btn)
    Button cancel_collect;
    @BindView(R.id.submit_cart_btn)
    Button submit_cart_btn;
    /**
     * Rows currently shown: cleared on a first-page reply, appended to on a next-page reply, and
     * only products with a non-null ladder price list are added.
     */
    private List<ProductModel.ListBean> productList = new ArrayList<>();
    public List<ProductModel.ListBean> datas = new ArrayList<>();
    private ProductsAdapter mAdapter;
    private ProductModel productModel;
    private ProductContract.Presenter mPresenter;
    private List<ProductModel.ListBean> deleteList = new ArrayList<>();
    /**
     * True while the pending request is a next-page load, which tells the callbacks to append, and
     * to roll pageNum back on error, instead of replacing the list.
     */
    private boolean QueryMore = false;
    /**
     * Cleared when the server reports no data or sends an empty page; while it is false, pull-up
     * only shows a toast and sends no request.
     */
    private boolean HasMoreData = true;
    /**
     * Last page asked for by pull-up; pull-down requests page 1 directly, and the reply then
     * resets this field to 1.
     */
    private int pageNum = 1;

    private int type = 1; // 排序方式：1 按时间，2 按数量

    /**
     * Main-thread handler used only to delay mRefreshCompleteRunnable.
     */
    private Handler mHandler = new Handler();
    private Runnable mRefreshCompleteRunnable = new Runnable() {
        @Override
        public void run() {
            mGv.onRefreshComplete();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_focus);
        ButterKnife.bind(this);
        mPresenter = new ProductPresenter(this);
        initView();
        productList.clear();
        pageNum = 1;
        // The reply is handled in a later callback, so the adapter created below exists by the
        // time updateListView runs.
        getCollectInfo(pageNum);

        if (mAdapter == null) {
            mAdapter = new ProductsAdapter(this, productList,deleteList);
        }

        mGv.setAdapter(mAdapter);

        mAdapter.setOnShoppingCartChangeListener(new OnShoppingCartChangeListener() {
            @Override
            public void onDataChange(String productId, String count) {

            }
            @Override
            public void onSelectItem(boolean isSelectedAll) {
                // 统计全选
                ProductCartBiz.checkItem(isSelectedAll, product_select);
            }
        });

        // The select-all icon reuses the adapter's own click listener, so tapping it toggles the
        // rows inside the adapter; it is attached only when the adapter supplies one.
        View.OnClickListener listener = mAdapter.getAdapterListener();
        if (listener != null) {
            product_select.setOnClickListener(mAdapter.getAdapterListener());
        }
        // refushData installs the item-click and pull listeners and the labels without fetching;
        // the first page was already requested above.
        refushData();
    }

    public void refushData() {

        Log.e("list",productList.toString());
        // 查看详情信息
        mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The row comes from the list's own item lookup; its productId string must parse
                // as an int, or parseInt throws.
                ProductModel.ListBean prd = (ProductModel.ListBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(ProductFocusActivity.this, ProductDetailActivity.class);
                intent.putExtra("productId",Integer.parseInt(prd.getProductId()));
                startActivity(intent);
                ToastUtil.showShortToast(ProductFocusActivity.this, "暂无更多数据");
            }
        });

        // BOTH enables pull-down for refresh and pull-up for the next page; the start proxy gets
        // the refresh labels here, and intPullUpLable sets the end ones.
        mGv.setMode(PullToRefreshBase.Mode.BOTH);
        mGv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
        mGv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        mGv.getLoadingLayoutProxy(true, false).setReleaseLabel("释放开始刷新");

        intPullUpLable(true);

        mGv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always reloads page 1 in replace mode and restores the load-more
                // labels.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    QueryMore = false;
                    intPullUpLable(true);
                    getCollectInfo(1);
                } else {
                    // Even with no more data the refresh state must be ended, or the footer keeps
                    // spinning.
                    if (!HasMoreData){
                        onRefreshComplete();
                        ToastUtil.showShortToast(ProductFocusActivity.this, "暂无更多数据");
                    } else {
                        // Increment before requesting; if the request fails, onError decrements it
                        // again. For example pageNum 2 becomes 3, the load fails, it drops back to
                        // 2, and the next pull-up retries page 3.
                        pageNum++;
                        QueryMore = true;
                        getCollectInfo(pageNum);
                    }

                }
            }
        });
    }


    /**
     * Only the footer (end) labels change: true sets the load-more prompts, false sets all three
     * to the no-more-data text.
     */
    private void intPullUpLable(boolean canLoadMore) {
        if (canLoadMore) {
            mGv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载");
            mGv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多");
            mGv.getLoadingLayoutProxy(false, true).setReleaseLabel("释放开始加载");
        } else {
            mGv.getLoadingLayoutProxy(false, true).setRefreshingLabel("没有更多数据了");
            mGv.getLoadingLayoutProxy(false, true).setPullLabel("没有更多数据了");
            mGv.getLoadingLayoutProxy(false, true).setReleaseLabel("没有更多数据了");
        }
    }


    private void onRefreshComplete() {
        // Removing first leaves a single pending completion however often this is called, and the
        // 50 ms delay lets the current onRefresh callback return before the list leaves its
        // refreshing state.
        mHandler.removeCallbacks(mRefreshCompleteRunnable);
        mHandler.postDelayed(mRefreshCompleteRunnable, 50);
    }

    @Override
    public void initView() {
        backImg.setVisibility(View.VISIBLE);
        titleTxt.setVisibility(View.VISIBLE);
        titleTxt.setText("商品收藏夹");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume","onResume");
    }

    /**
     * pageNums is the value that is sent; the field pageNum changes only in the pull-up path and
     * in the reply handlers.
     */
    private void getCollectInfo(final int pageNums) {
        showLoading(true);
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", SPUtil.get(this,"token"));
        parmas.put("pageNo", pageNums + "");
        // The page size is fixed at 20, order carries type (1 or 2), and ordertype is always 0.
        parmas.put("pageSize", "20");
        parmas.put("order",String.valueOf(type));
        parmas.put("ordertype", "0");
        Log.e("pageNum2",""+pageNums);

        // 请求收藏商品列表
        OkHttpUtils
                .post()
                .url("https://api.shop.example:51001/common/DYPFOrder/GetFavorite")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadings();
                        mGv.onRefreshComplete();
                        // Undoes the pull-up increment so that the failed page is asked for again;
                        // a failed page-1 load leaves pageNum unchanged.
                        if (QueryMore) pageNum--;
                        ToastUtil.showShortToast(ProductFocusActivity.this, "网络连接失败，请检查网络");
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        hideLoading();
                        mGv.onRefreshComplete();
                        // A first-page reply replaces the list: productList is emptied and pageNum
                        // reset even before the body is parsed, so a pull-down or a sort change
                        // starts over.
                        if (!QueryMore){
                            pageNum=1;
                            productList.clear();
                        }
                        Log.d("response",response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("status")){
                                int status = jsonObject.getInt("status");
                                jsonObject.optString("list");
                                Log.d("ssjjsjsjj",jsonObject.optString("list"));
                                // Status 0 or -1, or a body that is just [], means nothing to add,
                                // and HasMoreData then blocks further pull-ups.
                                if (status == 0 || status == -1 || TextUtils.equals(response,"[]")){
                                    ToastUtil.showShortToast(ProductFocusActivity.this, "暂无更多数据");
                                    HasMoreData = false;
                                } else if (status == 2) {
                                    BaseToast.showShort(ProductFocusActivity.this,"登录过期，请重新登录");
                                    Intent intent =new Intent(ProductFocusActivity.this,LonginActivity.class);
                                    startActivity(intent);
                                } else {
                                    // Any other status is treated as data and parsed into
                                    // ProductModel.
                                    HasMoreData=true;
                                    productModel =  JsonUtils.Parse(response,ProductModel.class);
                                    // An empty page ends paging: for example, a pull-up to page 4
                                    // that returns no rows sets HasMoreData to false and pageNum
                                    // back to 1.
                                    if (productModel.getList().size() ==0){
                                        HasMoreData = false;
                                        pageNum =1;
                                    }
                                    for (int i = 0; i < productModel.getList().size(); i++) {
                                        ProductModel.ListBean product = productModel.getList().get(i);
                                        // A missing autoAdd is set to 0 before the row reaches the
                                        // adapter.
                                        if(product.getAutoAdd() == null){
                                            product.setAutoAdd(0);
                                        }

                                        List<ProductModel.ListBean.LadderMinPriceListBean> list = product.getLadderMinPriceList();
                                        // Products without a ladder price list are skipped
                                        // entirely; for the others, each ladder entry's number is
                                        // registered with ProductCartBiz before the row is
                                        // appended.
                                        if (list != null){
                                            for (int j = 0;j < list.size();j++){
                                                ProductModel.ListBean.LadderMinPriceListBean good = list.get(j);
                                                ProductCartBiz.addGoodToCart(product.getProductId(),good.getNumber());
                                            }
                                            productList.add(product);
                                        }
                                    }
                                    LogUtil.e("productList",productList.toString());
                                    // ProductCartBiz receives the whole accumulated list, not just
                                    // this page, before the adapter redraws.
                                    ProductCartBiz.updateShopList(productList);
                                    updateListView();
                                }
                            }
                        } catch (Exception e) {
                            // A JSON or parse failure is only printed; the list keeps whatever was
                            // cleared or appended before the exception.
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void updateListView() {
        // The adapter is handed productList again before it is notified, so it redraws from the
        // activity's current rows.
        mAdapter.setList(productList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * msg.obj holds a JSON reply string parsed as BaseModel; a null parse result is ignored in
     * both cases.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100: {
                    String response_p = (String) msg.obj;
                    Log.e("response_p", response_p);
                    BaseModel model_p = ToolsHelper.parseJson(response_p, BaseModel.class);
                    Log.e("model", String.valueOf(model_p));
                    if (model_p != null) {
                        // Success with status 0 removes every checked row from productList and
                        // redraws; status -2 without success opens the login screen; any other
                        // result just redraws and shows the server message.
                        if (model_p.isSuccess() && model_p.getStatus() == 0) {
                            ToastUtil.showShortToast(ProductFocusActivity.this, model_p.getMsg());
                            productList.removeAll(ProductCartBiz.getCheckProduct(productList));
                            mAdapter.notifyDataSetChanged();
                        } else if (!model_p.isSuccess() && model_p.getStatus() == -2){
                            ToastUtil.showShortToast(ProductFocusActivity.this, model_p.getMsg());
                            Intent intent = new Intent(ProductFocusActivity.this, LonginActivity.class);
                            startActivity(intent);
                            ToastUtil.showShortToast(ProductFocusActivity.this, model_p.getMsg());
                        } else {
                            mAdapter.notifyDataSetChanged();
                            ToastUtil.showShortToast(ProductFocusActivity.this, model_p.getMsg());
                        }
                    }
                    break;
                }

                case 102: {
                    String response_tj = (String) msg.obj;
                    Log.e("response_tj", response_tj);
                    BaseModel model = ToolsHelper.parseJson(response_tj, BaseModel.class);
                    Log.e("model", String.valueOf(model));
                    if (model != null) {
                        // Same pattern as message 100, but success needs status 1, and on -2 the
                        // activity also finishes after opening the login screen.
                        if (model.isSuccess() && model.getStatus() == 1) {
                            ToastUtil.showShortToast(ProductFocusActivity.this, model.getMsg());
                            productList.removeAll(ProductCartBiz.getCheckProduct(productList));
                            mAdapter.notifyDataSetChanged();
                        } else if (!model.isSuccess() && model.getStatus() == -2) {
                            ToastUtil.showShortToast(ProductFocusActivity.this, model.getMsg());
                            Intent intent = new Intent(ProductFocusActivity.this, LonginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            mAdapter.notifyDataSetChanged();
                            ToastUtil.showShortToast(ProductFocusActivity.this, model.getMsg());
                        }

                    }

                    break;
                }
            }
        }
    };
    @Override
    public Handler getUIHandler() {
        return handler;
    }

    @Override
    public void showLoading() {
        showLoading(true);
    }

    @Override
    public void hideLoadings() {
        hideLoading();
    }

    @Override
    public void setPresenter(ProductContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @OnClick({R.id.order_num_ray,R.id.order_time_ray,R.id.cancel_collect_btn,R.id.submit_cart_btn,R.id.left_iv})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // Changing the sort sets type, marks a first-page load and requests page 1, so the
            // reply replaces the list; the two tabs swap red and gray on their text and cursor.
            case R.id.order_time_ray:
                orderNum.setTextColor(getResources().getColor(R.color.text_gray));
                orderTime.setTextColor(getResources().getColor(R.color.red_s));
                orderTimeCursor.setImageResource(R.color.red_s);
                orderNumCursor.setImageResource(R.color.text_gray);
                type = 1;
                QueryMore = false;
                getCollectInfo(1);
                break;
            case R.id.order_num_ray:
                type = 2;
                QueryMore = false;
                getCollectInfo(1);
                orderNum.setTextColor(getResources().getColor(R.color.red_s));
                orderTime.setTextColor(getResources().getColor(R.color.text_gray));
                orderNumCursor.setImageResource(R.color.red_s);
                orderTimeCursor.setImageResource(R.color.text_gray);
                break;
            case R.id.cancel_collect_btn:
                // Joins the checked product ids with commas. For ids 5 and 8 the builder holds
                // ",5,8"; splitting drops the empty leading token, rejoining gives "5,8,", and the
                // trailing comma is cut, leaving "5,8".
                if (ProductCartBiz.hasSelectedGoods(productList)) {
                    StringBuilder ids = new StringBuilder();
                    List<ProductModel.ListBean> products= ProductCartBiz.getCheckProduct(productList);
                    for (ProductModel.ListBean p : products) {
                        ids.append(",");
                        ids.append(p.getProductId());
                    }
                    Log.e("list", mAdapter.getCheckedProductList().toString());
                    Log.e("ids", ids.toString());
                    String ss[] = ids.toString().split(",");
                    StringBuilder sb = new StringBuilder();
                    for (String tmpStr : ss) {
                        if (tmpStr.length() > 0) {
                            sb.append(tmpStr).append(",");
                        }
                    }
                    if (sb.toString().endsWith(",")) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    System.out.println(sb.toString());
                    mPresenter.getCollectDelete(SPUtil.get(this, "token"), sb.toString());
                } else {
                    ToastUtil.showShortToast(ProductFocusActivity.this, "亲，先选择商品！");
                }
                break;
            case R.id.submit_cart_btn:
                // Uses the same joining as removal, but each entry is id/quantity, with the
                // quantity taken from ShoppingCartDao; ids 5 (quantity 2) and 8 (quantity 1) give
                // "5/2,8/1".
                if (ProductCartBiz.hasSelectedGoods(productList)) {
                    StringBuilder ids2 = new StringBuilder();
                    List<ProductModel.ListBean> products2= ProductCartBiz.getCheckProduct(productList);
                    for (ProductModel.ListBean p : products2) {
                        ids2.append(",");
                        ids2.append(p.getProductId());
                        ids2.append("/");
                        ids2.append(ShoppingCartDao.getInstance().getNumByProductID(p.getProductId()));

                    }
                    Log.e("list2", mAdapter.getCheckedProductList().toString());
                    Log.e("ids2", ids2.toString());
                    String ss2[] = ids2.toString().split(",");
                    StringBuilder sb2 = new StringBuilder();
                    for (String tmpStr : ss2) {
                        if (tmpStr.length() > 0) {
                            sb2.append(tmpStr).append(",");
                        }
                    }
                    if (sb2.toString().endsWith(",")) {
                        sb2.deleteCharAt(sb2.length() - 1);
                    }
                    System.out.println(sb2.toString());
                    // The argument order differs from getCollectDelete: the joined list comes
                    // first and the token second.
                    mPresenter.submitProductCart(sb2.toString(), SPUtil.get(this, "token"));
                } else {
                    ToastUtil.showShortToast(ProductFocusActivity.this, "亲，先选择商品！");
                }
                break;
            case R.id.left_iv:
                finish();
                break;
        }
    }

}
