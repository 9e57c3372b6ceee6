/*
 * Sets a BillStatementActivity's Realm field from a Provider; injectMembers calls get() once per
 * call and hands the result to the static injectR, which can also be called directly.
 */
package com.jalroza.edcr.tm.modules.bill.fragment;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillStatementActivity_MembersInjector implements MembersInjector<BillStatementActivity> {
  private final Provider<Realm> rProvider;

  public BillStatementActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<BillStatementActivity> create(Provider<Realm> rProvider) {
    return new BillStatementActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(BillStatementActivity instance) {
    injectR(instance, rProvider.get());
  }

  public static void injectR(BillStatementActivity instance, Realm r) {
    // There is no null check, so whatever value is passed in is stored as given.
    instance.r = r;
  }
}
