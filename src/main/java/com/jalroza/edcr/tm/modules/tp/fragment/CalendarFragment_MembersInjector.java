/*
 * Fills three fields of a CalendarFragment from providers: the constructor, or create, stores one
 * provider per field, and injectMembers asks each provider for a value with get() and passes it to
 * the matching static setter. The order is API services, Realm, then date model. The static
 * setters write the fields directly, so those fields must be visible within this package.
 */
package com.jalroza.edcr.tm.modules.tp.fragment;

import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  private final Provider<DateModel> dateModelProvider;

  public CalendarFragment_MembersInjector(Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider, Provider<DateModel> dateModelProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
    this.dateModelProvider = dateModelProvider;
  }

  public static MembersInjector<CalendarFragment> create(
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider,
      Provider<DateModel> dateModelProvider) {
    return new CalendarFragment_MembersInjector(apiServicesProvider, rProvider, dateModelProvider);
  }

  /**
   * Every call queries all three providers again, and nothing is cached here, so two fragments get
   * whatever each provider returns per call.
   */
  @Override
  public void injectMembers(CalendarFragment instance) {
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
    injectDateModel(instance, dateModelProvider.get());
  }

  /**
   * Usable alone to set just this field, for example when only one dependency must be replaced.
   */
  public static void injectApiServices(CalendarFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(CalendarFragment instance, Realm r) {
    instance.r = r;
  }

  public static void injectDateModel(CalendarFragment instance, DateModel dateModel) {
    instance.dateModel = dateModel;
  }
}
