/*
 * Fills MainMenuDSMActivity's App and Realm fields from Dagger providers. injectMembers asks each
 * provider once per call, the App first, and writes the package-visible fields directly. The
 * static inject methods set one field alone.
 */
package com.jalroza.edcr.tm;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class MainMenuDSMActivity_MembersInjector implements MembersInjector<MainMenuDSMActivity> {
  private final Provider<App> contextProvider;

  private final Provider<Realm> rProvider;

  public MainMenuDSMActivity_MembersInjector(Provider<App> contextProvider,
      Provider<Realm> rProvider) {
    this.contextProvider = contextProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<MainMenuDSMActivity> create(Provider<App> contextProvider,
      Provider<Realm> rProvider) {
    return new MainMenuDSMActivity_MembersInjector(contextProvider, rProvider);
  }

  @Override
  public void injectMembers(MainMenuDSMActivity instance) {
    injectContext(instance, contextProvider.get());
    injectR(instance, rProvider.get());
  }

  public static void injectContext(MainMenuDSMActivity instance, App context) {
    instance.context = context;
  }

  public static void injectR(MainMenuDSMActivity instance, Realm r) {
    instance.r = r;
  }
}
