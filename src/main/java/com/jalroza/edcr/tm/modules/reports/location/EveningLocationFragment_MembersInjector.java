/*
 * Fills the Realm field r of an EveningLocationFragment from a Provider. Each injectMembers call
 * takes a Realm from the provider and writes it straight into the package-visible field.
 */
package com.jalroza.edcr.tm.modules.reports.location;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class EveningLocationFragment_MembersInjector implements MembersInjector<EveningLocationFragment> {
  private final Provider<Realm> rProvider;

  public EveningLocationFragment_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<EveningLocationFragment> create(Provider<Realm> rProvider) {
    return new EveningLocationFragment_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(EveningLocationFragment instance) {
    // Every injection asks the provider for the Realm again; this class keeps no Realm of its own.
    injectR(instance, rProvider.get());
  }

  public static void injectR(EveningLocationFragment instance, Realm r) {
    instance.r = r;
  }
}
