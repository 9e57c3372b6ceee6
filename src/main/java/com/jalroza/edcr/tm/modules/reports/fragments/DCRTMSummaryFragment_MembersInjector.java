/*
 * Fills the two injected fields of DCRTMSummaryFragment as Dagger's MembersInjector. create wraps
 * the two providers. Each injectMembers call takes a value from each provider and assigns it
 * through the static setters. Those setters write the fragment's package-visible fields directly,
 * so they can also be called alone to set one service without the other.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DCRTMSummaryFragment_MembersInjector implements MembersInjector<DCRTMSummaryFragment> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public DCRTMSummaryFragment_MembersInjector(
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  public static MembersInjector<DCRTMSummaryFragment> create(
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    return new DCRTMSummaryFragment_MembersInjector(apiServicesProvider, requestServicesProvider);
  }

  @Override
  public void injectMembers(DCRTMSummaryFragment instance) {
    // apiServices is assigned before requestServices. Whether get() returns a new or a shared
    // instance depends on how each provider is bound.
    injectApiServices(instance, apiServicesProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  public static void injectApiServices(DCRTMSummaryFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectRequestServices(DCRTMSummaryFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
