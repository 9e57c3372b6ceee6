/*
 * Dagger members injector for SelectiveProductFragment. injectMembers assigns r, then apiServices,
 * each taken from its Provider at injection time. Both fields are declared in
 * SampleProductFragment and inherited, which is why this injector can write them.
 */
package com.jalroza.edcr.tm.modules.reports.ss;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Sets the injected fields of SelectiveProductFragment; they must be visible to this package for the
 * assignments to compile.
 */
public final class SelectiveProductFragment_MembersInjector implements MembersInjector<SelectiveProductFragment> {
  private final Provider<Realm> rProvider;

  private final Provider<APIServices> apiServicesProvider;

  /**
   * Stores the providers only; values are requested in injectMembers.
   */
  public SelectiveProductFragment_MembersInjector(Provider<Realm> rProvider, Provider<APIServices> apiServicesProvider) {
    this.rProvider = rProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<SelectiveProductFragment> create(Provider<Realm> rProvider, Provider<APIServices> apiServicesProvider) {
    return new SelectiveProductFragment_MembersInjector(rProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(SelectiveProductFragment instance) {
    // The assignment order matters only if a Provider has side effects, since the two fields do
    // not depend on each other.
    injectR(instance, rProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectR(SelectiveProductFragment instance, Realm r) {
    instance.r = r;
  }

  /**
   * Writes the inherited field directly, so it must stay visible to this package.
   */
  public static void injectApiServices(SelectiveProductFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
