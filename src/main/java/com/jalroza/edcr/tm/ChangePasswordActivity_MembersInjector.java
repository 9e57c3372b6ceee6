/*
 * Fills the apiServices, r and requestServices fields of an already-built ChangePasswordActivity
 * from three Dagger providers. The constructor or create stores the providers, and injectMembers
 * then takes one value from each provider and passes it to the matching static inject method,
 * which only assigns the field. The static methods can also be called directly to set a single
 * field without going through the providers.
 */
package com.jalroza.edcr.tm;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public ChangePasswordActivity_MembersInjector(Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider, Provider<RequestServices> requestServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider,
      Provider<RequestServices> requestServicesProvider) {
    return new ChangePasswordActivity_MembersInjector(apiServicesProvider, rProvider, requestServicesProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // Each call to injectMembers calls get() on every provider again, so whether two activities
    // share an instance depends on how each provider is scoped.
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  public static void injectApiServices(ChangePasswordActivity instance,
      APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(ChangePasswordActivity instance, Realm r) {
    instance.r = r;
  }

  public static void injectRequestServices(ChangePasswordActivity instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
