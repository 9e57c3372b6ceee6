/*
 * Sets TMInfoActivity's r field: injectMembers takes one Realm from the provider on each call and
 * passes it to injectR, which writes it straight into the package-visible field.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class TMInfoActivity_MembersInjector implements MembersInjector<TMInfoActivity> {
  private final Provider<Realm> rProvider;

  public TMInfoActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<TMInfoActivity> create(Provider<Realm> rProvider) {
    return new TMInfoActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(TMInfoActivity instance) {
    injectR(instance, rProvider.get());
  }

  public static void injectR(TMInfoActivity instance, Realm r) {
    instance.r = r;
  }
}
