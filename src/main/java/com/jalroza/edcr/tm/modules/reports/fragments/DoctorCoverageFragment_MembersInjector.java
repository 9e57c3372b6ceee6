/*
 * Sets the apiServices field of a DoctorCoverageFragment from a Dagger Provider, so the fragment
 * gets its APIServices from the dependency graph instead of building one itself.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoctorCoverageFragment_MembersInjector implements MembersInjector<DoctorCoverageFragment> {
  private final Provider<APIServices> apiServicesProvider;

  public DoctorCoverageFragment_MembersInjector(Provider<APIServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<DoctorCoverageFragment> create(
      Provider<APIServices> apiServicesProvider) {
    return new DoctorCoverageFragment_MembersInjector(apiServicesProvider);
  }

  @Override
  public void injectMembers(DoctorCoverageFragment instance) {
    // Calls get() on each injection, so whether fragments share one APIServices depends on the
    // provider's scope.
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectApiServices(DoctorCoverageFragment instance,
      APIServices apiServices) {
    // Plain field assignment, so apiServices must stay visible to this package.
    instance.apiServices = apiServices;
  }
}
