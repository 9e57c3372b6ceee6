/*
 * Fills the three @Inject fields of NewDoctorFragment from providers. injectMembers takes one
 * value from each provider and assigns it through static setters. The setters write the fields
 * directly, so those fields must not be private.
 */
package com.jalroza.edcr.tm.modules.dcr.newdcr;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class NewDoctorFragment_MembersInjector implements MembersInjector<NewDoctorFragment> {

    private final Provider<APIServices> apiServicesProvider;
    private final Provider<Realm> rProvider;
    private final Provider<RequestServices> requestServicesProvider;

    public NewDoctorFragment_MembersInjector(Provider<APIServices> apiServicesProvider,
                                             Provider<Realm> rProvider,
                                             Provider<RequestServices> requestServicesProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.rProvider = rProvider;
        this.requestServicesProvider = requestServicesProvider;
    }

    public static MembersInjector<NewDoctorFragment> create(Provider<APIServices> apiServicesProvider,
                                                            Provider<Realm> rProvider,
                                                            Provider<RequestServices> requestServicesProvider) {
        return new NewDoctorFragment_MembersInjector(apiServicesProvider,
                rProvider, requestServicesProvider);
    }

    /**
     * Called from App's component in onCreateView; it sets apiServices, then r, then
     * requestServices.
     */
    @Override
    public void injectMembers(NewDoctorFragment instance) {
        injectApiServices(instance, apiServicesProvider.get());
        injectR(instance, rProvider.get());
        injectRequestServices(instance, requestServicesProvider.get());
    }

    public static void injectApiServices(NewDoctorFragment instance, APIServices apiServices) {
        instance.apiServices = apiServices;
    }

    public static void injectR(NewDoctorFragment instance, Realm r) {
        instance.r = r;
    }

    public static void injectRequestServices(NewDoctorFragment instance, RequestServices requestServices) {
        instance.requestServices = requestServices;
    }
}
