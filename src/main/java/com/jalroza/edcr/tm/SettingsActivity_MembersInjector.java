/*
 * Dagger members injector that fills SettingsActivity's apiServices, realm and requestServices
 * fields from three providers. injectMembers assigns them in that order, taking one instance from
 * each provider per call and writing it straight into the activity's package-visible fields. The
 * order has no effect on the result, because none of the assignments reads another field. Each
 * static inject method can also set one field on its own, given an already-obtained instance. The
 * activity reaches these fields only after its onCreate calls the component's inject.
 */
package com.jalroza.edcr.tm;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public SettingsActivity_MembersInjector(
      Provider<APIServices> apiServicesProvider,
      Provider<Realm> realmProvider,
      Provider<RequestServices> requestServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.realmProvider = realmProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<APIServices> apiServicesProvider,
      Provider<Realm> realmProvider,
      Provider<RequestServices> requestServicesProvider) {
    return new SettingsActivity_MembersInjector(apiServicesProvider, realmProvider, requestServicesProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Each get may return a new or a shared instance, depending on how the binding is scoped.
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, realmProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  public static void injectApiServices(SettingsActivity instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(SettingsActivity instance, Realm realm) {
    instance.realm = realm;
  }

  public static void injectRequestServices(SettingsActivity instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
