/*
 * Sets the Realm field of a ReportActivity from a Provider. Each injectMembers call asks the
 * provider for a Realm and writes it straight into the field r. That is why ReportActivity leaves
 * the field non-private.
 */
package com.jalroza.edcr.tm.modules.reports;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<Realm> rProvider;

  public ReportActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<ReportActivity> create(Provider<Realm> rProvider) {
    return new ReportActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    injectR(instance, rProvider.get());
  }

  public static void injectR(ReportActivity instance, Realm r) {
    instance.r = r;
  }
}
