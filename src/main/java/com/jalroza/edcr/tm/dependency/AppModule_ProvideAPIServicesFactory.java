/*
 * Exposes AppModule.provideAPIServices as a Factory. get and the static method both end in the
 * module call, so any reuse of one APIServices depends on the module or component scope, not on
 * this class.
 */
package com.jalroza.edcr.tm.dependency;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAPIServicesFactory implements Factory<APIServices> {
  private final AppModule module;

  public AppModule_ProvideAPIServicesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public APIServices get() {
    return provideAPIServices(module);
  }

  /**
   * Static form of the constructor. It only stores the module and calls nothing on it until get.
   */
  public static AppModule_ProvideAPIServicesFactory create(AppModule module) {
    return new AppModule_ProvideAPIServicesFactory(module);
  }

  public static APIServices provideAPIServices(AppModule instance) {
    // A null APIServices from the module raises a NullPointerException here with the message
    // shown.
    return Preconditions.checkNotNull(instance.provideAPIServices(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
