/*
 * Fills the fragment's three injected fields from providers. injectMembers takes one instance from
 * each provider and assigns it directly, in this order: API services, Realm, request services. The
 * static inject methods set a single field each and need the fields to be accessible within this
 * package.
 */
package com.jalroza.edcr.tm.modules.dcr.newdcr;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class NewDcrInternFragment_MembersInjector implements MembersInjector<NewDcrInternFragment> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public NewDcrInternFragment_MembersInjector(Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider, Provider<RequestServices> requestServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  public static MembersInjector<NewDcrInternFragment> create(
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider,
      Provider<RequestServices> requestServicesProvider) {
    return new NewDcrInternFragment_MembersInjector(apiServicesProvider, rProvider, requestServicesProvider);
  }

  @Override
  public void injectMembers(NewDcrInternFragment instance) {
    // A new get is made on each provider every time injectMembers runs, so the provider decides
    // whether instances are shared.
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  public static void injectApiServices(NewDcrInternFragment instance,
      APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(NewDcrInternFragment instance, Realm r) {
    instance.r = r;
  }

  public static void injectRequestServices(NewDcrInternFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
