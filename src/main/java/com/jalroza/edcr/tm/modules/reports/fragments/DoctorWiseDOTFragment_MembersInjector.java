/*
 * Copies two dependencies into a DoctorWiseDOTFragment: an APIServices and a Realm held in its
 * fields apiServices and r. The instance is built from one Provider per dependency, and
 * injectMembers asks each provider for a value and passes it to the matching static setter. The
 * setters assign the fragment's fields directly, so those fields must be reachable from this
 * package.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class DoctorWiseDOTFragment_MembersInjector implements MembersInjector<DoctorWiseDOTFragment> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  public DoctorWiseDOTFragment_MembersInjector(Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<DoctorWiseDOTFragment> create(
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider) {
    return new DoctorWiseDOTFragment_MembersInjector(apiServicesProvider, rProvider);
  }

  @Override
  public void injectMembers(DoctorWiseDOTFragment instance) {
    // A fresh get() is made on every injectMembers call, so whether two fragments share one Realm
    // depends on how the provider is scoped.
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
  }

  public static void injectApiServices(DoctorWiseDOTFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(DoctorWiseDOTFragment instance, Realm r) {
    instance.r = r;
  }
}
