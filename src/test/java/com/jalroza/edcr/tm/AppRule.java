package com.jalroza.edcr.tm;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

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

    /** Starts the app and logs in through its login screen. */
    public Phone login(String userId, String password) {
        phone.start(LoginActivity.class)
                .type("editTextUserId", userId)
                .type("editTextPassword", password)
                .click("buttonLogin");
        return phone;
    }
}
