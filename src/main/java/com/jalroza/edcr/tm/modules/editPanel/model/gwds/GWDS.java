package com.jalroza.edcr.tm.modules.editPanel.model.gwds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.DetailList;

import java.util.List;

/**
 * One gift of an MPO's gift-wise doctor selection (GWDS) for a month, with its doctors; the same
 * shape as PWDS.
 */
public class GWDS {

    @Expose
    @SerializedName("ProductCode")
    private String productCode;
    @Expose
    @SerializedName("ProductName")
    private String productName;
    @Expose
    @SerializedName("PackSize")
    private String packSize;
    @Expose
    @SerializedName("TotalQty")
    private String totalQty;
    @Expose
    @SerializedName("DetailList")
    private List<DetailList> detailList;

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getPackSize() {
        return packSize;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public List<DetailList> getDetailList() {
        return detailList;
    }
}
