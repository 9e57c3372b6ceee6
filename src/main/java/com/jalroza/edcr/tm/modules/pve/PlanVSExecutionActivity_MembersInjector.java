/*
 * Injects the activity's three fields from Dagger providers. injectMembers calls each provider
 * once per call and assigns the request services, then the API services, then the Realm instance.
 * The static inject methods write the fields directly, so those fields must not be private.
 */
package com.jalroza.edcr.tm.modules.pve;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class PlanVSExecutionActivity_MembersInjector implements MembersInjector<PlanVSExecutionActivity> {
  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  public PlanVSExecutionActivity_MembersInjector(Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider) {
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<PlanVSExecutionActivity> create(
      Provider<RequestServices> requestServicesProvider, Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider) {
    return new PlanVSExecutionActivity_MembersInjector(requestServicesProvider, apiServicesProvider, rProvider);
  }

  @Override
  public void injectMembers(PlanVSExecutionActivity instance) {
    // Each provider is asked for a value each time injection runs; whether that is a new instance
    // depends on the provider's scope.
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
  }

  public static void injectRequestServices(PlanVSExecutionActivity instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(PlanVSExecutionActivity instance,
      APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  /**
   * Writes the Realm field, which PlanVSExecutionActivity holds as r.
   */
  public static void injectR(PlanVSExecutionActivity instance, Realm r) {
    instance.r = r;
  }
}
