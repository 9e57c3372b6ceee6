package com.jalroza.edcr.tm.modules.editPanel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A TM (or an RSM, for a DSM) who has sent a change of tour plan, named by location code.
 */
public class ServerTM {

    @Expose
    @SerializedName("LocCode")
    private String locCode;

    public String getLocCode() {
        return locCode;
    }
}
