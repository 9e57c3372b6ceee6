/*
 * Sets DVRSummaryFragment's apiServices, requestServices and r fields from three providers kept at
 * construction. injectMembers takes one value from each provider, in the order API services,
 * request services, Realm, and passes it to the matching static setter. The setters write the
 * fields directly, so those fields must not be private, and each setter can also set a single
 * field alone.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class DVRSummaryFragment_MembersInjector implements MembersInjector<DVRSummaryFragment> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<Realm> rProvider;

  /**
   * Unlike DVRFragment's injector, the API services provider comes first here; create passes the
   * parameters on in this same order.
   */
  public DVRSummaryFragment_MembersInjector(
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider,
      Provider<Realm> rProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.requestServicesProvider = requestServicesProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<DVRSummaryFragment> create(
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider,
      Provider<Realm> rProvider) {
    return new DVRSummaryFragment_MembersInjector(apiServicesProvider, requestServicesProvider, rProvider);
  }

  @Override
  public void injectMembers(DVRSummaryFragment instance) {
    injectApiServices(instance, apiServicesProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
    injectR(instance, rProvider.get());
  }

  public static void injectApiServices(DVRSummaryFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectRequestServices(DVRSummaryFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectR(DVRSummaryFragment instance, Realm r) {
    instance.r = r;
  }
}
