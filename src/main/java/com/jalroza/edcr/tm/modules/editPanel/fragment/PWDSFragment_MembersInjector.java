/*
 * Sets PWDSFragment's two service fields from Dagger providers. Each injectMembers call takes one
 * fresh get() from each provider and assigns requestServices before apiServices. The static inject
 * methods let either field be set on its own, for example in tests.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PWDSFragment_MembersInjector implements MembersInjector<PWDSFragment> {
  /**
   * Each provider is queried anew on every injectMembers call, so the provider's scope decides
   * whether instances are shared.
   */
  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  public PWDSFragment_MembersInjector(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<PWDSFragment> create(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    return new PWDSFragment_MembersInjector(requestServicesProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(PWDSFragment instance) {
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  /**
   * Writes the field directly, which requires the injected fields in PWDSFragment to be
   * non-private.
   */
  public static void injectRequestServices(
      PWDSFragment instance, RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(PWDSFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
