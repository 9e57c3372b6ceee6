/*
 * Puts values into the three @Inject fields of TMListForEditPanelActivity: the Realm r,
 * RequestServices and APIServices. injectMembers asks each Provider for a value at the moment it
 * runs and writes it straight into the activity's package-private fields. The static inject
 * methods assign the fields directly, which is why those fields cannot be private.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class TMListForEditPanelActivity_MembersInjector implements MembersInjector<TMListForEditPanelActivity> {
  private final Provider<Realm> rProvider;

  private final Provider<RequestServices> requestServicesProvider;

  private final Provider<APIServices> apiServicesProvider;

  /**
   * Keeps the Providers and asks them for values only when injectMembers runs, not at construction
   * time.
   */
  public TMListForEditPanelActivity_MembersInjector(Provider<Realm> rProvider,
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    this.rProvider = rProvider;
    this.requestServicesProvider = requestServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<TMListForEditPanelActivity> create(Provider<Realm> rProvider,
      Provider<RequestServices> requestServicesProvider,
      Provider<APIServices> apiServicesProvider) {
    return new TMListForEditPanelActivity_MembersInjector(rProvider, requestServicesProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(TMListForEditPanelActivity instance) {
    // The fields are set in the order r, requestServices, apiServices, each from its own
    // Provider.get().
    injectR(instance, rProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectR(TMListForEditPanelActivity instance, Realm r) {
    instance.r = r;
  }

  public static void injectRequestServices(TMListForEditPanelActivity instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }

  public static void injectApiServices(TMListForEditPanelActivity instance,
      APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
