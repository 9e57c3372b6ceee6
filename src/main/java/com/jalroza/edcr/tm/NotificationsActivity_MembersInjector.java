/*
 * Supplies a NotificationsActivity with its Realm field: injectMembers takes one Realm from the
 * provider each time it runs and stores it through injectR.
 */
package com.jalroza.edcr.tm;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<Realm> rProvider;

  public NotificationsActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<NotificationsActivity> create(Provider<Realm> rProvider) {
    return new NotificationsActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    injectR(instance, rProvider.get());
  }

  /**
   * Writes the field directly, so r must not be private in NotificationsActivity.
   */
  public static void injectR(NotificationsActivity instance, Realm r) {
    instance.r = r;
  }
}
