/*
 * Fills TMWisePhysicalStockFragment's two injected fields from providers. On each call
 * injectMembers takes one APIServices and one Realm from their providers and writes them,
 * apiServices first and r second, straight into the package-visible fields through the static
 * helpers injectApiServices and injectR, which can also be called on their own. create is a static
 * factory that does the same as the constructor.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class TMWisePhysicalStockFragment_MembersInjector implements MembersInjector<TMWisePhysicalStockFragment> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  public TMWisePhysicalStockFragment_MembersInjector(Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<TMWisePhysicalStockFragment> create(
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider) {
    return new TMWisePhysicalStockFragment_MembersInjector(apiServicesProvider, rProvider);
  }

  @Override
  public void injectMembers(TMWisePhysicalStockFragment instance) {
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
  }

  public static void injectApiServices(TMWisePhysicalStockFragment instance,
      APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(TMWisePhysicalStockFragment instance, Realm r) {
    instance.r = r;
  }
}
