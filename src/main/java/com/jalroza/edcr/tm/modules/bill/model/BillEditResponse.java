/*
 * Top-level reply decoded by Gson. It holds Message and Status as text, plus three lists: BillList
 * is read into BillEditMaster items, TAList into BillEditTA and DAList into BillEditDA. A list
 * whose key is missing stays null rather than empty, so iterating it without a check throws
 * NullPointerException.
 */
package com.jalroza.edcr.tm.modules.bill.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillEditResponse {
    @SerializedName("Message")
    String message;
    @SerializedName("Status")
    String status;
    @SerializedName("BillList")
    List<BillEditMaster> masterList;
    @SerializedName("TAList")
    List<BillEditTA> taList;
    @SerializedName("DAList")
    List<BillEditDA> daList;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this response.
     */
    public List<BillEditMaster> getMasterList() {
        return masterList;
    }

    public void setMasterList(List<BillEditMaster> masterList) {
        this.masterList = masterList;
    }

    public List<BillEditTA> getTaList() {
        return taList;
    }

    public void setTaList(List<BillEditTA> taList) {
        this.taList = taList;
    }

    public List<BillEditDA> getDaList() {
        return daList;
    }

    public void setDaList(List<BillEditDA> daList) {
        this.daList = daList;
    }

    /**
     * Each nested list prints through its elements' own toString, so one call renders the whole
     * reply.
     */
    @Override
    public String toString() {
        return "BillEditResponse{" +
                "message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", masterList=" + masterList +
                ", taList=" + taList +
                ", daList=" + daList +
                '}';
    }
}
