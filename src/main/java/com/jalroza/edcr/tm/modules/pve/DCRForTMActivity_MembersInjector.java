/*
 * Dagger members injector that fills DCRForTMActivity's three @Inject fields from providers. Its
 * injectMembers must run before onCreate reads r, requestServices or apiServices.
 */
package com.jalroza.edcr.tm.modules.pve;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class DCRForTMActivity_MembersInjector implements MembersInjector<DCRForTMActivity> {
  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  public DCRForTMActivity_MembersInjector(Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider) {
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<DCRForTMActivity> create(
      Provider<RequestServices> requestServicesProvider, Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider) {
    return new DCRForTMActivity_MembersInjector(requestServicesProvider, apiServicesProvider,
        rProvider);
  }

  /**
   * Each provider is asked for a value on every injection, so whether the activity shares a Realm
   * instance with other screens depends on how that provider is bound.
   */
  @Override
  public void injectMembers(DCRForTMActivity instance) {
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
  }

  /**
   * These static setters write the package-private fields directly, so those fields in the
   * activity must not be private.
   */
  public static void injectRequestServices(DCRForTMActivity instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(DCRForTMActivity instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(DCRForTMActivity instance, Realm r) {
    instance.r = r;
  }
}
