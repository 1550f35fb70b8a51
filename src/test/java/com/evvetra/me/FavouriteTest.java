/*
 * Builds the favourite-products screen under Robolectric against the Backend test state and the
 * local ShoppingCartDao. Before each test it logs in and stores quantity 1 for product 5, which
 * that product's row shows. The open method builds the screen and keeps it, with its list, in
 * fields the helpers share. The rows helper reads every adapter row as "name quantity", row
 * returns an on-screen child, ticked reads which drawable a tick box shows, and tap clicks and
 * then settles. The tests cover the sort order and opening a product, paging with ticks and
 * quantities, removing favourites and adding to the cart, and loads that fail.
 */
package com.evvetra.me;

import static com.evvetra.me.MeScreens.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.dao.ShoppingCartDao;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.home.view.ProductDetailActivity;
import com.evvetra.main.me.view.ProductFocusActivity;
import com.evvetra.server.Backend;
import com.evvetra.server.State;
import com.evvetra.utils.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The favourite products: sort, page, tick, quantities, remove and add to the cart. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open(). It stays null until a test calls open, so any helper called before open
     * fails.
     */
    private ProductFocusActivity focus;
    private PullToRefreshListView list;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        Backend.reset();
        SPUtil.set(app, "token", TestEnv.login("13800000001", "abc123"));
        // Puts quantity "1" for product "5" in the local cart store. Taps on that row's plus and
        // minus buttons later change this same stored value.
        ShoppingCartDao.getInstance().updateGoodsNum("5", "1");
    }

    @Test
    public void favouritesSortByTimeOrPurchasesAndOpenTheirProduct() {
        open();
        // In the default order the two favourites come in this order. Tapping order_num_ray is
        // expected to reverse them.
        assertEquals("[原味混合坚果 1, 商务长袖衬衫 1]", rows().toString());
        tap(focus.findViewById(R.id.order_num_ray));
        assertEquals("[商务长袖衬衫 1, 原味混合坚果 1]", rows().toString());

        ListView lv = list.getRefreshableView();
        // The click position counts the header rows, so data index 1 is at header count + 1. That
        // row is product 5, and its id is expected as the PRODUCTID extra of the started detail
        // intent.
        lv.performItemClick(row(1), lv.getHeaderViewsCount() + 1, 1);
        Intent detail = shadowOf(focus).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra(ProductDetailActivity.PRODUCTID, -1));
    }

    @Test
    public void favouritesPageAndKeepTicksAndQuantities() {
        // Adds 24 favourites for user 1, with product ids 101 to 124 and dates from 2023-05-01 to
        // 2023-05-24, for 26 rows in all. The first page shows 20, and a pull up adds the last 6.
        for (int i = 0; i < 24; i++) {
            State.FavoriteProduct f = new State.FavoriteProduct();
            f.userId = 1;
            f.productId = 101 + i;
            f.date = String.format("2023-05-%02d 08:00:00", i + 1);
            Backend.state().favoriteProducts.add(f);
        }
        open();
        assertEquals(20, rows().size());
        pull(list, false);
        assertEquals(26, rows().size());
        assertEquals("纯棉圆领T恤 1号 1", rows().get(25));

        // Ticking one row leaves the select-all box unticked. Tapping select-all then ticks it,
        // and every row with it, as row 1 shows.
        tap(row(0).findViewById(R.id.product_select_item));
        assertTrue(ticked(row(0).findViewById(R.id.product_select_item)));
        assertFalse(ticked(focus.findViewById(R.id.product_select)));
        tap(focus.findViewById(R.id.product_select));
        assertTrue(ticked(focus.findViewById(R.id.product_select)));
        assertTrue(ticked(row(1).findViewById(R.id.product_select_item)));

        // Plus, plus, minus takes the stored quantity from 1 to 3 and back to 2. A refresh then
        // shows 2 on row 0.
        tap(row(0).findViewById(R.id.view_image_add));
        tap(row(0).findViewById(R.id.view_image_add));
        tap(row(0).findViewById(R.id.view_image_reduce));
        assertEquals("2", ShoppingCartDao.getInstance().getNumByProductID("5"));
        pull(list, true);
        assertEquals("原味混合坚果 2", rows().get(0));

        // After the second page has loaded, a re-sort is expected to bring the list back to the
        // first page's 20 rows.
        pull(list, false);
        tap(focus.findViewById(R.id.order_num_ray));
        assertEquals(20, rows().size());
    }

    @Test
    public void removeTickedFavouritesAndAddTheRestToTheCart() {
        open();
        // Select-all followed by unticking row 0 leaves only row 1 ticked. Removing the ticked
        // rows then keeps product 5 alone in the state and on screen.
        tap(focus.findViewById(R.id.product_select));
        tap(row(0).findViewById(R.id.product_select_item));
        tap(focus.findViewById(R.id.cancel_collect_btn));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.state().favoriteProducts.size());
        assertEquals(5, Backend.state().favoriteProducts.get(0).productId);
        assertEquals("[原味混合坚果 1]", rows().toString());

        // With no row ticked, adding to the cart shows a toast instead of adding anything.
        tap(focus.findViewById(R.id.submit_cart_btn));
        assertEquals("亲，先选择商品！", ShadowToast.getTextOfLatestToast());
        // The item count is saved first, so the newly added item is found at index before.
        int before = Backend.state().cartItems.size();
        tap(row(0).findViewById(R.id.product_select_item));
        tap(row(0).findViewById(R.id.view_image_add));
        tap(focus.findViewById(R.id.submit_cart_btn));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // The new item is for user 1 and product 5, with sku "5-1" and count 2: the stored 1 plus
        // one tap. The list is then expected to be empty.
        State.CartItem added = Backend.state().cartItems.get(before);
        assertEquals("1 5 5-1 2", added.userId + " " + added.productId + " " + added.skuId + " " + added.count);
        assertEquals(0, rows().size());
    }

    @Test
    public void failedRemovalOrLoadKeepsTheListAndALostLoginOpensLogin() {
        open();
        // Clearing the favourites in the state makes the removal fail on the backend. A toast is
        // expected, and both rows stay on screen.
        Backend.state().favoriteProducts.clear();
        tap(row(0).findViewById(R.id.product_select_item));
        tap(focus.findViewById(R.id.cancel_collect_btn));
        assertEquals("商品未收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows().size());

        List<String> pages = new ArrayList<>();
        // This GetFavorite handler records each requested pageNo and then throws. Two pulls up
        // both ask for page 2, so a failed load does not move the page on, and the list stops
        // refreshing.
        Backend.dypfOrder("GetFavorite", r -> {
            pages.add(r.param("pageNo"));
            throw new IllegalStateException("down");
        });
        pull(list, false);
        assertFalse(list.isRefreshing());
        pull(list, false);
        assertEquals("[2, 2]", pages.toString());

        // A reply of success false with status 2 on a refresh is expected to start LonginActivity.
        Backend.dypfOrder("GetFavorite", r -> Backend.obj("success", false, "status", 2));
        pull(list, true);
        assertEquals(LonginActivity.class.getName(), shadowOf(focus).getNextStartedActivity().getComponent().getClassName());
    }

    private void open() {
        focus = Robolectric.buildActivity(ProductFocusActivity.class).setup().get();
        TestEnv.settle();
        list = focus.findViewById(R.id.me_product_focus_gridView);
    }

    /** the rows on screen as "name quantity" */
    private List<String> rows() {
        // Like CouponTest.rows: header and footer rows are skipped, and every adapter row is read
        // with a fresh view.
        ListView lv = list.getRefreshableView();
        List<String> rows = new ArrayList<>();
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            rows.add(((TextView) row.findViewById(R.id.p_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.view_edittext_num_item)).getText());
        }
        return rows;
    }

    /**
     * Position counts the header rows. The loop only scrolls up by half the list's height until
     * the row is at or below the first visible one. The child index is then taken relative to the
     * first visible position.
     */
    private View row(int index) {
        ListView lv = list.getRefreshableView();
        int position = lv.getHeaderViewsCount() + index;
        while (position < lv.getFirstVisiblePosition()) {
            lv.scrollListBy(-lv.getHeight() / 2);
        }
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    /**
     * A box counts as ticked when its drawable was created from icon_yixuan.
     */
    private static boolean ticked(View box) {
        return shadowOf(((ImageView) box).getDrawable()).getCreatedFromResId() == R.drawable.icon_yixuan;
    }

    /**
     * Each click is followed by settle, so the screen's state is read only after the click has
     * been handled.
     */
    private static void tap(View view) {
        view.performClick();
        TestEnv.settle();
    }
}
