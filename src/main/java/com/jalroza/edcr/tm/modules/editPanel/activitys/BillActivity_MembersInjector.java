/*
 * Fills BillActivity's three injected fields from providers. injectMembers takes one value from
 * each provider on every call, in the order request services, API services, Realm, and assigns it.
 * The static inject methods each write a single field directly. They can do so because the fields
 * are package-private and this class shares BillActivity's package. create only wraps the
 * constructor.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class BillActivity_MembersInjector implements MembersInjector<BillActivity> {
  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  public BillActivity_MembersInjector(Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider) {
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<BillActivity> create(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider) {
    return new BillActivity_MembersInjector(requestServicesProvider, apiServicesProvider, rProvider);
  }

  @Override
  public void injectMembers(BillActivity instance) {
    // Each injection calls get() anew, so whether the activity receives a shared instance depends
    // on how the provider is bound.
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
  }

  public static void injectRequestServices(BillActivity instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(BillActivity instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(BillActivity instance, Realm r) {
    instance.r = r;
  }
}
