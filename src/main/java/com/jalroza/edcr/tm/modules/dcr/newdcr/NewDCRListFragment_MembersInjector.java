/*
 * Supplies the Realm field of NewDCRListFragment. injectMembers takes a Realm from the provider on
 * each call and assigns it through injectR, which can reach the field because it is
 * package-private and this class shares the package.
 */
package com.jalroza.edcr.tm.modules.dcr.newdcr;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class NewDCRListFragment_MembersInjector implements MembersInjector<NewDCRListFragment> {

    private final Provider<Realm> rProvider;

    public NewDCRListFragment_MembersInjector(
            Provider<Realm> rProvider) {
        this.rProvider = rProvider;
    }

    public static MembersInjector<NewDCRListFragment> create(Provider<Realm> rProvider) {
        return new NewDCRListFragment_MembersInjector(rProvider);
    }

    @Override
    public void injectMembers(NewDCRListFragment instance) {
        injectR(instance, rProvider.get());
    }

    public static void injectR(NewDCRListFragment instance, Realm r) {
        instance.r = r;
    }
}
