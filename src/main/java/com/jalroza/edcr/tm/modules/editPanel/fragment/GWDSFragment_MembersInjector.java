/*
 * Fills GWDSFragment's two injected fields from the providers given at construction. injectMembers
 * asks each provider for an instance on every call and assigns it straight to the fragment's
 * package-visible fields, which is why those fields cannot be private. The static inject methods
 * let a single field be set on its own.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GWDSFragment_MembersInjector implements MembersInjector<GWDSFragment> {
  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  public GWDSFragment_MembersInjector(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<GWDSFragment> create(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    return new GWDSFragment_MembersInjector(requestServicesProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(GWDSFragment instance) {
    // Each call takes a fresh get() from the provider; whether the same instance returns depends
    // on that provider's scope.
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectRequestServices(
      GWDSFragment instance, RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(GWDSFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
