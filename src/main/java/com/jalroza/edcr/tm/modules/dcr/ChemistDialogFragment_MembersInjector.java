/*
 * Fills the three @Inject fields of ChemistDialogFragment from Dagger providers. injectMembers
 * takes one instance from each provider and assigns it straight to the package-visible field
 * through the static inject methods. The fragment reaches this via App.getComponent().inject(this)
 * in onCreateDialog, and the Realm set here is what getUserInfo then queries.
 */
package com.jalroza.edcr.tm.modules.dcr;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class ChemistDialogFragment_MembersInjector implements MembersInjector<ChemistDialogFragment> {
  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  public ChemistDialogFragment_MembersInjector(Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider) {
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
  }

  public static MembersInjector<ChemistDialogFragment> create(
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider) {
    return new ChemistDialogFragment_MembersInjector(requestServicesProvider, apiServicesProvider, rProvider);
  }

  @Override
  public void injectMembers(ChemistDialogFragment instance) {
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
  }

  public static void injectRequestServices(ChemistDialogFragment instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(ChemistDialogFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  /**
   * Writes the fragment's Realm field directly, which is why that field cannot be private.
   */
  public static void injectR(ChemistDialogFragment instance, Realm r) {
    instance.r = r;
  }
}
