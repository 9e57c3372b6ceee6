/*
 * Supplies ItemWiseDoctorCountFragment with APIServices and RequestServices through dagger's
 * MembersInjector contract. injectMembers takes one instance from each Provider and writes it
 * directly into the fragment's package-private fields, API services first. Each static inject
 * method performs a single assignment, so a caller that already holds an instance can set one
 * field without a Provider.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemWiseDoctorCountFragment_MembersInjector implements MembersInjector<ItemWiseDoctorCountFragment> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public ItemWiseDoctorCountFragment_MembersInjector(Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  public static MembersInjector<ItemWiseDoctorCountFragment> create(
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    return new ItemWiseDoctorCountFragment_MembersInjector(apiServicesProvider, requestServicesProvider);
  }

  /**
   * Each injection calls get on both providers; whether that returns a shared or a fresh instance
   * depends on the provider.
   */
  @Override
  public void injectMembers(ItemWiseDoctorCountFragment instance) {
    injectApiServices(instance, apiServicesProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  public static void injectApiServices(ItemWiseDoctorCountFragment instance,
      APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectRequestServices(ItemWiseDoctorCountFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
