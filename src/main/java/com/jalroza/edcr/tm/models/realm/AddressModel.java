/*
 * Realm-persisted object wrapping one address string, readable through its public field or its
 * getter.
 */
package com.jalroza.edcr.tm.models.realm;

import io.realm.RealmObject;

public class AddressModel extends RealmObject {
    public String address;

    /**
     * Realm needs this public no-argument constructor to create managed instances.
     */
    public AddressModel() {
    }

    public AddressModel(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
