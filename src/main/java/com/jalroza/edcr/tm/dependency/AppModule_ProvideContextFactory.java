/*
 * Dagger calls get(), which routes through the static provideContext to
 * AppModule.provideContext(). Preconditions.checkNotNull turns a null return into a
 * NullPointerException with the given message, instead of injecting null.
 */
package com.jalroza.edcr.tm.dependency;

import com.jalroza.edcr.tm.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideContext(module);
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  /**
   * The static form lets generated components call the module without creating a factory.
   */
  public static App provideContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
