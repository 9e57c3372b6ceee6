/*
 * Lets Dagger fill DCRDetailActivity's Realm field: injectMembers asks the provider for a Realm on
 * each call and passes it to injectR.
 */
package com.jalroza.edcr.tm.modules.dcr;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class DCRDetailActivity_MembersInjector implements MembersInjector<DCRDetailActivity> {
  private final Provider<Realm> rProvider;

  public DCRDetailActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<DCRDetailActivity> create(Provider<Realm> rProvider) {
    return new DCRDetailActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(DCRDetailActivity instance) {
    injectR(instance, rProvider.get());
  }

  /**
   * Assigns the field from outside the class, so r must stay non-private.
   */
  public static void injectR(DCRDetailActivity instance, Realm r) {
    instance.r = r;
  }
}
