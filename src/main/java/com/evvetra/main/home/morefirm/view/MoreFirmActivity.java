/*
 * Shows factories as a vertical strip of tabs next to a ViewPager that holds one goods fragment
 * per factory. initView creates MoreFactoryPresenter and requests the factories. The reply reaches
 * the Handler returned by getHandler as a JSON String, is parsed into modelList, and then initData
 * builds the tabs, the pager and the title bar listener. modelList is the state shared by the tab
 * strip and ShopAdapter. Tab index, view id and page position are the same number, which keeps tab
 * taps and page swipes in step.
 */
package com.evvetra.main.home.morefirm.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.main.goods.goodsviewpager.view.GoodsViewPagerFragment;
import com.evvetra.main.goods.model.GoodsMessageModel;
import com.evvetra.main.home.morefirm.contract.MoreFactoryContract;
import com.evvetra.main.home.morefirm.model.FactoryName;
import com.evvetra.main.home.morefirm.presenter.MoreFactoryPresenter;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.ui.baseutils.TitleBar;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.LogUtil;
import com.evvetra.utils.MyRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class MoreFirmActivity extends BaseActivity implements TitleBar.OnBaseTitleBarListener,MoreFactoryContract.View{
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.homefirm_tools)
    LinearLayout homefirmTools;
    @BindView(R.id.homefirm_tools_scrlllview)
    ScrollView homefirmToolsScrlllview;
    @BindView(R.id.homefirm_goods_pager)
    ViewPager homefirmGoodsPager;

    /**
     * Parallel arrays indexed by tab position and filled by showToolsView; they stay null until
     * the first parsed reply, so changeTextColor and changeTexytLoction cannot run before that.
     */
    private TextView[] tvList;
    private View[] views;
    private LayoutInflater inflater;
    private int currentItem=0;
    private ShopAdapter shopAdapter;
    private MoreFactoryContract.Presenter presenter;
    private GoodsMessageModel goodMessageModel;

    public static final int MOREFACTORYSUCCESS=1000;
    public static final int MOREFACTORYATTSUCCESS=1001;

    /**
     * Factories from the latest reply, in parsed order; tab i, page i and modelList.get(i) all
     * refer to the same factory.
     */
    List<FactoryName.MsgBean> modelList=new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_morefirm_view);
        ButterKnife.bind(this);
        initView();

    }

    private void setListener() {
        titleBar.setOnTitleBarListener(new TitleBar.OnTitleBarListener() {
            @Override
            public void onLeftIvClick() {
                super.onLeftIvClick();
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // presenter is assigned only in setPresenter, so the MoreFactoryPresenter constructor must
        // pass itself back through setPresenter before the next line runs, or getMoreFactory is
        // called on null.
        new MoreFactoryPresenter(this);
        presenter.getMoreFactory();
    }

    @Override
    public void initData() {
        super.initData();
        // showToolsView must run first so that tvList and views exist before any page change
        // reaches onPageChangeListener, which indexes into them.
        showToolsView();
        initPager();
        setListener();
    }

    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MOREFACTORYSUCCESS:
                    // Clearing first stops a repeated reply from duplicating entries, and it
                    // leaves the list empty if parsing then fails.
                    modelList.clear();
                    // msg.obj must hold the raw JSON response String; an object of any other type
                    // fails this cast with a ClassCastException.
                    String resultMore=(String)msg.obj;
                    try {
                        FactoryName model=JsonUtils.Parse(resultMore,FactoryName.class);
                        LogUtil.i("--------->",""+model.getMsg());
                        for (FactoryName.MsgBean data:model.getMsg()){
                            modelList.add(data);
                        }
                        initData();
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    private void initPager() {
        shopAdapter=new ShopAdapter(getSupportFragmentManager());
        homefirmGoodsPager.setAdapter(shopAdapter);
        homefirmGoodsPager.setOnPageChangeListener(onPageChangeListener);
    }



    /**
     * Resets every tab except id to black text on white, then marks tab id with red text on grey
     * (204, 204, 204); id must be a valid index into tvList.
     */
    private void changeTextColor(int id) {
        for (int i = 0; i < tvList.length; i++) {
            if (i != id ) {
                tvList[i].setBackgroundColor(Color.WHITE);
                tvList[i].setTextColor(Color.BLACK);
            }
        }
        tvList[id].setTextColor(Color.RED);
        tvList[id].setBackgroundColor(Color.rgb(204, 204, 204));
    }

    private void changeTexytLoction(int clickPosition) {
        // getTop is the tab's offset inside homefirmTools, so scrolling to it brings the chosen
        // tab to the top of the scroll view, as far as the scroll range allows.
        int x = views[clickPosition].getTop();
        homefirmToolsScrlllview.smoothScrollTo(0, x);
    }


    @Override
    public void onLeftTvClick() {

    }

    @Override
    public void onRightTvClick() {

    }

    @Override
    public void onLeftIvClick() {
        finish();
    }

    @Override
    public void onRightIvClick() {

    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void setPresenter(MoreFactoryContract.Presenter presenter) {
        this.presenter=presenter;
    }

    /**
     * 工具条，动态生成
     */
    private void showToolsView() {
        // One tab per factory; each inflated item takes its position as its view id, so
        // toolsItemListener can read the page to open straight from the clicked view.
        int size = modelList.size();
        tvList = new TextView[size];
        views = new View[size];

        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.goodshop_item_list, null);
            TextView textView = view.findViewById(R.id.text);
            view.setId(i);
            view.setOnClickListener(toolsItemListener);
            textView.setText(modelList.get(i).getFactoryName());
            homefirmTools.addView(view);
            tvList[i] = textView;
            views[i] = view;
        }
        // Only highlights when there is at least one tab, because changeTextColor(0) would index
        // into an empty array.
        if (size > 0) {
            changeTextColor(0);
        }
    }

    /**
     * 标签的点击事件
     */
    private View.OnClickListener toolsItemListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The view id is the tab position set in showToolsView, so tapping tab 2 opens
                // page 2, and onPageSelected then recolours the strip and scrolls it.
                int id = view.getId();
                homefirmGoodsPager.setCurrentItem(id);
        }
    };
    /**
     * 页卡切换监听
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

            if (homefirmGoodsPager.getCurrentItem() != position) {
                homefirmGoodsPager.setCurrentItem(position);
            }
            // currentItem starts at 0, matching the first tab highlighted in showToolsView, so
            // selecting page 0 first skips a needless recolour; currentItem is updated in either
            // case.
            if (currentItem != position) {
                    changeTextColor(position);
                    changeTexytLoction(position);
            }
            currentItem = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    private class ShopAdapter extends FragmentPagerAdapter {

        public ShopAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
                // Each page is a new GoodsViewPagerFragment that gets the factory id under the key
                // "id"; FragmentPagerAdapter keeps created fragments in the FragmentManager and
                // calls getItem only for positions it has not created yet.
                Fragment fragment=new GoodsViewPagerFragment();
                Bundle bundle=new Bundle();
                bundle.putInt("id",modelList.get(position).getFactoryId());
                fragment.setArguments(bundle);
                return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows modelList, so there is exactly one page per tab.
            return modelList.size();
        }
    }
}
