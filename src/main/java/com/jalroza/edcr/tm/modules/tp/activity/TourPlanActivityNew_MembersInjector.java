/*
 * Fills the Realm, RequestServices and APIServices fields of a TourPlanActivityNew from three
 * providers. The constructor or the create factory keeps the providers. injectMembers then takes
 * one value from each provider, in the order Realm, RequestServices, APIServices, and hands it to
 * a static inject method that writes the field.
 */
package com.jalroza.edcr.tm.modules.tp.activity;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class TourPlanActivityNew_MembersInjector implements MembersInjector<TourPlanActivityNew> {
  private final Provider<Realm> rProvider;

  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  public TourPlanActivityNew_MembersInjector(Provider<Realm> rProvider,
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    this.rProvider = rProvider;
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<TourPlanActivityNew> create(Provider<Realm> rProvider,
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    return new TourPlanActivityNew_MembersInjector(rProvider, requestServicesProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(TourPlanActivityNew instance) {
    // get() is called anew on every injectMembers call. The fields are assigned directly, so they
    // must not be private on TourPlanActivityNew.
    injectR(instance, rProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  /**
   * Replaces whatever realm held. There is no null check, so a null Realm is stored as given.
   */
  public static void injectR(TourPlanActivityNew instance, Realm r) {
    instance.realm = r;
  }

  public static void injectRequestServices(TourPlanActivityNew instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(TourPlanActivityNew instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
