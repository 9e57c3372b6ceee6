/*
 * Gson model of one coverage result. Each field is filled from the JSON key in its SerializedName
 * and read through a getter; there are no setters, so values come only from deserialization. Every
 * figure, including counts and the coverage, is kept as the String received. A key missing from
 * the JSON leaves its field null, so callers must null-check and parse before any arithmetic.
 */
package com.jalroza.edcr.tm.modules.reports.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The monthly doctor coverage figures of one MPO (GetDoctorCoverageNew), all as text.
 */
public class DoctorCoverage {

    /**
     * Field names follow the JSON keys with a lowercase first letter, but Gson matches on the
     * SerializedName key, not the field name.
     */
    @Expose
    @SerializedName("TotalDoctor")
    private String totalDoctor;
    @Expose
    @SerializedName("TotalPlannedDoctor")
    private String totalPlannedDoctor;
    @Expose
    @SerializedName("Planned")
    private String planned;
    @Expose
    @SerializedName("TotalDoctorVisited")
    private String totalDoctorVisited;
    /**
     * The coverage value is taken as sent; nothing here computes it from the visited and total
     * counts.
     */
    @Expose
    @SerializedName("DoctorCoverage")
    private String doctorCoverage;
    @Expose
    @SerializedName("TotalNoOfDOTPlan")
    private String totalNoOfDOTPlan;
    @Expose
    @SerializedName("TotalExecutionOfDOTPlan")
    private String totalExecutionOfDOTPlan;
    @Expose
    @SerializedName("TotalVisitOfDOTPlannedDoctorWithoutPlan")
    private String totalVisitOfDOTPlannedDoctorWithoutPlan;
    /**
     * Also taken as sent and not derived from the DOT plan counts in this class.
     */
    @Expose
    @SerializedName("PlanExecution")
    private String planExecution;
    @Expose
    @SerializedName("TotalVisitOfUnplannedDoctor")
    private String totalVisitOfUnplannedDoctor;
    @Expose
    @SerializedName("TotalNoOfNonDOTDoctorVisited")
    private String totalNoOfNonDOTDoctorVisited;
    @Expose
    @SerializedName("TotalExecutionOfNewDoctor")
    private String totalExecutionOfNewDoctor;
    @Expose
    @SerializedName("TotalVisitOfNewDoctor")
    private String totalVisitOfNewDoctor;
    @Expose
    @SerializedName("TotalVisitOfInterDoctor")
    private String totalVisitOfInterDoctor;

    /**
     * Every getter returns the stored text unchanged, or null when the key was absent.
     */
    public String getTotalDoctor() {
        return totalDoctor;
    }

    public String getTotalPlannedDoctor() {
        return totalPlannedDoctor;
    }

    public String getPlanned() {
        return planned;
    }

    public String getTotalDoctorVisited() {
        return totalDoctorVisited;
    }

    public String getDoctorCoverage() {
        return doctorCoverage;
    }

    public String getTotalNoOfDOTPlan() {
        return totalNoOfDOTPlan;
    }

    public String getTotalExecutionOfDOTPlan() {
        return totalExecutionOfDOTPlan;
    }

    public String getTotalVisitOfDOTPlannedDoctorWithoutPlan() {
        return totalVisitOfDOTPlannedDoctorWithoutPlan;
    }

    public String getPlanExecution() {
        return planExecution;
    }

    public String getTotalVisitOfUnplannedDoctor() {
        return totalVisitOfUnplannedDoctor;
    }

    public String getTotalNoOfNonDOTDoctorVisited() {
        return totalNoOfNonDOTDoctorVisited;
    }

    public String getTotalExecutionOfNewDoctor() {
        return totalExecutionOfNewDoctor;
    }

    public String getTotalVisitOfNewDoctor() {
        return totalVisitOfNewDoctor;
    }

    public String getTotalVisitOfInterDoctor() {
        return totalVisitOfInterDoctor;
    }
}
