/*
 * Fills four fields of a TPMorningFragmentNew from Dagger providers: a list of strings, a Realm,
 * an APIServices and a RequestServices. create wraps the providers in an injector. On each call,
 * injectMembers asks every provider for a value and writes it straight into the fragment through
 * one static setter per field. The static setters can also be called on their own to set a single
 * field without any provider.
 */
package com.jalroza.edcr.tm.modules.tp.fragment;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import java.util.List;

import javax.inject.Provider;

public final class TPMorningFragmentNew_MembersInjector implements MembersInjector<TPMorningFragmentNew> {
  /**
   * Each provider is kept for the life of the injector and queried again on every injectMembers
   * call. Whether the fragment gets a shared or a fresh object therefore depends on how the
   * provider is bound.
   */
  private final Provider<List<String>> natureOfDAProvider;

  private final Provider<Realm> rProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public TPMorningFragmentNew_MembersInjector(Provider<List<String>> natureOfDAProvider,
      Provider<Realm> rProvider, Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    this.natureOfDAProvider = natureOfDAProvider;
    this.rProvider = rProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  /**
   * Static factory that matches the constructor. The providers go in the same order that
   * injectMembers later reads them.
   */
  public static MembersInjector<TPMorningFragmentNew> create(
      Provider<List<String>> natureOfDAProvider, Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    return new TPMorningFragmentNew_MembersInjector(natureOfDAProvider, rProvider, apiServicesProvider, requestServicesProvider);
  }

  @Override
  public void injectMembers(TPMorningFragmentNew instance) {
    // The fields are filled in this order by plain assignment, so the fragment must already exist.
    // A null returned by a provider is stored as is.
    injectNatureOfDA(instance, natureOfDAProvider.get());
    injectR(instance, rProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  public static void injectNatureOfDA(TPMorningFragmentNew instance, List<String> natureOfDA) {
    // Overwrites any value already in the field; calling this again replaces the earlier list.
    instance.natureOfDA = natureOfDA;
  }

  public static void injectR(TPMorningFragmentNew instance, Realm r) {
    instance.r = r;
  }

  public static void injectApiServices(TPMorningFragmentNew instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectRequestServices(TPMorningFragmentNew instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
