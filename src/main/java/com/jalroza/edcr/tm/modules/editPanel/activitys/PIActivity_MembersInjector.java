/*
 * Fills PIActivity's requestServices and apiServices fields from two Providers. injectMembers asks
 * each Provider for a value on every call, so whether the same object is reused depends on the
 * Provider. The static inject methods write the fields directly, which requires those fields in
 * PIActivity to stay non-private.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PIActivity_MembersInjector implements MembersInjector<PIActivity> {
  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  public PIActivity_MembersInjector(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<PIActivity> create(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    return new PIActivity_MembersInjector(requestServicesProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(PIActivity instance) {
    // requestServices is assigned before apiServices, and both are set before injectMembers
    // returns.
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectRequestServices(PIActivity instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(PIActivity instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
