/*
 * Exposes AppModule.provideFCMServices as a Factory. Both get and the static method delegate to
 * the stored module and reject null, so each request reaches the module.
 */
package com.jalroza.edcr.tm.dependency;

import com.jalroza.edcr.tm.fcm.FCMServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFCMServicesFactory implements Factory<FCMServices> {
  private final AppModule module;

  public AppModule_ProvideFCMServicesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FCMServices get() {
    return provideFCMServices(module);
  }

  public static AppModule_ProvideFCMServicesFactory create(AppModule module) {
    return new AppModule_ProvideFCMServicesFactory(module);
  }

  public static FCMServices provideFCMServices(AppModule instance) {
    // A null FCMServices from the module stops provision here with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(instance.provideFCMServices(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
