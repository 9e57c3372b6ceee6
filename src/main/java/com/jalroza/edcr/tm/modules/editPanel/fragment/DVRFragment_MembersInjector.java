/*
 * Sets the three injected fields of a DVRFragment (requestServices, apiServices and r) from the
 * providers kept at construction. injectMembers takes one value from each provider, in the order
 * request services, API services, Realm, and passes it to the matching static setter. The setters
 * write the fields directly, so those fields must not be private. Each setter can also be called
 * alone to set a single field.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class DVRFragment_MembersInjector implements MembersInjector<DVRFragment> {
  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  /**
   * Parameters come in the order request services, API services, Realm, and create passes them on
   * in that same order.
   */
  public DVRFragment_MembersInjector(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider) {
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<DVRFragment> create(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider) {
    return new DVRFragment_MembersInjector(requestServicesProvider, apiServicesProvider, rProvider);
  }

  @Override
  public void injectMembers(DVRFragment instance) {
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
  }

  public static void injectRequestServices(DVRFragment instance, RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(DVRFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(DVRFragment instance, Realm r) {
    instance.r = r;
  }
}
