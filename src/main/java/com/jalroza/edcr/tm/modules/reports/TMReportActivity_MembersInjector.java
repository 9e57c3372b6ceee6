/*
 * Supplies the Realm field of TMReportActivity. injectMembers takes one instance from the provider
 * and assigns it to r, which the activity's Colleagues queries then use.
 */
package com.jalroza.edcr.tm.modules.reports;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class TMReportActivity_MembersInjector implements MembersInjector<TMReportActivity> {
  private final Provider<Realm> rProvider;

  public TMReportActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<TMReportActivity> create(Provider<Realm> rProvider) {
    return new TMReportActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(TMReportActivity instance) {
    injectR(instance, rProvider.get());
  }

  public static void injectR(TMReportActivity instance, Realm r) {
    instance.r = r;
  }
}
