/*
 * Dagger members injector for SampleStatementFragment. It keeps one Provider per injected field.
 * injectMembers asks each Provider for a value and assigns apiServices, then r, then
 * requestServices. The static inject methods set a single field each, so other generated code can
 * reuse them.
 */
package com.jalroza.edcr.tm.modules.reports.ss;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Sets the injected fields of SampleStatementFragment; they must be visible to this package for the
 * assignments to compile.
 */
public final class SampleStatementFragment_MembersInjector implements MembersInjector<SampleStatementFragment> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  private final Provider<RequestServices> requestServicesProvider;

  /**
   * Stores the providers only; no value is requested until injectMembers runs.
   */
  public SampleStatementFragment_MembersInjector(Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider, Provider<RequestServices> requestServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  /**
   * Factory equivalent to the constructor, used by generated component code.
   */
  public static MembersInjector<SampleStatementFragment> create(Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider, Provider<RequestServices> requestServicesProvider) {
    return new SampleStatementFragment_MembersInjector(apiServicesProvider, rProvider, requestServicesProvider);
  }

  /**
   * Each get() is resolved at injection time, so the binding's scope decides whether fragments
   * share one instance.
   */
  @Override
  public void injectMembers(SampleStatementFragment instance) {
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  /**
   * Assigns the field directly, which is why the field cannot be private.
   */
  public static void injectApiServices(SampleStatementFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(SampleStatementFragment instance, Realm r) {
    instance.r = r;
  }

  public static void injectRequestServices(SampleStatementFragment instance, RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
