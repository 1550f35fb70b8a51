/*
 * Tests the app-update path and the payment web screen through real views, with version replies
 * served by Backend. Tests change Backend.state().appVersion (the version text and ifUpdate flag)
 * or apkSize, then tap or launch a screen and check which dialog fragment is added:
 * VersionUpdateDialogFragment offers an update, UpdatingDialogFragment runs the forced download.
 * Downloads and client replies finish off the test thread, so those tests poll with waitUntil,
 * which idles the main looper until a condition holds or ten seconds pass.
 */
package com.evvetra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.download.ErrorModel;
import com.evvetra.download.OkHttpApi;
import com.evvetra.download.callback.QHCCallback;
import com.evvetra.download.fragment.UpdatingDialogFragment;
import com.evvetra.download.fragment.VersionUpdateDialogFragment;
import com.evvetra.download.model.VersionInfoResponse;
import com.evvetra.main.MainActivity;
import com.evvetra.server.Backend;
import com.evvetra.utils.SPUtil;
import com.melnetec.plugin.certification.activity.WebAppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Version checks (me tab, home tab, OkHttpApi), the update download, and the payment SDK's web screen. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        Backend.reset();
    }

    /**
     * With the default Backend reply a toast says there is no newer version and no dialog opens.
     * 2.10.0 is newer than the current 2.3.1 although its text sorts before "2.3.1" as a string.
     * The offer cannot be cancelled, the current version is saved under versionCode, and its
     * cancel button closes it without starting a download. Setting ifUpdate skips the offer and
     * opens the forced dialog at once.
     */
    @Test
    public void versionCheckFromTheMeTab() {
        MainActivity main = meTab();
        tap(main.findViewById(R.id.version_lay));
        assertEquals("暂无最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(shown(main, VersionUpdateDialogFragment.class));

        Backend.state().appVersion.appVersion = "2.10.0";
        tap(main.findViewById(R.id.version_lay));
        VersionUpdateDialogFragment offer = shown(main, VersionUpdateDialogFragment.class);
        assertEquals("当前版本:V2.3.1", text(offer.getView(), R.id.tv_currentVersion));
        assertEquals("最新版本:V2.10.0", text(offer.getView(), R.id.tv_updateVersion));
        assertFalse(offer.isCancelable());
        assertEquals("2.3.1", SPUtil.get(app, "versionCode"));
        tap(offer.getView().findViewById(R.id.action_cancel));
        assertNull(shown(main, VersionUpdateDialogFragment.class));
        assertNull(shown(main, UpdatingDialogFragment.class));

        Backend.state().appVersion.ifUpdate = true;
        tap(main.findViewById(R.id.version_lay));
        UpdatingDialogFragment forced = shown(main, UpdatingDialogFragment.class);
        assertEquals("正在更新", text(forced.getView(), R.id.tv_title));
        assertFalse(forced.isCancelable());
        // the Robolectric device has no external storage unless a test mounts it
        assertEquals("SD卡不可用，无法下载，请去应用商店下载安装", ShadowToast.getTextOfLatestToast());
    }

    /**
     * External storage is mounted first so the download can start. The install Intent is read from
     * the Application's shadow, not the activity's, and waitUntil polls for it. Afterwards the
     * file in the external downloads folder must be apkSize bytes long, the progress bar at 100,
     * the percent text 100% and the dialog dismissed.
     */
    @Test
    public void updateDownloadsTheApkThenStartsTheInstall() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = meTab();
        Backend.state().appVersion.appVersion = "2.4.0";
        tap(main.findViewById(R.id.version_lay));
        tap(shown(main, VersionUpdateDialogFragment.class).getView().findViewById(R.id.action_update));
        Dialog updating = ShadowDialog.getLatestDialog();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.evvetra.fileprovider", install.getData().getAuthority());
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app-release.apk");
        assertEquals(Backend.state().apkSize, apk.length());
        assertEquals(100, ((ProgressBar) updating.findViewById(R.id.progressBar)).getProgress());
        assertEquals("100%", text(updating.getWindow().getDecorView(), R.id.tv_percent));
        assertFalse(updating.isShowing());

        // A zero-byte apk with ifUpdate set goes straight to the forced dialog; the download ends
        // with a file error toast, the dialog closes and nothing is installed. The null check
        // covers only this run because the first install Intent was already taken by
        // getNextStartedActivity.
        Backend.state().apkSize = 0;
        Backend.state().appVersion.ifUpdate = true;
        tap(main.findViewById(R.id.version_lay));
        Dialog failing = ShadowDialog.getLatestDialog();
        waitUntil(() -> !failing.isShowing());
        assertEquals("apk文件出错", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * A MainActivity with no extras opens on the home tab and checks the version as it loads:
     * nothing for the default reply, the offer for 2.10.0, and only the forced dialog once
     * ifUpdate is set. Each round builds a new activity so each load sends its own request.
     */
    @Test
    public void homeTabChecksTheVersionWhenItLoads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.settle();
        assertNull(shown(main, VersionUpdateDialogFragment.class));
        assertNull(shown(main, UpdatingDialogFragment.class));

        Backend.state().appVersion.appVersion = "2.10.0";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.settle();
        assertEquals("最新版本:V2.10.0", text(shown(main, VersionUpdateDialogFragment.class).getView(),
                R.id.tv_updateVersion));
        assertEquals("2.3.1", SPUtil.get(app, "versionCode"));

        Backend.state().appVersion.ifUpdate = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.settle();
        assertNotNull(shown(main, UpdatingDialogFragment.class));
        assertNull(shown(main, VersionUpdateDialogFragment.class));
    }

    /**
     * The handler for GetAppAndroidVersionInfo blocks on the latch for up to five seconds, then
     * answers 2.4.0, or null if the wait ran out. No settle follows setup and the goods tab is
     * clicked with performClick, so the home tab is left while the reply is held; counting down
     * then lets it arrive, and no offer may appear.
     */
    @Test
    public void homeTabIgnoresAVersionReplyThatComesAfterItWasLeft() {
        CountDownLatch gate = new CountDownLatch(1);
        Backend.dypf("GetAppAndroidVersionInfo", r -> gate.await(5, TimeUnit.SECONDS)
                ? Backend.ok(Backend.obj("appVersion", "2.4.0", "ifUpdate", false)) : null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.goods_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        gate.countDown();
        TestEnv.settle();
        assertNull(shown(main, VersionUpdateDialogFragment.class));
    }

    @Test
    public void okHttpApiAnswersTheParsedVersionInfo() {
        Backend.state().appVersion.appVersion = "2.5.0";
        Backend.state().appVersion.ifUpdate = true;
        // Slot 0 gets the response or the error text, so waitUntil stops on any outcome; slot 1
        // records whether onResponse ran on the main looper.
        final Object[] answer = new Object[2];
        OkHttpApi.getInstance().getVersionInfo(new QHCCallback<VersionInfoResponse>() {
            @Override
            public void onResponse(VersionInfoResponse response) {
                answer[0] = response;
                answer[1] = Looper.myLooper() == Looper.getMainLooper();
            }

            @Override
            public void onNetWorkError() {
                answer[0] = "network error";
            }

            @Override
            public void onResponseError(ErrorModel data) {
                answer[0] = data.getErrorMessage();
            }
        }, this);
        waitUntil(() -> answer[0] != null);
        VersionInfoResponse info = (VersionInfoResponse) answer[0];
        assertTrue(info.isSuccess());
        assertEquals("2.5.0", info.getMsg().getAppVersion());
        assertTrue(info.getMsg().isIfUpdate());
        assertEquals(true, answer[1]);
    }

    /**
     * The title extra lands in title_text and the url extra is the first page loaded.
     */
    @Test
    public void webAppActivityShowsItsTitleAndClosesFromTheTitleBar() {
        Intent intent = new Intent(app, WebAppActivity.class)
                .putExtra("url", "https://www.pay-portal.example/pay/Index").putExtra("title", "快捷支付");
        WebAppActivity web = Robolectric.buildActivity(WebAppActivity.class, intent).setup().get();
        assertEquals("快捷支付", text(web.getWindow().getDecorView(), R.id.title_text));
        WebView page = web.findViewById(R.id.web_view);
        assertEquals("https://www.pay-portal.example/pay/Index", shadowOf(page).getLastLoadedUrl());
        // a failing page goes back to the start page; the start page failing (offline) is not loaded again
        page.loadUrl("https://www.pay-portal.example/pay/Card");
        // The URL passed to onReceivedError decides the case, not the last loaded page: here it is
        // the second page, so the start page reloads; in the next call it is the start page, so
        // the second page stays last loaded.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "offline", "https://www.pay-portal.example/pay/Card");
        assertEquals("https://www.pay-portal.example/pay/Index", shadowOf(page).getLastLoadedUrl());
        page.loadUrl("https://www.pay-portal.example/pay/Card");
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "offline", "https://www.pay-portal.example/pay/Index");
        assertEquals("https://www.pay-portal.example/pay/Card", shadowOf(page).getLastLoadedUrl());
        // the title bar's left button comes first
        ((ViewGroup) web.findViewById(R.id.title)).getChildAt(0).performClick();
        assertTrue(web.isFinishing());
    }

    // ---- helpers ----

    private MainActivity meTab() {
        // Logs user 1 in without the UI and opens MainActivity with type "me", where the version
        // row lives.
        SPUtil.set(app, "token", TestEnv.login("13800000001", "abc123"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("type", "me")).setup().get();
        TestEnv.settle();
        return main;
    }

    /**
     * Returns the first fragment of that class that is still added, or null; a dismissed dialog
     * fragment counts as not shown.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        view.performClick();
        TestEnv.settle();
    }

    /** idles the main looper until done (answers of clients other than OkHttpUtils' arrive there too) */
    private static void waitUntil(BooleanSupplier done) {
        // Each pass idles the main looper before testing the condition, so work already posted
        // counts, then sleeps 10 ms. Passing ten seconds fails with "timed out", and an interrupt
        // becomes an IllegalStateException.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
