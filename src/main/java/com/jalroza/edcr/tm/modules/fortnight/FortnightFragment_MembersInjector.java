/*
 * Dagger members injector for FortnightFragment. It keeps one Provider per injected field, and
 * injectMembers pulls a value from each provider and assigns it through the matching static inject
 * method. Those static methods also let a caller set a single field directly. They write the
 * fragment's fields directly, so those fields must be visible to this package.
 */
package com.jalroza.edcr.tm.modules.fortnight;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import dagger.MembersInjector;
import io.realm.Realm;
import javax.inject.Provider;

public final class FortnightFragment_MembersInjector implements MembersInjector<FortnightFragment> {
  private final Provider<Realm> rProvider;
  private final Provider<App> appProvider;
  private final Provider<APIServices> apiServicesProvider;
  private final Provider<RequestServices> requestServicesProvider;

  public FortnightFragment_MembersInjector(Provider<Realm> rProvider, Provider<App> appProvider, Provider<APIServices> apiServicesProvider, Provider<RequestServices> requestServicesProvider) {
    this.rProvider = rProvider;
    this.appProvider = appProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.requestServicesProvider = requestServicesProvider;
  }

  /**
   * Only wraps the constructor; the four providers are kept as given.
   */
  public static MembersInjector<FortnightFragment> create(Provider<Realm> rProvider, Provider<App> appProvider, Provider<APIServices> apiServicesProvider, Provider<RequestServices> requestServicesProvider) {
    return new FortnightFragment_MembersInjector(rProvider, appProvider, apiServicesProvider, requestServicesProvider);
  }

  @Override
  public void injectMembers(FortnightFragment instance) {
    // Fields are set in the order Realm, App, APIServices, RequestServices. If a provider throws,
    // the fields before it stay set and the later ones stay unset. Every call asks each provider
    // again, so whether instances repeat depends on the provider.
    injectR(instance, rProvider.get());
    injectApp(instance, appProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectRequestServices(instance, requestServicesProvider.get());
  }

  public static void injectR(FortnightFragment instance, Realm r) {
    instance.r = r;
  }

  public static void injectApp(FortnightFragment instance, App app) {
    instance.app = app;
  }

  public static void injectApiServices(FortnightFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectRequestServices(FortnightFragment instance, RequestServices requestServices) {
    instance.requestServices = requestServices;
  }
}
