/*
 * Lists shops that match the search key held by the hosting GoodsDetailActivity, with pull-down
 * refresh and pull-up paging. onCreateView creates the presenter and requests page 1. Each reply
 * tagged 1028 reaches the Handler, which replaces or extends shopList depending on QueryMore and
 * then redraws. The refresh and item-click listeners are attached in refushData, so they exist
 * only after a reply has been handled. Tapping a shop opens GoodsDetailActivity for that shop.
 */
package com.evvetra.main.shop.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvetra.R;
import com.evvetra.main.goods.GoodsDetailActivity;
import com.evvetra.main.shop.adapter.ShopAdapter;
import com.evvetra.main.shop.contract.ShopContract;
import com.evvetra.main.shop.model.ShopModel;
import com.evvetra.main.shop.presenter.ShopPresenter;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.ToastUtil;
import com.zhan.framework.ui.fragment.ABaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShopFragment extends ABaseFragment implements ShopContract.View {
    @BindView(R.id.shop_lv)
    PullToRefreshListView shopLv;
    /**
     * Backs shopAdapter; it is cleared on a fresh load and appended to when paging.
     */
    private List<ShopModel.MsgBean> shopList = new ArrayList<>();
    private ShopAdapter shopAdapter;
    private ShopModel shopModel;
    private ShopContract.Presenter presenter;
    private boolean hasMoreData = true;
    /**
     * True after a pull-up, so the next reply appends rows instead of replacing them; only a
     * pull-down sets it back to false.
     */
    private boolean QueryMore = false;
    /**
     * Page sent with the next request; pull-down resets it to 1 and pull-up adds one.
     */
    private int pageNum = 1;
    GoodsDetailActivity goodsDetailActivity;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1028:
                    // Ends the pull indicator whatever the reply contains.
                    shopLv.onRefreshComplete();
                    // On a fresh load (the first request or a pull-down), the old rows are
                    // dropped. After a pull-up to page 3, QueryMore is true, so page 3's shops are
                    // appended instead.
                    if (!QueryMore) {
                        pageNum = 1;
                        shopList.clear();
                    }
                    String response = (String) msg.obj;
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("status")) {
                                int status = jsonObject.getInt("status");
                               // getString throws if msg is missing, which jumps to the catch and
                               // skips refushData.
                               String errmsg = jsonObject.getString("msg");
                                // Status 0 or -1, or a msg that reads as "[]", counts as no data:
                                // a toast is shown and nothing is added. Any other status parses
                                // the whole body and appends its shops.
                                if (status == 0 || status == -1||TextUtils.equals(errmsg,"[]")) {
                                    ToastUtil.showShortToast(getActivity(), "暂无更多数据");
                                    hasMoreData = false;
                                } else {
                                    hasMoreData = true;
                                    shopModel = JsonUtils.Parse(response, ShopModel.class);
                                    shopList.addAll(shopModel.getMsg());
                                }
                            }
                            // This also runs when the reply has no status key, so the list is
                            // redrawn unchanged.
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
    protected int inflateContentView() {
        return R.layout.fragment_lv;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideloading() {

    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void setPresenter(ShopContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, using the same layout id that inflateContentView returns.
        View rootView = inflater.inflate(R.layout.fragment_lv, null);
        ButterKnife.bind(this, rootView);
        // Must come before getShop, because the constructor sets presenter through setPresenter.
        new ShopPresenter(this);
        // The hosting activity must be a GoodsDetailActivity or this cast throws. Its getKey
        // supplies the search key for every request, including refreshes.
        goodsDetailActivity = (GoodsDetailActivity) getActivity();
        presenter.getShop(goodsDetailActivity.getKey(), pageNum);
        // The adapter survives view recreation and keeps pointing at shopList.
        if (shopAdapter == null) {
            shopAdapter = new ShopAdapter(getmActivity(), shopList);
        }
        shopLv.setAdapter(shopAdapter);
        return rootView;
    }

    private void refushData() {
        shopAdapter.notifyDataSetChanged();
        // Mode BOTH turns on both pull-down and pull-up gestures. The listeners below are set
        // again on every reply.
        shopLv.setMode(PullToRefreshBase.Mode.BOTH);
        shopLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Refresh goes back to page 1 and replaces the rows.
                pageNum = 1;
                QueryMore = false;
                presenter.getShop(goodsDetailActivity.getKey(), pageNum);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Load more requests the next page and appends its rows; for example, page 1
                // becomes page 2.
                QueryMore = true;
                pageNum++;
                presenter.getShop(goodsDetailActivity.getKey(), pageNum);
            }
        });
        shopLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("shopType", "shop");
                // position is one higher than the shopList index, so position 1 opens shopList
                // entry 0.
                intent.putExtra("shopId", "" + shopList.get(position - 1).getShopId());
                intent.putExtra("shopName", shopList.get(position - 1).getShopName());
                getActivity().startActivity(intent);
            }
        });

    }
}
