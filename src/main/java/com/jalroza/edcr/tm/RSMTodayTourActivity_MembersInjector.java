/*
 * Dagger members injector that fills the activity's realm and apiServices fields from two
 * providers. injectMembers asks each provider for one instance and assigns it directly through
 * package-visible fields. The static inject methods set a single field on their own.
 */
package com.jalroza.edcr.tm;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class RSMTodayTourActivity_MembersInjector implements MembersInjector<RSMTodayTourActivity> {
  private final Provider<Realm> realmProvider;

  private final Provider<APIServices> apiServicesProvider;

  public RSMTodayTourActivity_MembersInjector(
      Provider<Realm> realmProvider, Provider<APIServices> apiServicesProvider) {
    this.realmProvider = realmProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<RSMTodayTourActivity> create(
      Provider<Realm> realmProvider, Provider<APIServices> apiServicesProvider) {
    return new RSMTodayTourActivity_MembersInjector(realmProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(RSMTodayTourActivity instance) {
    // Whether get returns a fresh or a shared instance depends on the binding's scope, not on this
    // class.
    injectR(instance, realmProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectR(RSMTodayTourActivity instance, Realm realm) {
    instance.realm = realm;
  }

  public static void injectApiServices(RSMTodayTourActivity instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
