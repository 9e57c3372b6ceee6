/*
 * A lazily created, process-wide holder for three report lists. Each list is set and read on its
 * own. Readers get whatever was stored last, and get null for any list that was never set. The
 * instance is made on the first getInstance call and then reused for the life of the process.
 */
package com.jalroza.edcr.tm.modules.reports;

import com.jalroza.edcr.tm.modules.reports.models.AbsentReport;

import java.util.List;

/**
 * Holds one process-wide result of the doctor DCR report: the absent doctors, the DOT execution
 * rows and the new doctor DCRs, set by RequestServices.getDoctorDCRReport.
 */
public class DoctorDCRResponse {

    /**
     * Null until the first getInstance call; after that it is never replaced.
     */
    private static DoctorDCRResponse doctorDCRResponse;
    private List<AbsentReport> absentReportList;
    private List<IDOTExecution> idotExecutionList;
    private List<NewDoctorDCR> newDoctorDCRList;

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private DoctorDCRResponse() {
    }

    public static DoctorDCRResponse getInstance() {
        if (doctorDCRResponse == null) {
            doctorDCRResponse = new DoctorDCRResponse();
        }
        return doctorDCRResponse;
    }

    public List<AbsentReport> getAbsentReportList() {
        return absentReportList;
    }

    /**
     * Keeps the reference passed in without copying it, so later changes to that list, or to its
     * items, show through the getter.
     */
    public void setAbsentReportList(List<AbsentReport> absentReportList) {
        this.absentReportList = absentReportList;
    }

    public List<IDOTExecution> getIdotExecutionList() {
        return idotExecutionList;
    }

    public void setIdotExecutionList(List<IDOTExecution> idotExecutionList) {
        this.idotExecutionList = idotExecutionList;
    }

    public List<NewDoctorDCR> getNewDoctorDCRList() {
        return newDoctorDCRList;
    }

    public void setNewDoctorDCRList(List<NewDoctorDCR> newDoctorDCRList) {
        this.newDoctorDCRList = newDoctorDCRList;
    }
}
