/*
 * Fills the Realm and APIServices fields of a GiftItemFragment. injectMembers asks each provider
 * for a value on every call and passes it to the static injectR and injectApiServices helpers.
 * Those helpers can also be called directly with values already in hand.
 */
package com.jalroza.edcr.tm.modules.reports.ss;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class GiftItemFragment_MembersInjector implements MembersInjector<GiftItemFragment> {
    private final Provider<Realm> rProvider;

    private final Provider<APIServices> apiServicesProvider;

    public GiftItemFragment_MembersInjector(Provider<Realm> rProvider, Provider<APIServices> apiServicesProvider) {
        this.rProvider = rProvider;
        this.apiServicesProvider = apiServicesProvider;
    }

    public static MembersInjector<GiftItemFragment> create(Provider<Realm> rProvider, Provider<APIServices> apiServicesProvider) {
        return new GiftItemFragment_MembersInjector(rProvider, apiServicesProvider);
    }

    @Override
    public void injectMembers(GiftItemFragment instance) {
        injectR(instance, rProvider.get());
        injectApiServices(instance, apiServicesProvider.get());
    }

    public static void injectR(GiftItemFragment instance, Realm r) {
        // Assigns the field directly, so r and apiServices must be visible within this package.
        instance.r = r;
    }

    public static void injectApiServices(GiftItemFragment instance, APIServices apiServices) {
        instance.apiServices = apiServices;
    }
}
