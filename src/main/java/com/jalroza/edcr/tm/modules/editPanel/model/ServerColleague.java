package com.jalroza.edcr.tm.modules.editPanel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An MPO who has sent a change of tour plan; MPGroup is the MPO's location code.
 */
public class ServerColleague {

    @Expose
    @SerializedName("MPGroup")
    private String mPGroup;

    public String getMPGroup() {
        return mPGroup;
    }
}
