/*
 * Fills WPFragment's three @Inject fields from providers. injectMembers asks each provider for a
 * value and assigns requestServices, apiServices and r in that order; each static inject method
 * assigns one field directly. The fields are package-private, so this class must stay in
 * WPFragment's package. create is a plain factory for the same constructor.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment.wp;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class WPFragment_MembersInjector implements MembersInjector<WPFragment> {
  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  public WPFragment_MembersInjector(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider) {
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<WPFragment> create(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider) {
    return new WPFragment_MembersInjector(requestServicesProvider, apiServicesProvider, rProvider);
  }

  @Override
  public void injectMembers(WPFragment instance) {
    // Each get() call comes from the provider, so whether the value is new or shared depends on
    // how that provider is bound.
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
  }

  public static void injectRequestServices(WPFragment instance, RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(WPFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(WPFragment instance, Realm r) {
    instance.r = r;
  }
}
