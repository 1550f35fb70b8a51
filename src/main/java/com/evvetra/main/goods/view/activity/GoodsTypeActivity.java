/*
 * Shows a list of choices fetched through a presenter and returns the one the user taps to the
 * activity that started it. onCreate binds the views, then initView wires the back button and
 * builds a GoodsPresenter, then initData reads the intent extras and asks the presenter for data.
 * That order matters because presenter is only assigned in setPresenter, so initData needs
 * initView to have run first. A response arrives on the handler as a message with what 1018
 * carrying JSON text. It is parsed into typeList, and refushData attaches the adapter and a tap
 * listener that finishes with result code 1001.
 */
package com.evvetra.main.goods.view.activity;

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
import com.evvetra.main.goods.contract.GoodsContract;
import com.evvetra.main.goods.model.ChoiceTypeModel;
import com.evvetra.main.goods.presenter.GoodsPresenter;
import com.evvetra.main.goods.view.adapter.GoodsTypeAdapter;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.ui.baseutils.TitleBar;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypeActivity extends BaseActivity implements GoodsContract.View {

    /**
     * Intent extra keys read in initData.
     */
    private static final String SEARCHTYPE = "searchType";
    private static final String FACTORYID = "factoryId";
    private static final String KEY = "Key";
    @BindView(R.id.goods_choice_type_titlebar)
    TitleBar goodsChoiceTypeTitlebar;
    @BindView(R.id.goods_choice_type_lv)
    ListView goodsChoiceTypeLv;
    /**
     * The -1 defaults stand when the caller leaves out the int extras; Key becomes null if the
     * string extra is absent, since getStringExtra returns null then.
     */
    private int searchType = -1;
    private int factoryId = -1;
    private String Key = "";

    /**
     * The adapter is built on this same list object, so clear and addAll in the handler change
     * exactly what the list view shows.
     */
    private List<ChoiceTypeModel.MsgBean> typeList = new ArrayList<>();

    private GoodsContract.Presenter presenter;
    private GoodsTypeAdapter goodsTypeAdapter;

    /**
     * 所有回来的数据统一在此处理
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChoiceTypeModel choiceTypeModel;
            switch (msg.what) {
                // 1018 is the only handled code; msg.obj must be the raw JSON string, or the cast
                // throws.
                case 1018:
                    // Cleared before parsing, so a failed parse or an empty msg list leaves
                    // typeList empty, and refushData is then not called.
                    typeList.clear();
                    String response = (String) msg.obj;
                    try {
                        choiceTypeModel = JsonUtils.Parse(response, ChoiceTypeModel.class);
                        if (choiceTypeModel.getMsg().size() > 0) {
                            typeList.addAll(choiceTypeModel.getMsg());
                            refushData();
                        }
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_choice_type);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    @Override
    public void initView() {
        super.initView();
        goodsChoiceTypeTitlebar.setOnTitleBarListener(new TitleBar.OnTitleBarListener() {
            @Override
            public void onLeftIvClick() {
                super.onLeftIvClick();
                // Finishing here without setResult leaves the caller with the default canceled
                // result.
                GoodsTypeActivity.this.finish();
            }
        });
        // the presenter registers itself through setPresenter
        new GoodsPresenter(this);

    }


    @Override
    public void initData() {
        super.initData();
        searchType = getIntent().getIntExtra(SEARCHTYPE, -1);

        // factoryId	int	品牌的id
        factoryId = getIntent().getIntExtra(FACTORYID, -1);

        // keyword	String	搜索的关键字
        Key = getIntent().getStringExtra(KEY);
        // All three values go to the presenter as they are, including -1 and null when extras are
        // missing.
        presenter.getGoodChoiceType(searchType, factoryId, Key);

    }

    /**
     * The adapter is created on the first call and reused after that, wrapping typeList. Each call
     * sets it on the list view again and replaces the tap listener.
     */
    private void refushData() {
        if (goodsTypeAdapter == null) {
            goodsTypeAdapter = new GoodsTypeAdapter(this, typeList);
        }
        goodsChoiceTypeLv.setAdapter(goodsTypeAdapter);
        goodsTypeAdapter.notifyDataSetChanged();
        goodsChoiceTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);
                // The extras hold the chosen brand name as "goodsType" and its id as a string, so
                // an id of 12 becomes "12".
                Intent intent = new Intent();
                intent.putExtra("goodsType", typeList.get(i).getBrandName());
                intent.putExtra("brandId", "" + typeList.get(i).getBrandId());
                // Result code 1001 tells the caller's onActivityResult that a choice was made.
                setResult(1001, intent);
                finish();
            }
        });
    }

    @Override
    public Handler getUIHandler() {
        return handler;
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
    protected void hideLoading() {
        super.hideLoading();
    }

    @Override
    protected void showLoading(boolean hasCancel) {
        super.showLoading(hasCancel);
    }

    @Override
    public void setPresenter(GoodsContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
