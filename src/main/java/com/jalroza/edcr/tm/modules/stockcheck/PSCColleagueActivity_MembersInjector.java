/*
 * Supplies PSCColleagueActivity's Realm: injectMembers takes a Realm from the provider on each
 * call and writes it into the activity's field r, which has to happen before the activity queries
 * the database.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class PSCColleagueActivity_MembersInjector implements MembersInjector<PSCColleagueActivity> {
  private final Provider<Realm> rProvider;

  public PSCColleagueActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<PSCColleagueActivity> create(Provider<Realm> rProvider) {
    return new PSCColleagueActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(PSCColleagueActivity instance) {
    injectR(instance, rProvider.get());
  }

  /**
   * Assigns the field directly, so r must stay visible within this package and cannot be private.
   */
  public static void injectR(PSCColleagueActivity instance, Realm r) {
    instance.r = r;
  }
}
