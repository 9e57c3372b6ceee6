/*
 * Supplies a PhysicalStockFragment with its API services and a Realm instance taken from Dagger
 * providers. injectMembers pulls a value from each provider, API services first and then Realm,
 * and assigns them to the fragment's fields. The static inject methods each set one field for
 * callers that already hold the value.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class PhysicalStockFragment_MembersInjector implements MembersInjector<PhysicalStockFragment> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> realmProvider;

  public PhysicalStockFragment_MembersInjector(Provider<APIServices> apiServicesProvider,
      Provider<Realm> realmProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<PhysicalStockFragment> create(
      Provider<APIServices> apiServicesProvider, Provider<Realm> realmProvider) {
    return new PhysicalStockFragment_MembersInjector(apiServicesProvider, realmProvider);
  }

  @Override
  public void injectMembers(PhysicalStockFragment instance) {
    injectApiServices(instance, apiServicesProvider.get());
    // The Realm value goes into the fragment's field named r.
    injectR(instance, realmProvider.get());
  }

  public static void injectApiServices(PhysicalStockFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(PhysicalStockFragment instance, Realm r) {
    instance.r = r;
  }
}
