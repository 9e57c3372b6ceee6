/*
 * Fills PSCSampleActivity's two network dependencies: injectMembers takes a RequestServices and an
 * APIServices from their providers on each call and assigns them to the activity's fields. The
 * static inject methods allow the same assignments without an injector instance. Injection must
 * run before the activity calls getPromoItemFromServer.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PSCSampleActivity_MembersInjector implements MembersInjector<PSCSampleActivity> {
  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  public PSCSampleActivity_MembersInjector(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<PSCSampleActivity> create(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    return new PSCSampleActivity_MembersInjector(requestServicesProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(PSCSampleActivity instance) {
    // Each call asks its provider again, so whether the activity gets a shared object or a new one
    // depends on how that provider is scoped.
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectRequestServices(
      PSCSampleActivity instance, RequestServices requestServices) {
    // Assigns the field directly, so it cannot be private.
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(PSCSampleActivity instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
