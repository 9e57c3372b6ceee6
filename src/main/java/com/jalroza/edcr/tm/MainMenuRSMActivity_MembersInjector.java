/*
 * Fills MainMenuRSMActivity's App and Realm fields from Dagger providers. injectMembers asks each
 * provider once per call, the App before the Realm, and assigns the package-visible fields
 * directly. The static inject methods set one field alone.
 */
package com.jalroza.edcr.tm;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class MainMenuRSMActivity_MembersInjector implements MembersInjector<MainMenuRSMActivity> {
  private final Provider<App> contextProvider;

  private final Provider<Realm> rProvider;

  public MainMenuRSMActivity_MembersInjector(Provider<App> contextProvider,
      Provider<Realm> rProvider) {
    this.contextProvider = contextProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<MainMenuRSMActivity> create(Provider<App> contextProvider,
      Provider<Realm> rProvider) {
    return new MainMenuRSMActivity_MembersInjector(contextProvider, rProvider);
  }

  @Override
  public void injectMembers(MainMenuRSMActivity instance) {
    injectContext(instance, contextProvider.get());
    injectR(instance, rProvider.get());
  }

  public static void injectContext(MainMenuRSMActivity instance, App context) {
    instance.context = context;
  }

  public static void injectR(MainMenuRSMActivity instance, Realm r) {
    instance.r = r;
  }
}
