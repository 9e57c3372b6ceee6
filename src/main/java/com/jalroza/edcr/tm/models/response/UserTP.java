/*
 * A Gson model that carries an institution code and a location code, read from the keys
 * InstitutionCode and LocCode.
 */
package com.jalroza.edcr.tm.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserTP {

    @Expose
    @SerializedName("InstitutionCode")
    private String instituteCode;
    @Expose
    @SerializedName("LocCode")
    private String locCode;

    public String getInstituteCode() {
        return instituteCode;
    }

    public void setInstituteCode(String instituteCode) {
        this.instituteCode = instituteCode;
    }

    public String getLocCode() {
        return locCode;
    }

    public void setLocCode(String locCode) {
        this.locCode = locCode;
    }

    @Override
    public String toString() {
        // Each code is printed in single quotes, so a null value appears as 'null'.
        return "UserTP{" +
                "instituteCode='" + instituteCode + '\'' +
                ", locCode='" + locCode + '\'' +
                '}';
    }
}
