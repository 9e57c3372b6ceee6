/*
 * Fills the two injected fields of DCRTMFragment from providers. injectMembers takes one value
 * from each provider and hands it to the static setters, which assign the package-private fields
 * directly.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class DCRTMFragment_MembersInjector implements MembersInjector<DCRTMFragment> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  public DCRTMFragment_MembersInjector(Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<DCRTMFragment> create(Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider) {
    return new DCRTMFragment_MembersInjector(apiServicesProvider, rProvider);
  }

  @Override
  public void injectMembers(DCRTMFragment instance) {
    // A value is requested from each provider on every call, so whether fragments share an
    // instance depends on the provider.
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
  }

  public static void injectApiServices(DCRTMFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(DCRTMFragment instance, Realm r) {
    instance.r = r;
  }
}
