/*
 * Gson model of the allowance-rate reply, made of a status and two lists. Both list element types
 * are Realm objects, so the parsed lists can be written to Realm as they are.
 */
package com.jalroza.edcr.tm.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalroza.edcr.tm.models.realm.DANatureModel;

import java.util.List;

/**
 * DA rates and TA rates of the user (Json/GetMpoTmRsmDAnTA).
 */
public class ResponseTADA {
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("DANatureList")
    private List<DANatureModel> daNatureModels;
    @Expose
    @SerializedName("TARateList")
    private List<TARate> taRateModels;

    public String getStatus() {
        return status;
    }

    public List<DANatureModel> getDaNatureModels() {
        return daNatureModels;
    }

    public List<TARate> getTaRateModels() {
        return taRateModels;
    }
}
