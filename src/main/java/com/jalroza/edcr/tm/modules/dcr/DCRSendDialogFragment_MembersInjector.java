/*
 * Fills DCRSendDialogFragment's three injected fields from Dagger providers. create and the
 * constructor only store the providers. injectMembers pulls one value from each provider per call
 * and assigns it through the static helpers. Those helpers write the fragment's package-private
 * fields directly, so this class must stay in the fragment's package.
 */
package com.jalroza.edcr.tm.modules.dcr;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class DCRSendDialogFragment_MembersInjector implements MembersInjector<DCRSendDialogFragment> {
  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  public DCRSendDialogFragment_MembersInjector(Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider) {
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<DCRSendDialogFragment> create(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider) {
    return new DCRSendDialogFragment_MembersInjector(requestServicesProvider, apiServicesProvider,
        rProvider);
  }

  @Override
  public void injectMembers(DCRSendDialogFragment instance) {
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
  }

  public static void injectRequestServices(DCRSendDialogFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(DCRSendDialogFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectR(DCRSendDialogFragment instance, Realm r) {
    instance.r = r;
  }
}
