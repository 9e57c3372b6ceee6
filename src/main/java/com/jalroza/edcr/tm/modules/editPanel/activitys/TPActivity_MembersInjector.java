/*
 * Assigns TPActivity's injected Realm field r from a Provider whenever injectMembers runs.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class TPActivity_MembersInjector implements MembersInjector<TPActivity> {
  private final Provider<Realm> rProvider;

  public TPActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<TPActivity> create(Provider<Realm> rProvider) {
    return new TPActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(TPActivity instance) {
    injectR(instance, rProvider.get());
  }

  public static void injectR(TPActivity instance, Realm r) {
    instance.r = r;
  }
}
