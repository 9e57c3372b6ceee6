package com.jalroza.edcr.tm;

import android.app.Application;
import android.util.Log;

import com.jalroza.edcr.tm.dependency.AppComponent;
import com.jalroza.edcr.tm.networking.RequestServices;

import io.realm.Realm;

/**
 * The Application: opens Realm and builds the dependency component that every screen injects from.
 */
public class App extends Application {
    private static App instance;
    private static AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
        RequestServices requestServices = new RequestServices();
        component = AppComponent.Initializer.init(this, requestServices);
        component.inject(requestServices);
    }

    public static AppComponent getComponent() {
        return component;
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Names the logged-in user in the crash reports; no crash reporting service is wired in, so it goes to the log.
     */
    public void logUser(String id, String name) {
        Log.i("App", "user " + id + " " + name);
    }
}
