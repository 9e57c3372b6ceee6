/*
 * The row is filled by Gson from the server's JSON and read through two getters. Designation has
 * no getter and is only used in Realm queries by its field name.
 */
package com.jalroza.edcr.tm.models.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Push token of a colleague (Json/GetToken); queried by "locCode" and "designation".
 */
public class TokenModel extends RealmObject {
    /**
     * With locCode as the primary key, Realm keeps one row per location code, whatever the
     * designation.
     */
    @PrimaryKey
    @Expose
    @SerializedName("LocCode")
    String locCode;
    @Expose
    @SerializedName("Designation")
    String designation;
    @Expose
    @SerializedName("Token")
    String token;

    public String getLocCode() {
        return locCode;
    }

    public String getToken() {
        return token;
    }
}
