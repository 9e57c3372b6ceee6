/*
 * Sets a DetailsFragment's Realm and APIServices fields from two Providers, in the same order as
 * the bill list injector: Realm first, then APIServices.
 */
package com.jalroza.edcr.tm.modules.bill.fragment;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  private final Provider<Realm> rProvider;

  private final Provider<APIServices> apiServicesProvider;

  public DetailsFragment_MembersInjector(Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider) {
    this.rProvider = rProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<DetailsFragment> create(Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider) {
    return new DetailsFragment_MembersInjector(rProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    // Each Provider is read separately, so if apiServicesProvider.get() throws, the Realm field is
    // already set on the instance.
    injectR(instance, rProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectR(DetailsFragment instance, Realm r) {
    instance.r = r;
  }

  // A plain field assignment: the value is not checked and replaces any earlier one.
  public static void injectApiServices(DetailsFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
