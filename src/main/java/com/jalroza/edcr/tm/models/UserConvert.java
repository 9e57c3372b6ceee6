/*
 * Every field is a String that stays null until set, and the setters accept any value, null
 * included. The class is Serializable, so the whole object, all eight fields, goes into an Intent
 * extra or a Bundle. No serialVersionUID is declared, so Java derives one from the shape of the
 * class.
 */
package com.jalroza.edcr.tm.models;

import java.io.Serializable;

/**
 * A colleague (or the user) as passed between screens, under "TM" in a "data" Bundle or as the
 * "user" extra.
 */
public class UserConvert implements Serializable {
    /**
     * name and empID identify the person, while the four code fields give where they sit.
     */
    private String name;
    private String empID;
    private String locCode;
    private String territoryCode;
    private String regionCode;
    private String divisionCode;
    /**
     * marketName and designation are carried unchanged and are not checked against the code
     * fields.
     */
    private String marketName;
    private String designation;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmpID() {
        return empID;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }

    public String getLocCode() {
        return locCode;
    }

    public void setLocCode(String locCode) {
        this.locCode = locCode;
    }

    public String getTerritoryCode() {
        return territoryCode;
    }

    public void setTerritoryCode(String territoryCode) {
        this.territoryCode = territoryCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    @Override
    public String toString() {
        // toString prints only name, empID, locCode and designation. The territory, region and
        // division codes and the market name are left out.
        return "UserConvert{" +
                "name='" + name + '\'' +
                ", empID='" + empID + '\'' +
                ", locCode='" + locCode + '\'' +
                ", designation='" + designation + '\'' +
                '}';
    }
}
