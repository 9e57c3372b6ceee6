package com.jalroza.edcr.tm.modules.editPanel.model.dvr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One shift (m or e) of one day of an MPO's doctor visit register (DVR), with the doctors planned
 * for it. The day comes as text ("05").
 */
public class GetDVR {

    @Expose
    @SerializedName("DayNumber")
    private String day;
    @Expose
    @SerializedName("Shift")
    private String shift;
    @Expose
    @SerializedName("DvrDoctorList")
    private List<GetDVRDoctor> dvrDoctorList;

    public String getDay() {
        return day;
    }

    public String getShift() {
        return shift;
    }

    public List<GetDVRDoctor> getDvrDoctorList() {
        return dvrDoctorList;
    }
}
