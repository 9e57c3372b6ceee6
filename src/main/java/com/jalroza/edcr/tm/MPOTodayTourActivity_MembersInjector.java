/*
 * Fills the activity's two injected fields from Dagger providers. injectMembers asks each provider
 * once per call, first the Realm and then the APIServices, and assigns each straight to the
 * package-visible field. That is why those fields cannot be private. The static inject methods let
 * a single field be set on its own.
 */
package com.jalroza.edcr.tm;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class MPOTodayTourActivity_MembersInjector implements MembersInjector<MPOTodayTourActivity> {
  private final Provider<Realm> rProvider;

  private final Provider<APIServices> apiServicesProvider;

  public MPOTodayTourActivity_MembersInjector(Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider) {
    this.rProvider = rProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<MPOTodayTourActivity> create(Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider) {
    return new MPOTodayTourActivity_MembersInjector(rProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(MPOTodayTourActivity instance) {
    injectR(instance, rProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectR(MPOTodayTourActivity instance, Realm r) {
    instance.r = r;
  }

  public static void injectApiServices(MPOTodayTourActivity instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
