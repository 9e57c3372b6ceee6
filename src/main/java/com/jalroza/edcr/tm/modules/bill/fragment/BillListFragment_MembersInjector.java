/*
 * Fills a BillListFragment's Realm and APIServices fields from two Providers: injectMembers asks
 * each Provider for one value per call, Realm first, and passes it to the matching static setter,
 * which also works on its own.
 */
package com.jalroza.edcr.tm.modules.bill.fragment;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillListFragment_MembersInjector implements MembersInjector<BillListFragment> {
  private final Provider<Realm> rProvider;

  private final Provider<APIServices> apiServicesProvider;

  public BillListFragment_MembersInjector(Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider) {
    this.rProvider = rProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<BillListFragment> create(Provider<Realm> rProvider,
      Provider<APIServices> apiServicesProvider) {
    return new BillListFragment_MembersInjector(rProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(BillListFragment instance) {
    // get() runs on every injectMembers call, so whether the fragment receives a fresh or a shared
    // Realm depends only on how rProvider was built.
    injectR(instance, rProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectR(BillListFragment instance, Realm r) {
    instance.r = r;
  }

  public static void injectApiServices(BillListFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
