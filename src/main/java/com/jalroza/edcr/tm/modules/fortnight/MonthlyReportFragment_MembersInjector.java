/*
 * Fills the three injected fields of MonthlyReportFragment (the Realm, the App and the
 * APIServices) from providers given at construction. injectMembers asks each provider for a value
 * at call time and assigns it directly to the field, which is why those fields must not be
 * private.
 */
package com.jalroza.edcr.tm.modules.fortnight;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class MonthlyReportFragment_MembersInjector implements MembersInjector<MonthlyReportFragment> {
  private final Provider<Realm> rProvider;

  private final Provider<App> appProvider;

  private final Provider<APIServices> apiServicesProvider;

  public MonthlyReportFragment_MembersInjector(Provider<Realm> rProvider,
      Provider<App> appProvider, Provider<APIServices> apiServicesProvider) {
    this.rProvider = rProvider;
    this.appProvider = appProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<MonthlyReportFragment> create(Provider<Realm> rProvider,
      Provider<App> appProvider, Provider<APIServices> apiServicesProvider) {
    return new MonthlyReportFragment_MembersInjector(rProvider, appProvider, apiServicesProvider);
  }

  /**
   * Each call takes fresh values from the providers; whether they are shared instances depends on
   * how the providers were built.
   */
  @Override
  public void injectMembers(MonthlyReportFragment instance) {
    injectR(instance, rProvider.get());
    injectApp(instance, appProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectR(MonthlyReportFragment instance, Realm r) {
    instance.r = r;
  }

  public static void injectApp(MonthlyReportFragment instance, App app) {
    instance.app = app;
  }

  public static void injectApiServices(MonthlyReportFragment instance,
      APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
