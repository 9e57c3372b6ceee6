/*
 * get() goes to AppModule.provideRealm() through the static helper. A null return is rejected with
 * a NullPointerException.
 */
package com.jalroza.edcr.tm.dependency;

import io.realm.Realm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRealmFactory implements Factory<Realm> {
  private final AppModule module;

  public AppModule_ProvideRealmFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    // Each get() opens a new Realm reference. Nothing is cached here.
    return provideRealm(module);
  }

  public static AppModule_ProvideRealmFactory create(AppModule module) {
    return new AppModule_ProvideRealmFactory(module);
  }

  public static Realm provideRealm(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
