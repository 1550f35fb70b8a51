/*
 * Shows a paged, pull-to-refresh list of hot goods and opens a product's detail screen when a row
 * is tapped. onCreate binds the views, and initView creates the presenter and requests page 1. The
 * presenter answers by posting message 1004 to the handler returned from getUIhandler. The handler
 * rewrites or extends msgBeanList, the same list the adapter and presenter were given, and then
 * calls initData, which turns on both pull directions and attaches the refresh and click
 * listeners. The listeners and the handler share page and QueryMore: a pull-up advances page and
 * tells the handler to append, while a pull-down resets to page 1 and tells it to replace.
 */
package com.evvetra.main.home.morehotgoods.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvetra.R;
import com.evvetra.main.home.morehotgoods.adapter.MoreHotGoodsAdapter;
import com.evvetra.main.home.morehotgoods.contract.MoreHotGoodsContract;
import com.evvetra.main.home.morehotgoods.model.HotGoodsModel;
import com.evvetra.main.home.morehotgoods.presenter.MoreHotGoodsPresenter;
import com.evvetra.main.home.view.ProductDetailActivity;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.ui.baseutils.TitleBar;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Description：热门单品更多页
 */
public class MoreHotGoodsActivity extends BaseActivity implements MoreHotGoodsContract.View {
    @BindView(R.id.home_goodshot_view)
    TitleBar homeGoodshotView;
    @BindView(R.id.home_more_hot_lv)
    PullToRefreshListView homeMoreHotLv;
    private MoreHotGoodsContract.Presenter presenter;
    HotGoodsModel hotGoodsModel;
    /**
     * Shared by reference with the adapter and the presenter, so it is emptied and refilled in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    List<HotGoodsModel.MsgBean> msgBeanList = new ArrayList<>();
    private MoreHotGoodsAdapter moreHotGoodsAdapter;
    /**
     * Page last requested: starts at 1, is reset to 1 on pull-down and is incremented before each
     * pull-up request.
     */
    private int page = 1;//页码
    private boolean hasMoreData = true;//是否有更多数据
    /**
     * Read by the handler: true keeps the existing rows and appends the new page, false clears
     * them first.
     */
    private boolean QueryMore = false;//是否请求更多数据

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_morehot_goods_view);
        ButterKnife.bind(this);
        msgBeanList.clear();
        initView();
        // initData dereferences this adapter when each response is handled, so it has to exist
        // before the first reply is processed.
        if (moreHotGoodsAdapter == null) {
            moreHotGoodsAdapter = new MoreHotGoodsAdapter(this, msgBeanList);
        }
        homeMoreHotLv.setAdapter(moreHotGoodsAdapter);
    }

    @Override
    public void initView() {
        super.initView();
        // The instance is not stored here; the next line relies on the constructor handing itself
        // back through setPresenter, as HomePresenter and ProductPresenter do.
        new MoreHotGoodsPresenter(this, msgBeanList);
        // The first argument is 0 on every call from this screen; page is still 1 at this point.
        presenter.getHotMessage(0, page);
        homeGoodshotView.setOnTitleBarListener(new TitleBar.OnTitleBarListener() {
            @Override
            public void onLeftIvClick() {
                super.onLeftIvClick();
                MoreHotGoodsActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // BOTH enables pull-down refresh and pull-up loading; since this runs after every
        // response, each setter replaces the previous listener rather than adding another.
        homeMoreHotLv.setMode(PullToRefreshBase.Mode.BOTH);
        moreHotGoodsAdapter.notifyDataSetChanged();
        homeMoreHotLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // QueryMore is cleared after the request is issued; the reply is handled later
                // through the handler's queue, so it still sees false and replaces the rows.
                page = 1;
                presenter.getHotMessage(0, 1);
                QueryMore = false;
            }

            //上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: after the first page, page goes from 1 to 2 and the handler appends the
                // second page's rows to the first.
                QueryMore = true;
                page++;
                presenter.getHotMessage(0, page);
            }
        });
        homeMoreHotLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent(MoreHotGoodsActivity.this, ProductDetailActivity.class);
                // Subtracts one because the clicked position runs one ahead of msgBeanList:
                // tapping the row at position 1 reads index 0.
                intent.putExtra("productId", msgBeanList.get(position - 1).getProductId());
                startActivity(intent);
            }
        });
    }

    /**
     * Created in a field initializer while the activity is built on the main thread, so
     * handleMessage runs on the main looper, where touching views and msgBeanList is allowed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1004:
                    // Stops the refresh spinner first, so it ends even when the parsing below
                    // fails.
                    homeMoreHotLv.onRefreshComplete();
                    if (!QueryMore){
                        msgBeanList.clear();
                    }
                    String response = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("status")) {
                            int status = jsonObject.getInt("status");
                            String errmsg = jsonObject.getString("msg");
                            // getString turns a non-string msg into its JSON text, so an empty
                            // array reads as "[]". Status 0 or -1, or an empty msg, counts as end
                            // of data: nothing is added, and after a pull-down the list stays
                            // cleared.
                            if (status == 0 || status == -1 || TextUtils.equals(errmsg, "[]")) {
                                hasMoreData = false;//没有更多数据
                                ToastUtil.showShortToast(MoreHotGoodsActivity.this, "暂无更多数据");
                            } else {
                                hasMoreData = true;
                                // Only this branch parses the body into HotGoodsModel; its rows
                                // are appended to whatever the earlier clear left.
                                hotGoodsModel = JsonUtils.Parse(response, HotGoodsModel.class);
                                msgBeanList.addAll(hotGoodsModel.getMsg());
                            }
                        }
                        // Redraws the adapter and re-attaches the listeners; this also runs when
                        // the reply has no status key.
                        initData();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShortToast(MoreHotGoodsActivity.this, "暂无更多数据");
                        // Also runs on a JSON or parse failure, so the list is redrawn and the
                        // listeners are set even when the first reply is unreadable.
                        initData();
                    }
                    break;
            }
        }
    };

    @Override
    public void setPresenter(MoreHotGoodsContract.Presenter presenter) {
        // Called from the presenter's constructor; presenter stays null until then.
        this.presenter = presenter;
    }

    @Override
    public Handler getUIhandler() {
        return handler;
    }
}
