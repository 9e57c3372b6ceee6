package com.jalroza.edcr.tm.modules.editPanel.model.pwds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One doctor planned for a product in a PWDS or GWDS, with the product's approval state. Only the
 * set fields are written when posted, so an edited list goes out as DoctorIDs.
 */
public class DetailList implements Serializable {

    @Expose
    @SerializedName("DoctorID")
    private String doctorID;
    @Expose
    @SerializedName("DoctorName")
    private String doctorName;
    @Expose
    @SerializedName("Degree")
    private String degree;
    @Expose
    @SerializedName("Specialization")
    private String specialization;
    @Expose
    @SerializedName("Address")
    private String address;
    @Expose
    @SerializedName("DetailStatus")
    private String detailStatus;

    public String getDoctorID() {
        return doctorID;
    }

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getSpecialization() {
        return specialization;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailStatus() {
        return detailStatus;
    }

    /**
     * Carries only the doctor ID, so the text of a list of these holds each ID as a whole word
     * (WPUtils and DataSeparation look a doctor up in it).
     */
    @Override
    public String toString() {
        return "DetailList{" +
                "doctorID='" + doctorID + '\'' +
                '}';
    }
}
