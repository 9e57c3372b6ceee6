/*
 * Fills TMTodayTourActivity's two injected fields from providers. injectMembers asks rProvider for
 * the Realm and apiServicesProvider for the APIServices, then writes them into r and apiServices
 * in that order. Each static inject method writes one field and can be called on its own. create
 * only wraps the constructor.
 */
package com.jalroza.edcr.tm;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class TMTodayTourActivity_MembersInjector implements MembersInjector<TMTodayTourActivity> {
  private final Provider<Realm> rProvider;

  private final Provider<APIServices> apiServicesProvider;

  public TMTodayTourActivity_MembersInjector(Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider) {
    this.rProvider = rProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<TMTodayTourActivity> create(Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider) {
    return new TMTodayTourActivity_MembersInjector(rProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(TMTodayTourActivity instance) {
    injectR(instance, rProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectR(TMTodayTourActivity instance, Realm r) {
    instance.r = r;
  }

  public static void injectApiServices(TMTodayTourActivity instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
