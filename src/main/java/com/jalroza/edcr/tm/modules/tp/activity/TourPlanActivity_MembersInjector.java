/*
 * Dagger injector that fills TourPlanActivity's Realm, APIServices and DateModel fields from their
 * providers.
 */
package com.jalroza.edcr.tm.modules.tp.activity;

import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.networking.APIServices;
import dagger.MembersInjector;
import io.realm.Realm;
import javax.inject.Provider;

public final class TourPlanActivity_MembersInjector implements MembersInjector<TourPlanActivity> {
  private final Provider<Realm> rProvider;
  private final Provider<APIServices> apiServicesProvider;
  private final Provider<DateModel> dateModelProvider;

  /**
   * Providers are stored, not called, so nothing is created until injectMembers runs.
   */
  public TourPlanActivity_MembersInjector(Provider<Realm> rProvider, Provider<APIServices> apiServicesProvider, Provider<DateModel> dateModelProvider) {
    this.rProvider = rProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.dateModelProvider = dateModelProvider;
  }

  public static MembersInjector<TourPlanActivity> create(Provider<Realm> rProvider, Provider<APIServices> apiServicesProvider, Provider<DateModel> dateModelProvider) {
    return new TourPlanActivity_MembersInjector(rProvider, apiServicesProvider, dateModelProvider);
  }

  @Override
  public void injectMembers(TourPlanActivity instance) {
    // Each provider is asked once per call, so every injected activity gets whatever its provider
    // returns at that moment; nothing is cached here.
    injectR(instance, rProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectDateModel(instance, dateModelProvider.get());
  }

  /**
   * The static setters write the package-private fields directly, which is why those fields cannot
   * be private.
   */
  public static void injectR(TourPlanActivity instance, Realm r) {
    instance.r = r;
  }

  public static void injectApiServices(TourPlanActivity instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectDateModel(TourPlanActivity instance, DateModel dateModel) {
    instance.dateModel = dateModel;
  }
}
