/*
 * Lists the user's coupons for a shop and order amount and returns the tapped one to the caller.
 * onCreate reads shopId and productTotalAmount from the intent, sets up the pull-to-refresh list,
 * attaches a CouponAdapter over datas and requests the first page. Each getData call posts the
 * token, ids and a page number. Pulling down reloads page 1, and pulling up appends the next page
 * while more data is expected. Tapping a coupon sets a result with its record id and price and
 * finishes.
 */
package com.evvetra.main.shoping.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvetra.R;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.me.adapter.CouponAdapter;
import com.evvetra.main.me.model.BaseModel;
import com.evvetra.main.me.model.CouponModel;
import com.evvetra.main.me.view.widget.BaseToast;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.utils.SPUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GetCouponActivity extends BaseActivity {

    private Context mContext;
    private CouponAdapter adapter;
    /**
     * True while a pull-up load is pending; it decides both the page number and whether a response
     * replaces or appends to datas.
     */
    private boolean QueryMore = false;
    /**
     * Checked before a pull-up; while false, the gesture just ends the refresh without a request.
     */
    private boolean HasMoreData = true;
    /**
     * Backing list passed to the adapter; item clicks index it by row id, and getNextPage derives
     * the page from its size.
     */
    private List<CouponModel.MsgBean> datas = new ArrayList<>();
    private View view = null;
    @BindView(R.id.lv_coupon)
    PullToRefreshListView mListView;
    @BindView(R.id.settlement_backleft)
    ImageView settlementBackleft;
    private int shopId;
    private double productTotalAmount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coupoun);

        mContext = this;
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Missing extras fall back to -1, which is still sent to the server as "-1" and "-1.0".
        shopId = intent.getIntExtra("shopId", -1);
        productTotalAmount = intent.getDoubleExtra("productTotalAmount", -1);
        // The list is configured before init sets its adapter, and the first page is requested
        // only after both are done.
        initListView();
        init();
        getData();
    }

    private void init() {
        adapter = new CouponAdapter(mContext, datas, 0);
        mListView.setAdapter(adapter);
        settlementBackleft.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                GetCouponActivity.this.finish();
            }
        });
    }

    private void initListView() {
        // BOTH allows pull-down refresh and pull-up loading; the label proxies set below apply to
        // the start indicator and the end indicator respectively.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
        mListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        mListView.getLoadingLayoutProxy(true, false).setReleaseLabel("释放开始刷新");
        intPullUpLable(true);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down resets to page 1 and restores the load-more labels, while a pull-up
                // asks for the next page.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    QueryMore = false;
                    intPullUpLable(true);
                    getData();
                } else {
                    if (!HasMoreData) {
                        // Still needed to dismiss the spinner, since no request will complete it.
                        mListView.onRefreshComplete();
                    } else {

                        QueryMore = true;
                        getData();
                    }
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Header and footer rows of the wrapped list report id -1, so the id rather than
                // the position indexes datas.
                if (id != -1) {
                    int couponIds = datas.get((int) id).getRecordId();
                    double price = datas.get((int) id).getPrice();
                    Intent intent = new Intent();
                    intent.putExtra("couponIds", couponIds);
                    intent.putExtra("price", price);
                    // The caller reads couponIds and price from the intent sent with this result
                    // code.
                    setResult(SettlementInfoProductFragment.GET_COUPON_RESULT_CODE, intent);
                    finish();
                }
            }
        });

    }

    /**
     * Sets only the bottom indicator's labels: load-more prompts when true, and the same
     * no-more-data text for all three states when false.
     */
    private void intPullUpLable(boolean canLoadMore) {
        if (canLoadMore) {
            mListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载");
            mListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多");
            mListView.getLoadingLayoutProxy(false, true).setReleaseLabel("释放开始加载");
        } else {
            mListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("没有更多数据了");
            mListView.getLoadingLayoutProxy(false, true).setPullLabel("没有更多数据了");
            mListView.getLoadingLayoutProxy(false, true).setReleaseLabel("没有更多数据了");
        }

    }

    private void getData() {
        Map<String, String> parmas = new HashMap<>();
        // Each value is sent as a string, and the page comes from getNextPage, so QueryMore must
        // be set before this call.
        parmas.put("token", SPUtil.get(mContext, "token"));
        parmas.put("type", "0");
        parmas.put("shopId", shopId + "");
        parmas.put("productTotalAmount", productTotalAmount + "");
        parmas.put("page", String.valueOf(this.getNextPage()));
        OkHttpUtils
                .post()
                .url("https://www.shop-backend.example:51001/common/DYPF/GetUserCoupon")
                .params(parmas)
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors only stop the spinner; datas and QueryMore stay as they were.
                        mListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mListView.onRefreshComplete();
                        Log.d("respnoes", response);
                        // The body is parsed twice: first as BaseModel for the success flag and
                        // status, then as CouponModel for the coupon list.
                        BaseModel baseModel = ToolsHelper.parseJson(response, BaseModel.class);
                        Log.e("model", String.valueOf(baseModel));

                        if (baseModel != null) {
                            if (baseModel.isSuccess() && baseModel.getStatus() == 1) {
                                CouponModel couponModel = ToolsHelper.parseJson(response, CouponModel.class);
                                // a pull-up adds the next page to the coupons shown
                                if (!QueryMore) {
                                    adapter.clear();
                                }
                                datas.addAll(couponModel.getMsg());
                                adapter.notifyDataSetChanged();
                            } else if (!baseModel.isSuccess() && baseModel.getStatus() == -2) {
                                BaseToast.showShort(mContext, baseModel.getMsg());
                                Intent intent = new Intent(mContext, LonginActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (!baseModel.isSuccess() || baseModel.getStatus() != 0) {
                                BaseToast.showShort(mContext, baseModel.getMsg());
                            }

                        }
                    }
                });
    }

    /**
     * Counts ten coupons per page: with 20 loaded a pull-up requests page 3 (20 / 10 + 1), while
     * any refresh requests page 1.
     */
    private int getNextPage() {
        return !this.QueryMore ? 1 : this.datas.size() / 10 + 1;
    }
}
