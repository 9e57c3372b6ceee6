/*
 * Plain mutable holder with setters and getters only. It does no parsing or checks, so each text
 * field is null and childCount is 0 until set.
 */
package com.jalroza.edcr.tm.modules.editPanel.model.pwds;

/**
 * The group row of the PWDS/GWDS list: one product with its stock and number of doctors.
 */
public class HeaderModel {

    private String productCode;
    private String productName;
    private String productPackSize;
    /**
     * Stock stays as text; parse it before any arithmetic.
     */
    private String totalQty;
    /**
     * Primitive int, so an unset count reads as 0.
     */
    private int childCount;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPackSize() {
        return productPackSize;
    }

    public void setProductPackSize(String productPackSize) {
        this.productPackSize = productPackSize;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }
}
