/*
 * Supplies RSMListActivity's Realm field: injectMembers takes one Realm from the provider per call
 * and assigns it through injectR.
 */
package com.jalroza.edcr.tm;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class RSMListActivity_MembersInjector implements MembersInjector<RSMListActivity> {
  private final Provider<Realm> rProvider;

  public RSMListActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<RSMListActivity> create(Provider<Realm> rProvider) {
    return new RSMListActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(RSMListActivity instance) {
    injectR(instance, rProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible within the package.
   */
  public static void injectR(RSMListActivity instance, Realm r) {
    instance.r = r;
  }
}
