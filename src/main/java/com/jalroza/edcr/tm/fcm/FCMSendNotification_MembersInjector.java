/*
 * Fills the four @Inject fields of FCMSendNotification from providers. The constructor or create
 * stores one provider per field. injectMembers then asks each provider for a value in declared
 * order and assigns it through the static inject methods. The fields are package-visible, so these
 * methods can write them directly.
 */
package com.jalroza.edcr.tm.fcm;

import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class FCMSendNotification_MembersInjector implements MembersInjector<FCMSendNotification> {
  private final Provider<FCMServices> fcmServicesProvider;

  private final Provider<Realm> rProvider;

  private final Provider<APIServices> apiServicesProvider;

  private final Provider<RequestServices> requestServicesProvider;

  public FCMSendNotification_MembersInjector(Provider<FCMServices> fcmServicesProvider,
      Provider<Realm> rProvider, Provider<APIServices> apiServicesProvider,
      Provider<RequestServices> requestServicesProvider) {
    this.fcmServicesProvider = fcmServicesProvider;
    this.rProvider = rProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<FCMSendNotification> create(
      Provider<FCMServices> fcmServicesProvider, Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider, Provider<RequestServices> requestServicesProvider) {
    return new FCMSendNotification_MembersInjector(fcmServicesProvider, rProvider, apiServicesProvider, requestServicesProvider);
  }

  @Override
  public void injectMembers(FCMSendNotification instance) {
    // Each get() runs at injection time, so the instance receives whatever the provider returns
    // then; whether that value is shared depends on the provider.
    injectFcmServices(instance, fcmServicesProvider.get());
    injectR(instance, rProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  /**
   * Static helpers let a single field be set without the others.
   */
  public static void injectFcmServices(FCMSendNotification instance, FCMServices fcmServices) {
    instance.fcmServices = fcmServices;
  }

  public static void injectR(FCMSendNotification instance, Realm r) {
    instance.r = r;
  }

  public static void injectApiServices(FCMSendNotification instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectRequestServices(FCMSendNotification instance,
      RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
