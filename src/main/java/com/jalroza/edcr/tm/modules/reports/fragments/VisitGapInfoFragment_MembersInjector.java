/*
 * Supplies VisitGapInfoFragment's APIServices: each injectMembers call takes one instance from the
 * provider and assigns it through injectApiServices directly to the fragment's apiServices field.
 * Because the assignment is direct, that field must stay non-private and in the same package, and
 * it has to be filled before syncMarketDVRList calls it.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitGapInfoFragment_MembersInjector implements MembersInjector<VisitGapInfoFragment> {
  private final Provider<APIServices> apiServicesProvider;

  public VisitGapInfoFragment_MembersInjector(Provider<APIServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<VisitGapInfoFragment> create(
      Provider<APIServices> apiServicesProvider) {
    return new VisitGapInfoFragment_MembersInjector(apiServicesProvider);
  }

  @Override
  public void injectMembers(VisitGapInfoFragment instance) {
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectApiServices(VisitGapInfoFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
