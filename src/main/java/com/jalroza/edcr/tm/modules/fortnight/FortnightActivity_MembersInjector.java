/*
 * Fills FortnightActivity's three injected fields, App, Realm and APIServices, from Providers.
 * injectMembers takes one value from each provider in a fixed order and hands it to the matching
 * static inject method, which assigns the field directly. create does the same as calling the
 * constructor.
 */
package com.jalroza.edcr.tm.modules.fortnight;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class FortnightActivity_MembersInjector implements MembersInjector<FortnightActivity> {
  private final Provider<App> appProvider;

  private final Provider<Realm> rProvider;

  private final Provider<APIServices> apiServicesProvider;

  public FortnightActivity_MembersInjector(
      Provider<App> appProvider, Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider) {
    this.appProvider = appProvider;
    this.rProvider = rProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<FortnightActivity> create(
      Provider<App> appProvider, Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider) {
    return new FortnightActivity_MembersInjector(appProvider, rProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(FortnightActivity instance) {
    // Each injectMembers call asks every provider for a value, so whether the activity gets a
    // shared or a new instance depends on how each provider is scoped.
    injectApp(instance, appProvider.get());
    injectR(instance, rProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  /**
   * Direct field assignment needs the activity's fields to be visible within this package.
   */
  public static void injectApp(FortnightActivity instance, App app) {
    instance.app = app;
  }

  public static void injectR(FortnightActivity instance, Realm r) {
    instance.r = r;
  }

  public static void injectApiServices(FortnightActivity instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
