/*
 * Exposes AppModule.provideDateModel as a Factory of DateModel. The module is asked again on every
 * get, and a null result is rejected.
 */
package com.jalroza.edcr.tm.dependency;

import com.jalroza.edcr.tm.models.realm.DateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDateModelFactory implements Factory<DateModel> {
  private final AppModule module;

  public AppModule_ProvideDateModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DateModel get() {
    return provideDateModel(module);
  }

  public static AppModule_ProvideDateModelFactory create(AppModule module) {
    return new AppModule_ProvideDateModelFactory(module);
  }

  public static DateModel provideDateModel(AppModule instance) {
    // Fails with a NullPointerException carrying this message if provideDateModel returns null.
    return Preconditions.checkNotNull(instance.provideDateModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
