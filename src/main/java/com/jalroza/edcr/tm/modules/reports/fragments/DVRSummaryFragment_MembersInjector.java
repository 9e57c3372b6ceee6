/*
 * Assigns DVRSummaryFragment's three injected fields, the two network services and the Realm
 * instance r, as Dagger's MembersInjector. injectMembers takes one value from each provider in a
 * fixed order: API services, then request services, then Realm. Each value goes to a static setter
 * that writes the fragment field directly, and each setter can also be called alone.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class DVRSummaryFragment_MembersInjector implements MembersInjector<DVRSummaryFragment> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<Realm> rProvider;

  public DVRSummaryFragment_MembersInjector(
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider, Provider<Realm> rProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.requestServicesProvider = requestServicesProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<DVRSummaryFragment> create(
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider, Provider<Realm> rProvider) {
    return new DVRSummaryFragment_MembersInjector(apiServicesProvider, requestServicesProvider, rProvider);
  }

  @Override
  public void injectMembers(DVRSummaryFragment instance) {
    injectApiServices(instance, apiServicesProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
    // generateDVRList queries this Realm for doctor names, so it has to be set before any DVR
    // response is turned into rows.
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
