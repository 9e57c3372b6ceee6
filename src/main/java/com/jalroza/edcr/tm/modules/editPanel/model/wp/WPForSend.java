package com.jalroza.edcr.tm.modules.editPanel.model.wp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of a revised work plan as posted in the DetailList: a quantity of a product for a
 * doctor in a shift of a market.
 */
public class WPForSend {

    @Expose
    @SerializedName("MarketCode")
    private String marketCode;
    @Expose
    @SerializedName("DoctorID")
    private String doctorID;
    @Expose
    @SerializedName("InstiCode")
    private String instiCode;
    @Expose
    @SerializedName("Quantity")
    private String quantity;
    @Expose
    @SerializedName("ProductCode")
    private String productCode;
    @Expose
    @SerializedName("ShiftName")
    private String shiftName;

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    public void setInstiCode(String instiCode) {
        this.instiCode = instiCode;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }
}
