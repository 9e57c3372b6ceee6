/*
 * Fills the three injected fields of a PSCActivity from Dagger providers. injectMembers asks each
 * provider for a value once per call, in the order Realm, App, APIServices, and assigns it through
 * the static inject methods, which can also be called singly.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class PSCActivity_MembersInjector implements MembersInjector<PSCActivity> {
  private final Provider<Realm> rProvider;

  private final Provider<App> appProvider;

  private final Provider<APIServices> apiServicesProvider;

  /**
   * The providers are held rather than their values, so each injectMembers call gets whatever the
   * providers return at that moment.
   */
  public PSCActivity_MembersInjector(Provider<Realm> rProvider, Provider<App> appProvider,
      Provider<APIServices> apiServicesProvider) {
    this.rProvider = rProvider;
    this.appProvider = appProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<PSCActivity> create(Provider<Realm> rProvider,
      Provider<App> appProvider, Provider<APIServices> apiServicesProvider) {
    return new PSCActivity_MembersInjector(rProvider, appProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(PSCActivity instance) {
    injectR(instance, rProvider.get());
    injectApp(instance, appProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectR(PSCActivity instance, Realm r) {
    // The fields are package-private, so these direct assignments only compile from the activity's
    // own package.
    instance.r = r;
  }

  public static void injectApp(PSCActivity instance, App app) {
    instance.app = app;
  }

  public static void injectApiServices(PSCActivity instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
