/*
 * Supplies UserInfoActivity's Realm: each injectMembers call takes one Realm from the provider and
 * assigns it through injectR straight into the activity's r field. Because the assignment is
 * direct, r must stay non-private and in the same package.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<Realm> rProvider;

  public UserInfoActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<UserInfoActivity> create(Provider<Realm> rProvider) {
    return new UserInfoActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    injectR(instance, rProvider.get());
  }

  public static void injectR(UserInfoActivity instance, Realm r) {
    instance.r = r;
  }
}
