/*
 * Sets TPListFragment's Realm field from a provider; injectMembers fetches one Realm per call with
 * rProvider.get() and assigns it straight to the package-private field, which is why this class
 * shares the fragment's package.
 */
package com.jalroza.edcr.tm.modules.tp;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class TPListFragment_MembersInjector implements MembersInjector<TPListFragment> {
    private final Provider<Realm> rProvider;

    public TPListFragment_MembersInjector(Provider<Realm> rProvider) {
        this.rProvider = rProvider;
    }

    public static MembersInjector<TPListFragment> create(Provider<Realm> rProvider) {
        return new TPListFragment_MembersInjector(rProvider);
    }

    @Override
    public void injectMembers(TPListFragment instance) {
        injectR(instance, rProvider.get());
    }

    public static void injectR(TPListFragment instance, Realm r) {
        instance.r = r;
    }
}
