/*
 * Shows a paged product grid with pull-to-refresh and opens a product detail screen when an item
 * is tapped. onCreateView reads filter arguments, registers itself with a new presenter and sends
 * the first query. Shop hosts (shop type "shop") use getShopProduct; the others use
 * getSeachGoodsTypeOne with mode 1 for full filters or mode 2 for keyword search. Replies arrive
 * as message 1008 on the UI handler, which replaces or appends to goodslist depending on QueryMore
 * and then calls refushData to rewire listeners and redraw. The public Onrefush methods let the
 * host store new filters or sort order and query again from page 1.
 */
package com.evvetra.main.goods.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.evvetra.R;
import com.evvetra.main.goods.GoodsDetailActivity;
import com.evvetra.main.goods.contract.GoodsContract;
import com.evvetra.main.goods.model.GoodsMessageModel;
import com.evvetra.main.goods.presenter.GoodsPresenter;
import com.evvetra.main.goods.view.adapter.GoodsDefaultAdapter;
import com.evvetra.main.home.view.ProductDetailActivity;
import com.evvetra.ui.baseutils.LoadingDialog;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.ToastUtil;
import com.zhan.framework.ui.fragment.ABaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GoodsDefaultFragment extends ABaseFragment implements GoodsContract.View {

    /**
     * Filled by the generated binding when ButterKnife.bind runs in onCreateView, and null before
     * that.
     */
    @BindView(R.id.goods_default_gridview)
    PullToRefreshGridView goodsDefaultGridview;
    /**
     * The host activity, cast in onCreateView; its shop type, its type and getLenth decide which
     * query each path sends.
     */
    GoodsDetailActivity goodsDetailActivity;

    private GoodsContract.Presenter presenter;
    /**
     * The adapter holds this same list, so clearing or appending here shows up after
     * notifyDataSetChanged.
     */
    private List<GoodsMessageModel.MsgBean> goodslist = new ArrayList<>();
    private GoodsDefaultAdapter goodsDefaultAdapter;

    /**
     * The page last requested; raised on pull-up and reset to 1 by the handler when a replacing
     * reply arrives.
     */
    private int pageNum = 1;

    int factoryId = -1;

    private LoadingDialog mLoadingDialog;

    GoodsMessageModel goodsMessageModel;

    @Override
    protected int inflateContentView() {
        return R.layout.goods_default_view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated without a parent, so the root gets no layout params from container; it is the
        // same layout that inflateContentView names.
        View rootView = inflater.inflate(R.layout.goods_default_view, null);
        ButterKnife.bind(this, rootView);
        // The host must be a GoodsDetailActivity or this cast throws.
        goodsDetailActivity = (GoodsDetailActivity) getActivity();
        // getArguments must be non-null; a missing int key reads as 0 and a missing string key as
        // null.
        factoryId = getArguments().getInt("factoryId");
        sortType = getArguments().getInt("sortType");
        brandId = getArguments().getString("brandId");
        productCategoryId = getArguments().getString("productCategoryId");
        value_id = getArguments().getString("valueId");
        type_id = getArguments().getString("typeId");
        buyNum = getArguments().getString("buyNum");
        key = getArguments().getString("Key");
        // presenter is only assigned in setPresenter, so the calls below depend on this
        // constructor passing itself back through it.
        new GoodsPresenter(this);
        // Resets the list and the page so a recreated view starts at page 1 with no stale items.
        goodslist.clear();
        pageNum = 1;

        // Shop hosts query the shop's products with empty categories, sort "1" and page 1.
        if (TextUtils.equals("shop", goodsDetailActivity.getShopType())) {
            presenter.getShopProduct(goodsDetailActivity.getShopId(), sortType + "", key, "", "", "1", 1);
        } else {
            if (goodsDetailActivity.getType() == 1) {
                // In type 1 a keyword search is sent only when key is non-empty; otherwise nothing
                // loads until another refresh.
                if (key.length() > 0) {
                    presenter.getSeachGoodsTypeOne(2, "", "", "", sortType, "",
                            "", "", key, 1);
                }
            } else {
                // A positive getLenth sends mode 2 with only the brand and value filters;
                // otherwise mode 1 carries every filter argument.
                if (goodsDetailActivity.getLenth() > 0) {
                    presenter.getSeachGoodsTypeOne(2, "", brandId, "", sortType, "",
                            value_id, "", key, 1);
                } else {
                    presenter.getSeachGoodsTypeOne(1, factoryId + "", brandId, productCategoryId, sortType, type_id,
                            value_id, buyNum, key, 1);
                }

            }

        }
        // Created once and kept across view recreation, still bound to the same goodslist.
        if (goodsDefaultAdapter == null) {
            goodsDefaultAdapter = new GoodsDefaultAdapter(getActivity(), goodslist);
        }
        goodsDefaultGridview.setAdapter(goodsDefaultAdapter);
        return rootView;
    }

    /**
     * Runs after each handled reply and reinstalls the click and refresh listeners, so pulling and
     * tapping only work once a first reply has been handled.
     */
    public void refushData() {


        goodsDefaultGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent mIntent = new Intent(getActivity(), ProductDetailActivity.class);
                // position indexes goodslist directly, matching the adapter that was built on the
                // same list.
                mIntent.putExtra("productId",
                        goodslist.get(position).getProductId());
                getActivity().startActivity(mIntent);


            }
        });
        // Stops any running pull indicator before the listeners are replaced.
        goodsDefaultGridview.onRefreshComplete();
        goodsDefaultGridview.setMode(PullToRefreshBase.Mode.BOTH);
        //设置上拉和下拉监听
        goodsDefaultGridview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-down replaces the list: with QueryMore false the handler clears the items
                // and resets pageNum.
                QueryMore = false;
                if (TextUtils.equals("shop", goodsDetailActivity.getShopType())) {

                    presenter.getShopProduct(goodsDetailActivity.getShopId(), sortType + "", key, firstCategoryId, secondCategoryId, sort, 1);
                } else {
                    if (goodsDetailActivity.getType() == 1) {
                        // In type 1 the keyword is sent only when getLenth is positive, and
                        // factoryId is passed as well, unlike in onCreateView.
                        if (goodsDetailActivity.getLenth() > 0)
                            presenter.getSeachGoodsTypeOne(2, factoryId + "", "", "", sortType, "",
                                    "", "", key, 1);
                        else
                            presenter.getSeachGoodsTypeOne(2, factoryId + "", "", "", sortType, "",
                                    "", "", "", 1);
                    } else {
                        if (goodsDetailActivity.getLenth() > 0) {
                            presenter.getSeachGoodsTypeOne(2, factoryId + "", brandId, "", sortType, "",
                                    value_id, "", key, 1);
                        } else {
                            // Reloads factoryId from the arguments, dropping any value set through
                            // Onrefush.
                            factoryId = getArguments().getInt("factoryId");
                            presenter.getSeachGoodsTypeOne(1, factoryId + "", brandId, productCategoryId, sortType, type_id,
                                    value_id, buyNum, key, 1);
                        }


                    }
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // An empty reply already cleared hasMoreData, so the pull ends here without a
                // request.
                if (!hasMoreData) {
                    goodsDefaultGridview.onRefreshComplete();
                    ToastUtil.showShortToast(getActivity(), "暂无更多数据");
                } else {
                    QueryMore = true;
                    // Example: after page 1 has loaded, this requests page 2, and the handler
                    // appends its items because QueryMore is true.
                    pageNum++;
                    if (TextUtils.equals("shop", goodsDetailActivity.getShopType())) {
                        presenter.getShopProduct(goodsDetailActivity.getShopId(), sortType + "", key, firstCategoryId, secondCategoryId, sort, pageNum);
                    } else {
                        // Unlike pull-down, this path checks only getLenth, not getType.
                        if (goodsDetailActivity.getLenth() > 0)
                            presenter.getSeachGoodsTypeOne(2, factoryId + "", brandId, "", sortType, "",
                                    value_id, "", key, pageNum);
                        else
                            presenter.getSeachGoodsTypeOne(1, factoryId + "", brandId, productCategoryId, sortType, type_id,
                                    value_id, buyNum, key, pageNum);

                    }

                }

            }
        });
        goodsDefaultAdapter.notifyDataSetChanged();
    }

    String brandId = "";
    String productCategoryId = "";
    String value_id = "";
    String type_id = "";
    String buyNum = "";
    String key = "";
    /**
     * Cleared by a reply with status 0 or -1 or msg "[]", and set by a reply with items; it gates
     * pull-up requests.
     */
    private boolean hasMoreData = true;
    /**
     * True while a pull-up page loads, which tells the handler to append rather than replace.
     */
    private boolean QueryMore = false;
    /**
     * Replaced by the sortType argument (0 if absent) and by the refresh methods.
     */
    int sortType = -1;
    /**
     * The shop sort as text; it is sent with every shop query after the first.
     */
    private String sort = "1";

    private String firstCategoryId = ""; // 商品一级分类Id

    private String secondCategoryId = ""; // 商品二级分类Id

    /**
     * Built without a looper argument, so it runs on the looper of the thread that creates the
     * fragment; replies reach it through getUIHandler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1008:
                    // Called first so the pull indicator stops even if parsing fails below.
                    goodsDefaultGridview.onRefreshComplete();
                    if (!QueryMore) {
                        pageNum = 1;
                        goodslist.clear();
                        goodsDefaultAdapter.notifyDataSetChanged();
                    }
                    String response = (String) msg.obj;
                    // A null response skips both parsing and refushData.
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("status")) {

                                int status = jsonObject.getInt("status");
                                // getString throws if msg is missing; the catch then skips
                                // refushData.
                                String errmsg = jsonObject.getString("msg");
                                // Status 0 or -1, or a msg of "[]", counts as no data: the list
                                // keeps what it had (already cleared on a replace) and later
                                // pull-ups are blocked.
                                if (status == 0 || status == -1 || TextUtils.equals(errmsg, "[]")) {
                                    // In type 1 the host's bottom bar is hidden when nothing came
                                    // back and shown again when items arrive.
                                    if (goodsDetailActivity.getType() == 1) {

                                        goodsDetailActivity.hideBootBar();
                                    }
                                    ToastUtil.showShortToast(getActivity(), "暂无更多数据");
                                    hasMoreData = false;
                                } else {
                                    if (goodsDetailActivity.getType() == 1) {

                                        goodsDetailActivity.showBootBar();
                                    }
                                    hasMoreData = true;
                                    goodsMessageModel = JsonUtils.Parse(response, GoodsMessageModel.class);
                                    // Items are appended; on a replace the list was emptied above,
                                    // so it then holds only this page.
                                    goodslist.addAll(goodsMessageModel.getMsg());
                                }
                            }

                            // Runs for empty and non-empty replies alike, rewiring the listeners
                            // and redrawing the grid.
                            refushData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    break;
            }
        }
    };


    @Override
    public Handler getUIHandler() {
        return handler;
    }

    @Override
    public void showLoading() {

        // The dialog is built once and reused, and the user cannot cancel it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getmActivity(), R.style.dialog, R.layout.loading_dialog, "");
        }
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

    @Override
    public void hideloading() {
        // Does nothing if showLoading never ran; an exception from dismiss is printed, not
        // rethrown.
        if (mLoadingDialog != null) {
            try {
                mLoadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setPresenter(GoodsContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Stores every filter and picks the mode from key: an empty or null key sends mode 1, any
     * other key sends mode 2, both with all filters at the given page.
     */
    public void Onrefush(int mfactoryId, String mbrandId, String mproductCategoryId, String mtypeId,
                         String mvalueId, String mbuyNum, String key, int page) {
        QueryMore = false;
        this.factoryId = mfactoryId;
        this.type_id = mtypeId;
        this.buyNum = mbuyNum;
        this.value_id = mvalueId;
        this.productCategoryId = mproductCategoryId;
        this.brandId = mbrandId;
        this.key = key;

        if (TextUtils.isEmpty(key)) {
            presenter.getSeachGoodsTypeOne(1, factoryId + "", brandId, productCategoryId, sortType, type_id,
                    value_id, buyNum, key, page);
        } else {
            presenter.getSeachGoodsTypeOne(2, factoryId + "", brandId, productCategoryId, sortType, type_id,
                    value_id, buyNum, key, page);

        }


    }

    /**
     * Sends a mode 2 keyword search with empty filters while keeping the stored ones; page is also
     * recorded in buyNum.
     */
    public void Onrefush(int sortType, String key, int page) {
        QueryMore = false;
        this.key = key;
        this.sortType = sortType;
        this.buyNum = page + "";
        presenter.getSeachGoodsTypeOne(2, "", "", "", sortType, "",
                "", "", key, page);
    }

    /**
     * Stores the categories and the sort, and queries the shop. It always requests page 1; the page
     * argument only lands in buyNum.
     */
    public void OnrefushShop(int sortType, String key, String firstCategoryId, String secondCategoryId, int page, int sort) {

        QueryMore = false;
        this.key = key;
        this.sortType = sortType;
        this.buyNum = page + "";
        this.firstCategoryId = firstCategoryId;
        this.secondCategoryId = secondCategoryId;
        this.sort = sort + "";
        presenter.getShopProduct(goodsDetailActivity.getShopId(), sortType + "", key, firstCategoryId, secondCategoryId, sort + "", 1);
    }

    /**
     * Keeps the stored categories, turning null ones into "" before sending, and always asks for
     * page 1.
     */
    public void OnrefushShop(int sortType, String key, int page, int sort) {

        QueryMore = false;
        this.key = key;
        this.sortType = sortType;
        this.buyNum = page + "";
        if (firstCategoryId == null) {
            firstCategoryId = "";
        }
        if (secondCategoryId == null) {
            secondCategoryId = "";
        }
        this.sort = sort + "";
        presenter.getShopProduct(goodsDetailActivity.getShopId(), sortType + "", key, firstCategoryId, secondCategoryId, sort + "", 1);
    }

    /**
     * Changes only the sort type: type 1 hosts or a positive getLenth send a mode 2 keyword query,
     * otherwise mode 1 reuses every stored filter, always at page 1.
     */
    public void Onrefush(int msortType) {
        sortType = msortType;
        QueryMore = false;
        if (goodsDetailActivity.getType() == 1) {
            presenter.getSeachGoodsTypeOne(2, "", "", "", msortType, "",
                    "", "", key, 1);

        } else {
            if (goodsDetailActivity.getLenth() > 0) {
                presenter.getSeachGoodsTypeOne(2, "", "", "", msortType, "",
                        "", "", key, 1);

            } else {
                presenter.getSeachGoodsTypeOne(1, factoryId + "", brandId, productCategoryId, msortType, type_id,
                        value_id, buyNum, key, 1);
            }

        }

    }

    /**
     * Changes only the shop sort and sends page 1 again with the stored sort type, key and
     * categories.
     */
    public void OnrefushShop(int sort) {
        QueryMore = false;
        this.sort = sort + "";
        presenter.getShopProduct(goodsDetailActivity.getShopId(), sortType + "", key, firstCategoryId, secondCategoryId, sort + "", 1);
    }

    /**
     * Unlike the other refresh methods this leaves QueryMore unchanged, so after a pull-up load
     * the reply is appended to the list instead of replacing it.
     */
    public void OnrefushTwo(int msortType, String key) {

        this.key = key;
        sortType = msortType;

        presenter.getSeachGoodsTypeOne(2, "", "", "", msortType, "",
                "", "", key, 1);


    }
}
