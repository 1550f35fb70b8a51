/*
 * Exercises the address list and its edit form against the in-process Backend, with user 1 logged
 * in by setUp. open() keeps the activity's controller in a field so a test can pause and resume
 * the list, which makes it reload after the form saves. rows() reads the text of fresh adapter
 * views, while row() and tapRow() use the laid-out children, because tick boxes and item clicks
 * act on those. The form opens in a FragmentContainerActivity taken from the list's recorded
 * start. Regions are picked in a popup wheel driven by touch events.
 */
package com.evvetra.me;

import static com.evvetra.me.MeScreens.confirm;
import static com.evvetra.me.MeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.main.me.model.MyAddressModel;
import com.evvetra.main.me.view.address.MyAddressActivity;
import com.evvetra.server.Backend;
import com.evvetra.server.State;
import com.evvetra.utils.SPUtil;
import com.zhan.framework.component.container.FragmentContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The address list: show, pick, delete, edit and add. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by each open() call; the edit test pauses and resumes it so the list reloads.
     */
    private ActivityController<MyAddressActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        Backend.reset();
        // Each test starts as user 1; the adding test logs in as user 2 instead, who has no
        // addresses.
        SPUtil.set(app, "token", TestEnv.login("13800000001", "abc123"));
    }

    @Test
    public void listShowsTheDefaultFirstAndPullRefreshes() {
        // Moves the default flag to the second address. The list is expected to put the default
        // first and prefix it with "[默认]".
        Backend.state().addresses.get(0).isDefault = false;
        Backend.state().addresses.get(1).isDefault = true;
        MyAddressActivity list = open(null);
        assertEquals("[[默认]浙江省 杭州市 西湖区 文三路20号, 广东省 广州市 天河区 天河路100号]", rows(list).toString());

        // A new address for user 1, added directly to the state. The list shows its region name
        // from regionId only after a refresh.
        State.Address added = new State.Address();
        added.userId = 1;
        added.addressId = 9;
        added.shipTo = "王芳";
        added.regionId = 440305;
        added.address = "科技园1号";
        Backend.state().addresses.add(added);
        ListView lv = list.findViewById(R.id.address_listView);
        pullDown(lv);
        assertEquals("广东省 深圳市 南山区 科技园1号", rows(list).get(2));

        // A failing reload shows the network toast, and the header is expected to end with a
        // negative top padding.
        Backend.dypf("GetUserAddress", r -> {
            throw new IllegalStateException("down");
        });
        pullDown(lv);
        assertEquals("网络连接失败，请检查网络", toast());
        assertTrue(lv.getAdapter().getView(0, null, lv).getPaddingTop() < 0);
    }

    /**
     * Presses near the top, moves down in 50-pixel steps to 600, then releases; that is far enough
     * to start a refresh.
     */
    private static void pullDown(ListView lv) {
        long now = SystemClock.uptimeMillis();
        lv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 5, 0));
        for (int y = 50; y <= 600; y += 50) {
            lv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, y, 0));
        }
        lv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 600, 0));
        TestEnv.settle();
    }

    @Test
    public void pickingForAnOrderReturnsTheTappedAddress() {
        // With this flag, tapping a row finishes the list with result 189 and the tapped address
        // in a bundle. Row 1 is address 2.
        MyAddressActivity list = open(new Intent().putExtra("ifFromSettlementInfo", true));
        tapRow(list, 1);
        assertTrue(list.isFinishing());
        assertEquals(189, shadowOf(list).getResultCode());
        MyAddressModel.MsgBean picked = (MyAddressModel.MsgBean) shadowOf(list).getResultIntent()
                .getBundleExtra("addressBundle").getSerializable("addressData");
        assertEquals(2, picked.getAddressId());
        assertEquals("文三路20号", picked.getAddress());
    }

    @Test
    public void editModeDeletesTheTickedAddresses() {
        MyAddressActivity list = open(null);
        // The right button switches to edit mode, where submit becomes the delete button; deleting
        // with nothing ticked gives a toast.
        tap(list.findViewById(R.id.right_tv));
        assertEquals("确认删除", text(list, R.id.submit));
        tap(list.findViewById(R.id.submit));
        assertEquals("请选择地址!", toast());

        // Ticks address 2 on the laid-out row. After the dialog is confirmed it is gone, only
        // address 1 remains, and edit mode ends.
        row(list, 1).findViewById(R.id.select).performClick();
        tap(list.findViewById(R.id.submit));
        confirm();
        assertEquals(1, Backend.state().addresses.size());
        assertEquals(1, Backend.state().addresses.get(0).addressId);
        assertEquals(1, rows(list).size());
        assertEquals("编辑", text(list, R.id.right_tv));

        tap(list.findViewById(R.id.right_tv));
        row(list, 0).findViewById(R.id.select).performClick();
        // A failing delete shows the delete-failed toast.
        Backend.dypf("DelectUserAddress", r -> {
            throw new IllegalStateException("down");
        });
        tap(list.findViewById(R.id.submit));
        confirm();
        assertEquals("删除失败!", toast());
    }

    @Test
    public void editingAnAddressSavesTheFormAndThePickedRegion() {
        MyAddressActivity list = open(null);
        // Without the flag, a row tap opens the form filled with that address.
        tapRow(list, 1);
        FragmentContainerActivity form = startNext(list);
        assertEquals("张三", text(form, R.id.name));
        assertEquals("13800000001", text(form, R.id.phone));
        assertEquals("文三路20号", text(form, R.id.specific_address));
        assertFalse(((CheckBox) form.findViewById(R.id.set_def)).isChecked());
        assertEquals("浙江省 杭州市 西湖区", text(form, R.id.location));
        // Submitting the form unchanged keeps the region shown, so the regionId stays the same.
        tap(form.findViewById(R.id.submit));
        assertEquals(330106, Backend.state().addresses.get(1).regionId);

        // Name is checked before phone; the phone is cleared on each pass so the second empty
        // field is the one reported.
        String[][] checks = {{"", "收货人姓名不能为空!"}, {"李雷", "收货人手机号码不能为空!"}};
        for (String[] check : checks) {
            type(form, R.id.name, check[0]);
            type(form, R.id.phone, "");
            tap(form.findViewById(R.id.submit));
            assertEquals(check[1], toast());
        }
        type(form, R.id.phone, "13900000000");
        type(form, R.id.specific_address, "");
        tap(form.findViewById(R.id.submit));
        assertEquals("详细地址不能为空!", toast());

        type(form, R.id.specific_address, "深南大道8号");
        ((CheckBox) form.findViewById(R.id.set_def)).setChecked(true);
        tap(form.findViewById(R.id.location));
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        View cities = picker.findViewById(R.id.picker_view_city);
        // Half the wheel's height plus two 18sp rows, so the tap lands two items below the centre
        // and the wheel moves there; idling lets it settle.
        float below = cities.getHeight() / 2f + 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                app.getResources().getDisplayMetrics());
        long now = SystemClock.uptimeMillis();
        cities.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, below, 0));
        cities.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, below, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestEnv.settle();
        // Finish writes the chosen region into the location field.
        picker.findViewById(R.id.finish).performClick();
        assertEquals("广东省 深圳市 南山区", text(form, R.id.location));
        tap(form.findViewById(R.id.submit));
        assertEquals("修改成功!", toast());
        // The form finishes only after a delay, so the clock is moved on before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(form.isFinishing());

        State.Address saved = Backend.state().addresses.get(1);
        assertEquals("李雷 13900000000 440305 深南大道8号 true", saved.shipTo + " " + saved.phone + " "
                + saved.regionId + " " + saved.address + " " + saved.isDefault);
        // Making this address the default clears the flag on the other one.
        assertFalse(Backend.state().addresses.get(0).isDefault);
        // Pause and resume make the list load again, so the edited default now comes first.
        controller.pause().resume();
        TestEnv.settle();
        assertEquals("[默认]广东省 深圳市 南山区 深南大道8号", rows(list).get(0));
    }

    @Test
    public void addingAnAddressNeedsARegionAndSavesANewAddress() {
        SPUtil.set(app, "token", TestEnv.login("13800000002", "abc456"));
        MyAddressActivity list = open(null);
        assertEquals(0, rows(list).size());
        // For user 2, submit on the empty list opens a blank form, and saving without a region
        // gives a toast.
        tap(list.findViewById(R.id.submit));
        FragmentContainerActivity form = startNext(list);
        type(form, R.id.name, "李四");
        type(form, R.id.phone, "13800000002");
        type(form, R.id.specific_address, "延安路1号");
        tap(form.findViewById(R.id.submit));
        assertEquals("请选择收货地区!", toast());

        tap(form.findViewById(R.id.location));
        // Finishing without turning the wheel keeps its first region. The new address is saved as
        // the third state entry, for user 2.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.finish).performClick();
        assertEquals("广东省 广州市 天河区", text(form, R.id.location));
        tap(form.findViewById(R.id.submit));
        assertEquals("修改成功!", toast());
        State.Address saved = Backend.state().addresses.get(2);
        assertEquals("2 李四 13800000002 440106 延安路1号", saved.userId + " " + saved.shipTo + " "
                + saved.phone + " " + saved.regionId + " " + saved.address);
    }

    private MyAddressActivity open(Intent intent) {
        // A null intent is passed as is for a plain open.
        controller = Robolectric.buildActivity(MyAddressActivity.class, intent);
        MyAddressActivity list = controller.setup().get();
        TestEnv.settle();
        return list;
    }

    private static FragmentContainerActivity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        FragmentContainerActivity form = Robolectric.buildActivity(FragmentContainerActivity.class, next).setup().get();
        TestEnv.settle();
        return form;
    }

    /** each row as "region address", as the list shows it */
    private static List<String> rows(Activity list) {
        ListView lv = list.findViewById(R.id.address_listView);
        List<String> rows = new ArrayList<>();
        // Starts after the header views and builds each row from fresh views with a null
        // convertView.
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            rows.add(text(row, R.id.address) + " " + text(row, R.id.address_detail));
        }
        return rows;
    }

    private static View row(Activity list, int index) {
        ListView lv = list.findViewById(R.id.address_listView);
        // Converts the data index to a child index using the first visible position; a row that is
        // not laid out gives null.
        return lv.getChildAt(lv.getHeaderViewsCount() + index - lv.getFirstVisiblePosition());
    }

    private static void tapRow(Activity list, int index) {
        ListView lv = list.findViewById(R.id.address_listView);
        // The laid-out child is passed as the clicked view, with position offset by the headers
        // and id 0.
        lv.performItemClick(row(list, index), lv.getHeaderViewsCount() + index, 0);
        TestEnv.settle();
    }

    private static void tap(View view) {
        view.performClick();
        TestEnv.settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
