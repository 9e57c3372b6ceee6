/*
 * Fills the three @Inject fields of FortnightEditFragment from Dagger providers. The constructor
 * and create only store the providers; values are fetched only when injectMembers runs, which
 * writes them straight into the fields, so those fields must not be private.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class FortnightEditFragment_MembersInjector implements MembersInjector<FortnightEditFragment> {
  private final Provider<Realm> rProvider;

  private final Provider<App> appProvider;

  private final Provider<APIServices> apiServicesProvider;

  public FortnightEditFragment_MembersInjector(Provider<Realm> rProvider, Provider<App> appProvider,
      Provider<APIServices> apiServicesProvider) {
    this.rProvider = rProvider;
    this.appProvider = appProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<FortnightEditFragment> create(Provider<Realm> rProvider,
      Provider<App> appProvider, Provider<APIServices> apiServicesProvider) {
    return new FortnightEditFragment_MembersInjector(rProvider, appProvider, apiServicesProvider);
  }

  /**
   * Takes one value from each provider on every call, so whether instances are shared depends on
   * how each provider is scoped.
   */
  @Override
  public void injectMembers(FortnightEditFragment instance) {
    injectR(instance, rProvider.get());
    injectApp(instance, appProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  /**
   * These static setters let a caller set a single field without going through the providers.
   */
  public static void injectR(FortnightEditFragment instance, Realm r) {
    instance.r = r;
  }

  public static void injectApp(FortnightEditFragment instance, App app) {
    instance.app = app;
  }

  public static void injectApiServices(FortnightEditFragment instance,
      APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
