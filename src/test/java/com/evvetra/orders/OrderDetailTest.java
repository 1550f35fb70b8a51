/*
 * Checks the order detail screen and the logistics screen against the Backend test state, using
 * OrderListTest's order ids and helpers plus the FINISHED id. The detail screen opens from an
 * order-list row, or from an intent whose "OrderId" is a long. The logistics screen opens from a
 * list row's button or from the detail screen, with "orderId" as a String. The tests read the
 * address, totals, dates and products, close an unpaid order and confirm receipt of a sent one.
 * They also map each status to the bottom-bar buttons shown and read the logistics status and
 * trace.
 */
package com.evvetra.orders;

import static com.evvetra.orders.OrderListTest.CLOSED;
import static com.evvetra.orders.OrderListTest.PAID;
import static com.evvetra.orders.OrderListTest.SENT;
import static com.evvetra.orders.OrderListTest.UNPAID;
import static com.evvetra.orders.OrderListTest.openList;
import static com.evvetra.orders.OrderListTest.row;
import static com.evvetra.orders.OrderListTest.start;
import static com.evvetra.orders.OrderListTest.text;
import static com.evvetra.orders.OrderListTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.main.home.view.ProductDetailActivity;
import com.evvetra.main.me.view.OrderListFragment;
import com.evvetra.main.shoping.view.CheckLogisticsActivity;
import com.evvetra.main.shoping.view.SettlementInfoDetailActivity;
import com.evvetra.server.Backend;
import com.evvetra.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Order detail (SettlementInfoDetailActivity) and logistics (CheckLogisticsActivity). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * Order id expected to show the last status text, to have only the logistics button, and to
     * have a trace of 2 entries.
     */
    private static final long FINISHED = 20240308001L;

    /**
     * Each test starts from a reset state with a fresh token stored.
     */
    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        Backend.reset();
        SPUtil.set(RuntimeEnvironment.getApplication(), "token", TestEnv.login("13800000001", "abc123"));
    }

    @Test
    public void detailFromTheListShowsTheOrderClosesItAndOpensAProduct() {
        // The discount is set before the list opens, so both screens load it.
        Backend.state().order(UNPAID).discount = 20.5;
        Activity list = openList(OrderListFragment.DFK);
        // Each order row holds its own ListView of items. Clicking the first item starts the
        // detail screen with the order id as a long "OrderId".
        ListView items = row(list, 0).findViewById(R.id.listview_order_item);
        items.performItemClick(items.getChildAt(0), 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(UNPAID, intent.getLongExtra("OrderId", -1));
        Activity detail = open(intent);

        assertEquals("张三", text(detail, R.id.name_textview));
        // The expected region comes from the state's regionName for code 440106, not from a
        // literal.
        assertEquals(Backend.state().regionName(440106), text(detail, R.id.region_name_textview));
        assertEquals("天河路100号", text(detail, R.id.address_textview));
        assertEquals("步步高鞋城", text(detail, R.id.company_name_textview));
        // The expected amounts fit 256.0 + 15.0 freight − 20.5 discount = 250.5.
        assertEquals("￥256.0", text(detail, R.id.product_total_price_textview));
        assertEquals("￥250.5", text(detail, R.id.real_need_payfor_textview));
        assertEquals("￥15.0", text(detail, R.id.freight_textview));
        assertEquals("2024-03-02", text(detail, R.id.place_order_date_textview));
        // The unpaid order's payment-time row is hidden. The sent order in detailConfirmsReceipt
        // shows it.
        assertEquals(View.GONE, detail.findViewById(R.id.payment_time_layout).getVisibility());
        ListView products = detail.findViewById(R.id.product_listview);
        assertEquals("透气跑步鞋", text(products.getChildAt(0), R.id.product_name_textview));

        // Clicking a product is expected to start ProductDetailActivity with its id, here 3, as
        // "productId".
        products.performItemClick(products.getChildAt(0), 0, 0);
        Intent product = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(3, product.getIntExtra("productId", 0));

        // Closing the order is expected to set its status to 4 and show a toast.
        detail.findViewById(R.id.close_trading_layout).performClick();
        TestEnv.settle();
        assertEquals(4, Backend.state().order(UNPAID).status);
        assertEquals("订单已取消", toast());
    }

    @Test
    public void detailConfirmsReceipt() {
        // Opened straight from an intent. Confirming receipt is expected to set the status to 5.
        Activity detail = open(new Intent().putExtra("OrderId", SENT));
        assertEquals("2024-03-06", text(detail, R.id.payment_time_textview));
        detail.findViewById(R.id.check_receipt_layout).performClick();
        TestEnv.settle();
        assertEquals(5, Backend.state().order(SENT).status);
        assertEquals("已确认收货", toast());
    }

    @Test
    public void bottomBarFollowsTheState() {
        // The three arrays match by index. An empty bar string means the bar is hidden or shows no
        // buttons.
        long[] orders = {UNPAID, PAID, SENT, CLOSED, FINISHED};
        String[] states = {"待付款", "待发货", "待收货", "已关闭", "已完成"};
        String[] bars = {"close pay", "", "receipt extend logistics", "", "logistics"};
        for (int s = 0; s < orders.length; s++) {
            Activity detail = open(new Intent().putExtra("OrderId", orders[s]));
            assertEquals(states[s], text(detail, R.id.order_status_textview));
            assertEquals(bars[s], bar(detail));
        }
    }

    @Test
    public void logisticsFromTheListAndFromTheDetail() {
        // The row's text1_order_item button is expected to start logistics with SENT's id as a
        // String under "orderId". Its trace has one entry.
        Activity list = openList(OrderListFragment.DSH);
        row(list, 0).findViewById(R.id.text1_order_item).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(String.valueOf(SENT), intent.getStringExtra("orderId"));
        Activity logistics = logistics(intent);
        assertEquals("在途", text(logistics, R.id.wl_stats));
        assertEquals("承运来源:  中通快递", text(logistics, R.id.acceptance_source));
        assertEquals("运单编号:  ZT9876543210", text(logistics, R.id.waybill_number));
        assertEquals(1, ((ListView) logistics.findViewById(R.id.logistics_listview)).getCount());

        // Here the logistics intent comes from the detail screen's button, and the finished
        // order's trace has 2 entries.
        Activity detail = open(new Intent().putExtra("OrderId", FINISHED));
        detail.findViewById(R.id.check_logistics_layout).performClick();
        logistics = logistics(shadowOf(detail).getNextStartedActivity());
        assertEquals("签收", text(logistics, R.id.wl_stats));
        assertEquals(2, ((ListView) logistics.findViewById(R.id.logistics_listview)).getCount());

        // An order with no logistics record is expected to show a toast instead of a trace.
        logistics(new Intent().putExtra("orderId", String.valueOf(PAID)));
        assertEquals("暂无物流信息", toast());
    }

    private static Activity open(Intent intent) {
        return start(SettlementInfoDetailActivity.class, intent);
    }

    private static Activity logistics(Intent intent) {
        return start(CheckLogisticsActivity.class, intent);
    }

    /** the bottom bar's buttons on screen */
    private static String bar(Activity detail) {
        // Buttons are checked only while bottom_bar_layout is visible, and are listed in a fixed
        // order. For SENT this gives "receipt extend logistics".
        List<String> shown = new ArrayList<>();
        if (detail.findViewById(R.id.bottom_bar_layout).getVisibility() == View.VISIBLE) {
            int[] ids = {R.id.close_trading_layout, R.id.pay_for_layout, R.id.check_receipt_layout,
                    R.id.extended_receipt_layout, R.id.check_logistics_layout};
            String[] names = {"close", "pay", "receipt", "extend", "logistics"};
            for (int i = 0; i < ids.length; i++) {
                if (detail.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
                    shown.add(names[i]);
                }
            }
        }
        // Joining an empty list gives "", the value expected for the paid and closed orders.
        return String.join(" ", shown);
    }
}
