/*
 * Dagger injector that gives WorkAloneActivity its Realm, asking the provider once per
 * injectMembers call.
 */
package com.jalroza.edcr.tm.modules.tp.activity;

import dagger.MembersInjector;
import io.realm.Realm;
import javax.inject.Provider;

public final class WorkAloneActivity_MembersInjector implements MembersInjector<WorkAloneActivity> {
  private final Provider<Realm> rProvider;

  public WorkAloneActivity_MembersInjector(Provider<Realm> rProvider) {
    this.rProvider = rProvider;
  }

  public static MembersInjector<WorkAloneActivity> create(Provider<Realm> rProvider) {
    return new WorkAloneActivity_MembersInjector(rProvider);
  }

  @Override
  public void injectMembers(WorkAloneActivity instance) {
    injectR(instance, rProvider.get());
  }

  /**
   * Writes the package-private field directly, so it can set the Realm without calling
   * injectMembers.
   */
  public static void injectR(WorkAloneActivity instance, Realm r) {
    instance.r = r;
  }
}
