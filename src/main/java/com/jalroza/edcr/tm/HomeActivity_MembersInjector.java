/*
 * Fills HomeActivity's four injected fields from providers. On every call, injectMembers asks each
 * provider for an instance and hands it to a static setter that writes the field directly. That
 * direct write is why those fields are not private, and the static setters also let a single field
 * be set on its own.
 */
package com.jalroza.edcr.tm;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<App> contextProvider;

  private final Provider<Realm> rProvider;

  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  public HomeActivity_MembersInjector(
      Provider<App> contextProvider,
      Provider<Realm> rProvider,
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    this.contextProvider = contextProvider;
    this.rProvider = rProvider;
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  /**
   * This is the factory form of the constructor. Holding providers instead of instances defers
   * creation until injectMembers runs.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<App> contextProvider,
      Provider<Realm> rProvider,
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    return new HomeActivity_MembersInjector(
        contextProvider, rProvider, requestServicesProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Each get() may return a new or a shared instance, depending on how the provider is scoped.
    injectContext(instance, contextProvider.get());
    injectR(instance, rProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectContext(HomeActivity instance, App context) {
    instance.context = context;
  }

  public static void injectR(HomeActivity instance, Realm r) {
    instance.r = r;
  }

  public static void injectRequestServices(HomeActivity instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(HomeActivity instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
