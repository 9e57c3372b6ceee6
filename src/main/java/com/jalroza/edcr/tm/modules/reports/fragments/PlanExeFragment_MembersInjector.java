/*
 * Sets the fragment's apiServices field from a Provider. injectMembers takes one value from the
 * provider per call and passes it to injectApiServices, which writes the package-private field
 * directly. create builds the same object as the constructor.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanExeFragment_MembersInjector implements MembersInjector<PlanExeFragment> {
  private final Provider<APIServices> apiServicesProvider;

  public PlanExeFragment_MembersInjector(Provider<APIServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<PlanExeFragment> create(
      Provider<APIServices> apiServicesProvider) {
    return new PlanExeFragment_MembersInjector(apiServicesProvider);
  }

  @Override
  public void injectMembers(PlanExeFragment instance) {
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectApiServices(PlanExeFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
