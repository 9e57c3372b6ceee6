/*
 * Lets Dagger fill DCRInfoDialogFragment's two network fields: injectMembers takes a fresh value
 * from each provider in turn and passes it to the matching static setter. The fragment triggers
 * this from onCreateDialog, so the fields are null before the dialog is built.
 */
package com.jalroza.edcr.tm.modules.dcr;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DCRInfoDialogFragment_MembersInjector implements MembersInjector<DCRInfoDialogFragment> {
  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  public DCRInfoDialogFragment_MembersInjector(Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<DCRInfoDialogFragment> create(
      Provider<RequestServices> requestServicesProvider, Provider<APIServices> apiServicesProvider) {
    return new DCRInfoDialogFragment_MembersInjector(requestServicesProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(DCRInfoDialogFragment instance) {
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  /**
   * Assigns from outside the class, so requestServices and apiServices must stay non-private in
   * the fragment.
   */
  public static void injectRequestServices(DCRInfoDialogFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(DCRInfoDialogFragment instance,
      APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
