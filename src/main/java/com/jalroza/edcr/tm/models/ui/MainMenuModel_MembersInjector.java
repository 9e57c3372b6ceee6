/*
 * Fills MainMenuModel's context field. injectMembers takes one App from the held Provider and
 * writes it straight into the field through injectContext.
 */
package com.jalroza.edcr.tm.models.ui;

import com.jalroza.edcr.tm.App;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMenuModel_MembersInjector implements MembersInjector<MainMenuModel> {
  private final Provider<App> contextProvider;

  public MainMenuModel_MembersInjector(Provider<App> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MainMenuModel> create(Provider<App> contextProvider) {
    return new MainMenuModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MainMenuModel instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * This is a direct field write, so MainMenuModel.context must not be private.
   */
  public static void injectContext(MainMenuModel instance, App context) {
    instance.context = context;
  }
}
