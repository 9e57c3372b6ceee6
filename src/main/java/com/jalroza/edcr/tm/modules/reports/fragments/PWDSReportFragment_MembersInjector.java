/*
 * Fills the two service fields of a PWDSReportFragment from Dagger providers. The providers are
 * kept from construction. Each injectMembers call asks each provider for a value at that moment,
 * request services first and API services second, and writes the values straight into the
 * fragment's fields. The static inject methods let a caller that already holds a value set one
 * field without going through providers.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PWDSReportFragment_MembersInjector implements MembersInjector<PWDSReportFragment> {
  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  public PWDSReportFragment_MembersInjector(Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<PWDSReportFragment> create(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    return new PWDSReportFragment_MembersInjector(requestServicesProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(PWDSReportFragment instance) {
    // Provider.get runs on every injection, so whether separate fragments share one service
    // instance depends on how the provider is bound.
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectRequestServices(PWDSReportFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(PWDSReportFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
