/*
 * Fills the fragment's two injected service fields from providers. injectMembers asks each
 * provider for a value and writes it straight into the package-visible apiServices and
 * requestServices fields through the static helpers. Those helpers can also set one field on its
 * own. create builds an injector that holds both providers.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PISampleFragment_MembersInjector implements MembersInjector<PISampleFragment> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public PISampleFragment_MembersInjector(Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  public static MembersInjector<PISampleFragment> create(
      Provider<APIServices> apiServicesProvider, Provider<RequestServices> requestServicesProvider) {
    return new PISampleFragment_MembersInjector(apiServicesProvider, requestServicesProvider);
  }

  @Override
  public void injectMembers(PISampleFragment instance) {
    // Each injectMembers call runs get on both providers again, so the fields take whatever the
    // providers return at that moment.
    injectApiServices(instance, apiServicesProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  public static void injectApiServices(PISampleFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectRequestServices(PISampleFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
