/*
 * Fills TMListActivity's injected Realm. injectMembers asks rProvider for a value on every call
 * and writes it into the field r through injectR.
 */
package com.jalroza.edcr.tm;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class TMListActivity_MembersInjector implements MembersInjector<TMListActivity> {
  private final Provider<Realm> rProvider;

  public TMListActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<TMListActivity> create(Provider<Realm> rProvider) {
    return new TMListActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(TMListActivity instance) {
    injectR(instance, rProvider.get());
  }

  public static void injectR(TMListActivity instance, Realm r) {
    instance.r = r;
  }
}
