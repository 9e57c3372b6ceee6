/*
 * Fills a DoctorWiseItemFragment's apiServices and r fields from two providers. injectMembers
 * takes one value from each provider on every call, API services first and then the Realm. The
 * static inject methods let a caller set a single field directly with a value it already holds.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Sets the injected fields of DoctorWiseItemFragment; they must be visible to this package for the
 * assignments to compile.
 */
public final class DoctorWiseItemFragment_MembersInjector implements MembersInjector<DoctorWiseItemFragment> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  public DoctorWiseItemFragment_MembersInjector(Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<DoctorWiseItemFragment> create(Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider) {
    return new DoctorWiseItemFragment_MembersInjector(apiServicesProvider, rProvider);
  }

  @Override
  public void injectMembers(DoctorWiseItemFragment instance) {
    // Each call asks the provider again, so whether fragments share one instance depends on how
    // that provider is scoped.
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
  }

  public static void injectApiServices(DoctorWiseItemFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(DoctorWiseItemFragment instance, Realm r) {
    instance.r = r;
  }
}
