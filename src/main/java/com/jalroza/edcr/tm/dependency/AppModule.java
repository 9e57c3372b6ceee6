/*
 * The constructor builds the App reference, the shared RequestServices and two Retrofit clients
 * once. The @Provides methods then return those same objects on every call. Realm, the DateModel
 * and the DA list are created fresh on each call instead. Both clients use the Gson converter and
 * the RxJava2 call adapter, so the service interfaces return Observables.
 */
package com.jalroza.edcr.tm.dependency;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.fcm.FCMServices;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.utils.DateTimeUtils;

import java.util.Arrays;
import java.util.List;

import dagger.Module;
import dagger.Provides;
import io.realm.Realm;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the app-wide objects. The server and the push service are reached at the URLs of the settings
 * R.string.server_url and R.string.fcm_url.
 */
@Module
public class AppModule {
    private final App app;
    private final RequestServices requestServices;
    private final APIServices apiServices;
    private final FCMServices fcmServices;

    public AppModule(App app, RequestServices requestServices) {
        this.app = app;
        this.requestServices = requestServices;
        // The base URLs are read from resources once, when the module is built. Retrofit rejects a
        // base URL that does not end in "/".
        this.apiServices = retrofit(app.getString(R.string.server_url)).create(APIServices.class);
        this.fcmServices = retrofit(app.getString(R.string.fcm_url)).create(FCMServices.class);
    }

    private static Retrofit retrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    App provideContext() {
        return app;
    }

    @Provides
    Realm provideRealm() {
        // Each call returns a new reference-counted Realm instance that the receiver should close.
        // Realm.init must run first, and App.onCreate does this before building the component.
        return Realm.getDefaultInstance();
    }

    @Provides
    APIServices provideAPIServices() {
        return apiServices;
    }

    @Provides
    FCMServices provideFCMServices() {
        return fcmServices;
    }

    @Provides
    RequestServices provideRequestServices() {
        return requestServices;
    }

    @Provides
    DateModel provideDateModel() {
        // The date is taken on every injection, so it is the day the object is injected, not the
        // day the app started.
        return DateTimeUtils.getToday();
    }

    /**
     * The natures of DA a tour-plan shift can take.
     */
    @Provides
    List<String> ndaProvide() {
        // Arrays.asList gives a fixed-size list, so adding or removing entries throws.
        return Arrays.asList("HQ", "Ex-HQ", "Out Station");
    }
}
