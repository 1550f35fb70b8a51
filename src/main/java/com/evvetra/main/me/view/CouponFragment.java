/*
 * Loads one tab's coupon list from the server page by page into a pull-to-refresh list. onCreate
 * turns the "title" argument into daohangtype, which is sent as "type" with every request. A pull
 * down clears QueryMore and requests page 1, whose results replace datas. A pull up sets QueryMore
 * and requests the next page, appended to datas, but only while the last response held ten items.
 * The response callback updates the shared flags QueryMore and HasMoreData and the datas list that
 * the adapter shows.
 */
package com.evvetra.main.me.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvetra.R;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.goods.view.MBaseFragment;
import com.evvetra.main.me.adapter.CouponAdapter;
import com.evvetra.main.me.model.BaseModel;
import com.evvetra.main.me.model.CouponModel;
import com.evvetra.main.me.view.widget.BaseToast;
import com.evvetra.main.me.view.widget.Type;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.utils.SPUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 优惠券列表
 */
public class CouponFragment extends MBaseFragment {

    //是否加载更多
    private boolean QueryMore = false;
    /**
     * Stays true until a successful response brings fewer than ten items; a pull up reads it to
     * decide whether to send a request at all.
     */
    private boolean HasMoreData = true;
    @BindView(R.id.lv_coupon)
    PullToRefreshListView mListView;
    /**
     * The adapter shows this same list object, so the callback changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<CouponModel.MsgBean> datas = new ArrayList<>();
    private View view = null;
    private CouponAdapter adapter;
    private int daohangtype;
    private Handler mHandler = new Handler();
    /**
     * Ends the pull animation; onRefreshComplete posts this with a delay instead of calling it
     * directly, for the case where no request is sent.
     */
    private Runnable mRefreshCompleteRunnable = new Runnable() {
        @Override
        public void run() {
            mListView.onRefreshComplete();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments bundle that CouponActivity sets; a CouponFragment created without
        // arguments fails here on a null bundle.
        String title = getArguments().getString("title");
        daohangtype = Type.getActivitiesType(title);
        Log.e("bundle==",""+daohangtype);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused when the pager recreates this page's view. It
        // must first be detached from its old parent, since a view can have only one parent. No
        // data is reloaded in that case.
        if (view != null) {
            if (view != null) {
                ViewGroup p = (ViewGroup) view.getParent();
                if (p != null) {
                    p.removeView(view);
                }
            }
        } else {
            // Order matters: binding fills mListView, initView and init configure it and set the
            // adapter, and only then does getData start the first request.
            view = inflater.inflate(R.layout.fragment_coupon, null);
            ButterKnife.bind(this, view);
            initView();
            init();
            getData();
        }
        return view;
    }


    private void init() {
        adapter = new CouponAdapter(getActivity(), datas, daohangtype);
        mListView.setAdapter(adapter);

    }

    private void initView() {
        // BOTH enables a pull down to refresh and a pull up to load more; the listener below tells
        // them apart by the current mode.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置下拉显示内容相关
        mListView.getLoadingLayoutProxy(true, false)
                .setRefreshingLabel(
                        "正在刷新");
        mListView.getLoadingLayoutProxy(true, false)
                .setPullLabel(
                        "下拉刷新");
        mListView.getLoadingLayoutProxy(true, false)
                .setReleaseLabel(
                        "释放开始刷新");
        // 设置上拉显示内容相关
        intPullUpLable(true);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) { // 向下拉 刷新
                    //刷新，设置为非加载更多
                    QueryMore = false;
                    //重新设置是否加载更多，如果HasMoreData为true时，才会请求下一页
                    intPullUpLable(true);
                    //发送数据请求
                    getData();
                } else { // 向上拉，加载
                    // No request is made when the last page was short; the pull is only ended,
                    // after the delay in onRefreshComplete.
                    if (!HasMoreData) {
                        onRefreshComplete();
                    } else {
                        QueryMore = true;
                        //请求数据
                        getData();
                    }
                }
            }
        });

    }

    //设置上拉显示内容相关
    private void intPullUpLable(boolean isnomore) {
        // true sets the normal load-more labels; false puts the same "no more data" label on all
        // three states.
        if (isnomore) {
            mListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                    "正在加载");
            mListView.getLoadingLayoutProxy(false, true).setPullLabel(
                    "上拉加载更多");
            mListView.getLoadingLayoutProxy(false, true)
                    .setReleaseLabel(
                            "释放开始加载");
        } else {
            mListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                    "没有更多数据了");
            mListView.getLoadingLayoutProxy(false, true).setPullLabel(
                    "没有更多数据了");
            mListView.getLoadingLayoutProxy(false, true)
                    .setReleaseLabel(
                            "没有更多数据了");
        }
    }

    private void onRefreshComplete() {
        // Removing before posting leaves at most one pending completion, running 50 ms after the
        // latest call.
        mHandler.removeCallbacks(mRefreshCompleteRunnable);
        mHandler.postDelayed(mRefreshCompleteRunnable, 50);
    }



    /**
     * 获取优惠券列表数据
     */
    private void getData() {
        Map<String,String> param=new HashMap<>();
        param.put("token", SPUtil.get(getActivity(), "token"));
        param.put("type", daohangtype+"");
        param.put("shopId","");
        param.put("productTotalAmount", "");
        // QueryMore must already be set for this request, because getNextPage reads it when the
        // parameters are built.
        param.put("page", String.valueOf(getNextPage()));
        OkHttpUtils.post()
                .url("https://api.example:51001/common/DYPF/GetUserCoupon")
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A refresh clears datas as soon as any response arrives, before its
                        // status is checked.
                        if(!QueryMore){
                            datas.clear();
                        }
                        mListView.onRefreshComplete();
                        Log.d("respnoes", response);
                        BaseModel model=ToolsHelper.parseJson(response, BaseModel.class);
                        Log.e("model",String.valueOf(model));
                        // A success with status 1 carries the page in msg; it is parsed a second
                        // time as CouponModel to read the list.
                        if(model!=null && model.isSuccess() && model.getStatus()==1){
                            CouponModel couponModel= ToolsHelper.parseJson(response,CouponModel.class);
                            Log.e("couponModel",""+couponModel.getMsg().size());
                            Log.e("nextPage",""+getNextPage());
                            // Ten items is taken as a full page. For example, ten items leave
                            // HasMoreData true; seven set it false and switch the labels to "no
                            // more data".
                            if(couponModel.getMsg().size()==10){
                                HasMoreData = true;
                            }else{
                                HasMoreData = false;
                            }
                            //设置是否显示下一页
                            intPullUpLable(HasMoreData);
                            datas.addAll(couponModel.getMsg());
                            if (adapter == null) {
                                adapter = new CouponAdapter(getActivity(), datas,daohangtype);
                                mListView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }

                        }else if(model!=null && !model.isSuccess() && model.getStatus()==-2){
                            //登录超时 token过期
                            BaseToast.showShort(getActivity(), model.getMsg());
                            // Status -2 without success sends the user to the login screen and
                            // closes the hosting activity.
                            Intent loginintent=new Intent(getActivity(),LonginActivity.class);
                            startActivity(loginintent);
                            getActivity().finish();

                        }else if(model!=null && model.isSuccess() && model.getStatus()==0){
                            // Status 0 on the first page means the list is empty, so loading more
                            // is turned off; on a later page nothing changes.
                            if(getNextPage()==1){
                                HasMoreData = false;
                                intPullUpLable(HasMoreData);
                            }
                        }else if(model!=null){
                            BaseToast.showShort(getActivity(), model.getMsg());
                        }

                    }
                });
    }

    /**
     * 简化获取下一页的方式
     */
    private int getNextPage() {
        if (!QueryMore) {
            return 1;
        } else {
            // Pages hold ten items. For example, 20 loaded items give 20 / 10 + 1 = 3. Integer
            // division makes 25 items also give 3.
            return datas.size() / 10 + 1;
        }
    }



}
