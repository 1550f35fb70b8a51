package com.evvetra.goods;

import static com.evvetra.goods.GoodsLists.names;
import static com.evvetra.goods.GoodsLists.pull;
import static com.evvetra.goods.GoodsLists.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.main.MainActivity;
import com.evvetra.main.goods.GoodsDetailActivity;
import com.evvetra.main.goods.view.GoodsChoiceActivity;
import com.evvetra.main.home.view.ProductDetailActivity;
import com.evvetra.server.Backend;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** GoodsDetailActivity outside shop mode: keyword and factory goods, sort tabs, paging, products, the filter. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    private static final String FACTORY_1_BY_ID =
            "[纯棉圆领T恤, 商务长袖衬衫, 纯棉圆领T恤 1号, 商务长袖衬衫 2号, 纯棉圆领T恤 7号, 商务长袖衬衫 8号]";
    private static final String T_SHIRTS = "[纯棉圆领T恤, 纯棉圆领T恤 1号, 纯棉圆领T恤 7号, 纯棉圆领T恤 13号, 纯棉圆领T恤 19号]";

    private GoodsDetailActivity screen;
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
        screen = (GoodsDetailActivity) start(shadowOf(main).getNextStartedActivity());
        search("T恤");
        assertEquals(T_SHIRTS, names(screen).toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottom_bar).getVisibility());

        search("海飞丝");
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", names(screen).toString());
        assertEquals(View.GONE, screen.findViewById(R.id.bottom_bar).getVisibility());
    }

    @Test
    public void factoryGoodsAndTheirSearchBox() {
        openFactory(1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_two_type).getVisibility());
        assertEquals(FACTORY_1_BY_ID, names(screen).toString());

        EditText box = screen.findViewById(R.id.goods_detail_search);
        box.setText("衬衫");
        shadowOf(screen).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestEnv.settle();
        assertEquals("[商务长袖衬衫, 商务长袖衬衫 2号, 商务长袖衬衫 8号, 商务长袖衬衫 14号, 商务长袖衬衫 20号]", names(screen).toString());
    }

    @Test
    public void sortTabsReloadInTheirOrder() {
        openFactory(1);
        tap(R.id.goods_xiaoliang_tv);
        assertEquals("[纯棉圆领T恤, 商务长袖衬衫, 商务长袖衬衫 20号, 纯棉圆领T恤 19号, 商务长袖衬衫 14号, 纯棉圆领T恤 13号]",
                names(screen).toString());
        tap(R.id.goods_priece_tv);
        assertEquals("[纯棉圆领T恤, 纯棉圆领T恤 1号, 纯棉圆领T恤 7号, 纯棉圆领T恤 13号, 纯棉圆领T恤 19号, 商务长袖衬衫]",
                names(screen).toString());
        tap(R.id.goods_priece_tv);
        assertEquals("[商务长袖衬衫, 商务长袖衬衫 2号, 商务长袖衬衫 8号, 商务长袖衬衫 14号, 商务长袖衬衫 20号, 纯棉圆领T恤]",
                names(screen).toString());
        tap(R.id.goods_default_tv);
        assertEquals(FACTORY_1_BY_ID, names(screen).toString());
    }

    @Test
    public void pullUpLoadsTheNextPageUntilTheEndAndPullDownReloads() {
        openFactory(1);
        pull(screen, false);
        assertEquals(10, names(screen).size());
        assertEquals("商务长袖衬衫 20号", names(screen).get(9));
        ShadowToast.reset();
        pull(screen, false);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(10, names(screen).size());
        pull(screen, true);
        assertEquals(FACTORY_1_BY_ID, names(screen).toString());
    }

    @Test
    public void pagingKeepsTheSortOrder() {
        openFactory(1);
        tap(R.id.goods_xiaoliang_tv);
        pull(screen, false);
        assertEquals("[纯棉圆领T恤 7号, 商务长袖衬衫 2号, 纯棉圆领T恤 1号]", names(screen).subList(7, 10).toString());
    }

    @Test
    public void tappingAGoodOpensItsProduct() {
        openFactory(1);
        ((PullToRefreshGridView) screen.findViewById(R.id.goods_default_gridview)).getRefreshableView().performItemClick(null, 1, 1);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("productId", -1));
    }

    @Test
    public void filterPicksBrandSpecAndQuantityAndReloadsTheList() {
        openFactory(1);
        GoodsChoiceActivity choice = openFilter();
        assertEquals("不限 不限 华南纺织厂", labels(choice));

        tapOn(choice, R.id.goods_choice_band_container);
        Intent brandRequest = shadowOf(choice).getNextStartedActivity();
        Activity brands = start(brandRequest);
        ListView brandList = brands.findViewById(R.id.goods_choice_type_lv);
        assertEquals("[云锦, 丝路]", rows(brandList, R.id.goods_choice_item_name).toString());
        brandList.performItemClick(null, 0, 0);
        shadowOf(choice).receiveResult(brandRequest, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());

        tapOn(choice, R.id.goods_choice_arr_container);
        Intent specRequest = shadowOf(choice).getNextStartedActivity();
        Activity specs = start(specRequest);
        ListView attributes = specs.findViewById(R.id.goods_choice_arr_lv);
        ListView values = specs.findViewById(R.id.goods_choice_child_arr_lv);
        assertEquals("[材质, 季节]", rows(attributes, R.id.goods_choice_item_name).toString());
        attributes.performItemClick(null, 1, 1);
        assertEquals("[春夏, 秋冬]", rows(values, R.id.goods_choice_item_name).toString());
        specs.findViewById(R.id.right_tv).performClick();
        shadowOf(choice).receiveResult(specRequest, shadowOf(specs).getResultCode(), shadowOf(specs).getResultIntent());
        assertEquals("云锦 春夏 华南纺织厂", labels(choice));

        ((EditText) choice.findViewById(R.id.goods_choice_num)).setText("10");
        confirm(choice);
        assertEquals(T_SHIRTS, names(screen).toString());
    }

    @Test
    public void filterCombinationsNarrowTheListAndClearingResetsThem() {
        openFactory(1);
        GoodsChoiceActivity choice = openFilter();
        pick(choice, R.id.goods_choice_band_container, 1001, new Intent().putExtra("goodsType", "丝路").putExtra("brandId", "2"));
        confirm(choice);
        assertEquals("[商务长袖衬衫, 商务长袖衬衫 2号, 商务长袖衬衫 8号, 商务长袖衬衫 14号, 商务长袖衬衫 20号]", names(screen).toString());
        choice = openFilter();
        pick(choice, R.id.goods_choice_band_container, 1001, new Intent().putExtra("goodsType", "云锦").putExtra("brandId", "1"));
        pick(choice, R.id.goods_choice_arr_container, 1003, new Intent().putExtra("goodsArr", "秋冬").putExtra("valueId", "4"));
        confirm(choice);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", names(screen).toString());

        openFactory(2);
        choice = openFilter();
        ((EditText) choice.findViewById(R.id.goods_choice_num)).setText("1");
        confirm(choice);
        assertEquals("[]", names(screen).toString());
        choice = openFilter();
        ((EditText) choice.findViewById(R.id.goods_choice_num)).setText("2");
        confirm(choice);
        assertEquals("[透气跑步鞋, 透气跑步鞋 3号, 透气跑步鞋 9号, 透气跑步鞋 15号, 透气跑步鞋 21号]", names(screen).toString());

        choice = openFilter();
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
        assertNull(shadowOf(choice).getNextStartedActivity());

        Backend.state().product(3).productName = "纯棉透气跑步鞋";
        screen = (GoodsDetailActivity) start(new Intent().putExtra("seachTypeOne", 1));
        search("纯棉");
        assertEquals("纯棉透气跑步鞋", names(screen).get(1));
        choice = openFilter();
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
        assertEquals("[纯棉透气跑步鞋]", names(screen).toString());
    }

    private void openFactory(int factoryId) {
        screen = (GoodsDetailActivity) start(new Intent().putExtra("factoryId", factoryId));
    }

    /** builds the activity an intent names (or GoodsDetailActivity) as the app starts it */
    private static Activity start(Intent intent) {
        Class<? extends Activity> type = GoodsDetailActivity.class;
        if (intent.getComponent() != null) {
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        Activity activity = Robolectric.buildActivity(type,
                new Intent(intent).setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        TestEnv.settle();
        return activity;
    }

    private void search(String word) {
        EditText box = screen.findViewById(R.id.search_content);
        box.setText(word);
        shadowOf(screen).setCurrentFocus(box);
        tap(R.id.right_menu);
    }

    private GoodsChoiceActivity openFilter() {
        tap(R.id.goods_choice_tv);
        choiceRequest = shadowOf(screen).getNextStartedActivity();
        return (GoodsChoiceActivity) start(choiceRequest);
    }

    /** taps a row of the filter and answers it as its picker does */
    private static void pick(Activity choice, int row, int resultCode, Intent result) {
        tapOn(choice, row);
        shadowOf(choice).receiveResult(shadowOf(choice).getNextStartedActivity(), resultCode, result);
    }

    private void confirm(GoodsChoiceActivity choice) {
        tapOn(choice, R.id.goods_choice_confim);
        shadowOf(screen).receiveResult(choiceRequest, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        TestEnv.settle();
    }

    private static String labels(Activity choice) {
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
}
