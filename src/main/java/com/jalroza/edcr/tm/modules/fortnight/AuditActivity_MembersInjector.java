/*
 * Supplies AuditActivity's Realm field: injectMembers takes one value from rProvider on each call
 * and passes it to injectR, which assigns the activity's r field.
 */
package com.jalroza.edcr.tm.modules.fortnight;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class AuditActivity_MembersInjector implements MembersInjector<AuditActivity> {
  private final Provider<Realm> rProvider;

  public AuditActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<AuditActivity> create(Provider<Realm> rProvider) {
    return new AuditActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(AuditActivity instance) {
    injectR(instance, rProvider.get());
  }

  /**
   * Assigns the field directly, so r must stay visible within this package.
   */
  public static void injectR(AuditActivity instance, Realm r) {
    instance.r = r;
  }
}
