package com.jalroza.edcr.tm.modules.editPanel.model.dvr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One doctor planned in a DVR shift.
 */
public class GetDVRDoctor {

    @Expose
    @SerializedName("DoctorID")
    private String doctorID;

    public String getDoctorID() {
        return doctorID;
    }
}
