/*
 * Tests the cart tab through MainActivity's views against the cart lines, products and stock held
 * by Backend. Most tests store a token for user 1 from TestEnv.login, call openCart, then read
 * shops and rows by position: shops() is the scroll layout of shop groups and row(shop, line) is a
 * child of that shop's product list. Ticks are read from the select images' drawable resource,
 * quantities from Backend's CartItem records and money from the total text.
 */
package com.evvetra.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.MainActivity;
import com.evvetra.main.home.view.ProductDetailActivity;
import com.evvetra.main.shoping.view.ShopCarFragment;
import com.evvetra.server.Backend;
import com.evvetra.server.State;
import com.evvetra.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The cart tab: the cart by shop, ticks and totals, quantities, deleting and opening a product. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openCart and read by every view helper, so those helpers are only valid after
     * openCart.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        Backend.reset();
        // mEditMode is static, so an edit mode switched on by an earlier test in the same JVM
        // would carry over; resetting it starts each test in normal mode.
        ShopCarFragment.mEditMode = false;
    }

    /**
     * User 1's cart shows two shops, two lines in the first and one in the second; nothing starts
     * ticked, so the total is 0.00. After user 1's lines are removed, leaving for home and coming
     * back shows the empty text, so the tab reads the cart again when chosen.
     */
    @Test
    public void cartTabShowsTheUsersCartByShop() {
        SPUtil.set(app, "token", TestEnv.login("13800000001", "abc123"));
        openCart();
        assertEquals(2, shops().getChildCount());
        assertEquals("鸿运服饰批发", shopText(0, R.id.shop_name_textview));
        assertEquals("满200.00元起购", shopText(0, R.id.limit_buy_textview));
        assertEquals("步步高鞋城", shopText(1, R.id.shop_name_textview));
        assertEquals("纯棉圆领T恤", rowText(0, 1, R.id.company_name_textview));
        assertEquals("20", rowText(0, 1, R.id.view_edittext_num));
        assertEquals("(库存30件)", rowText(0, 1, R.id.stock_count_textview));
        assertEquals("透气跑步鞋", rowText(1, 0, R.id.company_name_textview));
        assertEquals("128.0", rowText(1, 0, R.id.price_textview));
        assertEquals("合计:￥0.00", text(R.id.total_cost_textview));

        Backend.state().cartItems.removeIf(c -> c.userId == 1);
        main.findViewById(R.id.home_tv).performClick();
        TestEnv.settle();
        tap(R.id.shopcar_tv);
        assertEquals(0, shops().getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.shopcar_empty_textview).getVisibility());
    }

    /**
     * With no token the cart starts login with type shopCar. With a token Backend does not know,
     * Backend's not-logged-in text is toasted and login opens too; openCart builds a fresh
     * MainActivity, so main then refers to the second one.
     */
    @Test
    public void withoutAValidTokenTheCartOpensLogin() {
        openCart();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LonginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("shopCar", login.getStringExtra("type"));

        SPUtil.set(app, "token", "expired");
        openCart();
        assertEquals(Backend.NOT_LOGGED_IN_TEXT, ShadowToast.getTextOfLatestToast());
        assertEquals(LonginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Worked totals: row (0,0) is 10 units at 22.00 = 220.00, and checkout counts units, not
     * lines. Ticking shop 1 ticks its only line, 5 at 128.00, for 860.00. Ticking row (0,1), 20 at
     * 22.00, adds 440.00 for 1300.00 and 10+5+20 = 35 units; with every line ticked, shop 0 and
     * select-all turn ticked. Select-all then clears every tick and sets them again.
     */
    @Test
    public void tickingProductsShopsOrEverythingSumsTheTickedLines() {
        SPUtil.set(app, "token", TestEnv.login("13800000001", "abc123"));
        openCart();
        tickRow(0, 0);
        assertEquals("合计:￥220.00", text(R.id.total_cost_textview));
        assertEquals("结算(10)", text(R.id.shopcar_balance_textview));
        assertEquals("不含运费", text(R.id.total_freight_free_textview));
        assertFalse(ticked(shopView(0).findViewById(R.id.company_select_imageview)));

        shopView(1).findViewById(R.id.company_select_imageview).performClick();
        TestEnv.settle();
        assertEquals("合计:￥860.00", text(R.id.total_cost_textview));
        assertTrue(ticked(row(1, 0).findViewById(R.id.product_select_imageview)));
        assertFalse(ticked(main.findViewById(R.id.all_pick_image)));

        tickRow(0, 1);
        assertEquals("合计:￥1300.00", text(R.id.total_cost_textview));
        assertEquals("结算(35)", text(R.id.shopcar_balance_textview));
        assertTrue(ticked(shopView(0).findViewById(R.id.company_select_imageview)));
        assertTrue(ticked(main.findViewById(R.id.all_pick_image)));

        tap(R.id.all_pick_image);
        assertEquals("合计:￥0.00", text(R.id.total_cost_textview));
        tap(R.id.all_pick_image);
        assertEquals("合计:￥1300.00", text(R.id.total_cost_textview));
    }

    /**
     * Product 3, the line at shop 1 row 0, goes off sale, and SKU "1-4" gets stock 15 while row
     * (0,1) holds 20. In normal mode neither line ticks, and ticking shop 0 ticks only row (0,0),
     * leaving the shop box clear at 220.00. Entering edit mode clears that tick and lets the
     * over-stock line tick, but not the off-sale one.
     */
    @Test
    public void offSaleLinesNeverTickAndLinesOverStockTickOnlyInEditMode() {
        Backend.state().product(3).onSale = false;
        Backend.state().product(1).sku("1-4").stock = 15;
        SPUtil.set(app, "token", TestEnv.login("13800000001", "abc123"));
        openCart();
        tickRow(1, 0);
        tickRow(0, 1);
        assertFalse(ticked(row(1, 0).findViewById(R.id.product_select_imageview)));
        assertFalse(ticked(row(0, 1).findViewById(R.id.product_select_imageview)));

        shopView(0).findViewById(R.id.company_select_imageview).performClick();
        TestEnv.settle();
        assertTrue(ticked(row(0, 0).findViewById(R.id.product_select_imageview)));
        assertFalse(ticked(row(0, 1).findViewById(R.id.product_select_imageview)));
        assertFalse(ticked(shopView(0).findViewById(R.id.company_select_imageview)));
        assertEquals("合计:￥220.00", text(R.id.total_cost_textview));

        tap(R.id.right_menu_edit);
        assertEquals("完成", text(R.id.right_menu_edit));
        assertFalse(ticked(row(0, 0).findViewById(R.id.product_select_imageview)));
        tickRow(0, 1);
        tickRow(1, 0);
        assertTrue(ticked(row(0, 1).findViewById(R.id.product_select_imageview)));
        assertFalse(ticked(row(1, 0).findViewById(R.id.product_select_imageview)));
    }

    @Test
    public void plusMinusAndTypingChangeTheQuantityWithinTheStock() {
        SPUtil.set(app, "token", TestEnv.login("13800000001", "abc123"));
        openCart();
        tickRow(0, 0);
        row(0, 0).findViewById(R.id.view_imageview_plus).performClick();
        TestEnv.settle();
        assertEquals(11, cartLine(1).count);
        assertEquals("11", rowText(0, 0, R.id.view_edittext_num));
        assertEquals("合计:￥242.00", text(R.id.total_cost_textview));

        row(0, 0).findViewById(R.id.view_imageview_subduction).performClick();
        TestEnv.settle();
        row(0, 0).findViewById(R.id.view_imageview_subduction).performClick();
        TestEnv.settle();
        assertEquals(9, cartLine(1).count);
        assertEquals("25.0", rowText(0, 0, R.id.price_textview));
        assertEquals("合计:￥225.00", text(R.id.total_cost_textview));

        EditText num = (EditText) row(0, 0).findViewById(R.id.view_edittext_num);
        num.requestFocus();
        shadowOf(main).setCurrentFocus(num);
        num.setText("50");
        TestEnv.settle();
        assertEquals(50, cartLine(1).count);
        assertEquals("合计:￥975.00", text(R.id.total_cost_textview));
        assertEquals("19.5", rowText(0, 0, R.id.price_textview));

        // The field is looked up again so this edit goes to the view the row holds now.
        num = (EditText) row(0, 0).findViewById(R.id.view_edittext_num);
        num.requestFocus();
        num.setText("51");
        TestEnv.settle();
        assertEquals("库存数量不足", ShadowToast.getTextOfLatestToast());
        assertEquals("50", num.getText().toString());
        assertEquals(50, cartLine(1).count);

        // Clearing toasts makes the next assertion depend on a toast from this plus tap, not the
        // one left from typing 51.
        ShadowToast.reset();
        row(0, 0).findViewById(R.id.view_imageview_plus).performClick();
        TestEnv.settle();
        assertEquals("库存数量不足", ShadowToast.getTextOfLatestToast());
        assertEquals(50, cartLine(1).count);
    }

    @Test
    public void editModeDeletesTheTickedLines() {
        SPUtil.set(app, "token", TestEnv.login("13800000001", "abc123"));
        openCart();
        tap(R.id.right_menu_edit);
        assertEquals(View.VISIBLE, main.findViewById(R.id.shopcar_delete_layout).getVisibility());
        tickRow(0, 0);
        tickRow(1, 0);
        tap(R.id.shopcar_delete_layout);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        List<Integer> left = new ArrayList<>();
        for (State.CartItem c : Backend.state().cartItems) {
            left.add(c.cartId);
        }
        assertEquals(List.of(2), left);
        assertEquals(1, shops().getChildCount());
        assertEquals("20", rowText(0, 0, R.id.view_edittext_num));
    }

    /**
     * -1 as the default makes a missing productId extra fail rather than match a real id.
     */
    @Test
    public void aLineOpensItsProduct() {
        SPUtil.set(app, "token", TestEnv.login("13800000001", "abc123"));
        openCart();
        row(1, 0).findViewById(R.id.product_info_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("productId", -1));
    }

    /** MainActivity from the launcher, then the cart tab */
    private void openCart() {
        // Launched without extras, so the home tab loads first and the cart is reached by tapping
        // its tab.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.settle();
        tap(R.id.shopcar_tv);
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        TestEnv.settle();
    }

    private void tickRow(int shop, int line) {
        row(shop, line).findViewById(R.id.product_select_imageview).performClick();
        TestEnv.settle();
    }

    private ViewGroup shops() {
        return main.findViewById(R.id.shopcar_scrollview_layout);
    }

    private View shopView(int shop) {
        return shops().getChildAt(shop);
    }

    /**
     * A line index past the list's children yields null, and reading a view from it throws.
     */
    private View row(int shop, int line) {
        ViewGroup list = shopView(shop).findViewById(R.id.company_products_listview);
        return list.getChildAt(line);
    }

    private String shopText(int shop, int id) {
        return ((TextView) shopView(shop).findViewById(id)).getText().toString();
    }

    private String rowText(int shop, int line, int id) {
        return ((TextView) row(shop, line).findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * A select image counts as ticked only when its drawable was created from
     * R.drawable.icon_yixuan; any other drawable reads as unticked.
     */
    private static boolean ticked(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId() == R.drawable.icon_yixuan;
    }

    /**
     * Linear search by cartId; null once the line is deleted, so reading count from it then
     * throws.
     */
    private static State.CartItem cartLine(int cartId) {
        for (State.CartItem c : Backend.state().cartItems) {
            if (c.cartId == cartId) {
                return c;
            }
        }
        return null;
    }
}
