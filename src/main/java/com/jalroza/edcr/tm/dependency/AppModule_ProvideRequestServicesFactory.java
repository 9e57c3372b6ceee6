/*
 * Exposes AppModule.provideRequestServices as a Factory of RequestServices. The static method lets
 * callers that already hold the module skip the factory object, and both paths reject a null
 * result.
 */
package com.jalroza.edcr.tm.dependency;

import com.jalroza.edcr.tm.networking.RequestServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRequestServicesFactory implements Factory<RequestServices> {
  private final AppModule module;

  public AppModule_ProvideRequestServicesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RequestServices get() {
    return provideRequestServices(module);
  }

  public static AppModule_ProvideRequestServicesFactory create(AppModule module) {
    return new AppModule_ProvideRequestServicesFactory(module);
  }

  public static RequestServices provideRequestServices(AppModule instance) {
    // Throws a NullPointerException with this message when the module's provideRequestServices
    // returns null.
    return Preconditions.checkNotNull(instance.provideRequestServices(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
