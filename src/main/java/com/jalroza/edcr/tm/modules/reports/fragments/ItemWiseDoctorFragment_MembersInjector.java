/*
 * Dagger members injector for ItemWiseDoctorFragment: injectMembers takes one instance from each
 * provider and writes it straight into the fragment's package-visible apiServices and
 * requestServices fields. The static inject methods let a component set one field alone, and
 * create is a plain factory over the two providers.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemWiseDoctorFragment_MembersInjector implements MembersInjector<ItemWiseDoctorFragment> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public ItemWiseDoctorFragment_MembersInjector(Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  public static MembersInjector<ItemWiseDoctorFragment> create(
      Provider<APIServices> apiServicesProvider, Provider<RequestServices> requestServicesProvider) {
    return new ItemWiseDoctorFragment_MembersInjector(apiServicesProvider, requestServicesProvider);
  }

  @Override
  public void injectMembers(ItemWiseDoctorFragment instance) {
    // Each call asks the providers again, so whether the fragment gets a shared or a fresh
    // instance depends on how the providers are scoped.
    injectApiServices(instance, apiServicesProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  public static void injectApiServices(ItemWiseDoctorFragment instance,
      APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectRequestServices(ItemWiseDoctorFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
