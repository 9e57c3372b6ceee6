package com.jalroza.edcr.tm.modules.editPanel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalroza.edcr.tm.modules.editPanel.modelAdapter.PIModelAdapter;

import java.io.Serializable;

/**
 * One promotional item (sample, selected or gift) held by an MPO for a month, with its
 * quantities as numeric text.
 */
public class PromoItem implements Serializable {

    @Expose
    @SerializedName("ProductCode")
    private String productCode;
    @Expose
    @SerializedName("ProductName")
    private String productName;
    @Expose
    @SerializedName("GenericName")
    private String genericName;
    @Expose
    @SerializedName("PackSize")
    private String packSize;
    @Expose
    @SerializedName("ItemType")
    private String itemType;
    @Expose
    @SerializedName("ItemFor")
    private String itemFor;
    @Expose
    @SerializedName("TotalQty")
    private String totalQty;
    @Expose
    @SerializedName("BalanceQty")
    private String balanceQty;
    @Expose
    @SerializedName("GivenQty")
    private String givenQty;
    @Expose
    @SerializedName("ExecuteQty")
    private String executeQty;
    @Expose
    @SerializedName("RestQty")
    private String restQty;
    @Expose
    @SerializedName("MonthNumber")
    private String monthNumber;
    @Expose
    @SerializedName("Year")
    private String year;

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

    /**
     * A list row of the same product counts as equal, so a list of promo items can drop the
     * products a PIModelAdapter list already shows (removeAll in PIEditDialog).
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof PIModelAdapter) {
            return productCode != null && productCode.equals(((PIModelAdapter) o).getProductCode());
        }
        return super.equals(o);
    }

    /**
     * The text the product picker shows for this item.
     */
    @Override
    public String toString() {
        return productName + " [" + packSize + "]";
    }
}
