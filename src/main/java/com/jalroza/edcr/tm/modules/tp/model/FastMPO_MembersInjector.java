/*
 * Sets the Realm field of a FastMPO. injectMembers fetches a value from the provider on each call
 * and assigns it, while injectR assigns a given Realm directly.
 */
package com.jalroza.edcr.tm.modules.tp.model;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class FastMPO_MembersInjector implements MembersInjector<FastMPO> {
  private final Provider<Realm> rProvider;

  public FastMPO_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<FastMPO> create(Provider<Realm> rProvider) {
    return new FastMPO_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(FastMPO instance) {
    injectR(instance, rProvider.get());
  }

  public static void injectR(FastMPO instance, Realm r) {
    instance.r = r;
  }
}
