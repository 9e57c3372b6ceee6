/*
 * Gson model of the login reply. Each field is filled from the JSON key in its SerializedName, and
 * Expose marks it for a Gson set to read only exposed fields. Nothing in the class sets a field,
 * so any key the reply lacks leaves that field null.
 */
package com.jalroza.edcr.tm.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of Json/login and Json/ChangePassword; a change of password reads only Status.
 */
public class LoginResponse {
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("LocCode")
    private String locCode;
    @Expose
    @SerializedName("LocName")
    private String locName;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Designation")
    private String designation;
    @Expose
    @SerializedName("Depo")
    private String depo;

    public String getStatus() {
        return status;
    }

    public String getLocCode() {
        return locCode;
    }

    public String getLocName() {
        return locName;
    }

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDepo() {
        return depo;
    }

    /**
     * Prints only status, locCode and designation and leaves out name, locName and depo. A null
     * field prints as the word null inside its quotes.
     */
    @Override
    public String toString() {
        return "LoginResponse{" +
                "status='" + status + '\'' +
                ", locCode='" + locCode + '\'' +
                ", designation='" + designation + '\'' +
                '}';
    }
}
