/*
 * Fills the three @Inject fields of OtherEventDialogFragment from Dagger providers. injectMembers
 * asks each provider for a value in the order requestServices, apiServices, r, and assigns it
 * straight to the fragment's package-private fields, which is why this class sits in the same
 * package. The static inject methods let a single field be set alone.
 */
package com.jalroza.edcr.tm.modules.dcr.newdcr;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class OtherEventDialogFragment_MembersInjector implements MembersInjector<OtherEventDialogFragment> {
  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  public OtherEventDialogFragment_MembersInjector(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider) {
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<OtherEventDialogFragment> create(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider) {
    return new OtherEventDialogFragment_MembersInjector(requestServicesProvider, apiServicesProvider, rProvider);
  }

  @Override
  public void injectMembers(OtherEventDialogFragment instance) {
    // Each call takes a value from each provider; whether it is a new object or a shared one
    // depends on how the provider is bound.
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
  }

  public static void injectRequestServices(OtherEventDialogFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(OtherEventDialogFragment instance,
      APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(OtherEventDialogFragment instance, Realm r) {
    instance.r = r;
  }
}
