/*
 * Sets the three injected fields of TPChangeFragment from providers. injectMembers calls get on
 * each provider in turn, for request services, API services and Realm. It assigns each result
 * straight to the fragment's package-private field. The static inject methods each set one field
 * on its own.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class TPChangeFragment_MembersInjector implements MembersInjector<TPChangeFragment> {
  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  public TPChangeFragment_MembersInjector(Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider) {
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<TPChangeFragment> create(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider) {
    return new TPChangeFragment_MembersInjector(requestServicesProvider, apiServicesProvider, rProvider);
  }

  @Override
  public void injectMembers(TPChangeFragment instance) {
    // Each call fetches the values again, so injecting the same fragment twice replaces all three
    // fields.
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
  }

  public static void injectRequestServices(TPChangeFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(TPChangeFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(TPChangeFragment instance, Realm r) {
    instance.r = r;
  }
}
