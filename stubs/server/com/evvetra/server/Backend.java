/*
 * Backend replacement (stands in for the shop's server the app calls at https://*.example and mapi.melnetec.com;
 * stubs/hosts points those names at 127.0.0.1).
 * Ports: 51001 (TLS) the API (/common/DYPF/<Name>, /common/DYPFOrder/<Name>), 51002 images (any GET: one PNG),
 * 443 (TLS) the pay portal (/pay/<Name>), the APK download (/apk/app-release.apk) and the payment gateway
 * (/gateway.do). TLS uses the key store that -Devvetra.keystore names (the build makes target/backend.p12).
 * State is seeded from stubs/server/seed.json (paths relative to the project directory).
 * Each area registers its endpoints in its own class (AccountApi, HomeApi, GoodsApi, CartApi, OrderApi, MeApi).
 * Alone: java -Devvetra.keystore=target/backend.p12 -cp <classes>:<gson.jar> com.evvetra.server.Backend
 */
package com.evvetra.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    public static final int API_PORT = 51001;
    public static final int IMAGE_PORT = 51002;
    /** the pay portal, the APK download and the payment gateway stand-in (https://mapi.melnetec.com/gateway.do) */
    public static final int WEB_PORT = 443;
    /** system property: the PKCS12 key store (password "changeit") of the backend's TLS key, made by the build */
    public static final String KEYSTORE = "evvetra.keystore";
    public static final Path DATA = Paths.get("stubs", "server", "seed.json");
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** the answer given to a request whose token is unknown or empty */
    public static final String NOT_LOGGED_IN_TEXT = "Token无效，请重新登陆";

    /** header every answer carries, so a running instance can be recognised */
    private static final String MARK = "X-Evvetra-Backend";
    /** a JVM-wide slot (shared by all class loaders, e.g. Robolectric sandboxes) holding the running instance's stop */
    private static final String RUNNING = "evvetra.backend.stop";

    /** an endpoint: answers with an object written as JSON (a Map, List, String...) or a Raw */
    public interface Handler {
        Object answer(Request request) throws Exception;
    }

    /** thrown by an endpoint (or a lookup it calls) to answer at once, e.g. by Request.loggedIn() and found() */
    public static final class Answer extends RuntimeException {
        final transient Object answer;

        public Answer(Object answer) {
            super(null, null, false, false);
            this.answer = answer;
        }
    }

    /** bytes sent as they are */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private static final List<HttpServer> servers = new ArrayList<>();
    private static State state;
    private static boolean started;
    private static boolean external;

    private Backend() {
    }

    /** registrations: one per area */
    private static void registerAll() {
        routes.clear();
        routes.put("/apk/app-release.apk", request -> new Raw("application/vnd.android.package-archive", apk(request.state.apkSize)));
        AccountApi.register();
        HomeApi.register();
        GoodsApi.register();
        CartApi.register();
        OrderApi.register();
        MeApi.register();
    }

    public static void dypf(String name, Handler handler) {
        routes.put("/common/DYPF/" + name, handler);
    }

    public static void dypfOrder(String name, Handler handler) {
        routes.put("/common/DYPFOrder/" + name, handler);
    }

    /** the pay portal, https://www.pay-portal.example/pay/<name> (port 443) */
    public static void pay(String name, Handler handler) {
        routes.put("/pay/" + name, handler);
    }

    /** the payment gateway, https://mapi.melnetec.com/gateway.do (port 443) */
    public static void gateway(Handler handler) {
        routes.put("/gateway.do", handler);
    }

    /**
     * Starts the backend once: loads the seed data and listens on 51001 and 443 (TLS, see listenTls) and 51002.
     * When the ports are held by a running backend in another process, that one is used (state() is then not available).
     * When they are held by a backend of this JVM loaded by another class loader, that one is stopped and this one
     * takes over with fresh state.
     */
    public static synchronized void start() throws IOException {
        if (started) {
            return;
        }
        Object other = System.getProperties().get(RUNNING);
        if (other instanceof Runnable) {
            ((Runnable) other).run();
        }
        State loaded = State.load(DATA);
        registerAll();
        try {
            listenTls(API_PORT);
            listen(IMAGE_PORT, Backend::image);
            listenTls(WEB_PORT);
        } catch (BindException e) {
            stopServers();
            if (!answers()) {
                throw e;
            }
            external = true;
            started = true;
            return;
        }
        state = loaded;
        started = true;
        System.getProperties().put(RUNNING, (Runnable) Backend::stop);
    }

    /** the live state (tests may read and change it), when this JVM runs the backend */
    public static synchronized State state() {
        if (external) {
            throw new IllegalStateException("the backend running on port " + API_PORT + " belongs to another process");
        }
        return state;
    }

    /** puts the state back to the seed data (tokens and codes included), and each path back to its own endpoint */
    public static synchronized void reset() throws IOException {
        state = State.load(DATA);
        registerAll();
    }

    private static synchronized void stop() {
        stopServers();
        System.getProperties().remove(RUNNING);
        state = null;
        started = false;
    }

    private static void stopServers() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
    }

    private interface Exchange {
        void handle(HttpExchange exchange) throws IOException;
    }

    private static void listen(int port, Exchange handler) throws IOException {
        serve(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), handler);
    }

    /** the API on a port with TLS, with the key store named by the KEYSTORE property */
    private static void listenTls(int port) throws IOException {
        String keyStore = System.getProperty(KEYSTORE);
        if (keyStore == null) {
            throw new IOException("-D" + KEYSTORE + " names no key store (the build makes target/backend.p12)");
        }
        char[] password = "changeit".toCharArray();
        try (InputStream in = Files.newInputStream(Paths.get(keyStore))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            serve(server, Backend::api);
        } catch (GeneralSecurityException e) {
            throw new IOException("the key store " + keyStore + " is not usable", e);
        }
    }

    private static void serve(HttpServer server, Exchange handler) {
        server.createContext("/", exchange -> {
            try {
                exchange.getResponseHeaders().set(MARK, "1");
                handler.handle(exchange);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                throw e;
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-" + server.getAddress().getPort());
            t.setDaemon(true);
            return t;
        }));
        server.start();
        servers.add(server);
    }

    /** whether a backend already answers on the image port */
    private static boolean answers() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + IMAGE_PORT + "/").openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            c.getResponseCode();
            boolean ours = c.getHeaderField(MARK) != null;
            c.disconnect();
            return ours;
        } catch (IOException e) {
            return false;
        }
    }

    private static void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Handler handler = routes.get(path);
        if (handler == null) {
            send(exchange, 404, envelope(false, 404, "no such endpoint: " + path));
            return;
        }
        Map<String, String> params = Request.parse(exchange.getRequestURI().getRawQuery(), exchange.getRequestBody());
        Object answer;
        try {
            synchronized (Backend.class) {
                answer = handler.answer(new Request(params, state));
            }
        } catch (Answer a) {
            answer = a.answer;
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, envelope(false, 500, path + ": " + e));
            return;
        }
        send(exchange, 200, answer);
    }

    private static void image(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, envelope(false, 405, "images answer GET only"));
            return;
        }
        send(exchange, 200, new Raw("image/png", PNG));
    }

    private static void send(HttpExchange exchange, int code, Object answer) throws IOException {
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw("application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", raw.contentType);
        // -1: no body (Content-Length 0); 0 would mean a chunked body of unknown length
        exchange.sendResponseHeaders(code, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    // ---- helpers for the endpoints ----

    /** {"success":…,"status":…,"msg":…}; more keys may be put into the map */
    public static Map<String, Object> envelope(boolean success, int status, Object msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("status", status);
        m.put("msg", msg);
        return m;
    }

    public static Map<String, Object> ok(Object msg) {
        return envelope(true, 1, msg);
    }

    public static Map<String, Object> fail(String text) {
        return envelope(false, 0, text);
    }

    public static Map<String, Object> notLoggedIn() {
        return envelope(false, -2, NOT_LOGGED_IN_TEXT);
    }

    /** the value; when it is null, the endpoint answers fail(text) at once */
    public static <T> T found(T value, String text) {
        if (value == null) {
            throw new Answer(fail(text));
        }
        return value;
    }

    /** msg the list; status 0 (still success) with the text none when it is empty, e.g. past the last page */
    public static Map<String, Object> okOrNone(List<?> list, String none) {
        return list.isEmpty() ? envelope(true, 0, none) : ok(list);
    }

    /** a JSON object from key, value, key, value…, keeping the order */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    // ---- served files ----

    private static final byte[] PNG = png(48, 48, 0xB0C4DE);

    /** a solid-colour RGB PNG */
    static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    z.write(0);
                    for (int x = 0; x < width; x++) {
                        z.write(rgb >> 16 & 0xff);
                        z.write(rgb >> 8 & 0xff);
                        z.write(rgb & 0xff);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height)
                    .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** the download stand-in: a file of fixed bytes, as long as the state says */
    private static byte[] apk(int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        return bytes;
    }

    public static void main(String[] args) throws IOException {
        start();
        if (external) {
            System.out.println("a backend already answers on port " + API_PORT);
            return;
        }
        System.out.println("backend listening on 127.0.0.1:" + API_PORT + ", " + IMAGE_PORT + ", " + WEB_PORT);
    }
}
