/*
 * Exposes AppModule.ndaProvide as a Factory of a string list. Each get calls the module method
 * again and rejects a null result.
 */
package com.jalroza.edcr.tm.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AppModule_NdaProvideFactory implements Factory<List<String>> {
  private final AppModule module;

  public AppModule_NdaProvideFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    return ndaProvide(module);
  }

  public static AppModule_NdaProvideFactory create(AppModule module) {
    return new AppModule_NdaProvideFactory(module);
  }

  public static List<String> ndaProvide(AppModule instance) {
    // Throws a NullPointerException with this message when ndaProvide returns null, so the failure
    // surfaces at provision.
    return Preconditions.checkNotNull(instance.ndaProvide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
