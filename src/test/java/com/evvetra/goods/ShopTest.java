/*
 * Robolectric tests of GoodsDetailActivity in two roles, each built from intent extras. With
 * seachTypeOne 1 it is a search screen that switches between goods and shops through a popup. With
 * shopType "shop", shopId and shopName, set by openShop, it is a shop's storefront. Data come from
 * Backend.state(), whose products, shops and favoriteShops the tests read or change directly.
 * Started activities are not run: each test reads the next started intent, and the category test
 * builds ShopCateGoryActivity from that intent and hands its result back to the storefront. tap
 * and icon act on whichever screen the field holds last.
 */
package com.evvetra.goods;

import static com.evvetra.goods.GoodsLists.names;
import static com.evvetra.goods.GoodsLists.pull;
import static com.evvetra.goods.GoodsLists.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.goods.GoodsDetailActivity;
import com.evvetra.main.home.view.GroupListActivity;
import com.evvetra.main.shop.view.ShopCateGoryActivity;
import com.evvetra.server.Backend;
import com.evvetra.server.State;
import com.evvetra.utils.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Shops: the shop search, a shop's storefront with its goods, favourite, categories and coupons. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * The application context, used to build intents and to reach the popup window through its
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private GoodsDetailActivity screen;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        Backend.reset();
    }

    @Test
    public void shopSearchListsShopsAndARowOpensTheStorefront() {
        // windowFocusChanged(true) gives the screen window focus before the popup is shown from
        // it.
        screen = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra("seachTypeOne", 1)).setup().windowFocusChanged(true).get();
        tap(R.id.search_product_shop);
        // The popup shown by the search-type button offers 商品 at position 0 and 店铺 at position 1.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView items = popup.getContentView().findViewById(R.id.popup_list);
        assertEquals("[商品, 店铺]", rows(items, R.id.tv_popup_title).toString());
        // performItemClick takes a view, a position and an id; the view may be null here, and
        // position 1 picks shop search, which closes the popup and changes the label and hint.
        items.performItemClick(null, 1, 1);
        assertFalse(popup.isShowing());
        assertEquals("店铺", ((TextView) screen.findViewById(R.id.search_product_shop)).getText().toString());
        EditText box = screen.findViewById(R.id.search_content);
        assertEquals("请输入店铺信息关键字", box.getHint().toString());

        box.setText("鞋");
        // setCurrentFocus makes the screen see the box as focused before the search is started.
        shadowOf(screen).setCurrentFocus(box);
        tap(R.id.right_menu);
        ListView shops = ((PullToRefreshListView) screen.findViewById(R.id.shop_lv)).getRefreshableView();
        assertEquals("[步步高鞋城]", rows(shops, R.id.shop_item_name).toString());
        // List positions count header views, so the first shop row sits at getHeaderViewsCount().
        shops.performItemClick(null, shops.getHeaderViewsCount(), 0);
        Intent storefront = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), storefront.getComponent().getClassName());
        // All three extras are strings: shopType "shop", shopId "2" and the shop's name.
        assertEquals("shop 2 步步高鞋城", storefront.getStringExtra("shopType") + " " + storefront.getStringExtra("shopId")
                + " " + storefront.getStringExtra("shopName"));

        box.setText("礼盒");
        tap(R.id.search_product_shop);
        // Position 0 switches back to goods, so the same button now fills the goods grid; five 礼盒
        // goods come back.
        items.performItemClick(null, 0, 0);
        tap(R.id.right_menu);
        assertEquals("[坚果礼盒装, 坚果礼盒装 6号, 坚果礼盒装 12号, 坚果礼盒装 18号, 坚果礼盒装 24号]", names(screen).toString());
        tap(R.id.search_product_shop);
        items.performItemClick(null, 1, 1);
        box.setText("海飞丝");
        // The keyboard search action searches like right_menu; in shop mode 海飞丝 matches no shop,
        // so a no-more-data toast shows and the shop list is empty.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestEnv.settle();
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        // The shop list is looked up again before reading, rather than reusing the earlier
        // reference.
        shops = ((PullToRefreshListView) screen.findViewById(R.id.shop_lv)).getRefreshableView();
        assertEquals("[]", rows(shops, R.id.shop_item_name).toString());

        box.setText("礼盒");
        tap(R.id.search_product_shop);
        items.performItemClick(null, 0, 0);
        // In goods mode the keyboard action must also search goods, giving the same five names as
        // the button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestEnv.settle();
        assertEquals("[坚果礼盒装, 坚果礼盒装 6号, 坚果礼盒装 12号, 坚果礼盒装 18号, 坚果礼盒装 24号]", names(screen).toString());
    }

    @Test
    public void storefrontShowsTheShopAndItsGoodsInTheTabsOrder() {
        openShop(1);
        assertEquals("鸿运服饰批发", ((TextView) screen.findViewById(R.id.shop_name)).getText().toString());
        // The default data has shop 1 not in the user's favourites, so the plain pfw_collect icon
        // shows.
        assertEquals(R.drawable.pfw_collect, icon());
        assertEquals("[纯棉圆领T恤, 商务长袖衬衫, 纯棉圆领T恤 1号, 商务长袖衬衫 2号, 纯棉圆领T恤 7号, 商务长袖衬衫 8号]",
                names(screen).toString());
        // Each sort tab reloads the grid: 销量 gives one order, the first 价格 tap puts the five T恤
        // before the 衬衫, and a second tap puts the 衬衫 first.
        tap(R.id.goods_xiaoliang_tv);
        assertEquals("[纯棉圆领T恤, 商务长袖衬衫, 商务长袖衬衫 20号, 纯棉圆领T恤 19号, 商务长袖衬衫 14号, 纯棉圆领T恤 13号]",
                names(screen).toString());
        tap(R.id.goods_priece_tv);
        assertEquals("[纯棉圆领T恤, 纯棉圆领T恤 1号, 纯棉圆领T恤 7号, 纯棉圆领T恤 13号, 纯棉圆领T恤 19号, 商务长袖衬衫]",
                names(screen).toString());
        tap(R.id.goods_priece_tv);
        assertEquals("[商务长袖衬衫, 商务长袖衬衫 2号, 商务长袖衬衫 8号, 商务长袖衬衫 14号, 商务长袖衬衫 20号, 纯棉圆领T恤]",
                names(screen).toString());
    }

    @Test
    public void storefrontSearchBoxAndPagingStayInTheShop() {
        openShop(3);
        // Shop 3's first page plus one pull up gives ten goods; a second pull finds nothing more
        // and shows the no-more-data toast.
        pull(screen, false);
        assertEquals(10, names(screen).size());
        pull(screen, false);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());

        // Product 1 is renamed in the backend state to contain 礼盒, yet the storefront's 礼盒 search
        // returns only the five 坚果礼盒装 goods.
        Backend.state().product(1).productName = "礼盒T恤";
        EditText box = screen.findViewById(R.id.goods_detail_search);
        box.setText("礼盒");
        shadowOf(screen).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestEnv.settle();
        assertEquals("[坚果礼盒装, 坚果礼盒装 6号, 坚果礼盒装 12号, 坚果礼盒装 18号, 坚果礼盒装 24号]", names(screen).toString());
    }

    @Test
    public void storefrontSearchKeepsItsSortWhenPaging() {
        openShop(1);
        // Two 价格 taps, then a keyboard search with the box left empty, then one page pull; the ten
        // expected names run as one sorted sequence across both pages.
        tap(R.id.goods_priece_tv);
        tap(R.id.goods_priece_tv);
        EditText box = screen.findViewById(R.id.goods_detail_search);
        shadowOf(screen).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestEnv.settle();
        pull(screen, false);
        assertEquals("[纯棉圆领T恤, 纯棉圆领T恤 1号, 纯棉圆领T恤 7号, 纯棉圆领T恤 13号, 纯棉圆领T恤 19号, 商务长袖衬衫, "
                + "商务长袖衬衫 2号, 商务长袖衬衫 8号, 商务长袖衬衫 14号, 商务长袖衬衫 20号]", names(screen).toString());
    }

    @Test
    public void storefrontBearsFailedAndEmptyAnswers() {
        // One throwing handler is reused for several endpoints in turn.
        Backend.Handler down = request -> {
            throw new IllegalStateException("down");
        };
        // With ShopDetail failing, tapping the favourite icon starts no activity, not even login,
        // and the icon stays plain.
        Backend.dypf("ShopDetail", down);
        openShop(1);
        tap(R.id.imageView);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(R.drawable.pfw_collect, icon());

        Backend.dypf("ShopProduct", down);
        // With ShopProduct failing, a pull down must still end the refresh and hide the latest
        // dialog.
        pull(screen, true);
        assertFalse(((PullToRefreshGridView) screen.findViewById(R.id.goods_default_gridview)).isRefreshing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // An empty first-category answer must leave the category list with no rows rather than
        // fail.
        Backend.dypf("GetShopFirstCategory", request -> Backend.ok(List.of()));
        Activity categories = Robolectric.buildActivity(ShopCateGoryActivity.class,
                new Intent(app, ShopCateGoryActivity.class).putExtra("shopId", "1")).setup().get();
        TestEnv.settle();
        assertEquals("[]", rows(categories.findViewById(R.id.shop_type_lv), R.id.shop_type_item_name).toString());
    }

    @Test
    public void favouriteTogglesAndAsksToLogInWithoutAToken() {
        openShop(1);
        // No token is stored yet, so tapping favourite opens LonginActivity with type shopCollect
        // instead of saving.
        tap(R.id.imageView);
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LonginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("shopCollect", login.getStringExtra("type"));

        // The token from TestEnv.login is stored under "token", and openShop builds a new screen
        // that reads it; favourite(1, 1) assumes this login is user 1.
        SPUtil.set(app, "token", TestEnv.login("13800000001", "abc123"));
        openShop(1);
        tap(R.id.imageView);
        // Each tap toggles both the icon and the backend's favoriteShops entry for user 1 and shop
        // 1.
        assertEquals(R.drawable.clocted, icon());
        assertTrue(favourite(1, 1));
        tap(R.id.imageView);
        assertEquals(R.drawable.pfw_collect, icon());
        assertFalse(favourite(1, 1));

        openShop(2);
        // Shop 2 opens already favourited for this user in the default data, so the filled icon
        // shows straight away.
        assertEquals(R.drawable.clocted, icon());
    }

    @Test
    public void categoriesPickedListThatCategorysGoods() {
        openShop(1);
        tap(R.id.goods_fenlei_tv);
        // The category tap starts an activity for a result, carrying shopId "1"; the same intent
        // is kept to hand the result back.
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals("1", request.getStringExtra("shopId"));
        Activity categories = Robolectric.buildActivity(ShopCateGoryActivity.class,
                new Intent(request).setClass(app, ShopCateGoryActivity.class)).setup().get();
        TestEnv.settle();
        ListView first = categories.findViewById(R.id.shop_type_lv);
        ListView second = categories.findViewById(R.id.shop_typechild_lv);
        assertEquals("[上装, 下装]", rows(first, R.id.shop_type_item_name).toString());
        assertEquals("[T恤, 衬衫]", rows(second, R.id.shop_type_item_name).toString());
        // Picking first-level category 1 (下装) swaps the second list to its children; picking 0
        // again and then child 1 (衬衫) chooses the shirt category.
        first.performItemClick(null, 1, 1);
        TestEnv.settle();
        assertEquals("[牛仔裤]", rows(second, R.id.shop_type_item_name).toString());
        first.performItemClick(null, 0, 0);
        TestEnv.settle();
        second.performItemClick(null, 1, 1);
        // right_tv confirms the choice, which sets the result and finishes the category screen.
        categories.findViewById(R.id.right_tv).performClick();
        assertTrue(categories.isFinishing());

        // receiveResult delivers the category screen's result code and intent to the storefront as
        // the reply to that request, which then lists only 衬衫 goods.
        shadowOf(screen).receiveResult(request, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        TestEnv.settle();
        assertEquals("[商务长袖衬衫, 商务长袖衬衫 2号, 商务长袖衬衫 8号, 商务长袖衬衫 14号, 商务长袖衬衫 20号]", names(screen).toString());
    }

    @Test
    public void couponsOpenForThatShop() {
        openShop(3);
        tap(R.id.youhuiquan_container);
        Intent coupons = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroupListActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals("3", coupons.getStringExtra(GroupListActivity.SHOPID));
    }

    private void openShop(int shopId) {
        screen = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent(app, GoodsDetailActivity.class)
                .putExtra("shopType", "shop").putExtra("shopId", "" + shopId)
                .putExtra("shopName", Backend.state().shop(shopId).shopName)).setup().get();
        TestEnv.settle();
    }

    private int icon() {
        // getCreatedFromResId gives the drawable resource the icon was loaded from, so it can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) screen.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId();
    }

    private static boolean favourite(int userId, int shopId) {
        // Linear scan of the backend's favourites; true only for an exact user and shop pair.
        for (State.FavoriteShop f : Backend.state().favoriteShops) {
            if (f.userId == userId && f.shopId == shopId) {
                return true;
            }
        }
        return false;
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        TestEnv.settle();
    }
}
