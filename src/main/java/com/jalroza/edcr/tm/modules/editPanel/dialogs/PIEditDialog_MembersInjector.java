/*
 * Supplies the dialog's injected APIServices field. Each injectMembers call asks the provider
 * given at construction, or through create, for an instance, and injectApiServices writes it
 * straight into the dialog's package-visible field.
 */
package com.jalroza.edcr.tm.modules.editPanel.dialogs;

import com.jalroza.edcr.tm.networking.APIServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PIEditDialog_MembersInjector implements MembersInjector<PIEditDialog> {
    private final Provider<APIServices> apiServicesProvider;

    public PIEditDialog_MembersInjector(Provider<APIServices> apiServicesProvider) {
        this.apiServicesProvider = apiServicesProvider;
    }

    public static MembersInjector<PIEditDialog> create(Provider<APIServices> apiServicesProvider) {
        return new PIEditDialog_MembersInjector(apiServicesProvider);
    }

    @Override
    public void injectMembers(PIEditDialog instance) {
        injectApiServices(instance, apiServicesProvider.get());
    }

    /**
     * Static, so the field can be set without an injector instance.
     */
    public static void injectApiServices(PIEditDialog instance, APIServices apiServices) {
        instance.apiServices = apiServices;
    }
}
