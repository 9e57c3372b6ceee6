package com.jalroza.edcr.tm.modules.stockcheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item of an MPO's monthly allocation (Json/GetInvItemsMonthly) as the stock check reads it.
 * Quantities arrive as strings.
 */
public class PSCSampleItem implements Serializable {

    @Expose
    @SerializedName("ProductCode")
    String productCode;
    @Expose
    @SerializedName("ProductName")
    String productName;
    @Expose
    @SerializedName("GenericName")
    String genericName;
    @Expose
    @SerializedName("PackSize")
    String packSize;
    @Expose
    @SerializedName("ItemType")
    String itemType;
    @Expose
    @SerializedName("ItemFor")
    String itemFor;
    @Expose
    @SerializedName("TotalQty")
    String totalQty;
    @Expose
    @SerializedName("BalanceQty")
    String balanceQty;
    @Expose
    @SerializedName("GivenQty")
    String givenQty;
    @Expose
    @SerializedName("ExecuteQty")
    String executeQty;
    @Expose
    @SerializedName("RestQty")
    String restQty;
    @Expose
    @SerializedName("MonthNumber")
    String monthNumber;
    @Expose
    @SerializedName("Year")
    String year;

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getGenericName() {
        return genericName;
    }

    public String getPackSize() {
        return packSize;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemFor() {
        return itemFor;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public String getBalanceQty() {
        return balanceQty;
    }

    public String getGivenQty() {
        return givenQty;
    }

    public String getExecuteQty() {
        return executeQty;
    }

    public String getRestQty() {
        return restQty;
    }

    public String getMonthNumber() {
        return monthNumber;
    }

    public String getYear() {
        return year;
    }
}
