/*
 * Plain serializable holder for one picked stock-check item. Every field is text, set and read
 * through matching getters and setters with no parsing or checks, and is null until set. Being
 * Serializable lets a list of these travel as an Intent extra between activities.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import java.io.Serializable;

/**
 * An item picked for the stock check; passed in the "SELECTED" list from PSCSampleActivity to
 * PSCUploadActivity. actualBalance is the counted balance, balance the logical one.
 */
public class PSCSelected implements Serializable {

    /**
     * Fields are package-private, so classes in this package can also set them directly, bypassing
     * the setters.
     */
    String productCode;
    String productName;
    /**
     * Both balances are stored as given; comparing them means parsing each first.
     */
    String actualBalance;
    String balance;
    String itemFor;
    String itemType;
    String packSize;
    /**
     * The quantity fields hold numbers as text, so a reader must parse them and handle null or
     * non-numeric values itself.
     */
    String executeQty;
    String givenQty;
    String restQty;
    String totalQty;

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

    public String getActualBalance() {
        return actualBalance;
    }

    public void setActualBalance(String actualBalance) {
        this.actualBalance = actualBalance;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getItemFor() {
        return itemFor;
    }

    public void setItemFor(String itemFor) {
        this.itemFor = itemFor;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getPackSize() {
        return packSize;
    }

    public void setPackSize(String packSize) {
        this.packSize = packSize;
    }

    public String getExecuteQty() {
        return executeQty;
    }

    public void setExecuteQty(String executeQty) {
        this.executeQty = executeQty;
    }

    public String getGivenQty() {
        return givenQty;
    }

    public void setGivenQty(String givenQty) {
        this.givenQty = givenQty;
    }

    public String getRestQty() {
        return restQty;
    }

    public void setRestQty(String restQty) {
        this.restQty = restQty;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }
}
