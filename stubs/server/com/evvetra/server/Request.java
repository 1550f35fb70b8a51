/*
 * Backend replacement (stands in for the shop's server): one request as the endpoints see it,
 * with the form fields (application/x-www-form-urlencoded, UTF-8) and the query string merged.
 */
package com.evvetra.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {

    public final Map<String, String> params;
    public final State state;

    Request(Map<String, String> params, State state) {
        this.params = params;
        this.state = state;
    }

    /** the value sent, or null when the field was not sent */
    public String param(String name) {
        return params.get(name);
    }

    /** the value sent, or def when the field was not sent or is empty */
    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** the number sent, or def when the field is missing or not a number */
    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public long longParam(String name, long def) {
        try {
            return Long.parseLong(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public String token() {
        return param("token", "");
    }

    /** the user the token belongs to, or null (unknown or empty token) */
    public State.User user() {
        return state.userByToken(token());
    }

    /** the user the token belongs to; an unknown or empty token makes the endpoint answer notLoggedIn() at once */
    public State.User loggedIn() {
        return loggedIn(Backend.notLoggedIn());
    }

    /** the user the token belongs to; an unknown or empty token makes the endpoint answer refusal at once */
    public State.User loggedIn(Object refusal) {
        State.User user = user();
        if (user == null) {
            throw new Backend.Answer(refusal);
        }
        return user;
    }

    static Map<String, String> parse(String query, InputStream body) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        addPairs(params, query);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = body.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        addPairs(params, new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        return params;
    }

    private static void addPairs(Map<String, String> params, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
