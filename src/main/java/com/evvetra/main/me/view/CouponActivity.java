/*
 * Shows the user's coupons as three CouponFragment pages in a ViewPager, with a row of three tabs
 * kept in step with the pager. Each fragment gets a different "title" argument, which it turns
 * into the type of coupon list it requests. Tab clicks only move the pager through setCurrentItem.
 * The page-change listener then recolors the tabs through statewsy, stateysy or stateygq, so
 * clicking and swiping end in the same state. The bound fields are filled by ButterKnife.bind in
 * onCreate and are null before that call.
 */
package com.evvetra.main.me.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.ui.baseutils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券Activity
 */
public class CouponActivity extends BaseActivity {

    @BindView(R.id.vp_tabs)
    ViewPager mVP;
    private FragmentAdapter mAdpater;
    /**
     * The order of the adds fixes the page index: the first fragment is page 0, matching wsy_tab,
     * then ysy_tab and ygq_tab.
     */
    List<Fragment> mFragmentList;
    private View view = null;
    private int current = 0;


    @BindView(R.id.back_img)
    ImageView back_img;

    @BindView(R.id.wsy_tab)
    LinearLayout wsy_tab;
    @BindView(R.id.ysy_tab)
    LinearLayout ysy_tab;
    @BindView(R.id.ygq_tab)
    LinearLayout ygq_tab;


    @BindView(R.id.wsy_txt)
    TextView wsy_txt;
    @BindView(R.id.wsy_line)
    TextView wsy_line;
    @BindView(R.id.ysy_txt)
    TextView ysy_txt;
    @BindView(R.id.ysy_line)
    TextView ysy_line;

    @BindView(R.id.ygq_txt)
    TextView ygq_txt;
    @BindView(R.id.ygq_line)
    TextView ygq_line;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout; all @BindView fields are null until this returns.
        ButterKnife.bind(this);
        mFragmentList = new ArrayList<>();
        CouponFragment wsyfragment = new CouponFragment();
        Bundle wsybundle = new Bundle();
        // The "title" string is the only argument the fragment reads, and it maps it to the "type"
        // it sends with each request.
        wsybundle.putString("title", "未使用");
        wsyfragment.setArguments(wsybundle);
        mFragmentList.add(wsyfragment);

        CouponFragment ysyfragment = new CouponFragment();
        Bundle bundleysy = new Bundle();
        bundleysy.putString("title", "已使用");
        ysyfragment.setArguments(bundleysy);
        mFragmentList.add(ysyfragment);

        CouponFragment ygqfragment = new CouponFragment();
        Bundle ygqbundle = new Bundle();
        ygqbundle.putString("title", "已过期");
        ygqfragment.setArguments(ygqbundle);
        mFragmentList.add(ygqfragment);

        //添加Fragment
        mAdpater = new FragmentAdapter(getSupportFragmentManager());
        // The adapter reads mFragmentList on demand, so all three fragments must be added before
        // the adapter is set.
        mVP.setAdapter(mAdpater);
        // With three pages, a limit of two or more keeps every page attached from any position, so
        // a tab keeps its loaded list when the user switches away and back.
        mVP.setOffscreenPageLimit(3);
        //默认选中未使用
        statewsy();
        mVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 to 2 exist, matching the three fragments added above.
                switch (position) {
                    case 0:
                        statewsy();
                        current = 0;
                        break;
                    case 1:
                        stateysy();
                        current = 1;
                        break;
                    case 2:
                        stateygq();
                        current = 2;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.back_img, R.id.wsy_tab, R.id.ysy_tab, R.id.ygq_tab})
    @Instrumented
    public void onClick(View view) {
        // Called first for every bound click, including back_img, before the id is dispatched.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.wsy_tab:
                // No recoloring happens here: the pager's onPageSelected callback does it.
                // Selecting the page already shown fires no callback, and the colors are already
                // correct.
                mVP.setCurrentItem(0);
                break;
            case R.id.ysy_tab:
                mVP.setCurrentItem(1);
                break;
            case R.id.ygq_tab:
                mVP.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * Each state method sets all six views, not only the newly selected pair, so the previous
     * highlight is cleared whichever tab was active. The selected text and line turn red_s; the
     * others get black text and a white line.
     */
    private void statewsy() {
        wsy_txt.setTextColor(getResources().getColor(R.color.red_s));
        wsy_line.setBackgroundColor(getResources().getColor(R.color.red_s));
        ysy_txt.setTextColor(getResources().getColor(R.color.black));
        ysy_line.setBackgroundColor(getResources().getColor(R.color.white));
        ygq_txt.setTextColor(getResources().getColor(R.color.black));
        ygq_line.setBackgroundColor(getResources().getColor(R.color.white));
    }
    private void stateysy() {
        wsy_txt.setTextColor(getResources().getColor(R.color.black));
        wsy_line.setBackgroundColor(getResources().getColor(R.color.white));
        ysy_txt.setTextColor(getResources().getColor(R.color.red_s));
        ysy_line.setBackgroundColor(getResources().getColor(R.color.red_s));
        ygq_txt.setTextColor(getResources().getColor(R.color.black));
        ygq_line.setBackgroundColor(getResources().getColor(R.color.white));
    }
    private void stateygq() {
        wsy_txt.setTextColor(getResources().getColor(R.color.black));
        wsy_line.setBackgroundColor(getResources().getColor(R.color.white));
        ysy_txt.setTextColor(getResources().getColor(R.color.black));
        ysy_line.setBackgroundColor(getResources().getColor(R.color.white));
        ygq_txt.setTextColor(getResources().getColor(R.color.red_s));
        ygq_line.setBackgroundColor(getResources().getColor(R.color.red_s));
    }


    /**
     * 关联Adapter。
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter asks for an item only when its FragmentManager has no fragment for
         * that position yet, and then it returns the instance built in onCreate.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }
}
