/*
 * Fills the three injected fields of WorkWithActivity from Dagger providers. injectMembers asks
 * each provider for one value per call, in the order Realm, APIServices, RequestServices, and
 * hands each value to a static setter. Each setter can also be called alone to set a single field.
 */
package com.jalroza.edcr.tm.modules.tp.activity;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class WorkWithActivity_MembersInjector implements MembersInjector<WorkWithActivity> {
  private final Provider<Realm> rProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public WorkWithActivity_MembersInjector(Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    this.rProvider = rProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  public static MembersInjector<WorkWithActivity> create(Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    return new WorkWithActivity_MembersInjector(rProvider, apiServicesProvider, requestServicesProvider);
  }

  /**
   * The setters can assign directly because these fields are package-private in WorkWithActivity,
   * which sits in this same package.
   */
  @Override
  public void injectMembers(WorkWithActivity instance) {
    injectR(instance, rProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  public static void injectR(WorkWithActivity instance, Realm r) {
    instance.r = r;
  }

  public static void injectApiServices(WorkWithActivity instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectRequestServices(WorkWithActivity instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
