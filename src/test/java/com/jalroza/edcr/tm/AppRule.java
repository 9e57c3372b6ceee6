package com.jalroza.edcr.tm;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import device.Phone;
import io.realm.Realm;
import server.Server;

/**
 * Each test: the server replacement, freshly seeded, on the port of the app's server_url setting; an empty local
 * database; and the phone the app runs on.
 */
public class AppRule extends ExternalResource {
    public Server server;
    public Phone phone;

    @Override
    protected void before() {
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        server = Server.start(Integer.parseInt(url.replaceAll(".*:(\\d+)/.*", "$1")));
        Realm.getDefaultInstance().executeTransaction(r -> r.deleteAll());
        phone = new Phone();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Starts the app from its launcher and logs in through its login screen. */
    public Phone login(String userId, String password) {
        phone.launch()
                .type("editTextUserId", userId)
                .type("editTextPassword", password)
                .click("buttonLogin");
        return phone;
    }

    /** Goes back to Home and logs out there, as the phone's user does before another logs in. */
    public void logout() {
        while (!(phone.activity() instanceof HomeActivity)) phone.back();
        phone.menu("action_logout").dialog("Yes");
    }

    /** The server as another phone, or a reader of what it holds, sees it: GET Json/service?query. */
    public String get(String service, String query) {
        return http("GET", service + "?" + query, null);
    }

    /** POST Json/service with the form of key, value pairs. */
    public String post(String service, String... kv) {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        return http("POST", service, body.toString());
    }

    private String http(String method, String path, String body) {
        String base = phone.app().getString(R.string.server_url);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + "Json/" + path).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toString(StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
