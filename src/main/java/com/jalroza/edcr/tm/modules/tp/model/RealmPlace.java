/*
 * Gson-mapped pair of strings. Through @Expose and @SerializedName, code maps to the JSON key
 * InstitutionCode and alongWith to EmpIDWkType, so renaming the Java fields leaves the JSON format
 * unchanged.
 */
package com.jalroza.edcr.tm.modules.tp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RealmPlace {
    @Expose
    @SerializedName("InstitutionCode")
    private String code;
    @Expose
    @SerializedName("EmpIDWkType")
    private String alongWith;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAlongWith() {
        return alongWith;
    }

    public void setAlongWith(String alongWith) {
        this.alongWith = alongWith;
    }

    @Override
    public String toString() {
        return "RealmPlace{" +
                "code='" + code + '\'' +
                ", alongWith='" + alongWith + '\'' +
                '}';
    }
}
