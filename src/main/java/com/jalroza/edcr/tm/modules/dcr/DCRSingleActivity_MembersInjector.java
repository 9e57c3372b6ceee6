/*
 * Sets the Realm field of DCRSingleActivity from a provider. injectMembers asks the provider for a
 * Realm on every call, and the static injectR lets callers assign a Realm they already hold.
 */
package com.jalroza.edcr.tm.modules.dcr;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class DCRSingleActivity_MembersInjector
    implements MembersInjector<DCRSingleActivity> {
  private final Provider<Realm> rProvider;

  public DCRSingleActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<DCRSingleActivity> create(Provider<Realm> rProvider) {
      return new DCRSingleActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(DCRSingleActivity instance) {
    injectR(instance, rProvider.get());
  }

  public static void injectR(DCRSingleActivity instance, Realm r) {
    instance.r = r;
  }
}
