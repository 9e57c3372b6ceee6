/*
 * Sets the App and Realm fields of a MainMenuTMActivity from two providers. injectMembers fetches
 * one value from each provider per call and assigns them through the static helpers, which can
 * also be called on their own.
 */
package com.jalroza.edcr.tm;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class MainMenuTMActivity_MembersInjector implements MembersInjector<MainMenuTMActivity> {
  private final Provider<App> contextProvider;

  private final Provider<Realm> rProvider;

  public MainMenuTMActivity_MembersInjector(Provider<App> contextProvider,
      Provider<Realm> rProvider) {
    this.contextProvider = contextProvider;
    this.rProvider = rProvider;
  }

  /**
   * create only wraps the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<MainMenuTMActivity> create(Provider<App> contextProvider,
      Provider<Realm> rProvider) {
    return new MainMenuTMActivity_MembersInjector(contextProvider, rProvider);
  }

  @Override
  public void injectMembers(MainMenuTMActivity instance) {
    injectContext(instance, contextProvider.get());
    injectR(instance, rProvider.get());
  }

  public static void injectContext(MainMenuTMActivity instance, App context) {
    instance.context = context;
  }

  public static void injectR(MainMenuTMActivity instance, Realm r) {
    instance.r = r;
  }
}
