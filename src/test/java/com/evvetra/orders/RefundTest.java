/*
 * Robolectric tests of the refund form, the refund lists and a refund's detail, run against the
 * same reset Backend data and login as OrderListTest, whose static helpers open and read the
 * screens. The reset data is expected to hold two refunds, ids 1 and 2, so a count of 3 means a
 * new refund was stored. Screens are opened either through the app's own buttons or from
 * hand-built intents, and TestEnv.settle runs after each request.
 */
package com.evvetra.orders;

import static com.evvetra.orders.OrderListTest.PAID;
import static com.evvetra.orders.OrderListTest.SENT;
import static com.evvetra.orders.OrderListTest.openList;
import static com.evvetra.orders.OrderListTest.row;
import static com.evvetra.orders.OrderListTest.start;
import static com.evvetra.orders.OrderListTest.text;
import static com.evvetra.orders.OrderListTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.MainActivity;
import com.evvetra.main.me.model.RefundModel;
import com.evvetra.main.me.view.OrderListFragment;
import com.evvetra.main.me.view.Refund.RefundListActivity;
import com.evvetra.main.me.view.Refund.RefundListDetailActivity;
import com.evvetra.main.me.view.Refund.RefundMoneyActivity;
import com.evvetra.server.Backend;
import com.evvetra.server.State;
import com.evvetra.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Applying for a refund (RefundMoneyActivity), the refund list (RefundListActivity) and a refund's detail. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        Backend.reset();
        SPUtil.set(RuntimeEnvironment.getApplication(), "token", TestEnv.login("13800000001", "abc123"));
    }

    /**
     * In a 待发货 row, text2 opens the refund form for the whole order. The form shows the order's
     * maximum refund, 375.7.
     */
    @Test
    public void wholeOrderRefundChecksTheFormAndOpensTheMatchingList() {
        Activity list = openList(OrderListFragment.DFH);
        row(list, 0).findViewById(R.id.text2_order_item).performClick();
        Activity form = open(shadowOf(list).getNextStartedActivity());
        assertEquals("375.7", text(form, R.id.refund_privce));

        // Submitting the empty form must give the incomplete-form toast and store nothing: the
        // count stays at the reset value of 2.
        submit(form);
        assertEquals("信息填写不完整", toast());
        assertEquals(2, Backend.state().refunds.size());

        fill(form);
        submit(form);
        assertEquals(3, Backend.state().refunds.size());
        // The new refund is appended as the third entry. orderItemId 0 marks a refund for the
        // whole order, and its amount equals the maximum the form showed.
        State.Refund refund = Backend.state().refunds.get(2);
        assertEquals(PAID, refund.orderId);
        assertEquals(0, refund.orderItemId);
        assertEquals(375.7, refund.amount, 0);
        assertEquals("张三", refund.contactPerson);
        assertTrue(form.isFinishing());
        // After submitting, the form finishes itself and opens the order list on the state the
        // order came from.
        assertEquals("待发货", text(OrderListTest.open(shadowOf(form).getNextStartedActivity()), R.id.select_order_txt));
    }

    /**
     * An item-level refund offers only that item's maximum, 220.0, and the stored refund records
     * item 7 of the SENT order.
     */
    @Test
    public void itemRefundAsksTheItemsMaximum() {
        Activity list = openList(OrderListFragment.DSH);
        ListView items = row(list, 0).findViewById(R.id.listview_order_item);
        items.getChildAt(0).findViewById(R.id.tui_kuan_txt).performClick();
        Activity form = open(shadowOf(list).getNextStartedActivity());
        assertEquals("220.0", text(form, R.id.refund_privce));

        fill(form);
        submit(form);
        assertEquals(3, Backend.state().refunds.size());
        State.Refund refund = Backend.state().refunds.get(2);
        assertEquals(SENT, refund.orderId);
        assertEquals(7, refund.orderItemId);
        assertEquals(220.0, refund.amount, 0);
        assertEquals("待收货", text(OrderListTest.open(shadowOf(form).getNextStartedActivity()), R.id.select_order_txt));
    }

    @Test
    public void refundListsFromTheMeTabAndARefundsDetail() {
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", "me")).setup().get();
        TestEnv.settle();
        // The 退款中 shortcut lists only refund 1. The full refund list, opened from tuikuan_lay,
        // lists 2 then 1.
        main.findViewById(R.id.tkz_ray).performClick();
        TestEnv.settle();
        assertEquals(List.of(1), refundIds(openRefunds(shadowOf(main).getNextStartedActivity())));
        main.findViewById(R.id.tuikuan_lay).performClick();
        TestEnv.settle();
        Activity refunds = openRefunds(shadowOf(main).getNextStartedActivity());
        assertEquals(List.of(2, 1), refundIds(refunds));

        ((ListView) refunds.findViewById(R.id.refund_lv)).getChildAt(0).findViewById(R.id.look_btn).performClick();
        // The first row is refund 2, so its look button must start the detail screen with refundId
        // 2.
        Intent intent = shadowOf(refunds).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("refundId", 0));
        Activity detail = start(RefundListDetailActivity.class, intent);
        assertEquals("￥36", text(detail, R.id.tuikuan_price));
        assertEquals("原路返回", text(detail, R.id.tuikuan_fangshi));
        assertEquals("商品破损", text(detail, R.id.tuikuan_liyou));
        assertEquals("(服务单号：2)", text(detail, R.id.service_no));
        ListView steps = detail.findViewById(R.id.refund_detail_lv);
        // The detail screen lists three steps for refund 2, the last of which is 退款成功.
        assertEquals(3, steps.getCount());
        assertEquals("退款成功", text(steps.getChildAt(2), R.id.refund_remark));
    }

    @Test
    public void refundScreensSendAnUnknownTokenToLogin() {
        // An unknown token must send all three refund screens to login. The form and the detail
        // screen must also finish themselves.
        SPUtil.set(RuntimeEnvironment.getApplication(), "token", "unknown");
        Activity refunds = openRefunds(new Intent().putExtra("type", 1));
        assertEquals(Backend.NOT_LOGGED_IN_TEXT, toast());
        assertLogin(refunds);

        // This open is this class's own helper, which starts RefundMoneyActivity, not
        // OrderListTest.open.
        Activity form = open(new Intent().putExtra("orderId", PAID).putExtra("itemId", 0));
        assertLogin(form);
        assertTrue(form.isFinishing());

        Activity detail = start(RefundListDetailActivity.class, new Intent().putExtra("refundId", 1));
        assertLogin(detail);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void failedOrUnreadableAnswersAreToldWithoutACrash() {
        // A refund list answer that does not parse leaves the list empty. A RefundApply call that
        // throws shows the network toast and stores no refund.
        Backend.dypf("GetRefundApplyList", request -> new Backend.Raw("text/html", "<html>".getBytes()));
        assertEquals(List.of(), refundIds(openRefunds(new Intent().putExtra("type", 0))));

        Activity form = open(new Intent().putExtra("orderId", PAID).putExtra("itemId", 0));
        fill(form);
        Backend.dypf("RefundApply", request -> { throw new IllegalStateException("down"); });
        submit(form);
        assertEquals("网络连接失败，请检查网络", toast());
        assertEquals(2, Backend.state().refunds.size());
    }

    /**
     * The hand-built intents name no component, so start() creates RefundMoneyActivity for them.
     */
    private static Activity open(Intent intent) {
        return start(RefundMoneyActivity.class, intent);
    }

    private static Activity openRefunds(Intent intent) {
        return start(RefundListActivity.class, intent);
    }

    /**
     * Fills name, phone and reason, which are enough for the submit to pass the form check, as the
     * second submit in the first test shows.
     */
    private static void fill(Activity form) {
        ((EditText) form.findViewById(R.id.refund_name)).setText("张三");
        ((EditText) form.findViewById(R.id.refund_phone)).setText("13800000001");
        ((EditText) form.findViewById(R.id.refund_reason)).setText("不想要了");
    }

    /** a tap on submit */
    private static void submit(Activity form) {
        // settle lets the RefundApply request answer before the caller checks the Backend data or
        // the next started activity.
        form.findViewById(R.id.refund_money_btn).performClick();
        TestEnv.settle();
    }

    private static List<Integer> refundIds(Activity refunds) {
        List<Integer> ids = new ArrayList<>();
        ListView lv = refunds.findViewById(R.id.refund_lv);
        // The adapter is absent when no answer was shown. Every item is cast to a refund item, so
        // refund_lv must hold only refund entries.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            ids.add(((RefundModel.MsgBean) lv.getAdapter().getItem(i)).getRefundId());
        }
        return ids;
    }

    private static void assertLogin(Activity activity) {
        // Reading the next started activity consumes it from the shadow's queue, so each screen's
        // login intent is checked only once.
        assertEquals(LonginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
