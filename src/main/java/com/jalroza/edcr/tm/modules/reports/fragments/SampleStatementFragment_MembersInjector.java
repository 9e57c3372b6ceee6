/*
 * Dagger's member injector for SampleStatementFragment. injectMembers takes an APIServices and a
 * RequestServices from its providers and writes them into the fragment's package-visible fields.
 * The static inject methods do the same single assignment when a value is already at hand.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SampleStatementFragment_MembersInjector implements MembersInjector<SampleStatementFragment> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public SampleStatementFragment_MembersInjector(Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  public static MembersInjector<SampleStatementFragment> create(
      Provider<APIServices> apiServicesProvider, Provider<RequestServices> requestServicesProvider) {
    return new SampleStatementFragment_MembersInjector(apiServicesProvider, requestServicesProvider);
  }

  @Override
  public void injectMembers(SampleStatementFragment instance) {
    // Each injection asks the providers again. Whether the same instance comes back depends on how
    // the providers are scoped.
    injectApiServices(instance, apiServicesProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  /**
   * A plain field write, which is why the fragment's injected fields cannot be private.
   */
  public static void injectApiServices(SampleStatementFragment instance,
      APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectRequestServices(SampleStatementFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
