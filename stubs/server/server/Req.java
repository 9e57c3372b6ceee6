/*
 * Part of the server replacement for this app (stubs/server): the app's server answered from memory,
 * seeded from stubs/server/seed.json. Not part of the app.
 */
package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request: query and form parameters by case-insensitive name, and the raw body. */
public final class Req {
    final String path;
    final String body;
    private final Map<String, String> params = new HashMap<>();

    Req(String path, String rawQuery, String body, String contentType) {
        this.path = path;
        this.body = body == null ? "" : body;
        parse(rawQuery);
        if (contentType == null || contentType.toLowerCase().contains("x-www-form-urlencoded")) {
            parse(this.body);
        }
    }

    private void parse(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k).toLowerCase(), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** The parameter's value, "" when absent. */
    String p(String name) {
        String v = params.get(name.toLowerCase());
        return v == null ? "" : v.trim();
    }

    boolean has(String name) {
        return params.containsKey(name.toLowerCase());
    }

    /** The parameter as a number, fallback when absent or not a number. */
    int i(String name, int fallback) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
