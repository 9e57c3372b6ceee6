/*
 * Supplies GWDSReportFragment with its RequestServices and APIServices through dagger's
 * MembersInjector contract. injectMembers takes an instance from each Provider and assigns it
 * straight into the fragment's fields, which is why those fields are package-private. The static
 * inject methods each perform one assignment, so they can be used without a Provider.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GWDSReportFragment_MembersInjector implements MembersInjector<GWDSReportFragment> {
  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  public GWDSReportFragment_MembersInjector(Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<GWDSReportFragment> create(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    return new GWDSReportFragment_MembersInjector(requestServicesProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(GWDSReportFragment instance) {
    // Request services are assigned before API services. The fragment reads neither until
    // onViewCreated, so the order does not affect it.
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectRequestServices(GWDSReportFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(GWDSReportFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
