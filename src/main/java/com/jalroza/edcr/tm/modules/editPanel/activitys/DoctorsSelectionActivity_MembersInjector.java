/*
 * Fills DoctorsSelectionActivity's Realm field. Each injectMembers call fetches a Realm from the
 * held provider and passes it to injectR, which writes it straight into the package-visible field
 * r. create and the constructor only store the provider.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class DoctorsSelectionActivity_MembersInjector implements MembersInjector<DoctorsSelectionActivity> {
  private final Provider<Realm> rProvider;

  public DoctorsSelectionActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<DoctorsSelectionActivity> create(Provider<Realm> rProvider) {
    return new DoctorsSelectionActivity_MembersInjector(rProvider);
}

  @Override
  public void injectMembers(DoctorsSelectionActivity instance) {
    injectR(instance, rProvider.get());
  }

  public static void injectR(DoctorsSelectionActivity instance, Realm r) {
    instance.r = r;
  }
}
