/*
 * Gson model for one row of the plan-versus-execution response. Each field is filled from the JSON
 * key named in its SerializedName, and PlanVSExecutionActivity copies the values into a
 * PlanAdapter. Only getMPOCode changes its value on the way out: it trims it, so sorting and
 * grouping ignore surrounding spaces.
 */
package com.jalroza.edcr.tm.modules.pve;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Field names differ from the JSON keys, so renaming a field is fine, but changing a
 * SerializedName value breaks parsing of that key.
 */
public class PlanVsExecution {

    /**
     * Expose only matters when the Gson instance excludes fields without it; all fields here carry
     * it.
     */
    @SerializedName("MPOCode")
    @Expose
    private String mPOCode;
    @SerializedName("MPOName")
    @Expose
    private String mPOName;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("ShiftName")
    @Expose
    private String shiftName;
    @SerializedName("DoctorName")
    @Expose
    private String doctorName;
    @SerializedName("PlanSelected")
    @Expose
    private String planSelected;
    @SerializedName("PlanSample")
    @Expose
    private String planSample;
    @SerializedName("PlanGift")
    @Expose
    private String planGift;
    @SerializedName("DCRSelected")
    @Expose
    private String dCRSelected;
    @SerializedName("DCRSample")
    @Expose
    private String dCRSample;
    @SerializedName("DCRGift")
    @Expose
    private String dCRGift;
    @SerializedName("Accompany")
    @Expose
    private String accompany;
    @SerializedName("Remark")
    @Expose
    private String remark;
    @SerializedName("MarketName")
    @Expose
    private String marketName;

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getAccompany() {
        return accompany;
    }

    public void setAccompany(String accompany) {
        this.accompany = accompany;
    }

    public String getDCRGift() {
        return dCRGift;
    }

    public void setDCRGift(String dCRGift) {
        this.dCRGift = dCRGift;
    }

    public String getDCRSample() {
        return dCRSample;
    }

    public void setDCRSample(String dCRSample) {
        this.dCRSample = dCRSample;
    }

    public String getDCRSelected() {
        return dCRSelected;
    }

    public void setDCRSelected(String dCRSelected) {
        this.dCRSelected = dCRSelected;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    /**
     * Returns the code trimmed, so " 12" and "12" fall into the same group. The stored value must
     * not be null, because trim is called on it.
     */
    public String getMPOCode() {
        return mPOCode.trim();
    }

    public void setMPOCode(String mPOCode) {
        this.mPOCode = mPOCode;
    }

    public String getMPOName() {
        return mPOName;
    }

    public void setMPOName(String mPOName) {
        this.mPOName = mPOName;
    }

    public String getPlanGift() {
        return planGift;
    }

    public void setPlanGift(String planGift) {
        this.planGift = planGift;
    }

    public String getPlanSample() {
        return planSample;
    }

    public void setPlanSample(String planSample) {
        this.planSample = planSample;
    }

    public String getPlanSelected() {
        return planSelected;
    }

    public void setPlanSelected(String planSelected) {
        this.planSelected = planSelected;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returned as received; the activity maps it to MORNING or EVENING.
     */
    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

}
