/*
 * Sets the activity's Realm field r from a Provider. injectMembers takes one Realm per call, and
 * injectR writes the package-private field directly. create builds the same object as the
 * constructor.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class RSMInfoActivity_MembersInjector implements MembersInjector<RSMInfoActivity> {
  private final Provider<Realm> realmProvider;

  public RSMInfoActivity_MembersInjector(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<RSMInfoActivity> create(Provider<Realm> realmProvider) {
    return new RSMInfoActivity_MembersInjector(realmProvider);
  }

  @Override
  public void injectMembers(RSMInfoActivity instance) {
    injectR(instance, realmProvider.get());
  }

  public static void injectR(RSMInfoActivity instance, Realm realm) {
    instance.r = realm;
  }
}
