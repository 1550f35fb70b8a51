/*
 * Shows a shop's two-level category picker and returns the chosen ids to the caller. On create it
 * reads shopId from the intent and asks the presenter for first-level categories. The Handler
 * parses each reply into firstList or secondList. When the first list arrives, it requests the
 * second list for the selected first category, and tapping a first category repeats that request.
 * positionItem and childpositionItem track the two selections, which the title bar's right button
 * returns with result code 1009.
 */
package com.evvetra.main.shop.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.main.shop.adapter.ShopFirstCategoryAdapter;
import com.evvetra.main.shop.adapter.ShopSecondCategoryAdapter;
import com.evvetra.main.shop.contract.ShopContract;
import com.evvetra.main.shop.model.ShopFirstCategoryModel;
import com.evvetra.main.shop.model.ShopSecondCateGoryModel;
import com.evvetra.main.shop.presenter.ShopPresenter;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.ui.baseutils.TitleBar;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShopCateGoryActivity extends BaseActivity implements ShopContract.View {
    @BindView(R.id.shop_type_titlebar)
    TitleBar shopTypeTitlebar;
    @BindView(R.id.shop_type_lv)
    ListView shopTypeLv;
    @BindView(R.id.shop_typechild_lv)
    ListView shopTypechildLv;
    private ShopFirstCategoryAdapter shopFirstCategoryAdapter;
    /**
     * Shared with shopFirstCategoryAdapter. Replies clear and refill this same list, so
     * notifyDataSetChanged is enough to redraw it.
     */
    private List<ShopFirstCategoryModel.MsgBean> firstList = new ArrayList<>();
    /**
     * Shared with shopSecondCategoryAdapter in the same way as firstList.
     */
    private List<ShopSecondCateGoryModel.MsgBean> secondList = new ArrayList<>();
    private ShopFirstCategoryModel shopFirstCategoryModel;
    private ShopSecondCateGoryModel shopSecondCateGoryModel;
    /**
     * Index into firstList of the selected first category. It starts at 0, so the first reply
     * loads the children of the first entry.
     */
    private int positionItem = 0;
    private ShopSecondCategoryAdapter shopSecondCategoryAdapter;
    /**
     * Index into secondList; it is reset to 0 whenever a new first category is tapped.
     */
    private int childpositionItem = 0;
    private String shopId = "";
    private ShopContract.Presenter presenter;

    /**
     * A Handler built with the no-arg constructor is tied to the thread that creates the activity,
     * so list and adapter changes happen on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1025:
                    // The list is cleared before parsing, so if parsing throws, the list stays
                    // empty and refushFirstData does not run.
                    firstList.clear();
                    String firstData = (String) msg.obj;
                    try {
                        shopFirstCategoryModel = JsonUtils.Parse(firstData, ShopFirstCategoryModel.class);
                        firstList.addAll(shopFirstCategoryModel.getMsg());
                        refushFirstData();
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1026:
                    secondList.clear();
                    String secondData = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(secondData);
                        int status = -1;
                        // If the status key is missing, status keeps -1 and the body is parsed
                        // like any non-zero status.
                        if (jsonObject.has("status")) {
                            status = jsonObject.getInt("status");
                        }
                        // Status 0 sends the just-cleared list to the adapter, so no children are
                        // shown. Any other status parses msg into secondList; for example, status
                        // 1 with three entries shows three rows.
                        if (status == 0) {
                            refushSecondData();
                        } else {
                            shopSecondCateGoryModel = JsonUtils.Parse(secondData, ShopSecondCateGoryModel.class);
                            secondList.addAll(shopSecondCateGoryModel.getMsg());
                            refushSecondData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_type);
        // Binding must happen before initView, which uses the title bar.
        ButterKnife.bind(this);
        // This is null if the caller passed no shopId extra, and it is sent to the presenter as
        // is.
        shopId = getIntent().getStringExtra("shopId");
        initView();
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // The constructor calls setPresenter, which fills presenter before the next line uses it.
        new ShopPresenter(this);
        presenter.getShopFistCategoryInfo(shopId);
        shopTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Selecting a first category resets the child selection to 0 and requests that
                // category's children, sending the id as text.
                positionItem = position;
                childpositionItem = 0;
                presenter.getSecondCategoryInfo(firstList.get(position).getFirstCategoryId() + "");
                // secondList has entries only after refushSecondData has run, and that method
                // creates shopSecondCategoryAdapter, so the adapter exists here.
                if (secondList.size() > 0) {
                    shopSecondCategoryAdapter.setSelectedId(0);
                }
                shopFirstCategoryAdapter.setSelectedId(position);
                shopFirstCategoryAdapter.notifyDataSetChanged();
            }
        });
        shopTypechildLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Only the chosen index changes and no request is made; the index is read when the
                // right title bar button is pressed.
                childpositionItem = position;
                shopSecondCategoryAdapter.setSelectedId(position);
                shopSecondCategoryAdapter.notifyDataSetChanged();
            }
        });
    }

    private void refushFirstData() {
        // Loads the children of the selected first category, for example entry 0 after the first
        // reply. This is skipped when the list is empty.
        if (firstList.size() > 0) {
            presenter.getSecondCategoryInfo("" + firstList.get(positionItem).getFirstCategoryId());
        }
        // The adapter is built once over the shared list and preselects row 0; later replies only
        // redraw it.
        if (shopFirstCategoryAdapter == null) {
            shopFirstCategoryAdapter = new ShopFirstCategoryAdapter(this, firstList);
            shopFirstCategoryAdapter.setSelectedId(0);
        }
        shopTypeLv.setAdapter(shopFirstCategoryAdapter);
        shopFirstCategoryAdapter.notifyDataSetChanged();
    }

    private void refushSecondData() {
        // Row 0 is preselected only if the first reply had children; an adapter created over an
        // empty list keeps no selection.
        if (shopSecondCategoryAdapter == null) {
            shopSecondCategoryAdapter = new ShopSecondCategoryAdapter(this, secondList);
            if (secondList.size() > 0) {
                shopSecondCategoryAdapter.setSelectedId(0);
            }
        }
        shopTypechildLv.setAdapter(shopSecondCategoryAdapter);
        shopSecondCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        super.initView();
        shopTypeTitlebar.setOnTitleBarListener(new TitleBar.OnTitleBarListener() {
            @Override
            public void onLeftIvClick() {
                super.onLeftIvClick();
                finish();
            }

            @Override
            public void onRightTvClick() {
                super.onRightTvClick();
                Intent intent = new Intent();
                // Each id is added only when its list has entries, so the caller may receive
                // neither, one or both extras.
                if (firstList.size() > 0) {
                    intent.putExtra("firstCategoryId", "" + firstList.get(positionItem).getFirstCategoryId());
                }
                if (secondList.size() > 0) {
                    intent.putExtra("secondCategoryId", "" + secondList.get(childpositionItem).getSecondCategoryId());
                }
                // Result code 1009 carries the selection back to the caller before the activity
                // finishes.
                setResult(1009, intent);
                finish();
            }
        });
    }

    @Override
    public void showLoading() {
        showLoading(false);
    }

    @Override
    public void hideloading() {
        hideLoading();
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void setPresenter(ShopContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
