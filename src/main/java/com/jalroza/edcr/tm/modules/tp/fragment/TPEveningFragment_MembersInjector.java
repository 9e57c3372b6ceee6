/*
 * Fills the six dependency fields of a TPEveningFragment from the providers given to create or the
 * constructor. Each injectMembers call asks every provider for one value, in field order, and
 * writes it directly into the fragment's package-visible fields, which therefore cannot be
 * private. The static inject methods set one field each and may be called on their own, for
 * instance to supply a single value without building the injector.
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

public final class TPEveningFragment_MembersInjector
    implements MembersInjector<TPEveningFragment> {
  private final Provider<List<String>> natureOfDAProvider;

  private final Provider<Realm> rProvider;

  /**
   * Unlike the injector for TPEveningFragmentNew, this one also supplies the App and DateModel
   * fields.
   */
  private final Provider<App> appProvider;

  private final Provider<DateModel> dateModelProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public TPEveningFragment_MembersInjector(Provider<List<String>> natureOfDAProvider,
      Provider<Realm> rProvider, Provider<App> appProvider,
      Provider<DateModel> dateModelProvider, Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    this.natureOfDAProvider = natureOfDAProvider;
    this.rProvider = rProvider;
    this.appProvider = appProvider;
    this.dateModelProvider = dateModelProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  public static MembersInjector<TPEveningFragment> create(
      Provider<List<String>> natureOfDAProvider, Provider<Realm> rProvider,
      Provider<App> appProvider, Provider<DateModel> dateModelProvider,
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    return new TPEveningFragment_MembersInjector(natureOfDAProvider, rProvider, appProvider, dateModelProvider, apiServicesProvider, requestServicesProvider);
  }

  /**
   * get runs once per field on every call, so injecting the same fragment twice replaces all six
   * fields with whatever the providers return then. With a null instance, the first assignment
   * throws a NullPointerException after natureOfDAProvider has already been queried.
   */
  @Override
  public void injectMembers(TPEveningFragment instance) {
    injectNatureOfDA(instance, natureOfDAProvider.get());
    injectR(instance, rProvider.get());
    injectApp(instance, appProvider.get());
    injectDateModel(instance, dateModelProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  public static void injectNatureOfDA(TPEveningFragment instance,
      List<String> natureOfDA) {
    instance.natureOfDA = natureOfDA;
  }

  public static void injectR(TPEveningFragment instance, Realm r) {
    instance.r = r;
  }

  public static void injectApp(TPEveningFragment instance, App app) {
    instance.app = app;
  }

  /**
   * The DateModel is stored as given; this method neither reads nor changes it.
   */
  public static void injectDateModel(TPEveningFragment instance, DateModel dateModel) {
    instance.dateModel = dateModel;
  }

  public static void injectApiServices(TPEveningFragment instance,
      APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectRequestServices(TPEveningFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
