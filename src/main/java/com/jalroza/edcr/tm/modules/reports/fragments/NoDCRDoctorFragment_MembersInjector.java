/*
 * Dagger members injector that writes the provided APIServices into NoDCRDoctorFragment's
 * package-visible apiServices field; injectMembers asks the provider once per call, the static
 * injectApiServices sets that field directly, and create is a plain factory around the same
 * provider.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoDCRDoctorFragment_MembersInjector implements MembersInjector<NoDCRDoctorFragment> {
  private final Provider<APIServices> apiServicesProvider;

  public NoDCRDoctorFragment_MembersInjector(Provider<APIServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<NoDCRDoctorFragment> create(
      Provider<APIServices> apiServicesProvider) {
    return new NoDCRDoctorFragment_MembersInjector(apiServicesProvider);
  }

  @Override
  public void injectMembers(NoDCRDoctorFragment instance) {
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectApiServices(NoDCRDoctorFragment instance,
      APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
