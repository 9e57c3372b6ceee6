/*
 * Dagger members injector for DCRAccompanyFragment. It keeps one Provider per injected field, and
 * each injectMembers call fetches a value from each provider and assigns it directly to the
 * fragment's apiServices field and then its r field.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class DCRAccompanyFragment_MembersInjector implements MembersInjector<DCRAccompanyFragment> {
  private final Provider<APIServices> apiServicesProvider;
  private final Provider<Realm> rProvider;

  public DCRAccompanyFragment_MembersInjector(Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<DCRAccompanyFragment> create(
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider) {
    return new DCRAccompanyFragment_MembersInjector(apiServicesProvider, rProvider);
  }

  @Override
  public void injectMembers(DCRAccompanyFragment instance) {
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
  }

  /**
   * These static helpers write the fields directly, so both fields must stay non-private and
   * visible to this package.
   */
  public static void injectApiServices(DCRAccompanyFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(DCRAccompanyFragment instance, Realm r) {
    instance.r = r;
  }
}
