/*
 * Fills the Realm field r of a PerformanceActivity with a value taken from the provider on each
 * injectMembers call.
 */
package com.jalroza.edcr.tm.modules.fortnight;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class PerformanceActivity_MembersInjector implements MembersInjector<PerformanceActivity> {
  private final Provider<Realm> rProvider;

  public PerformanceActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<PerformanceActivity> create(Provider<Realm> rProvider) {
    return new PerformanceActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(PerformanceActivity instance) {
    injectR(instance, rProvider.get());
  }

  /**
   * Static, so callers can set the field without building an injector; it assigns the
   * package-visible field directly.
   */
  public static void injectR(PerformanceActivity instance, Realm r) {
    instance.r = r;
  }
}
