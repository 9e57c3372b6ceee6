/*
 * Supplies a DCRMPOFragment with its two networking dependencies through Dagger's MembersInjector
 * contract. A caller builds the injector with create or the constructor, then calls injectMembers
 * on an already constructed fragment, which pulls one instance from each provider and writes it
 * into the fragment's fields.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DCRMPOFragment_MembersInjector implements MembersInjector<DCRMPOFragment> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public DCRMPOFragment_MembersInjector(Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  public static MembersInjector<DCRMPOFragment> create(
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    return new DCRMPOFragment_MembersInjector(apiServicesProvider, requestServicesProvider);
  }

  @Override
  public void injectMembers(DCRMPOFragment instance) {
    // Each call asks the providers again, so whether fragments share an instance depends on how
    // the providers are scoped; APIServices is set before RequestServices.
    injectApiServices(instance, apiServicesProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  /**
   * The static setters let other code assign a single field without building an injector.
   */
  public static void injectApiServices(DCRMPOFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectRequestServices(DCRMPOFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
