/*
 * Shows a list of factories as a scrollable strip of tabs plus a ViewPager with one page per
 * factory. onCreateView binds the views, hides the title bar's back control and calls
 * getMoreFactory, which posts a request from a new thread. A successful body reaches handler as
 * message 1003, so parsing and view building run on the thread whose looper handler was created
 * on. There the JSON fills modelList, the tab strip is built from it, and the pager adapter is
 * made over the same list. Tab clicks switch the pager page, page changes recolour and scroll the
 * strip, and currentItem tracks the selected index.
 */
package com.evvetra.main.goods.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.main.goods.goodsviewpager.view.GoodsViewPagerFragment;
import com.evvetra.main.home.morefirm.model.FactoryName;
import com.evvetra.ui.baseutils.TitleBar;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;
import com.evvetra.utils.ToastUtil;
import com.zhan.framework.ui.fragment.ABaseFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GoodsShopFragment extends ABaseFragment {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tools)
    LinearLayout tools;
    @BindView(R.id.tools_scrlllview)
    ScrollView toolsScrlllview;
    @BindView(R.id.goods_pager)
    ViewPager goodsPager;
    private LayoutInflater inflater;
    /**
     * Index of the selected tab and page. It starts at 0 to match the tab that showToolsView
     * highlights first.
     */
    private int currentItem = 0;
    /**
     * tvList and views are parallel arrays indexed like modelList: tvList holds each tab's text
     * for recolouring, and views holds each tab's root for its scroll position.
     */
    private TextView[] tvList;
    private View[] views;
    ShopAdapter shopadapter;
    /**
     * The tab strip and the adapter both read this list by position, so it must be filled before
     * showToolsView and initPager run.
     */
    List<FactoryName.MsgBean> modelList = new ArrayList<FactoryName.MsgBean>();
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                // 1003 is the code that getMoreFactory's success callback gives to a response
                // body.
                case 1003:
                    // The list is cleared first so that a repeated response replaces the factory
                    // list instead of adding to it.
                    modelList.clear();
                    String response = (String) msg.obj;
                    try {
                        // If parsing fails, MyRuntimeException is only printed, which leaves
                        // modelList empty and builds no tabs or pages.
                        FactoryName factoryModel = JsonUtils.Parse(response, FactoryName.class);
                        for (FactoryName.MsgBean data : factoryModel.getMsg()) {
                            modelList.add(data);
                        }
                        // Tabs are built before the pager so that tvList exists once page changes
                        // start calling changeTextColor.
                        initData();

                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        private void initData() {
            showToolsView();
            initPager();
        }
    };
    @Override
    protected int inflateContentView() {
        return R.layout.goods_shop_fragment;
    }

    @Override
    protected void layoutInit(LayoutInflater inflater, Bundle savedInstanceSate) {
        super.layoutInit(inflater, savedInstanceSate);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadGoodsListData(currentItem);
    }

    private void loadGoodsListData(int currentItem) {
    }

    private void initPager() {
        // The child fragment manager makes the page fragments belong to this fragment.
        shopadapter = new ShopAdapter(getChildFragmentManager());
        goodsPager.setAdapter(shopadapter);
        goodsPager.setOnPageChangeListener(onPageChangeListener);
    }

    private class ShopAdapter extends FragmentPagerAdapter {

        public ShopAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a new GoodsViewPagerFragment told which factory to show through an "id"
            // argument holding that factory's id.
            Fragment fragment = new GoodsViewPagerFragment();
            Bundle bundle=new Bundle();
            bundle.putInt("id",modelList.get(position).getFactoryId());
            fragment.setArguments(bundle);
         return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows modelList, so the pager has no pages until a response has
            // been parsed.
            return modelList.size();
        }
    }
    /**
     * Every other tab is reset to black text on white, then tab id is set to red on grey. For
     * example, with three tabs and id 1, tabs 0 and 2 go white and tab 1 goes red on 0xcccccc. id
     * must be a valid index into tvList.
     */
    private void changeTextColor(int id){

        for (int i = 0;i< tvList.length;i++){
            if (i != id){
                tvList[i].setBackgroundColor(Color.WHITE);
                tvList[i].setTextColor(Color.BLACK);
            }
        }
        tvList[id].setTextColor(Color.RED);
        tvList[id].setBackgroundColor(Color.rgb(0xcc,0xcc,0xcc));

    }
    private void changeTexytLoction(int clickPosition){
        // getTop is the tab's offset inside tools, so scrolling to it brings the tab's top edge to
        // the top of the visible strip.
        int x = views[clickPosition].getTop();
        toolsScrlllview.smoothScrollTo(0,x);
    }
    @OnClick({2131558797, 2131558799, 2131558798, 2131558800})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {

        }
    }
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // setCurrentItem is called only when the pager shows another page, which avoids a
            // redundant change when the pager already matches.
            if (goodsPager.getCurrentItem() != position){
                goodsPager.setCurrentItem(position);
            }
            // Recolouring and scrolling happen only when the selection really moves. For example,
            // moving from 0 to 2 turns tab 2 red and scrolls to it, while selecting 2 again
            // changes nothing.
            if (currentItem != position){
                changeTextColor(position);
                changeTexytLoction(position);
            }
            currentItem = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    private View.OnClickListener toolsItemListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // showToolsView set each tab's view id to its index, so the id is the page number. For
            // example, the third tab has id 2, opens page 2, and onPageSelected then highlights
            // it.
            goodsPager.setCurrentItem(v.getId());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.goods_shop_fragment, null);
        ButterKnife.bind(this,view);
        // Stored for showToolsView, which inflates the tab views later, once the response arrives.
        this.inflater = inflater;
        iniTileBar();
        // The request starts only after ButterKnife.bind, because the response path touches tools
        // and goodsPager.
        getMoreFactory();
        return view;
    }

    private void iniTileBar() {
       titleBar.hideBackLeft();
    }
    private void showToolsView(){
        int size = modelList.size();
        tvList = new TextView[size];
        views = new View[size];
        for (int i = 0;i<size;i++){

            View view = inflater.inflate(R.layout.goodshop_item_list,null);
            TextView text = (TextView) view.findViewById(R.id.text);
            // The index doubles as the view id, so toolsItemListener can map a click back to a
            // page without a lookup.
            view.setId(i);
            view.setOnClickListener(toolsItemListener);
            text.setText(modelList.get(i).getFactoryName());
            tools.addView(view);
            tvList[i] = text;
            views[i] = view;
        }
        // The first tab is highlighted only when one exists, since changeTextColor(0) would index
        // an empty tvList.
        if (size > 0) {
            changeTextColor(0);
        }
    }
    public  void getMoreFactory() {
        // The request is started from a new thread, and its response goes through handler so the
        // views are changed on the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtils.post().url("https://www.shop-api.example:51001/common/DYPF/MoreFactoryList").build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // No factories came, so no tabs or pages are built; the user is told why.
                        ToastUtil.showShortToast(getmActivity(), "网络连接失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Message.obtain reuses a pooled Message when one is free instead of
                        // allocating a new one.
                        Message msg = Message.obtain();
                        msg.what = 1003;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }
                });
            }
        }).start();

    }
}
