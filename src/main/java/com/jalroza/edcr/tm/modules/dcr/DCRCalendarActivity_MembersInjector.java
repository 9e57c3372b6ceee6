/*
 * Fills the three @Inject fields of DCRCalendarActivity from Dagger providers. injectMembers takes
 * one instance from each provider and assigns it directly to the package-visible field through the
 * static inject methods. The activity reaches this through App.getComponent().inject(this) at the
 * start of onCreate, before setUserModel queries the Realm and setupCalendar uses the services.
 */
package com.jalroza.edcr.tm.modules.dcr;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class DCRCalendarActivity_MembersInjector implements MembersInjector<DCRCalendarActivity> {
  private final Provider<APIServices> apiServicesProvider;

  private final Provider<Realm> rProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public DCRCalendarActivity_MembersInjector(Provider<APIServices> apiServicesProvider,
      Provider<Realm> rProvider, Provider<RequestServices> requestServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.rProvider = rProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  public static MembersInjector<DCRCalendarActivity> create(
      Provider<APIServices> apiServicesProvider, Provider<Realm> rProvider,
      Provider<RequestServices> requestServicesProvider) {
    return new DCRCalendarActivity_MembersInjector(apiServicesProvider, rProvider, requestServicesProvider);
  }

  @Override
  public void injectMembers(DCRCalendarActivity instance) {
    injectApiServices(instance, apiServicesProvider.get());
    injectR(instance, rProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  public static void injectApiServices(DCRCalendarActivity instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  /**
   * Writes the activity's Realm field directly, which is why that field cannot be private.
   */
  public static void injectR(DCRCalendarActivity instance, Realm r) {
    instance.r = r;
  }

  public static void injectRequestServices(DCRCalendarActivity instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
