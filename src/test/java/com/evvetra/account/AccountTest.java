/*
 * Drives the account screens through their real views in Robolectric: each test opens an activity
 * with an Intent, fills EditTexts and clicks buttons, then checks the toast text, the token saved
 * through SPUtil and the users and codes held by Backend. setUp runs TestEnv.start and
 * Backend.reset before every test, so each test begins from a reset Backend. Screens are chained
 * the way the app chains them: startNext takes the Intent an activity last started, checks its
 * target class and launches it with that same Intent, so its extras travel on. Every start and tap
 * ends with TestEnv.settle before any assertion reads the screen.
 */
package com.evvetra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.MainActivity;
import com.evvetra.main.goods.view.GoodsShopFragment;
import com.evvetra.main.home.view.HomeFragment;
import com.evvetra.main.me.view.MeFragment;
import com.evvetra.main.me.view.UpdatePasswordActivity;
import com.evvetra.main.shoping.view.ShopCarFragment;
import com.evvetra.server.Backend;
import com.evvetra.utils.SPUtil;
import com.zhan.framework.component.container.FragmentContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tabs, log in and out, register, forgotten and changed passwords, terms. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Tab ids in the order the tab test indexes them: position i pairs with position i of that
     * test's fragment array, and assertTab walks all four to check that only the chosen one is
     * red.
     */
    private static final int[] TABS = {R.id.home_tv, R.id.goods_tv, R.id.shopcar_tv, R.id.me_tv};

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        Backend.reset();
    }

    /**
     * Logs in without the UI, then visits the tabs in the order goods, cart, me, home. Ending on
     * index 0 checks that the first tab can be chosen again after leaving it, not only that it
     * shows at start. The last part reuses one set-up activity and delivers a second Intent with
     * FLAG_ACTIVITY_CLEAR_TOP and the show-page extra, so the switch happens through newIntent
     * rather than a fresh create.
     */
    @Test
    public void tabsShowTheirFragmentsAndHighlightTheChosenTab() {
        logIn("13800000001", "abc123");
        MainActivity main = open(MainActivity.class, null);
        assertTab(main, R.id.home_tv, HomeFragment.class);
        Class<?>[] shown = {HomeFragment.class, GoodsShopFragment.class, ShopCarFragment.class, MeFragment.class};
        for (int i : new int[]{1, 2, 3, 0}) {
            tap(main.findViewById(TABS[i]));
            assertTab(main, TABS[i], shown[i]);
        }
        // The type extra alone picks the starting tab: "shopCar" opens the cart and "me" opens the
        // me tab.
        assertTab(open(MainActivity.class, "shopCar"), R.id.shopcar_tv, ShopCarFragment.class);
        assertTab(open(MainActivity.class, "me"), R.id.me_tv, MeFragment.class);
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        again.newIntent(new Intent(app, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(MainActivity.EXT_KEY_SHOW_PAGE, MainActivity.TAG_GOODS));
        TestEnv.settle();
        assertTab(again.get(), R.id.goods_tv, GoodsShopFragment.class);
    }

    /**
     * Each tap fills one more field, so each toast comes from the next check in line: empty
     * account, empty password, then a wrong password (abc124 against abc123). The failed login
     * must leave the token reading as an empty string and keep the screen open. Only the correct
     * pair stores a token that Backend maps to user 1, finishes the screen and starts MainActivity
     * on its home tab.
     */
    @Test
    public void loginChecksTheFormAndStoresTheToken() {
        LonginActivity login = open(LonginActivity.class, null);
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请输入账号", toast());
        type(login, R.id.et_name, "13800000001");
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", toast());
        type(login, R.id.et_password, "abc124");
        tap(login.findViewById(R.id.btn_login));
        assertEquals("账号或密码错误", toast());
        assertEquals("", SPUtil.get(app, "token"));
        assertFalse(login.isFinishing());

        login = logInOnScreen(null, "13800000001", "abc123");
        assertEquals(1, Backend.state().userByToken(SPUtil.get(app, "token")).userId);
        assertTrue(login.isFinishing());
        assertTab(startNext(login, MainActivity.class), R.id.home_tv, HomeFragment.class);
    }

    /**
     * With type "shopCar" a login continues to MainActivity on the cart tab; for the other three
     * types the screen only finishes and starts nothing. The type is the assertion message, so a
     * failure names its case.
     */
    @Test
    public void loginGoesOnByType() {
        LonginActivity login = logInOnScreen("shopCar", "13800000001", "abc123");
        assertTab(startNext(login, MainActivity.class), R.id.shopcar_tv, ShopCarFragment.class);
        for (String type : new String[]{"joinshopCar", "youhuiquan", "shopCollect"}) {
            login = logInOnScreen(type, "13800000002", "abc456");
            assertTrue(type, login.isFinishing());
            assertNull(type, shadowOf(login).getNextStartedActivity());
        }
    }

    /**
     * Both the title bar's right image and the back key finish the login screen and start
     * MainActivity on the home tab.
     */
    @Test
    public void leavingLoginOpensTheHomeTab() {
        LonginActivity login = open(LonginActivity.class, null);
        tap(login.findViewById(R.id.right_iv));
        assertTrue(login.isFinishing());
        assertTab(startNext(login, MainActivity.class), R.id.home_tv, HomeFragment.class);

        login = open(LonginActivity.class, null);
        login.onBackPressed();
        assertTrue(login.isFinishing());
        assertTab(startNext(login, MainActivity.class), R.id.home_tv, HomeFragment.class);
    }

    /**
     * The code button is tapped first with no phone, then next is tapped before any code was
     * requested; only after the third tap does Backend hold a code for 13900000009.
     */
    @Test
    public void registerChecksTheFormThenOpensTheMeTab() {
        FragmentContainerActivity form = openFromLogin(R.id.register_txt);
        assertEquals("快速注册", form.getTitle().toString());
        tap(form.findViewById(R.id.obtain_register_code));
        assertEquals("请输入手机号", toast());
        type(form, R.id.edit_register_mobile, "13900000009");
        tap(form.findViewById(R.id.btn_register_next));
        assertEquals("你未获取验证码", toast());
        tap(form.findViewById(R.id.obtain_register_code));
        assertEquals("发送成功", toast());

        // Each row fills all four fields and fails exactly one check, because the checks before it
        // pass: a 10-digit phone, a phone other than the one the code went to, an empty code, the
        // real code with a 3-letter password, then a wrong code with a valid password. The table
        // is built after the code request, so codes.get returns the code just sent rather than
        // null.
        String[][] refused = {
                {"1390000000", "", "", "手机号码格式不正确"},
                {"13900000008", "", "", "手机号与获取验证码手机号不匹配"},
                {"13900000009", "", "", "验证码不能为空"},
                {"13900000009", Backend.state().codes.get("13900000009"), "abc", "密码为6-20位英文数字组合"},
                {"13900000009", "000000x", "abc789", "验证码错误"},
        };
        for (String[] row : refused) {
            type(form, R.id.edit_register_mobile, row[0]);
            type(form, R.id.edit_register_code, row[1]);
            type(form, R.id.edit_register_password, row[2]);
            type(form, R.id.edit_confirm_password, row[2]);
            tap(form.findViewById(R.id.btn_register_next));
            assertEquals(row[3], toast());
        }
        // Only the code is retyped: the last refused row left phone 13900000009 and abc789 in both
        // password fields, so the form is now valid. Reordering the rows would change what this
        // tap submits.
        type(form, R.id.edit_register_code, Backend.state().codes.get("13900000009"));
        tap(form.findViewById(R.id.btn_register_next));
        assertEquals("注册成功", toast());
        assertEquals("13900000009", Backend.state().userByToken(SPUtil.get(app, "token")).phone);
        assertTrue(form.isFinishing());
        assertTab(startNext(form, MainActivity.class), R.id.me_tv, MeFragment.class);
    }

    /**
     * The forgot-password checks run in order: next with nothing typed, a code request with no
     * phone, a 10-digit phone, a number no seeded user has, and finally user 2's phone, which gets
     * a code.
     */
    @Test
    public void forgotPasswordSetsANewOneThatLogsIn() {
        FragmentContainerActivity form = openFromLogin(R.id.find_pass_txt);
        assertEquals("找回密码", form.getTitle().toString());
        tap(form.findViewById(R.id.btn_register_forgot_next));
        assertEquals("请输入正确的手机号", toast());
        tap(form.findViewById(R.id.obtain_register_code));
        assertEquals("手机号不能为空", toast());
        type(form, R.id.edit_register_forgot_mobile, "1380000000");
        tap(form.findViewById(R.id.obtain_register_code));
        assertEquals("手机号码格式不正确", toast());
        type(form, R.id.edit_register_forgot_mobile, "13900000009");
        tap(form.findViewById(R.id.obtain_register_code));
        assertEquals("该手机号未注册", toast());
        type(form, R.id.edit_register_forgot_mobile, "13800000002");
        tap(form.findViewById(R.id.obtain_register_code));
        assertEquals("验证码已发送", toast());

        // "x" gets past the empty-code check so the three password checks can be reached; it is
        // refused as a wrong code only once both passwords match.
        String[][] refused = {
                {"", "", "", "验证码不能为空"},
                {"x", "", "", "新密码不能为空"},
                {"x", "new789", "", "确认密码不能为空"},
                {"x", "new789", "new788", "两次密码不一致"},
                {"x", "new789", "new789", "验证码错误"},
        };
        for (String[] row : refused) {
            type(form, R.id.edit_register_forgot_code, row[0]);
            type(form, R.id.edit_register_forgot_password, row[1]);
            type(form, R.id.edit_register_forgot_again, row[2]);
            tap(form.findViewById(R.id.btn_register_forgot_next));
            assertEquals(row[3], toast());
        }
        // The real code plus the new789 pair left by the last row completes the reset and leaves a
        // token that maps to user 2.
        type(form, R.id.edit_register_forgot_code, Backend.state().codes.get("13800000002"));
        tap(form.findViewById(R.id.btn_register_forgot_next));
        assertEquals(2, Backend.state().userByToken(SPUtil.get(app, "token")).userId);
        assertTrue(form.isFinishing());

        // Clearing the token and logging in on screen with new789 shows that the stored password
        // changed, not only the session.
        SPUtil.set(app, "token", (String) null);
        assertTrue(logInOnScreen(null, "13800000002", "new789").isFinishing());
        assertEquals(2, Backend.state().userByToken(SPUtil.get(app, "token")).userId);

        // the answer comes after the screen is gone: the password is changed and nothing breaks
        ActivityController<FragmentContainerActivity> gone = Robolectric.buildActivity(
                FragmentContainerActivity.class, form.getIntent()).setup();
        // The code is written into Backend directly, so this second form, built from the first
        // form's Intent, can submit without a code request of its own.
        Backend.state().codes.put("13800000002", "2468");
        String[] fields = {"13800000002", "2468", "new456", "new456"};
        int[] ids = {R.id.edit_register_forgot_mobile, R.id.edit_register_forgot_code,
                R.id.edit_register_forgot_password, R.id.edit_register_forgot_again};
        for (int i = 0; i < ids.length; i++) {
            type(gone.get(), ids[i], fields[i]);
        }
        // performClick rather than tap keeps TestEnv.settle from running until after pause, stop
        // and destroy, so the reply is handled with the screen already destroyed.
        gone.get().findViewById(R.id.btn_register_forgot_next).performClick();
        gone.pause().stop().destroy();
        TestEnv.settle();
        // Read by phone from Backend since the screen is gone: new456 there shows the request
        // still completed.
        assertEquals("new456", Backend.state().userByPhone("13800000002").password);
    }

    /**
     * Logs user 3 in without the UI and follows me_money on the me tab to UpdatePasswordActivity.
     * The tries run on the same screen in order: empty old password, mismatched new ones, a wrong
     * old one, then the right one, after which the screen must be finishing.
     */
    @Test
    public void changePasswordFromTheMeTab() {
        logIn("13800000003", "123456");
        MainActivity main = open(MainActivity.class, "me");
        tap(main.findViewById(R.id.me_money));
        UpdatePasswordActivity screen = startNext(main, UpdatePasswordActivity.class);
        String[][] tries = {
                {"", "new123", "new123", "密码不能为空"},
                {"123456", "new123", "new124", "两次密码输入不一致"},
                {"123457", "new123", "new123", "原密码错误"},
                {"123456", "new123", "new123", "修改成功"},
        };
        for (String[] form : tries) {
            type(screen, R.id.old_password_edt, form[0]);
            type(screen, R.id.new_password_edt, form[1]);
            type(screen, R.id.confirm_password_edt, form[2]);
            tap(screen.findViewById(R.id.btn_update_pass));
            assertEquals(form[3], toast());
        }
        assertTrue(screen.isFinishing());
        TestEnv.login("13800000003", "new123");
    }

    /**
     * The terms link on the register form starts a second FragmentContainerActivity whose WebView
     * was given Backend's agreement HTML through loadDataWithBaseURL.
     */
    @Test
    public void termsShowTheAgreement() {
        FragmentContainerActivity form = openFromLogin(R.id.register_txt);
        tap(form.findViewById(R.id.textview_register_web));
        FragmentContainerActivity terms = startNext(form, FragmentContainerActivity.class);
        assertEquals("服务协议", terms.getTitle().toString());
        WebView web = terms.findViewById(R.id.webview);
        assertEquals(Backend.state().agreementHtml, shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    /**
     * Logout asks in a dialog first; after the right-hand choice the dialog is gone, the token
     * reads empty, MainActivity finishes and the next started screen must be login.
     */
    @Test
    public void logoutConfirmClearsTheTokenAndOpensLogin() {
        logIn("13800000001", "abc123");
        MainActivity main = open(MainActivity.class, "me");
        tap(main.findViewById(R.id.logout_txt));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出？", ((TextView) dialog.findViewById(R.id.choice_message)).getText().toString());
        View confirm = dialog.findViewById(R.id.choice_right);
        // The confirm view gets an ACTION_DOWN and an ACTION_UP at the same time and at point
        // (5,5), a complete tap delivered through its touch handling rather than performClick.
        long now = SystemClock.uptimeMillis();
        confirm.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        confirm.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        TestEnv.settle();
        assertFalse(dialog.isShowing());
        assertEquals("", SPUtil.get(app, "token"));
        assertTrue(main.isFinishing());
        startNext(main, LonginActivity.class);
    }

    // ---- helpers ----

    private void logIn(String phone, String password) {
        // Signs in without the login screen by storing TestEnv.login's result as the token.
        SPUtil.set(app, "token", TestEnv.login(phone, password));
    }

    /** opens login (with the extra type, unless null), types the account and taps login */
    private LonginActivity logInOnScreen(String type, String phone, String password) {
        // Returns the activity unchecked, so callers assert the toast or whether it finished.
        LonginActivity login = open(LonginActivity.class, type);
        type(login, R.id.et_name, phone);
        type(login, R.id.et_password, password);
        tap(login.findViewById(R.id.btn_login));
        return login;
    }

    /**
     * Opens login, taps one of its links and returns the FragmentContainerActivity that the tap
     * started; the register and forgot-password forms are both reached this way.
     */
    private FragmentContainerActivity openFromLogin(int link) {
        LonginActivity login = open(LonginActivity.class, null);
        tap(login.findViewById(link));
        return startNext(login, FragmentContainerActivity.class);
    }

    /**
     * Compares with getClass, so a subclass of the expected fragment fails; then checks every
     * tab's text colour: red for the chosen id, text_color for the rest.
     */
    private static void assertTab(MainActivity main, int chosen, Class<?> fragment) {
        assertEquals(fragment, main.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
        for (int id : TABS) {
            int color = main.getResources().getColor(id == chosen ? R.color.red : R.color.text_color);
            assertEquals(color, ((TextView) main.findViewById(id)).getCurrentTextColor());
        }
    }

    /** starts the screen as the app does, with the extra type unless it is null */
    private <T extends Activity> T open(Class<T> screen, String type) {
        // The extra is always put; with a null type it holds null, which getStringExtra reads back
        // as null.
        return start(screen, new Intent(app, screen).putExtra("type", type));
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestEnv.settle();
        return activity;
    }

    private static <T extends Activity> T startNext(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the Intent it returns, so each call sees the next start;
        // if nothing was started, next is null and this helper fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(View view) {
        // The click is always followed by TestEnv.settle, so tests never assert between the two.
        view.performClick();
        TestEnv.settle();
    }

    /** the text of the latest toast: BaseToast's own view or a plain one */
    private static String toast() {
        // Only a toast whose view holds base_toast_text is read from that view; with no toast, no
        // view or no such child the text comes from ShadowToast.getTextOfLatestToast.
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        TextView text = view == null ? null : (TextView) view.findViewById(R.id.base_toast_text);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
