/*
 * Robolectric tests of the path from MainActivity's cart tab to SettlementInfoActivity and on to
 * order submission, checked against Backend.state(). openCart builds MainActivity and opens the
 * cart; openSettlement ticks cart lines and shops, taps the settle button and builds the
 * settlement screen from the intent the cart started, so it must run before shop() is read or the
 * settlement screen is tapped. Child screens such as the address and coupon pickers are built from
 * started intents, and their results are handed back with receiveResult. newOrders separates
 * orders made during a test from the seeded ones.
 */
package com.evvetra.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.main.MainActivity;
import com.evvetra.main.me.view.address.MyAddressActivity;
import com.evvetra.main.shoping.balance.SelectBankAct;
import com.evvetra.main.shoping.view.GetCouponActivity;
import com.evvetra.main.shoping.view.SettlementInfoActivity;
import com.evvetra.main.shoping.view.ShopCarFragment;
import com.evvetra.server.Backend;
import com.evvetra.server.State;
import com.evvetra.utils.SPUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

/** From the cart to the settlement screen: minimum amounts, address, coupons, submitting the order. */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private SettlementInfoActivity settlement;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        Backend.reset();
        // mEditMode is a static field, so it is forced off here; otherwise a value left by an
        // earlier test would carry into this one.
        ShopCarFragment.mEditMode = false;
        SPUtil.set(app, "token", TestEnv.login("13800000001", "abc123"));
    }

    @Test
    public void settlingNeedsEachTickedShopsMinimumAmount() {
        Backend.state().cartItems.get(2).count = 2;
        openCart();
        // Nothing is ticked yet, so the settle tap starts no activity.
        tap(main, R.id.shopcar_balance_layout);
        assertNull(shadowOf(main).getNextStartedActivity());

        tickShop(1);
        tap(main, R.id.shopcar_balance_layout);
        // Ticking only the second shop is refused with the minimum-amount toast.
        assertEquals("有商品未满足商铺最小购买金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // tickShop(1) a second time unticks the second shop, so the intent carries only the first
        // shop, with total 660.0.
        tickShop(0);
        tickShop(1);
        tap(main, R.id.shopcar_balance_layout);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettlementInfoActivity.class.getName(), next.getComponent().getClassName());
        // The settlement data travels as JSON in the "responsed" extra, with one entry per shop
        // under msg.shopSettlementCartItem.
        JsonObject msg = new JsonParser().parse(next.getStringExtra("responsed")).getAsJsonObject().getAsJsonObject("msg");
        assertEquals(1, msg.getAsJsonArray("shopSettlementCartItem").size());
        assertEquals(660.0, msg.getAsJsonArray("shopSettlementCartItem").get(0).getAsJsonObject().get("total").getAsDouble(), 0);
    }

    @Test
    public void settlementShowsTheAddressEachShopAndTheTotals() {
        openSettlement(0, 1);
        assertEquals("张三", text(settlement, R.id.name_textview));
        assertEquals("13800000001", text(settlement, R.id.phone_num_textview));
        assertEquals("天河路100号", text(settlement, R.id.address_textview));
        assertEquals("广东省 广州市 天河区", text(settlement, R.id.address_textview_RegionName));
        assertEquals("鸿运服饰批发", text(shop(0), R.id.shop_name_textview));
        assertEquals("共30件商品 小计:￥660.0元", text(shop(0), R.id.shop_total_textview));
        ViewGroup rows = shop(0).findViewById(R.id.settlement_product_listview);
        assertEquals("规格:   L 黑色", text(rows.getChildAt(1), R.id.product_format_textview));
        assertEquals("￥440.0元", text(rows.getChildAt(1), R.id.product_total_price_textview));
        assertEquals("步步高鞋城", text(shop(1), R.id.shop_name_textview));
        // No coupon is chosen, so the store benefit stays 0.00.
        assertEquals("￥0.00元", text(settlement, R.id.store_benefit_textview));
        assertEquals("￥1300.0元", text(settlement, R.id.order_amount_textview));
        // Freight adds the two shops' freights, 10.0 + 15.0; the decimal test changes them to 10.1
        // and 15.2 and expects 25.3.
        assertEquals("￥25.0元", text(settlement, R.id.freight_total_textview));
        // Three kinds from two lines plus one, and 35 items from the first shop's 30 plus the
        // second shop's 5.
        assertEquals("3种35件含运费", text(settlement, R.id.freight_info_textview));
    }

    @Test
    public void decimalTotalsAddUpExactlyAndARecreatedScreenShowsEachShopOnce() {
        // Fractional prices and freights are set so the totals must come out as 1300.7 and 25.3
        // with no rounding tail from adding doubles.
        Backend.state().product(1).prices.get(1).money = 22.01;
        Backend.state().product(3).prices.get(0).money = 128.08;
        Backend.state().shop(1).freight = 10.1;
        Backend.state().shop(2).freight = 15.2;
        openSettlement(0, 1);
        assertEquals("￥1300.7元", text(settlement, R.id.order_amount_textview));
        assertEquals("￥25.3元", text(settlement, R.id.freight_total_textview));

        // A second activity is built from the same intent and recreated; it must still hold
        // exactly two shop views rather than adding them again.
        settlement = Robolectric.buildActivity(SettlementInfoActivity.class, settlement.getIntent()).setup().recreate().get();
        TestEnv.settle();
        assertEquals(2, ((ViewGroup) settlement.findViewById(R.id.productLinearLayout)).getChildCount());
        assertEquals("步步高鞋城", text(shop(1), R.id.shop_name_textview));
    }

    @Test
    public void theAddressIsPickedFromMyAddresses() {
        openSettlement(0);
        tap(settlement, R.id.setAddress_layout);
        Intent pick = shadowOf(settlement).getNextStartedActivity();
        // The address list is opened with ifFromSettlementInfo set, and choosing a row finishes it
        // with a result.
        assertTrue(pick.getBooleanExtra("ifFromSettlementInfo", false));
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class, pick).setup().get();
        TestEnv.settle();
        ListView list = addresses.findViewById(R.id.address_listView);
        list.performItemClick(null, 2, list.getItemIdAtPosition(2));
        assertTrue(addresses.isFinishing());
        // The picker's result is fed back by hand, after which the chosen address shows on the
        // settlement screen.
        shadowOf(settlement).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("文三路20号", text(settlement, R.id.address_textview));

        tap(settlement, R.id.submit_order_textview);
        // The first submitted order carries the id of the picked address, 2.
        assertEquals(2, newOrders().get(0).addressId);
    }

    @Test
    public void aShopsCouponShowsItsBenefitAndGoesWithTheOrder() {
        openSettlement(0, 1);
        shop(0).findViewById(R.id.coupon_layout).performClick();
        Intent choose = shadowOf(settlement).getNextStartedActivity();
        // The coupon chooser is told the shop id and that shop's goods total, 660.0.
        assertEquals(1, choose.getIntExtra("shopId", -1));
        assertEquals(660.0, choose.getDoubleExtra("productTotalAmount", -1), 0);
        GetCouponActivity coupons = Robolectric.buildActivity(GetCouponActivity.class, choose).setup().get();
        TestEnv.settle();
        // PullToRefreshListView wraps the ListView whose children are the coupon rows.
        ListView list = ((PullToRefreshListView) coupons.findViewById(R.id.lv_coupon)).getRefreshableView();
        assertEquals("满500减60", text(list.getChildAt(2), R.id.coupon_name));
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        shadowOf(settlement).receiveResult(choose, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        TestEnv.settle();
        assertEquals("-￥60.0元", text(shop(0), R.id.coupon_textview));
        assertEquals("￥60.0元", text(settlement, R.id.store_benefit_textview));
        // Taking the coupon result leaves the chosen address in place.
        assertEquals("天河路100号", text(settlement, R.id.address_textview));

        tap(settlement, R.id.submit_order_textview);
        State.Order first = newOrders().get(0);
        // Only the first shop's order gets coupon record 2 and the 60.0 discount; the second order
        // has 0, and the user's coupon at index 1 is marked used.
        assertEquals(2, first.couponRecordId);
        assertEquals(60.0, first.discount, 0);
        assertEquals(0, newOrders().get(1).couponRecordId);
        assertTrue(Backend.state().userCoupons.get(1).used);
    }

    @Test
    public void submittingMakesAnOrderPerShopFromTheLinesAndOpensPayment() {
        openSettlement(0);
        // Counted before submitting so the check below sees exactly two new orders, one per shop.
        int before = Backend.state().orders.size();
        tap(settlement, R.id.submit_order_textview);
        List<State.Order> made = newOrders();
        assertEquals(before + 2, Backend.state().orders.size());
        assertEquals(1, made.get(0).shopId);
        assertEquals(1, made.get(0).status);
        assertEquals(1, made.get(0).items.size());
        assertEquals("1-1", made.get(0).items.get(0).skuId);
        assertEquals(10, made.get(0).items.get(0).count);
        assertEquals(22.0, made.get(0).items.get(0).price, 0);
        assertEquals(15.0, made.get(1).freight, 0);
        // Submitted lines leave the cart; the unticked line, cartId 2, stays.
        assertEquals(1, Backend.state().cartItems.size());
        assertEquals(2, Backend.state().cartItems.get(0).cartId);
        Intent pay = shadowOf(settlement).getNextStartedActivity();
        assertEquals(SelectBankAct.class.getName(), pay.getComponent().getClassName());
        // Payment opens for the first new order's id, and the settlement screen closes.
        assertEquals(String.valueOf(made.get(0).orderId), pay.getStringExtra("ORDER_ID"));
        assertTrue(settlement.isFinishing());

        // A second submit finds its lines gone from the cart and makes no orders.
        tap(settlement, R.id.submit_order_textview);
        assertEquals("购物车商品不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 2, Backend.state().orders.size());
    }

    @Test
    public void submittingChecksTheStockAgain() {
        openSettlement(0);
        // Stock is cut after the settlement screen is open, so only the submit-time check can
        // catch it; the order is refused and the cart keeps all three lines.
        Backend.state().product(3).sku("3-2").stock = 4;
        int before = Backend.state().orders.size();
        tap(settlement, R.id.submit_order_textview);
        assertEquals("透气跑步鞋库存数量不足", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.state().orders.size());
        assertEquals(3, Backend.state().cartItems.size());
    }

    /** MainActivity from the launcher, then the cart tab */
    private void openCart() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.settle();
        tap(main, R.id.shopcar_tv);
    }

    /** ticks the given lines of the cart's first shop and the whole second shop, settles and opens the result */
    private void openSettlement(int... firstShopLines) {
        openCart();
        for (int line : firstShopLines) {
            // Rows are looked up again on each pass, after the previous tick has settled.
            ViewGroup rows = shopView(0).findViewById(R.id.company_products_listview);
            rows.getChildAt(line).findViewById(R.id.product_select_imageview).performClick();
            TestEnv.settle();
        }
        tickShop(1);
        tap(main, R.id.shopcar_balance_layout);
        // The settlement screen is built from the intent the cart started, as the app would launch
        // it.
        settlement = Robolectric.buildActivity(SettlementInfoActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        TestEnv.settle();
    }

    private void tickShop(int shop) {
        // Clicks the shop's select icon; a second click on the same shop unticks it.
        shopView(shop).findViewById(R.id.company_select_imageview).performClick();
        TestEnv.settle();
    }

    private View shopView(int shop) {
        // Children of shopcar_scrollview_layout are the cart's shop blocks in order.
        return ((ViewGroup) main.findViewById(R.id.shopcar_scrollview_layout)).getChildAt(shop);
    }

    private View shop(int index) {
        // Children of productLinearLayout are the settlement screen's shop blocks in order.
        return ((ViewGroup) settlement.findViewById(R.id.productLinearLayout)).getChildAt(index);
    }

    private static List<State.Order> newOrders() {
        List<State.Order> made = new ArrayList<>();
        for (State.Order o : Backend.state().orders) {
            // Orders with ids above 1_000_000_000_000 count as made during the test, kept in
            // backend order so index 0 is the first shop's.
            if (o.orderId > 1_000_000_000_000L) {
                made.add(o);
            }
        }
        return made;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestEnv.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
