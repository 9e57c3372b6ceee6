/*
 * A Dagger members injector that fills BillEditActivity's two service fields from their providers.
 * Each injectMembers call takes a fresh value from each provider. The static helpers assign the
 * fields directly, so those fields cannot be private.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillEditActivity_MembersInjector implements MembersInjector<BillEditActivity> {
    private final Provider<APIServices> apiServicesProvider;

    private final Provider<RequestServices> requestServicesProvider;

    public BillEditActivity_MembersInjector(
            Provider<APIServices> apiServicesProvider,
            Provider<RequestServices> requestServicesProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.requestServicesProvider = requestServicesProvider;
    }

    public static MembersInjector<BillEditActivity> create(
            Provider<APIServices> apiServicesProvider,
            Provider<RequestServices> requestServicesProvider) {
        return new BillEditActivity_MembersInjector(apiServicesProvider, requestServicesProvider);
    }

    @Override
    public void injectMembers(BillEditActivity instance) {
        // This is what App.getComponent().inject(this) reaches in onCreate; both fields are set
        // before getBill runs.
        injectApiServices(instance, apiServicesProvider.get());
        injectRequestServices(instance, requestServicesProvider.get());
    }

    public static void injectApiServices(BillEditActivity instance, APIServices apiServices) {
        instance.apiServices = apiServices;
    }

    public static void injectRequestServices(
            BillEditActivity instance, RequestServices requestServices) {
        instance.requestServices = requestServices;
    }
}
