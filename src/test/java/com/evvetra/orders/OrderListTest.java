/*
 * Robolectric tests of the order list that OrderListFragment shows inside
 * FragmentContainerActivity, run against the fake Backend. Before each test the Backend data is
 * reset and a login token is stored under "token" in SPUtil. Each test opens a screen the way the
 * app does, then acts through clicks, touch gestures, popup grid cells and dialog taps. It calls
 * TestEnv.settle after any step that sends a request, so the answer has been drawn before the test
 * reads adapter items, view visibility, toasts, started intents or Backend.state(). RefundTest
 * reuses the helpers openList, start, row, text and toast.
 */
package com.evvetra.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.MainActivity;
import com.evvetra.main.me.model.OrderListModel;
import com.evvetra.main.me.model.RefundModel;
import com.evvetra.main.me.view.OrderListActivity;
import com.evvetra.main.me.view.OrderListFragment;
import com.evvetra.main.shoping.balance.SelectBankAct;
import com.evvetra.server.Backend;
import com.evvetra.server.State;
import com.evvetra.utils.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhan.framework.component.container.FragmentContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Order list by state (OrderListFragment), its popup, paging and the row buttons; OrderListActivity. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    /**
     * Order ids the tests expect in the data Backend.reset restores. UNPAID and UNPAID_OLD are
     * listed under 待付款, PAID under 待发货, SENT and SENT_OLD under 待收货, and CLOSED under 已关闭. Where
     * two share a state, the list is expected to show the one without _OLD first.
     */
    static final long UNPAID = 20240302001L, UNPAID_OLD = 20240301001L, PAID = 20240304001L,
            SENT = 20240306001L, SENT_OLD = 20240305001L, CLOSED = 20240307001L;

    /**
     * The order matters: the environment starts first, then the Backend data is reset, then the
     * login runs against the reset data. Tests that need a different user or a bad token overwrite
     * "token" before opening a screen.
     */
    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        Backend.reset();
        SPUtil.set(RuntimeEnvironment.getApplication(), "token", TestEnv.login("13800000001", "abc123"));
    }

    @Test
    public void meTabShortcutListsTheOrdersOfItsState() {
        // The "me" extra makes MainActivity open on the me tab, where the 待付款 shortcut is. open()
        // then checks that the shortcut's intent targets FragmentContainerActivity.
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", "me")).setup().get();
        TestEnv.settle();
        main.findViewById(R.id.dfk_ray).performClick();
        Activity list = open(shadowOf(main).getNextStartedActivity());

        assertEquals(List.of(UNPAID, UNPAID_OLD), orderIds(list));
        assertEquals("待付款", text(list, R.id.select_order_txt));
        assertEquals(View.GONE, list.findViewById(R.id.all_order_miss_v).getVisibility());
    }

    @Test
    public void emptyListShowsTheEmptyViewAndAnUnknownTokenGoesToLogin() {
        // This second account is expected to own no orders, so the list comes back empty and the
        // empty view shows instead of rows.
        SPUtil.set(RuntimeEnvironment.getApplication(), "token", TestEnv.login("13800000002", "abc456"));
        Activity empty = openList(OrderListFragment.ALL_ORDER);
        assertEquals(0, orderIds(empty).size());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.all_order_miss_v).getVisibility());

        // A token the Backend does not know must lead to four results: the Backend's not-logged-in
        // text as a toast, a start of LonginActivity, the list finishing itself, and the stored
        // token reset to "".
        SPUtil.set(RuntimeEnvironment.getApplication(), "token", "unknown");
        Activity list = openList(OrderListFragment.DFK);
        assertEquals(Backend.NOT_LOGGED_IN_TEXT, toast());
        assertEquals(LonginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
        assertEquals("", SPUtil.get(list, "token"));
    }

    @Test
    public void pullUpLoadsTheNextPageAndPullDownTheFirst() {
        // A first page holds 10 orders. With 12 in total, one pull-up appends the last 2 and shows
        // the no-more text.
        Activity list = openList(OrderListFragment.ALL_ORDER);
        assertEquals(10, orderIds(list).size());

        pull(list, false);
        assertEquals(12, orderIds(list).size());
        assertTrue(texts(ptr(list)).contains("没有更多数据了"));
        // The check after the pull-down expects a reload to put orders.get(0) first once its date
        // changes. The pull-up in between must still leave 12 rows, since the end was already
        // reached.
        Backend.state().orders.get(0).orderDate = "2024-04-01 10:00:00";
        pull(list, false);
        assertEquals(12, orderIds(list).size());

        // A pull-down reloads from the first page: back to 10 rows, starting with the changed
        // order, and the no-more text is gone.
        pull(list, true);
        assertEquals(10, orderIds(list).size());
        assertEquals(Backend.state().orders.get(0).orderId, (long) orderIds(list).get(0));
        assertFalse(texts(ptr(list)).contains("没有更多数据了"));
    }

    /**
     * The fragment's popup lists eight cells, including the two refund lists. Picking a cell sets
     * the title text and reloads the list for that cell.
     */
    @Test
    public void titlePopupSwitchesStateAndRefundLists() {
        Activity list = openList(OrderListFragment.ALL_ORDER);
        List<String> cells = pick(list, OrderListFragment.DSH);
        assertEquals(List.of("全部", "待付款", "待发货", "待收货", "已关闭", "交易成功", "退款中", "退款列表"), cells);
        assertEquals("待收货", text(list, R.id.select_order_txt));
        assertEquals(List.of(SENT, SENT_OLD), orderIds(list));

        // The refund cells fill the same list with RefundModel items: 退款中 holds only refund 1,
        // 退款列表 holds 2 then 1. A pull-down on a refund list must also end its refresh.
        pick(list, OrderListFragment.TKZ);
        assertEquals(List.of(1), refundIds(list));
        pull(list, true);
        assertFalse(ptr(list).isRefreshing());
        pick(list, OrderListFragment.TKLIST);
        assertEquals(List.of(2, 1), refundIds(list));
        pull(list, true);
        assertFalse(ptr(list).isRefreshing());
        assertEquals("退款列表", text(list, R.id.select_order_txt));
        pick(list, OrderListFragment.ALL_ORDER);
        assertEquals(10, orderIds(list).size());
    }

    /**
     * The endpoints for both lists are made to throw. Each refresh must then stop and show the
     * network-failure toast, both on the order list and on a refund list.
     */
    @Test
    public void failedOrUnreadableAnswersEndTheRefreshWithoutACrash() {
        Activity list = openList(OrderListFragment.ALL_ORDER);
        Backend.dypf("GetUserOrderList", request -> { throw new IllegalStateException("down"); });
        Backend.dypf("GetRefundApplyList", request -> { throw new IllegalStateException("down"); });
        pull(list, true);
        assertFalse(ptr(list).isRefreshing());
        assertEquals("网络连接失败，请检查网络", toast());
        pick(list, OrderListFragment.TKZ);
        // Clears the earlier toast, so the next check proves that the refund refresh showed its
        // own toast rather than reading the old one again.
        ShadowToast.reset();
        pull(list, true);
        assertFalse(ptr(list).isRefreshing());
        assertEquals("网络连接失败，请检查网络", toast());

        // Answers that are HTML instead of JSON must not crash the screen. The order list ends up
        // empty with its empty view shown.
        Backend.dypf("GetUserOrderList", request -> new Backend.Raw("text/html", "<html>".getBytes()));
        Backend.dypf("GetRefundApplyList", request -> new Backend.Raw("text/html", "<html>".getBytes()));
        pick(list, OrderListFragment.TKLIST);
        pick(list, OrderListFragment.DFK);
        assertEquals(0, orderIds(list).size());
        assertEquals(View.VISIBLE, list.findViewById(R.id.all_order_miss_v).getVisibility());
    }

    /**
     * Runs once for an order state and once for a refund state. The handler holds its answer until
     * the screen has been paused, stopped and destroyed, then answers not-logged-in. The test
     * passes when settling that late answer throws nothing.
     */
    @Test
    public void anAnswerAfterTheScreenIsGoneIsDropped() {
        for (int type : new int[]{OrderListFragment.DFK, OrderListFragment.TKZ}) {
            CountDownLatch left = new CountDownLatch(1);
            // The 10-second limit keeps a handler from waiting forever if countDown is never
            // reached.
            Backend.Handler late = request -> { left.await(10, TimeUnit.SECONDS); return Backend.notLoggedIn(); };
            Backend.dypf("GetUserOrderList", late);
            Backend.dypf("GetRefundApplyList", late);
            FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).create().get();
            OrderListFragment.launch(from, type);
            Robolectric.buildActivity(FragmentContainerActivity.class, shadowOf(from).getNextStartedActivity())
                    .setup().pause().stop().destroy();
            left.countDown();
            TestEnv.settle();
        }
    }

    /**
     * Row i of expected holds the buttons for state i. Index 0 is never read, because the loop
     * passes 1 to 5 straight to openList as the type. 再次购买 must show for every state, and the
     * item-level refund text only for state 3.
     */
    @Test
    public void eachStateOffersItsButtons() {
        String[][] expected = {{}, {"取消订单", "付款"}, {"申请退款"}, {"查看物流", "确认收货"}, {"删除订单"}, {"删除订单"}};
        for (int state = 1; state <= 5; state++) {
            View row = row(openList(state), 0);
            assertEquals(List.of(expected[state]), buttons(row));
            assertEquals("再次购买", ((TextView) row.findViewById(R.id.text_buy)).getText().toString());
            View item = ((ListView) row.findViewById(R.id.listview_order_item)).getChildAt(0);
            assertEquals(state == 3, item.findViewById(R.id.tui_kuan_txt).getVisibility() == View.VISIBLE);
        }
        // a recycled row: a 待发货 row drawn into the view of a 待收货 row
        Activity all = openList(OrderListFragment.ALL_ORDER);
        // Builds a row for a SENT order, then hands that view to getView as the convertView for
        // the PAID order. Only 申请退款 may then show, so binding has to hide the buttons the earlier
        // row had shown.
        ListView lv = ptr(all).getRefreshableView();
        ListAdapter adapter = lv.getAdapter();
        View recycled = adapter.getView(position(lv, SENT), null, lv);
        assertEquals(List.of("申请退款"), buttons(adapter.getView(position(lv, PAID), recycled, lv)));
    }

    /**
     * The item refund intent must carry its own row's order id (SENT) and the id of the item (7),
     * not values from another row.
     */
    @Test
    public void itemRefundGoesToTheOrderOfItsRow() {
        Activity list = openList(OrderListFragment.DSH);
        assertEquals(List.of(SENT, SENT_OLD), orderIds(list));
        View item = ((ListView) row(list, 0).findViewById(R.id.listview_order_item)).getChildAt(0);
        item.findViewById(R.id.tui_kuan_txt).performClick();
        Intent refund = shadowOf(list).getNextStartedActivity();
        assertEquals(SENT, refund.getLongExtra("orderId", 0));
        assertEquals(7, refund.getIntExtra("itemId", 0));
    }

    /**
     * In an unpaid row, text1 is the cancel button and opens a confirm dialog. After the
     * right-hand button is tapped and the request settles, the Backend order has status 4, a toast
     * confirms, and the reloaded list no longer holds the order.
     */
    @Test
    public void cancelAnUnpaidOrder() {
        Activity list = openList(OrderListFragment.DFK);
        row(list, 0).findViewById(R.id.text1_order_item).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否取消订单？", text(dialog, R.id.choice_message));
        tap(dialog.findViewById(R.id.choice_right));
        TestEnv.settle();

        assertEquals(4, Backend.state().order(UNPAID).status);
        assertEquals("订单已取消", toast());
        assertEquals(List.of(UNPAID_OLD), orderIds(list));
    }

    /**
     * The pay button starts SelectBankAct with the order id as a String extra under "ORDER_ID",
     * not as a long.
     */
    @Test
    public void payOpensThePaymentScreenWithTheOrder() {
        Activity list = openList(OrderListFragment.DFK);
        row(list, 0).findViewById(R.id.text2_order_item).performClick();
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(SelectBankAct.class.getName(), pay.getComponent().getClassName());
        assertEquals(String.valueOf(UNPAID), pay.getStringExtra("ORDER_ID"));
    }

    /**
     * In a 待收货 row, text2 confirms receipt. The order moves to status 5 and drops out of this
     * state's list.
     */
    @Test
    public void confirmReceipt() {
        Activity list = openList(OrderListFragment.DSH);
        row(list, 0).findViewById(R.id.text2_order_item).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确认收货？", text(dialog, R.id.choice_message));
        tap(dialog.findViewById(R.id.choice_right));
        TestEnv.settle();

        assertEquals(5, Backend.state().order(SENT).status);
        assertEquals(List.of(SENT_OLD), orderIds(list));
    }

    /**
     * In a closed order's row, text2 deletes it. The Backend then has no such order, and the list,
     * which had only CLOSED, shows its empty view.
     */
    @Test
    public void deleteAClosedOrder() {
        Activity list = openList(OrderListFragment.YGB);
        row(list, 0).findViewById(R.id.text2_order_item).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.choice_right));
        TestEnv.settle();

        assertNull(Backend.state().order(CLOSED));
        assertEquals(0, orderIds(list).size());
        assertEquals(View.VISIBLE, list.findViewById(R.id.all_order_miss_v).getVisibility());
    }

    /**
     * Row 1 of the 待付款 list is UNPAID_OLD. Its buy-again button asks for confirmation before it
     * adds the order's items to the cart.
     */
    @Test
    public void buyAgainPutsTheItemsIntoTheCart() {
        Activity list = openList(OrderListFragment.DFK);
        row(list, 1).findViewById(R.id.text_buy).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.choice_right));
        TestEnv.settle();

        assertEquals("已加入购物车", toast());
        // Adds up the counts over all of user 1's cart entries for sku 1-1. The check therefore
        // holds whether the items were merged into an existing entry or added as a new one.
        int count = 0;
        for (State.CartItem c : Backend.state().cartItems) {
            count += c.userId == 1 && c.skuId.equals("1-1") ? c.count : 0;
        }
        assertEquals(10 + 5, count);
    }

    @Test
    public void orderListActivityOpensItsStatePopup() {
        // OrderListActivity has its own state popup, opened from the title, with seven cells in a
        // different order from the fragment's popup and no refund list.
        Activity activity = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("orderType", 3)).setup().get();
        activity.findViewById(R.id.select_order_txt).performClick();
        // Runs the main looper's queued work before the popup is read.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = ReflectionHelpers.getField(activity, "popupWindow");
        assertTrue(popup.isShowing());
        GridView grid = (GridView) ((ViewGroup) popup.getContentView()).getChildAt(0);
        assertEquals(List.of("全部", "待付款", "待发货", "待收货", "退款中", "交易成功", "已关闭"), cells(grid));
        grid.performItemClick(null, 2, 2);
        assertFalse(popup.isShowing());
    }

    // ---- helpers ----

    /** opens the order list of a state the way the app does (OrderListFragment.launch) */
    static Activity openList(int type) {
        // A bare FragmentActivity acts as the caller, so the intent that launch starts can be read
        // back from its shadow.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).create().get();
        OrderListFragment.launch(from, type);
        return open(shadowOf(from).getNextStartedActivity());
    }

    static Activity open(Intent intent) {
        assertEquals(FragmentContainerActivity.class.getName(), intent.getComponent().getClassName());
        return start(FragmentContainerActivity.class, intent);
    }

    /** builds the screen the intent names (if it names one) as the app starts it, and lets its calls finish */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // An intent without a component is accepted. RefundTest builds such intents by hand and
        // starts them as the class it names.
        if (intent.getComponent() != null) {
            assertEquals(screen.getName(), intent.getComponent().getClassName());
        }
        // setup() takes the activity through create, start and resume. settle then lets its first
        // requests answer before the caller reads the screen.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestEnv.settle();
        return activity;
    }

    private static PullToRefreshListView ptr(Activity list) {
        return list.findViewById(R.id.listview_order);
    }

    /**
     * Before the first answer the adapter may be absent, which gives an empty list. Only order
     * items are collected, so the list's other entries, such as header and footer items, are
     * skipped.
     */
    private static List<Long> orderIds(Activity list) {
        List<Long> ids = new ArrayList<>();
        ListAdapter adapter = ptr(list).getRefreshableView().getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof OrderListModel.MsgBean) {
                ids.add(((OrderListModel.MsgBean) adapter.getItem(i)).getOrderId());
            }
        }
        return ids;
    }

    private static List<Integer> refundIds(Activity list) {
        List<Integer> ids = new ArrayList<>();
        ListAdapter adapter = ptr(list).getRefreshableView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof RefundModel.MsgBean) {
                ids.add(((RefundModel.MsgBean) adapter.getItem(i)).getRefundId());
            }
        }
        return ids;
    }

    /**
     * Returns the position in the ListView's own adapter, which is the position that
     * adapter.getView expects. It fails the test if the order is not listed.
     */
    private static int position(ListView lv, long orderId) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            if (item instanceof OrderListModel.MsgBean && ((OrderListModel.MsgBean) item).getOrderId() == orderId) {
                return i;
            }
        }
        throw new AssertionError("no row for " + orderId);
    }

    /** the n-th order row on screen */
    static View row(Activity list, int n) {
        // Child i of the ListView shows adapter position getFirstVisiblePosition() + i. Only order
        // items are counted toward n, so non-order entries above the rows are not counted. A row
        // that is not laid out cannot be returned.
        ListView lv = ptr(list).getRefreshableView();
        int k = 0;
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (lv.getAdapter().getItem(lv.getFirstVisiblePosition() + i) instanceof OrderListModel.MsgBean && k++ == n) {
                return lv.getChildAt(i);
            }
        }
        throw new AssertionError("row " + n + " is not on screen");
    }

    /**
     * A button counts only when both the row's button bar and the button itself are visible.
     * Buttons are read in the order text1, text2.
     */
    private static List<String> buttons(View row) {
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.text1_order_item, R.id.text2_order_item}) {
            if (row.findViewById(R.id.ll_order_item_show_btn).getVisibility() == View.VISIBLE
                    && row.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(((TextView) row.findViewById(id)).getText().toString());
            }
        }
        return shown;
    }

    /** taps the title, checks the popup and picks a cell; returns the cells' texts */
    private static List<String> pick(Activity list, int cell) {
        // The popup is a private field of the fragment, which is read as the first fragment of the
        // container activity.
        list.findViewById(R.id.select_ray).performClick();
        Object fragment = ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(0);
        PopupWindow popup = ReflectionHelpers.getField(fragment, "popupWindow");
        assertTrue(popup.isShowing());
        GridView grid = popup.getContentView().findViewById(R.id.grid_view);
        List<String> cells = cells(grid);
        grid.performItemClick(null, cell, cell);
        assertFalse(popup.isShowing());
        ListView lv = ptr(list).getRefreshableView();
        // This runs before settle, so it tests the clearing on the cell pick and not the reload
        // that follows.
        assertEquals(lv.getAdapter().getCount(), lv.getCount()); // the list is told of the cleared orders at once
        TestEnv.settle();
        return cells;
    }

    private static List<String> cells(GridView grid) {
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell's view is built fresh with no convertView and cast to TextView, so the
            // grid adapter must return plain TextViews.
            cells.add(((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString());
        }
        return cells;
    }

    /** scrolls the list to its top (or end) and pulls it down (or up) there; then lets the refresh finish */
    private static void pull(Activity list, boolean down) {
        PullToRefreshListView ptr = ptr(list);
        // The first, long drag scrolls the list fully to its top (positive dy) or its end
        // (negative dy). The second, 600-pixel drag from that edge is the pull that starts the
        // refresh.
        drag(ptr, down ? 3000 : -3000);
        drag(ptr, down ? 600 : -600);
        // settle lets the refresh request answer. The extra 300 ms lets timed UI work queued after
        // the answer run.
        TestEnv.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** one finger gesture over a view, dy pixels long */
    private static void drag(View view, float dy) {
        // The gesture starts at the view's centre and moves in 30 steps 50 ms apart, each dy/30
        // further. For dy = 600 that is 20 px per step, and the finger lifts 1550 ms after it went
        // down.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 30; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + dy * i / 30, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 31 * 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** a touch on a ChoiceDialog button (it acts on the touch, not on a click) */
    private static void tap(View button) {
        // Down and up at the same point, 10 ms apart, inside the button's bounds.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * The three overloads read the text of a TextView found by id in an activity, a view or a
     * dialog. Each throws if the id is not there or is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Collects texts depth-first, starting with the view itself, so a text nested at any depth in
     * the pull-to-refresh view is found.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** the text of the latest toast: BaseToast's own view or a plain one */
    static String toast() {
        // At least one toast must have been shown since the last reset. If the toast's view lacks
        // the base_toast_text view, the shadow's plain toast text is used instead.
        Toast toast = ShadowToast.getLatestToast();
        View custom = toast.getView() == null ? null : toast.getView().findViewById(R.id.base_toast_text);
        return custom != null ? ((TextView) custom).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
