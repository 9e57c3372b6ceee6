/*
 * Sets the fragment's apiServices field from a Provider. The field is assigned directly, so it
 * must stay non-private and within this package.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FortnightTMFragment_MembersInjector implements MembersInjector<FortnightTMFragment> {
  private final Provider<APIServices> apiServicesProvider;

  public FortnightTMFragment_MembersInjector(Provider<APIServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<FortnightTMFragment> create(Provider<APIServices> apiServicesProvider) {
    return new FortnightTMFragment_MembersInjector(apiServicesProvider);
  }

  @Override
  public void injectMembers(FortnightTMFragment instance) {
    // Calls get() afresh on every injection. Whether that returns a shared instance depends on the
    // provider's scope.
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectApiServices(FortnightTMFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
