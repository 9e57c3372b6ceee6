/*
 * Sets the Realm and APIServices fields of a SampleProductFragment from two providers, as a Dagger
 * MembersInjector. The constructor or create stores the providers. injectMembers then pulls one
 * value from each provider and passes it to the static injectR and injectApiServices setters,
 * which can also be called on their own.
 */
package com.jalroza.edcr.tm.modules.reports.ss;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class SampleProductFragment_MembersInjector implements MembersInjector<SampleProductFragment> {
  private final Provider<Realm> rProvider;

  private final Provider<APIServices> apiServicesProvider;

  public SampleProductFragment_MembersInjector(Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider) {
    this.rProvider = rProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<SampleProductFragment> create(Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider) {
    return new SampleProductFragment_MembersInjector(rProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(SampleProductFragment instance) {
    // Each call asks both providers again, so the providers' scope decides whether fragments share
    // one Realm.
    injectR(instance, rProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectR(SampleProductFragment instance, Realm r) {
    instance.r = r;
  }

  public static void injectApiServices(SampleProductFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
