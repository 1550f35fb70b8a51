package com.evvetra;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvetra.server.Backend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.shadows.ShadowLooper;

import butterknife.internal.DebouncingOnClickListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import okhttp3.Dispatcher;

/** Test helper: the backend replacement, waiting for the app's network calls, and a token for a seeded user. */
public final class TestEnv {

    private static final long SETTLE_MILLIS = 10_000;
    private static final long QUIET_MILLIS = 30;

    private TestEnv() {
    }

    /**
     * Starts the backend replacement (stubs/server) once per JVM, and lets ButterKnife take clicks again: its
     * debouncing flag is JVM-wide, and a test that ended right after a click would leave it off for the next one.
     */
    public static void start() {
        try {
            Backend.start();
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("the backend did not start", e);
        }
    }

    /**
     * Waits until the app's OkHttp calls are done and idles the main looper (where their answers are delivered),
     * again and again until no call runs and the looper has nothing left to do now.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + SETTLE_MILLIS;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (true) {
            while (busy()) {
                if (System.currentTimeMillis() > end) {
                    throw new IllegalStateException("network calls still running after " + SETTLE_MILLIS + " ms");
                }
                pause(10);
            }
            main.idle();
            // some screens start their calls from a thread of their own: a quiet moment makes sure none is coming
            if (!busy() && main.isIdle()) {
                pause(QUIET_MILLIS);
                if (!busy() && main.isIdle()) {
                    return;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("the app kept calling the network for " + SETTLE_MILLIS + " ms");
            }
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    private static boolean busy() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0;
    }

    /** Logs in through the server's Login endpoint and returns the token. */
    public static String login(String phone, String password) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(
                    "https://www.shop.example:" + Backend.API_PORT + "/common/DYPF/Login").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String form = "phone=" + URLEncoder.encode(phone, "UTF-8")
                    + "&password=" + URLEncoder.encode(password, "UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            JsonObject answer = new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
            if (!answer.get("success").getAsBoolean() || answer.get("status").getAsInt() != 1) {
                throw new IllegalStateException("login failed: " + answer.get("msg"));
            }
            return answer.getAsJsonObject("msg").get("Token").getAsString();
        } catch (IOException e) {
            throw new IllegalStateException("login request failed", e);
        }
    }
}
