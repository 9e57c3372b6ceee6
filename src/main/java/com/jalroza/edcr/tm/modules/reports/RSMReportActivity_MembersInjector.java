/*
 * Dagger injector that fills the Realm field r of RSMReportActivity: injectMembers asks the
 * Provider for one Realm per call and passes it to the static injectR, which callers can also use
 * directly.
 */
package com.jalroza.edcr.tm.modules.reports;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class RSMReportActivity_MembersInjector
    implements MembersInjector<RSMReportActivity> {
  private final Provider<Realm> rProvider;

  public RSMReportActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<RSMReportActivity> create(Provider<Realm> rProvider) {
    return new RSMReportActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(RSMReportActivity instance) {
    injectR(instance, rProvider.get());
  }

  public static void injectR(RSMReportActivity instance, Realm r) {
    instance.r = r;
  }
}
