/*
 * Sets the one injected field of a DoctorWiseItemGivenFragment, apiServices, which it inherits
 * from ReportListFragment. injectMembers reads the provider once per call and passes the value to
 * the static injectApiServices, which a caller can also use directly with a value it already
 * holds.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of DoctorWiseItemGivenFragment; they must be visible to this package for the
 * assignments to compile.
 */
public final class DoctorWiseItemGivenFragment_MembersInjector implements MembersInjector<DoctorWiseItemGivenFragment> {
  private final Provider<APIServices> apiServicesProvider;

  public DoctorWiseItemGivenFragment_MembersInjector(Provider<APIServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<DoctorWiseItemGivenFragment> create(Provider<APIServices> apiServicesProvider) {
    return new DoctorWiseItemGivenFragment_MembersInjector(apiServicesProvider);
  }

  @Override
  public void injectMembers(DoctorWiseItemGivenFragment instance) {
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectApiServices(DoctorWiseItemGivenFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
