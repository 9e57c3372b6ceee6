package com.jalroza.edcr.tm.modules.editPanel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One place of an MPO's tour plan shift, as the server sends it in a TPModel's SubDetailList.
 */
public class PlaceModel {

    @Expose
    @SerializedName("InstitutionCode")
    private String institutionCode;

    public String getInstitutionCode() {
        return institutionCode;
    }
}
