/*
 * Plain holder with getters and setters only. Unlike WPModel it has no Gson annotations, and it
 * neither checks nor links its fields.
 */
package com.jalroza.edcr.tm.modules.editPanel.model.wp;

/**
 * A product count edited on one doctor's work plan pages, held until the pages are saved.
 */
public class WPProductModel_T {

    private String productID;
    /**
     * Free text; nothing here restricts it to a set of values.
     */
    private String type;
    /**
     * Primitive int, so an unset quantity reads as 0; any text quantity must be parsed before
     * setQuantity.
     */
    private int quantity;
    private String productName;
    private String instituteCode;

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getInstituteCode() {
        return instituteCode;
    }

    public void setInstituteCode(String instituteCode) {
        this.instituteCode = instituteCode;
    }
}
