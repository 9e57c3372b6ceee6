/*
 * Carries the audit, performance and history lists of a fortnight under the same JSON keys as
 * Fortnight2Get, but without status, message or supervisor comments, so Gson reads or writes only
 * those three arrays. Each list starts empty, so serialising a fresh instance writes three empty
 * arrays rather than leaving the keys out.
 */
package com.jalroza.edcr.tm.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Fortnight2Post {

    @Expose
    @SerializedName("AuditList")
    List<FortAuditRes> auditList = new ArrayList<>();
    @Expose
    @SerializedName("PerformanceList")
    List<FortPerformanceRes> performanceList = new ArrayList<>();
    /**
     * HistoryList maps to othersList here as well, matching Fortnight2Get.
     */
    @Expose
    @SerializedName("HistoryList")
    List<FortOthersRes> othersList = new ArrayList<>();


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

    @Override
    public String toString() {
        return "Fortnight2{" +
                ", auditList=" + auditList +
                ", performanceList=" + performanceList +
                ", othersList=" + othersList +
                '}';
    }
}
