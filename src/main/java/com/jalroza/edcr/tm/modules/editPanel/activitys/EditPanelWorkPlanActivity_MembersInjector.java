/*
 * Fills the three @Inject fields of EditPanelWorkPlanActivity from Dagger providers, through the
 * component call App.getComponent().inject(this) that the activity makes in onCreate. Each
 * injectMembers call takes a fresh value from each provider, in the order Realm, APIServices,
 * RequestServices. The static inject methods assign the fields directly, so those fields cannot be
 * private.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class EditPanelWorkPlanActivity_MembersInjector implements MembersInjector<EditPanelWorkPlanActivity> {
  private final Provider<Realm> rProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<RequestServices> requestServicesProvider;

  /**
   * Keeps the providers without calling them, so nothing is created until injectMembers runs.
   */
  public EditPanelWorkPlanActivity_MembersInjector(Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    this.rProvider = rProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  /**
   * Factory used by the component; it is equivalent to calling the constructor.
   */
  public static MembersInjector<EditPanelWorkPlanActivity> create(Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    return new EditPanelWorkPlanActivity_MembersInjector(rProvider, apiServicesProvider, requestServicesProvider);
  }

  /**
   * Runs before the activity uses any service, because onCreate injects before getLivePWDSData.
   */
  @Override
  public void injectMembers(EditPanelWorkPlanActivity instance) {
    injectR(instance, rProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  /**
   * Assigns the field directly and can be reused wherever only this one field needs setting.
   */
  public static void injectR(EditPanelWorkPlanActivity instance, Realm r) {
    instance.r = r;
  }

  public static void injectApiServices(EditPanelWorkPlanActivity instance,
      APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectRequestServices(EditPanelWorkPlanActivity instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
