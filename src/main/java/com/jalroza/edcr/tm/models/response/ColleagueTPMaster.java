package com.jalroza.edcr.tm.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalroza.edcr.tm.modules.tp.model.TPForSend;

import java.util.List;

/**
 * Today's tour plan of one subordinate (Json/GetAllMpoTourPlan, Json/GetAllTmRsmTourPlan):
 * UserGroup is the subordinate's locCode, TpList its morning and evening rows.
 */
public class ColleagueTPMaster {
    @Expose
    @SerializedName("UserGroup")
    private String userGroup;
    @Expose
    @SerializedName("TpList")
    private List<TPForSend> tpList;

    public String getUserGroup() {
        return userGroup;
    }

    public List<TPForSend> getTpList() {
        return tpList;
    }
}
