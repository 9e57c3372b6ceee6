package com.jalroza.edcr.tm.modules.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.reports.models.NameRowItem;

/**
 * One DOT doctor of the month (GetDvrReport): how often the doctor was planned in the DVR and how
 * often a DCR was given. The name is filled in from Realm before the row is shown.
 */
public class IDOTExecution extends NameRowItem<IDOTExecution> {

    @Expose
    @SerializedName("DoctorID")
    private String doctorID;
    @Expose
    @SerializedName("DOT")
    private int dot;
    @Expose
    @SerializedName("Execution")
    private int execution;

    private String doctorName;

    public String getDoctorID() {
        return doctorID;
    }

    public int getDot() {
        return dot;
    }

    public int getExecution() {
        return execution;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    @Override
    public int getType() {
        return R.id.recyclerDVR;
    }

    @Override
    protected String name() {
        return doctorName + " [" + doctorID + "]";
    }

    @Override
    protected String detail() {
        return "DOT: " + dot + "   Execution: " + execution;
    }
}
