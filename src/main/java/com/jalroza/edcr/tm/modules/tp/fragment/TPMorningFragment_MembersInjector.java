/*
 * Fills six fields of a TPMorningFragment from Dagger providers: a list of strings, a Realm, the
 * App, a DateModel, an APIServices and a RequestServices. create builds the injector from the
 * providers. Each injectMembers call reads every provider once and assigns the results through
 * static per-field setters, in the order the fields are declared. The setters are public and
 * static, so a single field can be set directly, for example with a test value, without going
 * through any provider.
 */
package com.jalroza.edcr.tm.modules.tp.fragment;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import java.util.List;

import javax.inject.Provider;

public final class TPMorningFragment_MembersInjector implements MembersInjector<TPMorningFragment> {
  /**
   * Providers are stored, not their values. Every injectMembers call fetches anew, so whether two
   * fragments share a list, Realm or DateModel depends on the provider's scope.
   */
  private final Provider<List<String>> natureOfDAProvider;

  private final Provider<Realm> rProvider;

  private final Provider<App> appProvider;

  /**
   * The DateModel is fetched on each injection like the other values. A fragment injected twice
   * gets whatever the provider returns the second time.
   */
  private final Provider<DateModel> dateModelProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public TPMorningFragment_MembersInjector(Provider<List<String>> natureOfDAProvider,
      Provider<Realm> rProvider, Provider<App> appProvider, Provider<DateModel> dateModelProvider,
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    this.natureOfDAProvider = natureOfDAProvider;
    this.rProvider = rProvider;
    this.appProvider = appProvider;
    this.dateModelProvider = dateModelProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  /**
   * Static factory with the same argument order as the constructor and as the reads in
   * injectMembers.
   */
  public static MembersInjector<TPMorningFragment> create(
      Provider<List<String>> natureOfDAProvider, Provider<Realm> rProvider,
      Provider<App> appProvider, Provider<DateModel> dateModelProvider,
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    return new TPMorningFragment_MembersInjector(natureOfDAProvider, rProvider, appProvider, dateModelProvider, apiServicesProvider, requestServicesProvider);
  }

  @Override
  public void injectMembers(TPMorningFragment instance) {
    // Assignment order runs from natureOfDA down to requestServices. Every field is written even
    // if a provider returns null, so the fragment must cope with null values itself.
    injectNatureOfDA(instance, natureOfDAProvider.get());
    injectR(instance, rProvider.get());
    injectApp(instance, appProvider.get());
    injectDateModel(instance, dateModelProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  public static void injectNatureOfDA(TPMorningFragment instance, List<String> natureOfDA) {
    instance.natureOfDA = natureOfDA;
  }

  public static void injectR(TPMorningFragment instance, Realm r) {
    instance.r = r;
  }

  public static void injectApp(TPMorningFragment instance, App app) {
    // Replaces any App already held by the fragment; no check is made that it differs from the
    // current one.
    instance.app = app;
  }

  public static void injectDateModel(TPMorningFragment instance, DateModel dateModel) {
    instance.dateModel = dateModel;
  }

  public static void injectApiServices(TPMorningFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectRequestServices(TPMorningFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
