/*
 * Shows a shop's group-buy goods in a pull-to-refresh list and pages through them via the
 * presenter. initData creates a HomePresenter, and that presenter reaches this class through
 * setPresenter. It then asks for page 1 of shopId. Replies come back as Messages on the handler
 * that getUIHandler exposes: what 1023 carries list JSON and what 1024 a coupon reply. Pulling
 * down reloads page 1 and replaces the list, while pulling up asks for the next page and appends
 * it. Because presenter is static, the static getUserCoupn works only after some instance has set
 * it.
 */
package com.evvetra.main.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvetra.R;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.home.contract.HomeContract;
import com.evvetra.main.home.model.GropListModel;
import com.evvetra.main.home.model.UserCouponModel;
import com.evvetra.main.home.presenter.HomePresenter;
import com.evvetra.main.home.view.adapter.GroupListAdapter;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.ui.baseutils.TitleBar;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;
import com.evvetra.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GroupListActivity extends BaseActivity implements HomeContract.View {
    /**
     * Intent extra key. intentAction writes it and initData reads it back; getStringExtra gives
     * null when the extra is absent.
     */
    public static final String SHOPID = "shopId";
    /**
     * Static, so it is shared by every instance and holds whichever presenter was set last.
     */
    private static HomeContract.Presenter presenter;
    public static void intentAction(Context context, String shopId) {
        Intent intent = new Intent(context, GroupListActivity.class);
        intent.putExtra(SHOPID, shopId);
        context.startActivity(intent);
    }

    @BindView(R.id.group_list_title_bar)
    TitleBar groupListTitleBar;
    @BindView(R.id.group_list_lv)
    PullToRefreshListView groupListLv;
    GroupListAdapter groupListAdapter;
    /**
     * The same list object is handed to the adapter, so the handler's clear and addAll changes
     * what the list shows once notifyDataSetChanged runs.
     */
    List<GropListModel.MsgBean> list = new ArrayList<>();
    /**
     * page starts at 1, grows by one on each pull up, and is reset to 1 when a reply arrives with
     * QueryMore false.
     */
    String shopId = ""; int page = 1;
    /**
     * Tells the next 1023 reply whether to append (true) or to reset page and clear the list first
     * (false).
     */
    private boolean QueryMore = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_list_view);
        // Binding must come before initView, which uses groupListTitleBar.
        ButterKnife.bind(this);
        initView();
        initData();
    }
    @Override
    public void initView() {
        super.initView();
        groupListTitleBar.setOnTitleBarListener(new TitleBar.OnTitleBarListener() {
            @Override
            public void onLeftIvClick() {
                super.onLeftIvClick();
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // registers itself through setPresenter
        new HomePresenter(this);
        //拼团商品
        shopId = getIntent().getStringExtra(SHOPID);
        // First request; page is still 1 here and QueryMore is false, so the reply replaces the
        // empty list.
        presenter.getGroupList(shopId,page);
    }
    /**
     * Runs after each handled list response. The adapter is made and attached once over list, so
     * later calls only notify it and the list keeps its scroll position.
     */
    private void refushData(){
        if(groupListAdapter==null){
            groupListAdapter = new GroupListAdapter(this,list);
            groupListLv.setAdapter(groupListAdapter);
        }
        groupListAdapter.notifyDataSetChanged();
        // Pull in both directions and the listener are set only here, so they take effect after
        // the first handled reply; each later call installs an equal listener again.
        groupListLv.setMode(PullToRefreshBase.Mode.BOTH);
        groupListLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                QueryMore = false;
                // page itself is not touched here; the reply resets it. For example, with page at
                // 3, this asks for page 1, and the reply sets page to 1 and clears the list.
                presenter.getGroupList(shopId, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                QueryMore = true;
                // For example, page 1 becomes 2 and page 2 is requested. page grows even when the
                // reply turns out empty, so after an empty page 3 the next pull up asks for page
                // 4.
                page+=1;
                presenter.getGroupList(shopId,page);
            }
        });
    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1023:
                    String response = (String) msg.obj;
                    // Stops the pull indicator before any path below can return or throw.
                    groupListLv.onRefreshComplete();
                    // The reset happens before parsing, so a refresh that then fails or has no
                    // data still leaves the list cleared.
                    if (!QueryMore) {
                        page=1;
                        list.clear();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Without a status key nothing further runs, not even refushData.
                        if (jsonObject.has("status")) {
                            int status = jsonObject.getInt("status");
                            // getString throws JSONException when msg is missing, so the catch
                            // below handles that case.
                            String errmsg = jsonObject.getString("msg");
                            // Status 0 or a msg of "[]" ends here with a toast and nothing added;
                            // the list is still refreshed, as it may have been cleared above.
                            if (status == 0 || TextUtils.equals(errmsg, "[]")) {
                                ToastUtil.showShortToast(GroupListActivity.this, "暂无更多数据");
                                refushData();
                                return;
                            }
                            // A null model or a null msg adds nothing, but the list is still
                            // refreshed.
                            GropListModel gropListModel = JsonUtils.Parse(response, GropListModel.class);
                            if (gropListModel != null) {
                                if(gropListModel.getMsg()!=null){
                                    list.addAll(gropListModel.getMsg());
                                }
                            }
                            refushData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShortToast(GroupListActivity.this, "暂无更多数据");
                        refushData();
                    }
                    break;
                case 1024://领取优惠卷
                    String userData = (String) msg.obj;
                    try {
                        // Only MyRuntimeException is caught, so other exceptions from parsing
                        // leave handleMessage.
                        UserCouponModel userCouponModel = JsonUtils.Parse(userData, UserCouponModel.class);
                        if (userCouponModel != null) {
                            // Status 1 shows success, -2 opens the login screen tagged
                            // "youhuiquan", and any other status shows the server msg when it is
                            // not null. A null model shows nothing.
                            if (userCouponModel.getStatus() == 1) {
                                ToastUtil.showShortToast(GroupListActivity.this, "优惠券领取成功");
                            } else if (userCouponModel.getStatus() == -2) {//用户登陆过期
                                Intent intentLogin = new Intent(GroupListActivity.this, LonginActivity.class);
                                intentLogin.putExtra("type", "youhuiquan");
                                startActivity(intentLogin);
                            } else {
                                if (userCouponModel.getMsg() != null) {
                                    ToastUtil.showShortToast(GroupListActivity.this, userCouponModel.getMsg());
                                }
                            }
                        }
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public Handler getUIHandler() {
        // The presenter posts its results through this handler, which is why replies arrive as
        // what codes 1023 and 1024.
        return handler;
    }

    @Override
    public void showLoading() {
        // The contract's no-argument form maps to a loading display that cannot be cancelled.
        showLoading(false);
    }

    @Override
    public void hideloading() {
        hideLoading();
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        GroupListActivity.presenter = presenter;
    }

    @Override
    protected void showLoading(boolean cancelable) {
        super.showLoading(cancelable);
    }

    /**
     * Goes through the static presenter, so it throws NullPointerException if no instance has
     * called setPresenter yet.
     */
    public static void getUserCoupn(String token, int couponId){
        presenter.getRecieveCoupon(token,couponId);
    }
}
