/*
 * Opens MainActivity with "type" set to "me" and checks the Me tab against the Backend test state.
 * It checks the user's name, the service phone and four order-count badges, and that a
 * "cancelOrder" broadcast updates the badges. Without a token, or with the token "expired", the
 * screen is expected to start LonginActivity. Four shortcuts are expected to open
 * FragmentContainerActivity hosting OrderListFragment with "type" 0 to 3. The phone entry opens a
 * dialog whose right button starts a dial intent.
 */
package com.evvetra.me;

import static com.evvetra.me.MeScreens.confirm;
import static com.evvetra.me.MeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.MainActivity;
import com.evvetra.main.me.view.OrderListFragment;
import com.evvetra.server.Backend;
import com.evvetra.utils.SPUtil;
import com.zhan.framework.component.container.FragmentContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab: the user's summary and its shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * No login here: each test stores its own token, so one test can run with no token at all.
     */
    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        Backend.reset();
    }

    @Test
    public void meTabShowsTheUserAndOrderCountsAndRefreshesOnCancelOrder() {
        SPUtil.set(app, "token", TestEnv.login("13800000001", "abc123"));
        MainActivity main = openMeTab();
        assertEquals("张三", text(main, R.id.me_phone));
        assertEquals("400-820-6688", text(main, R.id.me_phone_txt));
        // The badges are given in assertBadges' order, and all four are expected to be visible.
        assertBadges(main, "2", "2", "2", "1");

        // Setting this order's status to 4 and sending "cancelOrder" drops the first badge from 2
        // to 1, while the other three stay the same.
        Backend.state().order(20240301001L).status = 4;
        app.sendBroadcast(new Intent("cancelOrder").putExtra("num", 1));
        TestEnv.settle();
        assertBadges(main, "1", "2", "2", "1");

        // After a second such order the first count reaches 0, and its badge is expected to be
        // hidden (GONE) rather than show 0.
        Backend.state().order(20240302001L).status = 4;
        app.sendBroadcast(new Intent("cancelOrder").putExtra("num", 1));
        TestEnv.settle();
        assertEquals(View.GONE, main.findViewById(R.id.daifukuan_lay).getVisibility());
    }

    @Test
    public void withoutAValidTokenTheMeTabOpensLogin() {
        // With no token stored, the activity is expected to finish and start LonginActivity.
        MainActivity main = openMeTab();
        assertTrue(main.isFinishing());
        assertEquals(LonginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The rejected token is expected to show Backend.NOT_LOGGED_IN_TEXT in a BaseToast, then
        // start LonginActivity.
        SPUtil.set(app, "token", "expired");
        main = openMeTab();
        assertEquals(Backend.NOT_LOGGED_IN_TEXT, toast());
        assertEquals(LonginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortcutsOpenOrderListsAndTheServicePhone() {
        SPUtil.set(app, "token", TestEnv.login("13800000001", "abc123"));
        MainActivity main = openMeTab();
        // The array index is the "type" value each shortcut is expected to put in its "args"
        // bundle, from 0 to 3.
        int[] orders = {R.id.me_all_order, R.id.dfk_ray, R.id.dfh_ray, R.id.dsh_ray};
        for (int type = 0; type < orders.length; type++) {
            Intent next = tapAndNext(main, orders[type]);
            assertEquals(FragmentContainerActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(OrderListFragment.class.getName(), next.getStringExtra("className"));
            assertEquals(type, next.getBundleExtra("args").getInt("type", -1));
        }

        // The dialog's message is expected to show the service phone. confirm() touches the right
        // button, which should start ACTION_DIAL with a tel: URI for that number.
        main.findViewById(R.id.tswh_lay).performClick();
        TestEnv.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-820-6688", ((TextView) dialog.findViewById(R.id.choice_message)).getText().toString());
        confirm();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-6688", dial.getDataString());
    }

    private MainActivity openMeTab() {
        Intent intent = new Intent(app, MainActivity.class).putExtra("type", "me");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestEnv.settle();
        return main;
    }

    /**
     * getNextStartedActivity removes the intent from Robolectric's queue, so each call returns the
     * intent started by this tap.
     */
    private static Intent tapAndNext(MainActivity main, int id) {
        main.findViewById(id).performClick();
        TestEnv.settle();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The badges and texts arrays match by index, and counts must hold four values in that same
     * order.
     */
    private static void assertBadges(MainActivity main, String... counts) {
        int[] badges = {R.id.daifukuan_lay, R.id.daifahuo_lay, R.id.daishouhuo_lay, R.id.tuikuanzhon_lay};
        int[] texts = {R.id.daifukuan_txt, R.id.daifahuo_txt, R.id.daishouhuo_txt, R.id.tuikaunzhon_txt};
        for (int i = 0; i < badges.length; i++) {
            assertEquals(View.VISIBLE, main.findViewById(badges[i]).getVisibility());
            assertEquals(counts[i], text(main, texts[i]));
        }
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
