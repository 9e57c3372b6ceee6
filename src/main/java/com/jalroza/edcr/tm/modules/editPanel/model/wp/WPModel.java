/*
 * Mutable record of one planned product count. The Gson annotations map each field to a JSON key,
 * so a list of these can be written to JSON and read back under keys such as DoctorID and Count.
 */
package com.jalroza.edcr.tm.modules.editPanel.model.wp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One planned count of a product for a doctor in a shift, as kept while a work plan is revised;
 * flag is the item type (selected, sample or gift).
 */
public class WPModel {

    @Expose
    @SerializedName("DoctorID")
    private String doctorID;
    @Expose
    @SerializedName("Shift")
    private String shift;
    /**
     * An int, unlike the text quantities of the server models. Numeric text must be parsed before
     * setCount, and a missing Count key reads as 0.
     */
    @Expose
    @SerializedName("Count")
    private int count;
    /**
     * Keyed ProductID rather than ProductCode, and instituteCode below is keyed InstituteCode
     * rather than InstiCode, so this JSON does not line up with WPForGet or WPForSend.
     */
    @Expose
    @SerializedName("ProductID")
    private String productID;
    @Expose
    @SerializedName("ProductName")
    private String productName;
    @Expose
    @SerializedName("Flag")
    private String flag;
    @Expose
    @SerializedName("InstituteCode")
    private String instituteCode;

    public String getDoctorID() {
        return doctorID;
    }

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInstituteCode() {
        return instituteCode;
    }

    public void setInstituteCode(String instituteCode) {
        this.instituteCode = instituteCode;
    }
}
