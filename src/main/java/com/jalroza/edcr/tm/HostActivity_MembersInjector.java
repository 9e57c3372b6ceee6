/*
 * Dagger member injector for HostActivity. injectMembers takes one Realm from the provider on each
 * call and assigns it to the activity's package-visible r field.
 */
package com.jalroza.edcr.tm;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class HostActivity_MembersInjector implements MembersInjector<HostActivity> {
  private final Provider<Realm> rProvider;

  public HostActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<HostActivity> create(Provider<Realm> rProvider) {
    return new HostActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(HostActivity instance) {
    injectR(instance, rProvider.get());
  }

  public static void injectR(HostActivity instance, Realm r) {
    instance.r = r;
  }
}
