/*
 * Fills the Realm field r of a LocationWiseDoctorActivity from a Provider. Each injectMembers call
 * takes a Realm from the provider and writes it straight into the package-visible field.
 */
package com.jalroza.edcr.tm.modules.reports.location;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class LocationWiseDoctorActivity_MembersInjector implements MembersInjector<LocationWiseDoctorActivity> {
  private final Provider<Realm> rProvider;

  public LocationWiseDoctorActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<LocationWiseDoctorActivity> create(Provider<Realm> rProvider) {
    return new LocationWiseDoctorActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(LocationWiseDoctorActivity instance) {
    // Every injection asks the provider for the Realm again; this class keeps no Realm of its own.
    injectR(instance, rProvider.get());
  }

  public static void injectR(LocationWiseDoctorActivity instance, Realm r) {
    instance.r = r;
  }
}
