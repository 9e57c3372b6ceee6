/*
 * Carries one bill record decoded by Gson, with each field filled from the JSON key in its
 * annotation, so a Java field can be renamed but changing an annotation breaks the mapping. Values
 * are kept exactly as sent, and nothing here parses or checks them. A key missing from the JSON
 * leaves its field null, or 0.0 for distance.
 */
package com.jalroza.edcr.tm.modules.bill.model;

import com.google.gson.annotations.SerializedName;

public class BillEditMaster {
    @SerializedName("MasterSL")
    String masterId;
    @SerializedName("DetailSL")
    String detailId;
    /**
     * The JSON key AllowanceNature lands in the field named nDA, which the getnDA and setnDA pair
     * exposes.
     */
    @SerializedName("AllowanceNature")
    String nDA;
    /**
     * Kept as raw JSON text, unlike the boolean isHoliday in TempEditBill, so copying one into the
     * other needs an explicit conversion.
     */
    @SerializedName("IsHoliday")
    String isHoliday;
    @SerializedName("Distance")
    double distance;
    @SerializedName("Remark")
    String remarks;
    @SerializedName("MorningPlace")
    String mPlace;
    @SerializedName("EveningPlace")
    String ePlace;
    @SerializedName("Recommend")
    String superRemarks;

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getnDA() {
        return nDA;
    }

    public void setnDA(String nDA) {
        this.nDA = nDA;
    }

    public String getIsHoliday() {
        return isHoliday;
    }

    public void setIsHoliday(String isHoliday) {
        this.isHoliday = isHoliday;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getmPlace() {
        return mPlace;
    }

    public void setmPlace(String mPlace) {
        this.mPlace = mPlace;
    }

    public String getePlace() {
        return ePlace;
    }

    public void setePlace(String ePlace) {
        this.ePlace = ePlace;
    }

    public String getSuperRemarks() {
        return superRemarks;
    }

    public void setSuperRemarks(String superRemarks) {
        this.superRemarks = superRemarks;
    }

    /**
     * Prints masterId, detailId, nDA, isHoliday, distance and remarks in that order. The place
     * fields and superRemarks do not appear in the output.
     */
    @Override
    public String toString() {
        return "BillEditMaster{" +
                "masterId='" + masterId + '\'' +
                ", detailId='" + detailId + '\'' +
                ", nDA='" + nDA + '\'' +
                ", isHoliday='" + isHoliday + '\'' +
                ", distance=" + distance +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
