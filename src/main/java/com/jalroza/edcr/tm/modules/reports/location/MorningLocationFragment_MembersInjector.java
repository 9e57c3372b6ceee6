/*
 * Fills the Realm field r of a MorningLocationFragment from a Provider. Each injectMembers call
 * takes a Realm from the provider and writes it straight into the package-visible field.
 */
package com.jalroza.edcr.tm.modules.reports.location;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class MorningLocationFragment_MembersInjector implements MembersInjector<MorningLocationFragment> {
  private final Provider<Realm> rProvider;

  public MorningLocationFragment_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<MorningLocationFragment> create(Provider<Realm> rProvider) {
    return new MorningLocationFragment_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(MorningLocationFragment instance) {
    // Every injection asks the provider for the Realm again; this class keeps no Realm of its own.
    injectR(instance, rProvider.get());
  }

  public static void injectR(MorningLocationFragment instance, Realm r) {
    instance.r = r;
  }
}
