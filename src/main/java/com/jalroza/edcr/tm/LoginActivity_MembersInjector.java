/*
 * Dagger member injector for LoginActivity. It holds one provider for each injected field.
 * injectMembers asks each provider once per call, in this order: Realm, App, RequestServices,
 * APIServices. It passes each result to a static helper that assigns the activity's
 * package-visible field. Those static helpers can also be called alone to set a single dependency.
 * Nothing here checks values; whatever a provider returns is stored as it is.
 * LoginActivity.onCreate needs all four fields set before initialize runs, because initialize
 * queries r and may call requestServices.
 */
package com.jalroza.edcr.tm;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Realm> rProvider;

  private final Provider<App> appProvider;

  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  public LoginActivity_MembersInjector(Provider<Realm> rProvider, Provider<App> appProvider,
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    this.rProvider = rProvider;
    this.appProvider = appProvider;
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<Realm> rProvider,
      Provider<App> appProvider, Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    return new LoginActivity_MembersInjector(rProvider, appProvider, requestServicesProvider,
        apiServicesProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectR(instance, rProvider.get());
    injectApp(instance, appProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectR(LoginActivity instance, Realm r) {
    instance.r = r;
  }

  public static void injectApp(LoginActivity instance, App app) {
    instance.app = app;
  }

  public static void injectRequestServices(LoginActivity instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(LoginActivity instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
