/*
 * Hands a NoLocationFragment its Realm: create wraps a Provider, injectMembers asks that provider
 * for a Realm on each call, and injectR assigns it straight to the fragment's r field, which
 * therefore cannot be private.
 */
package com.jalroza.edcr.tm.modules.reports.location;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class NoLocationFragment_MembersInjector implements MembersInjector<NoLocationFragment> {
  private final Provider<Realm> rProvider;

  public NoLocationFragment_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<NoLocationFragment> create(Provider<Realm> rProvider) {
    return new NoLocationFragment_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(NoLocationFragment instance) {
    injectR(instance, rProvider.get());
  }

  public static void injectR(NoLocationFragment instance, Realm r) {
    instance.r = r;
  }
}
