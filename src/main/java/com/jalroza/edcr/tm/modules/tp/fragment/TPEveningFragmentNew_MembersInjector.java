/*
 * Fills the four dependency fields of a TPEveningFragmentNew from providers handed in through
 * create or the constructor. One injector can serve many fragments. Each injectMembers call asks
 * every provider for a value and writes it straight into the fragment's package-visible fields, so
 * those fields cannot be private. The static inject methods each set one field and can be called
 * on their own.
 */
package com.jalroza.edcr.tm.modules.tp.fragment;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import java.util.List;

import javax.inject.Provider;

public final class TPEveningFragmentNew_MembersInjector
    implements MembersInjector<TPEveningFragmentNew> {
  /**
   * Held only to be queried: every injectMembers call calls get again rather than reusing an
   * earlier result.
   */
  private final Provider<List<String>> natureOfDAProvider;

  private final Provider<Realm> rProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public TPEveningFragmentNew_MembersInjector(Provider<List<String>> natureOfDAProvider,
      Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    this.natureOfDAProvider = natureOfDAProvider;
    this.rProvider = rProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  public static MembersInjector<TPEveningFragmentNew> create(
      Provider<List<String>> natureOfDAProvider, Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    return new TPEveningFragmentNew_MembersInjector(natureOfDAProvider, rProvider, apiServicesProvider, requestServicesProvider);
  }

  /**
   * Fields are set in declaration order. With a null instance, natureOfDAProvider is still
   * queried, then the first assignment throws a NullPointerException.
   */
  @Override
  public void injectMembers(TPEveningFragmentNew instance) {
    injectNatureOfDA(instance, natureOfDAProvider.get());
    injectR(instance, rProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  public static void injectNatureOfDA(TPEveningFragmentNew instance,
      List<String> natureOfDA) {
    instance.natureOfDA = natureOfDA;
  }

  public static void injectR(TPEveningFragmentNew instance, Realm r) {
    instance.r = r;
  }

  public static void injectApiServices(TPEveningFragmentNew instance,
      APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectRequestServices(TPEveningFragmentNew instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
