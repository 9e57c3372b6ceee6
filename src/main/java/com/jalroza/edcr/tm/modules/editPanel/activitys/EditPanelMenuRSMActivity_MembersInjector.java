/*
 * Fills EditPanelMenuRSMActivity's Realm field. Each injectMembers call fetches a Realm from the
 * held provider and passes it to injectR, which assigns it directly to the package-visible field
 * r. create and the constructor just keep the provider.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class EditPanelMenuRSMActivity_MembersInjector implements MembersInjector<EditPanelMenuRSMActivity> {
  private final Provider<Realm> rProvider;

  public EditPanelMenuRSMActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<EditPanelMenuRSMActivity> create(Provider<Realm> rProvider) {
    return new EditPanelMenuRSMActivity_MembersInjector(rProvider);
}

  @Override
  public void injectMembers(EditPanelMenuRSMActivity instance) {
    injectR(instance, rProvider.get());
  }

  public static void injectR(EditPanelMenuRSMActivity instance, Realm r) {
    instance.r = r;
  }
}
