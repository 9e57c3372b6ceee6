/*
 * Supplies TPFragment's RequestServices, APIServices and Realm fields from providers held by this
 * injector. Each injectMembers call fetches one value from each provider, in that order, and
 * assigns it through the static helpers. Those helpers write the package-visible fields directly
 * and can also be called on their own.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class TPFragment_MembersInjector implements MembersInjector<TPFragment> {
  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public TPFragment_MembersInjector(Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider) {
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<TPFragment> create(
      Provider<RequestServices> requestServicesProvider, Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider) {
    return new TPFragment_MembersInjector(requestServicesProvider, apiServicesProvider, rProvider);
  }

  @Override
  public void injectMembers(TPFragment instance) {
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
  }

  public static void injectRequestServices(TPFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(TPFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(TPFragment instance, Realm r) {
    instance.r = r;
  }
}
