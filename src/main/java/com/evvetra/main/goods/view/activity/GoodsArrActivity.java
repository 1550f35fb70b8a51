/*
 * Presents a two-level picker: the left list shows attributes, the right list shows the values of
 * the selected attribute, and the title bar's right text returns the chosen value with result code
 * 1003. initData passes the intent's search type, factory id and key to the presenter. The
 * response arrives as a string in a message with what 1020. The handler parses it into
 * choiceValueModel, puts the attributes in list and the first attribute's values in childlist,
 * then calls refushData. A left tap swaps childlist to another attribute's values, and a right tap
 * only moves positionItem.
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
import com.evvetra.main.goods.model.ChoiceValueModel;
import com.evvetra.main.goods.presenter.GoodsPresenter;
import com.evvetra.main.goods.view.adapter.ChoiceCatgoryChildAdapter;
import com.evvetra.main.goods.view.adapter.GoodsChoiceFactoryAdapter;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.ui.baseutils.TitleBar;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class GoodsArrActivity extends BaseActivity implements GoodsContract.View {
    @BindView(R.id.goods_choice_arr_titlebar)
    TitleBar goodsChoiceArrTitlebar;
    @BindView(R.id.goods_choice_arr_lv)
    ListView goodsChoiceArrLv;
    @BindView(R.id.goods_choice_child_arr_lv)
    ListView goodsChoiceChildArrLv;
    private GoodsChoiceFactoryAdapter goodsChoiceFactoryAdapter;
    private ChoiceCatgoryChildAdapter choiceCatgoryChildAdapter;
    private GoodsContract.Presenter presenter;
    /**
     * searchType, factoryId and Key are replaced in initData by the intent extras, and a missing
     * int extra becomes -1.
     */
    private int searchType = 1;
    private int factoryId = -1;
    private String Key = "";
    private List<ChoiceValueModel.MsgBean> list = new ArrayList<>();
    /**
     * Both adapters keep references to these two list objects, so the lists are refilled in place
     * rather than replaced.
     */
    private List<ChoiceValueModel.MsgBean.ProductAttributeValueListBean> childlist = new ArrayList<>();
    /**
     * The keys are private, so a launcher has to use the same literal strings to supply these
     * extras.
     */
    private static final String SEARCHTYPE = "searchType";
    private static final String FACTORYID = "factoryId";
    private static final String KEY = "Key";
    /**
     * Kept from the last response so that a left-list tap can fetch the values of the attribute at
     * the tapped position.
     */
    ChoiceValueModel choiceValueModel;
    /**
     * Index into childlist of the highlighted value, read by the right-text click; it is reset to
     * 0 whenever childlist is replaced, so it stays within the new list.
     */
    int positionItem = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding must come before initView, which uses the bound title bar, and the presenter
        // must be assigned before initData sends the request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_choice_arr);
        ButterKnife.bind(this);
        new GoodsPresenter(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        goodsChoiceArrTitlebar.setOnTitleBarListener(new TitleBar.OnTitleBarListener() {
            @Override
            public void onLeftIvClick() {
                super.onLeftIvClick();
                finish();
            }

            @Override
            public void onRightTvClick() {
                super.onRightTvClick();
                // Nothing to return before the values arrive or when the attribute has none.
                if (childlist.isEmpty()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("goodsArr", childlist.get(positionItem).getValueName());
                // Adding an empty string sends the id as text, so a value id of 42 arrives as
                // "42".
                intent.putExtra("valueId", childlist.get(positionItem).getValueId() + "");
                setResult(1003, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        factoryId = getIntent().getIntExtra(FACTORYID, -1);
        searchType = getIntent().getIntExtra(SEARCHTYPE, -1);
        // getStringExtra returns null when no key was supplied, so Key can be null here.
        Key = getIntent().getStringExtra(KEY);
        presenter.getGoodArrType(searchType, factoryId, Key);
    }

    /**
     * Attaches both adapters and highlights row 0 in each, which matches the handler having loaded
     * the first attribute's values; the click listeners are set again on every response.
     */
    private void refushData() {
        if (goodsChoiceFactoryAdapter == null) {
            goodsChoiceFactoryAdapter = new GoodsChoiceFactoryAdapter(this, list);
        }
        if (choiceCatgoryChildAdapter == null) {
            choiceCatgoryChildAdapter = new ChoiceCatgoryChildAdapter(this, childlist);
        }
        goodsChoiceArrLv.setAdapter(goodsChoiceFactoryAdapter);
        goodsChoiceChildArrLv.setAdapter(choiceCatgoryChildAdapter);
        goodsChoiceFactoryAdapter.setSelectedId(0);
        choiceCatgoryChildAdapter.setSelectedId(0);
        choiceCatgoryChildAdapter.notifyDataSetChanged();
        goodsChoiceFactoryAdapter.notifyDataSetChanged();
        goodsChoiceChildArrLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Records the highlighted value for the right-text click and redraws the
                // highlight.
                positionItem = position;
                choiceCatgoryChildAdapter.setSelectedId(position);
                choiceCatgoryChildAdapter.notifyDataSetChanged();
            }
        });
        goodsChoiceArrLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // the child list is replaced, so its selection goes back to the first entry
                positionItem = 0;
                choiceCatgoryChildAdapter.setSelectedId(0);
                goodsChoiceFactoryAdapter.setSelectedId(position);
                goodsChoiceFactoryAdapter.notifyDataSetChanged();
                childlist.clear();
                // With three attributes and a tap on the second, position is 1 and childlist
                // becomes that attribute's values, while positionItem was already reset to 0
                // above.
                childlist.addAll(choiceValueModel.getMsg().get(position).getProductAttributeValueList());
                // Setting the adapter again makes the right list rebuild its rows from the
                // refilled childlist.
                goodsChoiceChildArrLv.setAdapter(choiceCatgoryChildAdapter);
                choiceCatgoryChildAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public Handler getUIHandler() {
        return handler;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1020:
                    // Both lists are emptied before parsing, and refushData runs only when at
                    // least one attribute came back.
                    list.clear();
                    childlist.clear();
                    String response = (String) msg.obj;
                    try {
                        choiceValueModel = JsonUtils.Parse(response, ChoiceValueModel.class);
                        if (choiceValueModel.getMsg().size() > 0) {
                            list.addAll(choiceValueModel.getMsg());
                            // The right list starts with the first attribute's values, which
                            // matches the row 0 selection set in refushData.
                            childlist.addAll(choiceValueModel.getMsg().get(0).getProductAttributeValueList());
                            refushData();
                        }
                    } catch (MyRuntimeException e) {
                    }
                    break;
            }
        }
    };

    @Override
    public void showLoading() {
        // The contract's no-argument form always shows a non-cancelable indicator.
        showLoading(false);
    }


    @Override
    public void hideloading() {
        hideLoading();
    }

    @Override
    protected void showLoading(boolean cancelable) {
        super.showLoading(cancelable);
    }

    @Override
    protected void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void setPresenter(GoodsContract.Presenter presenter) {
        // This is the only assignment of presenter, so initData depends on it having run first.
        this.presenter = presenter;
    }
}
