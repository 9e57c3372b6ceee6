/*
 * Fills the Realm field r of an OthersActivity with a value fetched from the provider each time
 * injectMembers runs.
 */
package com.jalroza.edcr.tm.modules.fortnight;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class OthersActivity_MembersInjector implements MembersInjector<OthersActivity> {
  private final Provider<Realm> rProvider;

  public OthersActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<OthersActivity> create(Provider<Realm> rProvider) {
    return new OthersActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(OthersActivity instance) {
    injectR(instance, rProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; it writes the package-visible
   * field directly.
   */
  public static void injectR(OthersActivity instance, Realm r) {
    instance.r = r;
  }
}
