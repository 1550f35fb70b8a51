/*
 * Robolectric tests that open the main screen's goods tab against Backend, which setUp resets
 * before each test. They check the factory tabs in the tools row, which tab is highlighted, and
 * the flattened group and child titles of each factory's page in the pager. openGoodsTab must run
 * before tabs, selectedTab and page, because it sets the main and tools fields those helpers read.
 * It polls because the factory list is fetched on a thread of the fragment's own. page finds a
 * factory's page by the fragment tag the pager's adapter gives it under GoodsShopFragment's child
 * fragment manager.
 */
package com.evvetra.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.main.MainActivity;
import com.evvetra.main.goods.view.GoodsShopFragment;
import com.evvetra.main.goods.view.activity.GoodsBandActivity;
import com.evvetra.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The goods tab (factories and a page of brands and categories per factory) and GoodsBandActivity. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTabTest {

    /**
     * Reassigned by every openGoodsTab call, so after a second call all helpers read the newest
     * MainActivity only.
     */
    private MainActivity main;
    private LinearLayout tools;

    @Before
    public void setUp() throws Exception {
        // The environment is started before the backend is reset, so handlers swapped with
        // Backend.dypf in one test do not leak into the next.
        TestEnv.start();
        Backend.reset();
    }

    @Test
    public void goodsTabListsFactoriesAndTheirPageFollowsTapsAndSwipes() throws InterruptedException {
        openGoodsTab();
        // With the default data there are three factories, and the first tab starts highlighted;
        // page 0 reads group 品牌, its two brands, then group 属性 and its two attributes.
        assertEquals("[华南纺织厂, 晋江鞋业, 临安食品厂]", tabs().toString());
        assertEquals(0, selectedTab());
        assertEquals("[品牌, 云锦, 丝路, 属性, T恤, 衬衫]", page(0).toString());

        // Tapping a tab must both move the pager and recolour the tabs, so both are checked.
        tools.getChildAt(1).performClick();
        TestEnv.settle();
        ViewPager pager = main.findViewById(R.id.goods_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, selectedTab());
        assertEquals("[品牌, 步云, 飞翔, 属性, 运动鞋, 皮鞋]", page(1).toString());

        // Moving the pager directly checks the other direction: a page change alone must move the
        // highlight to tab 2.
        pager.setCurrentItem(2);
        TestEnv.settle();
        assertEquals(2, selectedTab());
        assertEquals("[品牌, 田园, 属性, 坚果]", page(2).toString());
    }

    @Test
    public void pagesWithoutAttributesShowTheirBrandsAndAFailedFactoryListIsToldOf() throws InterruptedException {
        // Factory 1 gets an empty attributeList and the other factories get no attributeList key
        // at all; a request without factoryId reads as 0 and falls into the second branch. Both
        // pages must still show 品牌 with their brand and no 属性 group.
        Backend.dypf("GetFactoryAttributeAndBrand", request -> Backend.ok(request.intParam("factoryId", 0) == 1
                ? Backend.obj("brandList", List.of(Backend.obj("brandId", 1, "brandName", "云锦", "brandLogo", "/b.png")),
                        "attributeList", List.of())
                : Backend.obj("brandList", List.of(Backend.obj("brandId", 3, "brandName", "步云", "brandLogo", "/b.png")))));
        openGoodsTab();
        assertEquals("[品牌, 云锦]", page(0).toString());
        assertEquals("[品牌, 步云]", page(1).toString());

        // With the factory list failing, the poll in openGoodsTab finds no tab and so runs all 200
        // rounds before returning; the check then relies on the failure toast and an empty tools
        // row.
        Backend.dypf("MoreFactoryList", request -> {
            throw new IllegalStateException("down");
        });
        openGoodsTab();
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals(0, tools.getChildCount());
    }

    @Test
    public void goodsBandActivityOpensWithItsTitleBarAndList() {
        // setup() takes the activity through create, start and resume, so the title bar and list
        // are already laid out.
        Activity band = Robolectric.buildActivity(GoodsBandActivity.class).setup().get();
        assertEquals(band.getString(R.string.goods_band_title),
                ((TextView) band.findViewById(R.id.goods_choice_band_titlebar).findViewById(R.id.title_tv)).getText());
        assertTrue(band.findViewById(R.id.goods_choice_band_lv).isShown());
        // left_iv is the title bar's back icon; clicking it must finish the screen.
        band.findViewById(R.id.left_iv).performClick();
        assertTrue(band.isFinishing());
    }

    /** opens the goods tab and waits for its factories (asked for from a thread of the fragment's own) */
    private void openGoodsTab() throws InterruptedException {
        // A new MainActivity is built on each call, so a test can reopen the tab after changing
        // handlers.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.settle();
        main.findViewById(R.id.goods_tv).performClick();
        TestEnv.settle();
        tools = main.findViewById(R.id.tools);
        // Up to 200 rounds of a 10 ms sleep, stopping as soon as a tab appears. settle is needed
        // each round so the main-thread work posted by the fetching thread gets run.
        for (int i = 0; i < 200 && tools.getChildCount() == 0; i++) {
            Thread.sleep(10);
            TestEnv.settle();
        }
    }

    private List<String> tabs() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tools.getChildCount(); i++) {
            // Each child of tools is one tab; its name is in the R.id.text view, read in tab
            // order.
            names.add(((TextView) tools.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return names;
    }

    /** the tab shown red on grey (the others black) */
    private int selectedTab() {
        // Stays -1 if no tab is red. Every tab that is not red must be black or the test fails; if
        // two were red, the last one would be returned.
        int selected = -1;
        for (int i = 0; i < tools.getChildCount(); i++) {
            int color = ((TextView) tools.getChildAt(i).findViewById(R.id.text)).getCurrentTextColor();
            if (color == Color.RED) {
                selected = i;
            } else {
                assertEquals(Color.BLACK, color);
            }
        }
        return selected;
    }

    /** the group and child titles of a factory's page */
    private List<String> page(int position) {
        GoodsShopFragment goods = null;
        // The last GoodsShopFragment in the manager wins; page has no guard if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsShopFragment) {
                goods = (GoodsShopFragment) f;
            }
        }
        // The tag follows the FragmentPagerAdapter form android:switcher:<pager id>:<position>.
        // The page must already be held by the child manager, or page.getView() fails.
        Fragment page = goods.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.goods_pager + ":" + position);
        ExpandableListView list = page.getView().findViewById(R.id.expend_lv);
        // An ExpandableListView's getAdapter() returns one flat list of groups and their expanded
        // children, so a page's groups must be expanded for their titles to appear here.
        ListAdapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A fresh row view is built for each lookup. A group row has goods_parent_group_title
            // and a child row has goods_parent_child_title, so whichever is non-null gives that
            // row's text; e.g. on page 0, row 0 is 品牌 and row 1 is 云锦.
            TextView group = adapter.getView(i, null, list).findViewById(R.id.goods_parent_group_title);
            TextView child = adapter.getView(i, null, list).findViewById(R.id.goods_parent_child_title);
            texts.add((group != null ? group : child).getText().toString());
        }
        return texts;
    }
}
