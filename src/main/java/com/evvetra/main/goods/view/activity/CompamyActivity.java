/*
 * Shows a list of factories from the goods presenter and returns the one the user taps to the
 * caller. onCreate binds the views, creates the presenter and runs initData. initData passes the
 * intent's search type, factory id and key to the presenter. The response reaches the handler as a
 * string in a message with what 1017; the handler parses it into list and calls refushData. A row
 * tap puts that row's name and id in a result with code 1004 and closes the screen.
 */
package com.evvetra.main.goods.view.activity;

import android.content.Context;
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
import com.evvetra.main.goods.model.ChoiceFactoryModel;
import com.evvetra.main.goods.presenter.GoodsPresenter;
import com.evvetra.main.goods.view.adapter.CompanyAdapter;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.ui.baseutils.TitleBar;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class CompamyActivity extends BaseActivity implements GoodsContract.View {
    private GoodsContract.Presenter presenter;
    /**
     * searchType, factoryId and Key are replaced in initData by the intent extras, and a missing
     * int extra becomes -1.
     */
    private int searchType = -1;
    private int factoryId = -1;
    private String Key = "";

    /**
     * These public keys are written by startIntentComPanyActivity and read back in initData, so
     * the two must stay in step.
     */
    public static final String SEARCHTYPE = "searchType";
    public static final String FACTORYID = "factoryId";
    public static final String KEY = "Key";


    @BindView(R.id.goods_choice_company_titlebar)
    TitleBar goodsChoiceCompanyTitlebar;

    @BindView(R.id.goods_choice_company_lv)
    ListView goodsChoiceCompanyLv;

    /**
     * The handler refills this list in place, and the adapter is built over this same object, so
     * the adapter sees each new set of rows.
     */
    private List<ChoiceFactoryModel.MsgBean> list = new ArrayList<>();
    private CompanyAdapter companyAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_choice_company);
        ButterKnife.bind(this);
        new GoodsPresenter(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        goodsChoiceCompanyTitlebar.setOnTitleBarListener(new TitleBar.OnTitleBarListener() {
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
        factoryId = getIntent().getIntExtra(FACTORYID, -1);
        searchType = getIntent().getIntExtra(SEARCHTYPE, -1);
        // getStringExtra returns null when the caller gave no key, so Key can be null here despite
        // its empty-string default.
        Key = getIntent().getStringExtra(KEY);
        presenter.getGoodsChoiceCompany(searchType, factoryId, Key);
    }

    private void refushData() {
        // The adapter is created once; later responses reuse it and only notify it of the new
        // contents.
        if (companyAdapter == null) {
            companyAdapter = new CompanyAdapter(this, list);
        }
        goodsChoiceCompanyLv.setAdapter(companyAdapter);
        companyAdapter.notifyDataSetChanged();
        goodsChoiceCompanyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent();
                // position indexes list directly because the adapter shows that same list, so
                // tapping the third row returns list.get(2).
                intent.putExtra("factoryName", list.get(position).getFactoryName());
                intent.putExtra("factoryId", list.get(position).getFactoryId());
                setResult(1004, intent);
                finish();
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
                case 1017:
                    // Old rows are dropped before parsing; refushData runs only when a non-null
                    // model with at least one factory came back.
                    list.clear();
                    String response = (String) msg.obj;
                    try {
                        ChoiceFactoryModel choiceFactoryModel = JsonUtils.Parse(response, ChoiceFactoryModel.class);
                        if (choiceFactoryModel != null && choiceFactoryModel.getMsg().size() > 0) {
                            list.addAll(choiceFactoryModel.getMsg());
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
        this.presenter = presenter;
    }

    /**
     * Builds an explicit intent with the three extras under the keys that initData reads and
     * starts the screen with startActivity.
     */
    public static void startIntentComPanyActivity(Context context,int seachType,int factoryId,String key){
        Intent intent=new Intent();
        intent.putExtra(SEARCHTYPE,seachType);
        intent.putExtra(FACTORYID,factoryId);
        intent.putExtra(KEY,key);
        intent.setClass(context,CompamyActivity.class);
        context.startActivity(intent);
    }
}
