package com.jalroza.edcr.tm.modules.editPanel.model.wp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of an MPO's work plan for a day: a quantity of a product for a doctor in a shift.
 * The quantity comes as numeric text.
 */
public class WPForGet {

    @Expose
    @SerializedName("DoctorID")
    private String doctorID;
    @Expose
    @SerializedName("ShiftName")
    private String shiftName;
    @Expose
    @SerializedName("ProductCode")
    private String productCode;
    @Expose
    @SerializedName("ProductName")
    private String productName;
    @Expose
    @SerializedName("ItemType")
    private String itemType;
    @Expose
    @SerializedName("Quantity")
    private String quantity;
    @Expose
    @SerializedName("InstiCode")
    private String instiCode;

    public String getDoctorID() {
        return doctorID;
    }

    public String getShiftName() {
        return shiftName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getItemType() {
        return itemType;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getInstiCode() {
        return instiCode;
    }
}
