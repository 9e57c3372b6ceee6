/*
 * Supplies ColleagueActivity's injected fields from three providers. injectMembers gets one fresh
 * value from each provider per call and sets the Realm, RequestServices and APIServices fields in
 * that order. The static inject methods each set a single field directly.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class ColleagueActivity_MembersInjector implements MembersInjector<ColleagueActivity> {
  /**
   * Each provider is asked for a value on every injectMembers call, not once when the injector is
   * built.
   */
  private final Provider<Realm> rProvider;

  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  public ColleagueActivity_MembersInjector(
      Provider<Realm> rProvider,
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    this.rProvider = rProvider;
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  /**
   * Static factory with the same argument order as the constructor: Realm, then RequestServices,
   * then APIServices.
   */
  public static MembersInjector<ColleagueActivity> create(
      Provider<Realm> rProvider,
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    return new ColleagueActivity_MembersInjector(
        rProvider, requestServicesProvider, apiServicesProvider);
  }

  /**
   * The fields are set directly, so they must stay visible to this package and must not be
   * private.
   */
  @Override
  public void injectMembers(ColleagueActivity instance) {
    injectR(instance, rProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectR(ColleagueActivity instance, Realm r) {
    instance.r = r;
  }

  public static void injectRequestServices(
      ColleagueActivity instance, RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(ColleagueActivity instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
