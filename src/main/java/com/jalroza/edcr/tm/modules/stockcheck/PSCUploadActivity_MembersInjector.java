/*
 * Fills the four injected fields of a PSCUploadActivity from providers. create wraps the
 * providers. injectMembers asks each provider for a value on every call, in the order Realm, App,
 * APIServices, RequestServices, and writes each value through the matching static inject method.
 * These methods assign the activity's fields directly, so the fields must not be private and this
 * class must stay in the same package.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class PSCUploadActivity_MembersInjector implements MembersInjector<PSCUploadActivity> {
  private final Provider<Realm> rProvider;

  private final Provider<App> appProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public PSCUploadActivity_MembersInjector(Provider<Realm> rProvider, Provider<App> appProvider,
      Provider<APIServices> apiServicesProvider, Provider<RequestServices> requestServicesProvider) {
    this.rProvider = rProvider;
    this.appProvider = appProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  public static MembersInjector<PSCUploadActivity> create(Provider<Realm> rProvider,
      Provider<App> appProvider, Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    return new PSCUploadActivity_MembersInjector(rProvider, appProvider, apiServicesProvider, requestServicesProvider);
  }

  /**
   * Each call asks every provider again, so whether an instance is reused depends on how the
   * provider is scoped.
   */
  @Override
  public void injectMembers(PSCUploadActivity instance) {
    injectR(instance, rProvider.get());
    injectApp(instance, appProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  /**
   * A direct field write, so PSCUploadActivity.r must stay visible within the package.
   */
  public static void injectR(PSCUploadActivity instance, Realm r) {
    instance.r = r;
  }

  public static void injectApp(PSCUploadActivity instance, App app) {
    instance.app = app;
  }

  public static void injectApiServices(PSCUploadActivity instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectRequestServices(PSCUploadActivity instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
