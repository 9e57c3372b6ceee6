package com.jalroza.edcr.tm.modules.editPanel.model.pwds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One product of an MPO's product-wise doctor selection (PWDS) for a month, with its doctors.
 * Posted back as {"ProductCode", "DetailList"} entries of a MasterList.
 */
public class PWDS {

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

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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

    public void setDetailList(List<DetailList> detailList) {
        this.detailList = detailList;
    }
}
