/*
 * Assigns the APIServices, Realm and RequestServices fields of a DCRDoctorFragment from three
 * providers when injectMembers runs. Each call takes a new value from every provider. The static
 * inject methods each set one field and can be used on their own.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Sets the injected fields of DCRDoctorFragment; they must be visible to this package for the
 * assignments to compile.
 */
public final class DCRDoctorFragment_MembersInjector implements MembersInjector<DCRDoctorFragment> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public DCRDoctorFragment_MembersInjector(Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider, Provider<RequestServices> requestServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  /**
   * Only wraps the constructor; no provider is called until injectMembers runs.
   */
  public static MembersInjector<DCRDoctorFragment> create(Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider, Provider<RequestServices> requestServicesProvider) {
    return new DCRDoctorFragment_MembersInjector(apiServicesProvider, rProvider, requestServicesProvider);
  }

  @Override
  public void injectMembers(DCRDoctorFragment instance) {
    // Fields are set in this order. If a provider throws, the fields set before it stay set and
    // the rest remain null.
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  public static void injectApiServices(DCRDoctorFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(DCRDoctorFragment instance, Realm r) {
    instance.r = r;
  }

  public static void injectRequestServices(DCRDoctorFragment instance, RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
