/*
 * Hosts a four-tab bottom bar and swaps the matching fragment into the content frame. onCreate
 * inflates the layout and binds views with ButterKnife. initPages then builds one Page per tab and
 * picks a starting tab from the launch intent's extras. Tab clicks and later intents select tabs
 * through showPage, which restyles every tab and calls onPageChange only when the chosen Page
 * differs from mCurPage. The page list, mCurPage and the static TAG_FLAG are the state these
 * methods share.
 */
package com.evvetra.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.main.goods.view.GoodsShopFragment;
import com.evvetra.main.home.view.HomeFragment;
import com.evvetra.main.me.view.MeFragment;
import com.evvetra.main.shoping.view.ShopCarFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Tab identifiers; showPage compares them with Page.TAG using equals, so a show_page extra
     * must match one of them exactly.
     */
    public static final String TAG_HOME = "Home";
    public static final String TAG_GOODS = "Goods";
    public static final String TAG_SHOP = "Shop";
    public static final String TAG_MINE = "Mine";
    /**
     * Static and mutable, so it is shared by every instance for the life of the process; the Me
     * tab reacts to taps only while it equals TAG_MINE.
     */
    public static String TAG_FLAG = TAG_MINE;

    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.home_tv)
    TextView homeTv;
    @BindView(R.id.goods_tv)
    TextView goodsTv;
    @BindView(R.id.shopcar_tv)
    TextView shopcarTv;
    @BindView(R.id.me_tv)
    TextView meTv;//我的
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;


    /**
     * 扩展参数：用于携带主动选中的页面
     */
    public static final String EXT_KEY_SHOW_PAGE = "show_page";

    private List<Page> mPageList = new ArrayList<>();
    /**
     * Page whose fragment was last committed; it is null until the first successful selection, so
     * that first selection always runs a transaction.
     */
    private Page mCurPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        // Must follow setContentView so the ids exist, and must precede initPages, because each
        // Page stores a bound TextView that showPage styles at once.
        ButterKnife.bind(this);
        initPages();
    }

    @OnClick({R.id.home_tv, R.id.goods_tv, R.id.shopcar_tv, R.id.me_tv})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Re-tapping the current tab only restyles the bar, since showPage skips the transaction
        // for the page that is already current.
        switch (view.getId()) {
            case R.id.home_tv:
                showPage(TAG_HOME);
                break;
            case R.id.goods_tv:
                showPage(TAG_GOODS);
                break;
            case R.id.shopcar_tv:
                showPage(TAG_SHOP);
                break;
            case R.id.me_tv:
                if (TAG_FLAG.equals(TAG_MINE)) {
                    if (mPageList.size() == 6) {
                        mPageList.remove(mPageList.size() - 1);
                    }
                    showPage(TAG_MINE);
                }
                break;
            default:
                break;
        }
    }

    private void initPages() {
        // Clearing first keeps the list at four Pages, added in bar order, each with a new
        // fragment instance.
        mPageList.clear();
        Page HomePage = new Page();
        HomePage.TAG = TAG_HOME;
        HomePage.pageFragment = new HomeFragment();
        HomePage.FocusIconResId = R.drawable.tab_home_page_selected;
        HomePage.UnFocusIconResId = R.drawable.tab_home_page_unselected;
        HomePage.BottomTitle = homeTv;
        mPageList.add(HomePage);

        Page goodPage = new Page();
        goodPage.TAG = TAG_GOODS;
        goodPage.pageFragment = new GoodsShopFragment();
        goodPage.FocusIconResId = R.drawable.tab_goods_selected;
        goodPage.UnFocusIconResId = R.drawable.tab_goods_unselected;
        goodPage.BottomTitle = goodsTv;
        mPageList.add(goodPage);

        Page shopPage = new Page();
        shopPage.TAG = TAG_SHOP;
        shopPage.pageFragment = new ShopCarFragment();
        shopPage.FocusIconResId = R.drawable.tab_shoping_selected;
        shopPage.UnFocusIconResId = R.drawable.tab_shooping_unselected;
        shopPage.BottomTitle = shopcarTv;
        mPageList.add(shopPage);

        Page mine = new Page();
        mine.TAG = TAG_MINE;
        mine.pageFragment = new MeFragment();
        mine.FocusIconResId = R.drawable.tab_my_selected;
        mine.UnFocusIconResId = R.drawable.tab_my_unselected;
        mine.BottomTitle = meTv;
        mPageList.add(mine);
        //根据传递过来的参数，决定显示哪个页面
        String showPage = getIntent().getStringExtra(EXT_KEY_SHOW_PAGE);
        String type = getIntent().getStringExtra("type");
        // With neither extra set, Home is chosen. A type of "shopCar" or "me" overrides show_page
        // with Shop or Mine. Any other type leaves show_page as read: for example, type "x" with
        // no show_page gives null, so no tab is selected and no fragment is committed.
        if (TextUtils.isEmpty(showPage) && TextUtils.isEmpty(type)) {
            showPage = TAG_HOME;
        }
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("shopCar")) {//进入购物车
                showPage = TAG_SHOP;
            }
            if (type.equals("me")) {//进入我的页面
                showPage = TAG_MINE;
            }
        }


        showPage(showPage);
    }


    //当MainActivity已经缓存时，再次从其他Activity进入时会调用此方法，需要在此加入参数处理代码
    @Override
    @Instrumented
    protected void onNewIntent(Intent data) {
        VdsAgent.onNewIntent(this, data);
        super.onNewIntent(data);
        String showPageNew = data.getStringExtra(EXT_KEY_SHOW_PAGE);
        String type = data.getStringExtra("type");
        // Neither extra selects Home. A non-empty type maps to Shop or Mine, or else passes
        // show_page through. show_page alone is acted on only with FLAG_ACTIVITY_CLEAR_TOP;
        // otherwise the current tab stays.
        if (TextUtils.isEmpty(showPageNew) && TextUtils.isEmpty(type)) {
            showPageNew = TAG_HOME;
            showPage(showPageNew);
        } else if (!TextUtils.isEmpty(type)) {
            if (type.equals("shopCar")) {//进入购物车
                showPageNew = TAG_SHOP;
            }
            if (type.equals("me")) {//进入我的页面
                showPageNew = TAG_MINE;
            }
            showPage(showPageNew);
        } else if ((data.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            //通过清空栈顶，并不销毁MainActivity的方式跳转，默认选中首页
            String showPage = data.getStringExtra(EXT_KEY_SHOW_PAGE);
            if (TextUtils.isEmpty(showPage)) {
                showPage = TAG_HOME;
            } else if (showPage.equals(TAG_MINE)) {
                mPageList.clear();
                Page HomePage = new Page();
                HomePage.TAG = TAG_HOME;
                HomePage.pageFragment = new HomeFragment();
                HomePage.FocusIconResId = R.drawable.tab_home_page_selected;
                HomePage.UnFocusIconResId = R.drawable.tab_home_page_unselected;
                HomePage.BottomTitle = homeTv;
                mPageList.add(HomePage);

                Page goodPage = new Page();
                goodPage.TAG = TAG_GOODS;
                goodPage.pageFragment = new GoodsShopFragment();
                goodPage.FocusIconResId = R.drawable.tab_goods_selected;
                goodPage.UnFocusIconResId = R.drawable.tab_goods_unselected;
                goodPage.BottomTitle = goodsTv;
                mPageList.add(goodPage);

                Page shopPage = new Page();
                shopPage.TAG = TAG_SHOP;
                shopPage.pageFragment = new ShopCarFragment();
                shopPage.FocusIconResId = R.drawable.tab_shoping_selected;
                shopPage.UnFocusIconResId = R.drawable.tab_shooping_unselected;
                shopPage.BottomTitle = shopcarTv;
                mPageList.add(shopPage);

                Page mine = new Page();
                mine.TAG = TAG_MINE;
                mine.pageFragment = new MeFragment();
                mine.FocusIconResId = R.drawable.tab_my_selected;
                mine.UnFocusIconResId = R.drawable.tab_my_unselected;
                mine.BottomTitle = meTv;
                mPageList.add(mine);
                TAG_FLAG = TAG_MINE;
            }
            showPage(showPage);
        }
    }

    /**
     * The matching tab gets its focus icon and red text, and every other tab its unfocus icon and
     * default color. A tag matching no Page, null included, leaves all tabs unselected and the
     * content unchanged.
     */
    private void showPage(String tag) {
        for (Page page : mPageList) {
            if (page.TAG.equals(tag)) {
                //要显示的选中
                page.BottomTitle.setCompoundDrawablesWithIntrinsicBounds(0, page.FocusIconResId, 0, 0);
                page.BottomTitle.setTextColor(getResources().getColor(R.color.red));
                if (mCurPage != page) {
                    onPageChange(page);
                }
            } else {
                //要隐藏的反选中
                page.BottomTitle.setCompoundDrawablesWithIntrinsicBounds(0, page.UnFocusIconResId, 0, 0);
                page.BottomTitle.setTextColor(getResources().getColor(R.color.text_color));
            }
        }
    }


    /**
     * replace swaps whatever fragment sits in the content frame for this Page's instance, so
     * switching back reuses the same fragment object; commit schedules the transaction rather than
     * running it at once.
     */
    private void onPageChange(Page page) {
        mCurPage = page;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, page.pageFragment);
        transaction.commit();
    }


    /**
     * Per-tab record tying a tag to its fragment, its focus and unfocus drawable ids and the
     * bottom TextView whose top drawable and text color show selection.
     */
    class Page {
        String TAG;
        Fragment pageFragment;
        int FocusIconResId;
        int UnFocusIconResId;
        TextView BottomTitle;
    }

}
