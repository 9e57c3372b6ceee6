/*
 * Realm row for the signed-in user, which the bill screens read with findFirst and treat as the
 * current user. Each field is a plain string with a getter and setter pair.
 */
package com.jalroza.edcr.tm.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The logged-in user, a single stored row. password holds the depot the login answers with.
 */
public class UserModel extends RealmObject {
    /**
     * locCode is the primary key, so a second row with the same locCode cannot sit beside the
     * first. The bill requests send it as the user's location code.
     */
    @PrimaryKey
    String locCode;
    String loginID;
    String name;
    String locName;
    String designation;
    String password;

    public String getLocCode() {
        return locCode;
    }

    public void setLocCode(String locCode) {
        this.locCode = locCode;
    }

    public String getLoginID() {
        return loginID;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocName() {
        return locName;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
