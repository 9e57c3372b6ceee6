/*
 * Sets a DatePickerFragment's APIServices field from a Provider, with a static create factory and
 * a static setter that injectMembers delegates to.
 */
package com.jalroza.edcr.tm.modules.bill.fragment;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatePickerFragment_MembersInjector implements MembersInjector<DatePickerFragment> {
  private final Provider<APIServices> apiServicesProvider;

  public DatePickerFragment_MembersInjector(Provider<APIServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  public static MembersInjector<DatePickerFragment> create(
      Provider<APIServices> apiServicesProvider) {
    return new DatePickerFragment_MembersInjector(apiServicesProvider);
  }

  @Override
  public void injectMembers(DatePickerFragment instance) {
    // get() is called on every injectMembers call, so injecting the same fragment twice replaces
    // the field with the Provider's next value.
    injectApiServices(instance, apiServicesProvider.get());
  }

  public static void injectApiServices(DatePickerFragment instance, APIServices apiServices) {
    instance.apiServices = apiServices;
  }
}
