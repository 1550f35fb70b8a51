/*
 * Builds the coupon list screen and the coupon chooser under Robolectric against the Backend test
 * state, after storing a login token in SPUtil under "token". The first test reads the three pages
 * of the coupon pager, pulls up on the first list to load one more row, and switches tabs by
 * tapping their headers. The second test checks the chooser's rows for one shop and amount, adds
 * coupon records to Backend.state() and pulls to see them, then builds the coupon screen with the
 * token "expired" and expects login. The list and rows helpers turn each list into "shop price
 * dates name" strings.
 */
package com.evvetra.me;

import static com.evvetra.me.MeScreens.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.me.view.CouponActivity;
import com.evvetra.main.shoping.view.GetCouponActivity;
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

import java.util.ArrayList;
import java.util.List;

/** The user's coupons by state, and the coupons an order of a shop can use. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * Robolectric's application, used as the context for SPUtil and for the chooser's intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test. The reset comes before the login, so the token is taken against the
     * state each test starts from.
     */
    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        Backend.reset();
        SPUtil.set(app, "token", TestEnv.login("13800000001", "abc123"));
    }

    @Test
    public void tabsShowUnusedUsedAndExpiredCouponsWithPaging() {
        // setup() takes the activity through create, start and resume, and settle follows before
        // any view is read.
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        TestEnv.settle();
        ViewPager pager = coupons.findViewById(R.id.vp_tabs);
        // The first page of tab 0 shows 10 rows.
        PullToRefreshListView unused = list(pager, 0);
        assertEquals(10, rows(unused).size());
        assertEquals("鸿运服饰批发 ￥20.0 2024-01-01-2030-12-31 满200减20", rows(unused).get(0));
        // A pull up at the end of the list asks for the next page. It adds one row, for 11 in all,
        // and the 11th row's name ends in " 7".
        pull(unused, false);
        assertEquals(11, rows(unused).size());
        assertEquals("鸿运服饰批发 ￥20.0 2024-01-01-2030-12-31 满200减20 7", rows(unused).get(10));

        // Tapping the second tab header is expected to move the pager to page 1 and to turn that
        // header's text to the red_s colour.
        coupons.findViewById(R.id.ysy_tab).performClick();
        TestEnv.settle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(coupons.getResources().getColor(R.color.red_s), ((TextView) coupons.findViewById(R.id.ysy_txt)).getCurrentTextColor());
        assertEquals("[田园食品店 ￥10.0 2024-01-01-2030-12-31 满100减10]", rows(list(pager, 1)).toString());
        // The third tab is expected to hold a single row, whose dates lie wholly in the past.
        coupons.findViewById(R.id.ygq_tab).performClick();
        TestEnv.settle();
        assertEquals("[鸿运服饰批发 ￥10.0 2023-01-01-2023-02-28 新春券]", rows(list(pager, 2)).toString());
    }

    @Test
    public void anOrderSeesOnlyItsShopsCouponsItsAmountReaches() {
        // The chooser gets shop 1 and a product total of 499.0. Eight rows are expected, each
        // starting with the same shop and ￥20.0.
        Intent intent = new Intent(app, GetCouponActivity.class).putExtra("shopId", 1).putExtra("productTotalAmount", 499.0);
        GetCouponActivity choose = Robolectric.buildActivity(GetCouponActivity.class, intent).setup().get();
        TestEnv.settle();
        List<String> rows = rows(choose.findViewById(R.id.lv_coupon));
        assertEquals(8, rows.size());
        for (String row : rows) {
            assertTrue(row, row.startsWith("鸿运服饰批发 ￥20.0"));
        }
        // Record ids 20, 21 and 22 give user 1 three more of coupon 1, for 8 + 3 = 11 in all. A
        // pull down reloads the first page, which then stops at 10 rows, and a pull up brings the
        // 11th.
        for (int recordId = 20; recordId < 23; recordId++) {
            State.UserCoupon more = new State.UserCoupon();
            more.recordId = recordId;
            more.userId = 1;
            more.couponId = 1;
            Backend.state().userCoupons.add(more);
        }
        pull(choose.findViewById(R.id.lv_coupon), true);
        assertEquals(10, rows(choose.findViewById(R.id.lv_coupon)).size());
        pull(choose.findViewById(R.id.lv_coupon), false);
        assertEquals(11, rows(choose.findViewById(R.id.lv_coupon)).size());

        // With the token "expired", the coupon screen is expected to finish itself and start
        // LonginActivity.
        SPUtil.set(app, "token", "expired");
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        TestEnv.settle();
        assertTrue(coupons.isFinishing());
        assertEquals(LonginActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Takes the page's fragment from the pager's adapter and returns its lv_coupon list. getView()
     * is only non-null once that fragment's view has been created.
     */
    private static PullToRefreshListView list(ViewPager pager, int page) {
        Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return tab.getView().findViewById(R.id.lv_coupon);
    }

    /** each row as "shop price dates name" */
    private static List<String> rows(PullToRefreshListView ptr) {
        // Starts after the header rows and stops before the footer rows that the wrapped ListView
        // holds. Each row is taken from the adapter with a null convertView, so rows off screen
        // are read too.
        ListView lv = ptr.getRefreshableView();
        List<String> rows = new ArrayList<>();
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            rows.add(text(row, R.id.shop_name) + " " + text(row, R.id.shop_price) + " " + text(row, R.id.shop_time)
                    + " " + text(row, R.id.coupon_name));
        }
        return rows;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the row
     * lacks it.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
