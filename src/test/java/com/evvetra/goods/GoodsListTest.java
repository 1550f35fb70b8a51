/*
 * Robolectric tests of GoodsDetailActivity listing goods by keyword or by factory, with its sort
 * tabs, paging, product links and the GoodsChoiceActivity filter. start builds whichever activity
 * an intent names, defaulting to GoodsDetailActivity, and settles, so every screen is created as
 * the app would create it. Picker and filter results are handed back by hand with receiveResult;
 * openFilter stores the request that confirm later answers, so confirm must follow openFilter on
 * the current screen. Lists are read through the statically imported names, pull and rows.
 */
package com.evvetra.goods;

import static com.evvetra.goods.GoodsLists.names;
import static com.evvetra.goods.GoodsLists.pull;
import static com.evvetra.goods.GoodsLists.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.main.MainActivity;
import com.evvetra.main.goods.GoodsDetailActivity;
import com.evvetra.main.goods.contract.GoodsContract;
import com.evvetra.main.goods.presenter.GoodsPresenter;
import com.evvetra.main.goods.view.GoodsChoiceActivity;
import com.evvetra.main.goods.view.activity.GoodsArrActivity;
import com.evvetra.main.goods.view.activity.GoodsTypeActivity;
import com.evvetra.main.home.view.ProductDetailActivity;
import com.evvetra.server.Backend;
import com.evvetra.server.State;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** GoodsDetailActivity outside shop mode: keyword and factory goods, sort tabs, paging, products, the filter. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    /**
     * First page of factory 1 in the default order, six goods; the default tab and a pull down
     * both restore it.
     */
    private static final String FACTORY_1_BY_ID =
            "[纯棉圆领T恤, 商务长袖衬衫, 纯棉圆领T恤 1号, 商务长袖衬衫 2号, 纯棉圆领T恤 7号, 商务长袖衬衫 8号]";
    /**
     * All five goods whose names contain T恤, in default order; the keyword search and the full
     * filter both give this list.
     */
    private static final String T_SHIRTS = "[纯棉圆领T恤, 纯棉圆领T恤 1号, 纯棉圆领T恤 7号, 纯棉圆领T恤 13号, 纯棉圆领T恤 19号]";

    private GoodsDetailActivity screen;
    /**
     * Request of the latest filter opened; confirm answers the list screen under it.
     */
    private Intent choiceRequest;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        Backend.reset();
    }

    @Test
    public void keywordSearchFromTheHomeBoxListsMatchingGoodsOrSaysNothingFound() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.settle();
        main.findViewById(R.id.home_search).performClick();
        // The intent the home search started is built the way the app would start it.
        screen = (GoodsDetailActivity) start(shadowOf(main).getNextStartedActivity());
        search("T恤");
        assertEquals(T_SHIRTS, names(screen).toString());
        // The bottom bar shows while there are goods and is hidden once the list is empty.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottom_bar).getVisibility());

        search("海飞丝");
        // A keyword with no match gives the no-more-data toast, clears the list and hides the
        // bottom bar.
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", names(screen).toString());
        assertEquals(View.GONE, screen.findViewById(R.id.bottom_bar).getVisibility());
    }

    @Test
    public void factoryGoodsAndTheirSearchBox() {
        openFactory(1);
        // Factory mode shows the second search box, search_two_type.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_two_type).getVisibility());
        assertEquals(FACTORY_1_BY_ID, names(screen).toString());

        EditText box = screen.findViewById(R.id.goods_detail_search);
        box.setText("衬衫");
        // Focus is put on the box before the IME search action, as search() does too.
        shadowOf(screen).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestEnv.settle();
        // The keyword search stays within factory 1 and returns its five shirts.
        assertEquals("[商务长袖衬衫, 商务长袖衬衫 2号, 商务长袖衬衫 8号, 商务长袖衬衫 14号, 商务长袖衬衫 20号]", names(screen).toString());
    }

    @Test
    public void sortTabsReloadInTheirOrder() {
        openFactory(1);
        tap(R.id.goods_xiaoliang_tv);
        assertEquals("[纯棉圆领T恤, 商务长袖衬衫, 商务长袖衬衫 20号, 纯棉圆领T恤 19号, 商务长袖衬衫 14号, 纯棉圆领T恤 13号]",
                names(screen).toString());
        // The first price tap puts the T-shirts first; the second tap reverses the order so the
        // shirts come first.
        tap(R.id.goods_priece_tv);
        assertEquals("[纯棉圆领T恤, 纯棉圆领T恤 1号, 纯棉圆领T恤 7号, 纯棉圆领T恤 13号, 纯棉圆领T恤 19号, 商务长袖衬衫]",
                names(screen).toString());
        tap(R.id.goods_priece_tv);
        assertEquals("[商务长袖衬衫, 商务长袖衬衫 2号, 商务长袖衬衫 8号, 商务长袖衬衫 14号, 商务长袖衬衫 20号, 纯棉圆领T恤]",
                names(screen).toString());
        tap(R.id.goods_default_tv);
        // The default tab restores the id order.
        assertEquals(FACTORY_1_BY_ID, names(screen).toString());
    }

    @Test
    public void pullUpLoadsTheNextPageUntilTheEndAndPullDownReloads() {
        openFactory(1);
        // One pull up adds the next page, giving ten goods that end with 商务长袖衬衫 20号.
        pull(screen, false);
        assertEquals(10, names(screen).size());
        assertEquals("商务长袖衬衫 20号", names(screen).get(9));
        // The toast history is cleared so the check below can only see a toast from the second
        // pull.
        ShadowToast.reset();
        pull(screen, false);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(10, names(screen).size());
        // Pull down reloads from the first page, back to six goods.
        pull(screen, true);
        assertEquals(FACTORY_1_BY_ID, names(screen).toString());
    }

    @Test
    public void pagingKeepsTheSortOrder() {
        openFactory(1);
        tap(R.id.goods_xiaoliang_tv);
        pull(screen, false);
        // Page two continues the sales order rather than falling back to id order.
        assertEquals("[纯棉圆领T恤 7号, 商务长袖衬衫 2号, 纯棉圆领T恤 1号]", names(screen).subList(7, 10).toString());
    }

    @Test
    public void tappingAGoodOpensItsProduct() {
        openFactory(1);
        ((PullToRefreshGridView) screen.findViewById(R.id.goods_default_gridview)).getRefreshableView().performItemClick(null, 1, 1);
        // The click at grid position 1 opens the product with id 2, the second good in id order.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("productId", -1));
    }

    @Test
    public void filterPicksBrandSpecAndQuantityAndReloadsTheList() {
        openFactory(1);
        GoodsChoiceActivity choice = openFilter();
        // Brand and spec start unset, while the company label already names factory 1's company.
        assertEquals("不限 不限 华南纺织厂", labels(choice));

        tapOn(choice, R.id.goods_choice_band_container);
        Intent brandRequest = shadowOf(choice).getNextStartedActivity();
        Activity brands = start(brandRequest);
        ListView brandList = brands.findViewById(R.id.goods_choice_type_lv);
        assertEquals("[云锦, 丝路]", rows(brandList, R.id.goods_choice_item_name).toString());
        brandList.performItemClick(null, 0, 0);
        // The picker's result is handed back to the filter by hand, as with the spec picker below.
        shadowOf(choice).receiveResult(brandRequest, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());

        tapOn(choice, R.id.goods_choice_arr_container);
        Intent specRequest = shadowOf(choice).getNextStartedActivity();
        Activity specs = start(specRequest);
        ListView attributes = specs.findViewById(R.id.goods_choice_arr_lv);
        ListView values = specs.findViewById(R.id.goods_choice_child_arr_lv);
        assertEquals("[材质, 季节]", rows(attributes, R.id.goods_choice_item_name).toString());
        // Choosing attribute 1 fills the value list with that attribute's values.
        attributes.performItemClick(null, 1, 1);
        assertEquals("[春夏, 秋冬]", rows(values, R.id.goods_choice_item_name).toString());
        // No value row is clicked; confirming returns 春夏, the attribute's first value, as the
        // labels show.
        specs.findViewById(R.id.right_tv).performClick();
        shadowOf(choice).receiveResult(specRequest, shadowOf(specs).getResultCode(), shadowOf(specs).getResultIntent());
        assertEquals("云锦 春夏 华南纺织厂", labels(choice));

        ((EditText) choice.findViewById(R.id.goods_choice_num)).setText("10");
        // With quantity 10 added, the list reloads with the five T-shirts.
        confirm(choice);
        assertEquals(T_SHIRTS, names(screen).toString());
    }

    @Test
    public void filterCombinationsNarrowTheListAndClearingResetsThem() {
        openFactory(1);
        GoodsChoiceActivity choice = openFilter();
        // pick answers the brand row with result code 1001 and its extras without building the
        // picker; brand 2 keeps only the shirts.
        pick(choice, R.id.goods_choice_band_container, 1001, new Intent().putExtra("goodsType", "丝路").putExtra("brandId", "2"));
        confirm(choice);
        assertEquals("[商务长袖衬衫, 商务长袖衬衫 2号, 商务长袖衬衫 8号, 商务长袖衬衫 14号, 商务长袖衬衫 20号]", names(screen).toString());
        choice = openFilter();
        pick(choice, R.id.goods_choice_band_container, 1001, new Intent().putExtra("goodsType", "云锦").putExtra("brandId", "1"));
        // Spec answers use result code 1003; brand 1 together with 秋冬 matches nothing.
        pick(choice, R.id.goods_choice_arr_container, 1003, new Intent().putExtra("goodsArr", "秋冬").putExtra("valueId", "4"));
        confirm(choice);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", names(screen).toString());

        // A new screen for factory 2 replaces the old one, so later filters open from it.
        openFactory(2);
        choice = openFilter();
        ((EditText) choice.findViewById(R.id.goods_choice_num)).setText("1");
        // Quantity 1 matches nothing here, while quantity 2 below gives the five shoes.
        confirm(choice);
        assertEquals("[]", names(screen).toString());
        choice = openFilter();
        ((EditText) choice.findViewById(R.id.goods_choice_num)).setText("2");
        confirm(choice);
        assertEquals("[透气跑步鞋, 透气跑步鞋 3号, 透气跑步鞋 9号, 透气跑步鞋 15号, 透气跑步鞋 21号]", names(screen).toString());

        choice = openFilter();
        // Clearing resets all three labels, and confirming lists the unfiltered first page across
        // factories.
        tapOn(choice, R.id.goods_choice_clean);
        assertEquals("不限 不限 不限", labels(choice));
        confirm(choice);
        assertEquals("[纯棉圆领T恤, 商务长袖衬衫, 透气跑步鞋, 原味混合坚果, 坚果礼盒装, 纯棉圆领T恤 1号]", names(screen).toString());
    }

    @Test
    public void factoryPickNeedsAKeywordAndNarrowsTheKeywordSearch() {
        openFactory(1);
        GoodsChoiceActivity choice = openFilter();
        choice.findViewById(R.id.goods_choice_company_container).performClick();
        // On a factory screen the company row starts no picker.
        assertNull(shadowOf(choice).getNextStartedActivity());

        // Product 3 is renamed so the keyword 纯棉 also matches a good of the second company.
        Backend.state().product(3).productName = "纯棉透气跑步鞋";
        // The screen is rebuilt with seachTypeOne set and no factoryId, and a keyword search is
        // run on it.
        screen = (GoodsDetailActivity) start(new Intent().putExtra("seachTypeOne", 1));
        search("纯棉");
        assertEquals("纯棉透气跑步鞋", names(screen).get(1));
        choice = openFilter();
        // Without a factory the company label starts unset.
        assertEquals("不限 不限 不限", labels(choice));
        choice.findViewById(R.id.goods_choice_company_container).performClick();
        Intent request = shadowOf(choice).getNextStartedActivity();
        Activity companies = start(request);
        ListView list = companies.findViewById(R.id.goods_choice_company_lv);
        assertEquals("[华南纺织厂, 晋江鞋业]", rows(list, R.id.goods_choice_item_name).toString());
        list.performItemClick(null, 1, 1);
        shadowOf(choice).receiveResult(request, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        assertEquals("不限 不限 晋江鞋业", labels(choice));
        confirm(choice);
        // Picking the second company narrows the keyword results to that company's renamed
        // product.
        assertEquals("[纯棉透气跑步鞋]", names(screen).toString());
    }

    @Test
    public void recycledCellsShowTheirOwnPriceTiers() {
        // Product 1 loses all price tiers and product 2 gains a first tier 1-4 at 70, so the three
        // cells differ.
        Backend.state().product(1).prices.clear();
        State.PriceTier first = new State.PriceTier();
        first.initial = 1;
        first.endNumber = 4;
        first.money = 70;
        Backend.state().product(2).prices.add(0, first);
        openFactory(1);
        GridView grid = ((PullToRefreshGridView) screen.findViewById(R.id.goods_default_gridview)).getRefreshableView();
        // Position 2 is built fresh; the same cell is then recycled for positions 1 and 0, so
        // stale texts would show through.
        View cell = grid.getAdapter().getView(2, null, grid);
        assertEquals("1-9 10-49 50-9999 ￥25.0 ￥22.0 ￥19.5", tiers(cell));
        // Only three of product 2's tiers are shown, starting with the added one.
        assertEquals("1-4 1-9 10-49 ￥70.0 ￥68.0 ￥62.0", tiers(grid.getAdapter().getView(1, cell, grid)));
        // Product 1 has no tiers, so all six texts are empty and joining them with spaces gives
        // five spaces.
        assertEquals("     ", tiers(grid.getAdapter().getView(0, cell, grid)));
    }

    @Test
    public void failedRequestsHideTheSpinnerAndEndTheRefresh() {
        openFactory(1);
        // Both named requests throw from now on.
        Backend.Handler down = request -> {
            throw new IllegalStateException("down");
        };
        Backend.dypf("SearchProduct", down);
        Backend.dypf("GetScreenAllBrand", down);
        // A failed reload must end the refresh, hide the spinner dialog and leave the grid empty.
        pull(screen, true);
        PullToRefreshGridView grid = screen.findViewById(R.id.goods_default_gridview);
        assertFalse(grid.isRefreshing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, grid.getRefreshableView().getCount());

        // GoodsTypeActivity with an empty Key also leaves no dialog showing once its request
        // fails.
        start(new Intent(RuntimeEnvironment.getApplication(), GoodsTypeActivity.class).putExtra("Key", ""));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        List<Integer> told = new ArrayList<>();
        // GoodsPresenter is driven directly with a view that records 0 for showLoading, 1 for
        // hideloading and each handler message's what.
        new GoodsPresenter(new GoodsContract.View() {
            public void showLoading() {
                told.add(0);
            }

            public void hideloading() {
                told.add(1);
            }

            public Handler getUIHandler() {
                // The callback returns the add result, true, so the handler treats the message as
                // handled.
                return new Handler(Looper.getMainLooper(), message -> told.add(message.what));
            }

            public void setPresenter(GoodsContract.Presenter presenter) {
            }
        }).getSearchGoods(1, 1, 1, 1);
        TestEnv.settle();
        // A failed search shows, then hides, the loading view and then sends message 1008.
        assertEquals("[0, 1, 1008]", told.toString());
    }

    @Test
    public void specWithoutValuesReturnsNothing() {
        // The spec data is one attribute with an empty value list.
        Backend.dypf("GetScreenAllValue", request -> Backend.ok(List.of(Backend.obj("attributeName", "材质",
                "productAttributeValueList", List.of()))));
        Activity specs = start(new Intent(RuntimeEnvironment.getApplication(), GoodsArrActivity.class).putExtra("Key", ""));
        specs.findViewById(R.id.right_tv).performClick();
        // Confirming with no value to return leaves the spec picker open.
        assertFalse(specs.isFinishing());
    }

    private void openFactory(int factoryId) {
        screen = (GoodsDetailActivity) start(new Intent().putExtra("factoryId", factoryId));
    }

    /** builds the activity an intent names (or GoodsDetailActivity) as the app starts it */
    private static Activity start(Intent intent) {
        // Intents without a component, like those built in openFactory, default to
        // GoodsDetailActivity.
        Class<? extends Activity> type = GoodsDetailActivity.class;
        if (intent.getComponent() != null) {
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // The copy is given an explicit class, so its extras carry over and componentless intents
        // still build.
        Activity activity = Robolectric.buildActivity(type,
                new Intent(intent).setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        TestEnv.settle();
        return activity;
    }

    private void search(String word) {
        EditText box = screen.findViewById(R.id.search_content);
        box.setText(word);
        shadowOf(screen).setCurrentFocus(box);
        // right_menu runs the search on the text in search_content.
        tap(R.id.right_menu);
    }

    private GoodsChoiceActivity openFilter() {
        tap(R.id.goods_choice_tv);
        // Kept so confirm can answer this request.
        choiceRequest = shadowOf(screen).getNextStartedActivity();
        return (GoodsChoiceActivity) start(choiceRequest);
    }

    /** taps a row of the filter and answers it as its picker does */
    private static void pick(Activity choice, int row, int resultCode, Intent result) {
        tapOn(choice, row);
        // The intent the row started is answered with the given code and data.
        shadowOf(choice).receiveResult(shadowOf(choice).getNextStartedActivity(), resultCode, result);
    }

    private void confirm(GoodsChoiceActivity choice) {
        tapOn(choice, R.id.goods_choice_confim);
        // The filter's result goes back to the list screen under the request from openFilter, then
        // settles so the reload lands.
        shadowOf(screen).receiveResult(choiceRequest, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        TestEnv.settle();
    }

    private static String labels(Activity choice) {
        // Brand, spec and company labels joined by spaces, as the tests compare them.
        return ((TextView) choice.findViewById(R.id.goods_choice_band)).getText() + " "
                + ((TextView) choice.findViewById(R.id.goods_choice_arr)).getText() + " "
                + ((TextView) choice.findViewById(R.id.goods_choice_current_company)).getText();
    }

    private void tap(int id) {
        tapOn(screen, id);
    }

    private static void tapOn(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestEnv.settle();
    }

    private static String tiers(View cell) {
        List<String> texts = new ArrayList<>();
        // Three quantity ranges then three prices, joined by single spaces.
        for (int id : new int[]{R.id.goods_default_number_min, R.id.goods_default_number_middle, R.id.goods_default_number_max,
                R.id.goods_default_price_low, R.id.goods_default_price_middle, R.id.goods_default_price_high}) {
            texts.add(((TextView) cell.findViewById(id)).getText().toString());
        }
        return String.join(" ", texts);
    }
}
