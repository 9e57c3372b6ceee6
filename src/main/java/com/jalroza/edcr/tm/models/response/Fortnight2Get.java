/*
 * Wraps a fortnight response: four lists of market rows (audit, performance, history and
 * supervisor comments) plus a status and a message string, each bound by Gson from its JSON key.
 * The lists start empty, so when a key is missing from the JSON the getter still returns an empty
 * list rather than null. An explicit JSON null, or a setter call with null, replaces that default.
 */
package com.jalroza.edcr.tm.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Fortnight2Get {

    @Expose
    @SerializedName("AuditList")
    List<FortAuditRes> auditList = new ArrayList<>();
    @Expose
    @SerializedName("PerformanceList")
    List<FortPerformanceRes> performanceList = new ArrayList<>();
    /**
     * The HistoryList key feeds othersList, which is read through getOthersList.
     */
    @Expose
    @SerializedName("HistoryList")
    List<FortOthersRes> othersList = new ArrayList<>();

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    /**
     * Filled from the JSON key exactly as written in SerializedName; the field name plays no part
     * in matching.
     */
    @Expose
    @SerializedName("SupvervisorCommentsList")
    List<FortSuperCommentsRes> supervisorComments = new ArrayList<>();


    public List<FortAuditRes> getAuditList() {
        return auditList;
    }

    public void setAuditList(List<FortAuditRes> auditList) {
        this.auditList = auditList;
    }

    public List<FortPerformanceRes> getPerformanceList() {
        return performanceList;
    }

    public void setPerformanceList(List<FortPerformanceRes> performanceList) {
        this.performanceList = performanceList;
    }

    public List<FortOthersRes> getOthersList() {
        return othersList;
    }

    public void setOthersList(List<FortOthersRes> othersList) {
        this.othersList = othersList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<FortSuperCommentsRes> getSupervisorComments() {
        return supervisorComments;
    }

    public void setSupervisorComments(List<FortSuperCommentsRes> supervisorComments) {
        this.supervisorComments = supervisorComments;
    }

    /**
     * The text covers the four lists only; status and message are not included.
     */
    @Override
    public String toString() {
        return "Fortnight2{" +
                ", auditList=" + auditList +
                ", performanceList=" + performanceList +
                ", othersList=" + othersList +
                ", supervisorComments=" + supervisorComments +
                '}';
    }
}
