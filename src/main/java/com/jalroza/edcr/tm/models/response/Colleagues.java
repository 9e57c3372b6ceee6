/*
 * Holds one colleague record that Gson fills from JSON keys such as EmployeeName and MarketCode
 * and that Realm can store as a RealmObject. Every public getter and setter goes through a
 * realmGet$ or realmSet$ method of the Realm proxy interface. A Realm-managed proxy can override
 * those methods to read and write the database, while a plain instance just uses its own fields.
 * Equality and hashing use only the name, and toString adds the employee id when one is present.
 */
package com.jalroza.edcr.tm.models.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_jalroza_edcr_tm_models_response_ColleaguesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Implements Serializable as well as extending RealmObject, so Java serialization can also carry
 * instances with their eleven String fields; the static column constants are not part of that
 * state.
 */
public class Colleagues extends RealmObject implements Serializable,
        com_jalroza_edcr_tm_models_response_ColleaguesRealmProxyInterface {

    /**
     * Each constant's value is the Java field name, not the JSON key: COL_NAME is "name" while the
     * JSON key is EmployeeName. There is no constant for divisionCode, password, empID or phoneNo.
     */
    public static final String COL_NAME = "name";
    public static final String COL_DESIGNATION = "designation";
    public static final String COL_TERRITORY_CODE = "territoryCode";
    public static final String COL_REGION_CODE = "regionCode";
    /**
     * The constant's name differs from the others, but its value is the field name marketCode.
     */
    public static final String COL_MARKET_CODE_ORI = "marketCode";
    public static final String COL_MARKET_NAME = "marketName";
    public static final String COL_LOC_CODE = "locCode";

    @SerializedName("MarketCode")
    private String marketCode;
    @SerializedName("EmployeeName")
    private String name;
    @SerializedName("Designation")
    private String designation;
    @SerializedName("TerritoryCode")
    private String territoryCode;
    @SerializedName("RegionCode")
    private String regionCode;
    @SerializedName("DivisionCode")
    private String divisionCode;
    @SerializedName("MarketName")
    private String marketName;
    @SerializedName("Password")
    private String password;
    /**
     * EmployeeID lands in empID, which toString shows in parentheses after the name.
     */
    @SerializedName("EmployeeID")
    private String empID;
    @SerializedName("PhoneNo")
    private String phoneNo;
    @SerializedName("LocCode")
    private String locCode;

    /**
     * Runs for both plain instances and Realm proxies. Only a proxy takes the branch and gets its
     * Realm context injected; a plain new Colleagues() skips it.
     */
    public Colleagues() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The getters and setters call realmGet$/realmSet$ instead of touching the fields, so a
     * managed proxy's overrides of those accessors take effect. Reading the fields directly would
     * skip them.
     */
    public String getMarketCode() {
        return realmGet$marketCode();
    }

    public void setMarketCode(String marketCode) {
        realmSet$marketCode(marketCode);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDesignation() {
        return realmGet$designation();
    }

    public void setDesignation(String designation) {
        realmSet$designation(designation);
    }

    public String getTerritoryCode() {
        return realmGet$territoryCode();
    }

    public void setTerritoryCode(String territoryCode) {
        realmSet$territoryCode(territoryCode);
    }

    public String getRegionCode() {
        return realmGet$regionCode();
    }

    public void setRegionCode(String regionCode) {
        realmSet$regionCode(regionCode);
    }

    public String getDivisionCode() {
        return realmGet$divisionCode();
    }

    public void setDivisionCode(String divisionCode) {
        realmSet$divisionCode(divisionCode);
    }

    public String getMarketName() {
        return realmGet$marketName();
    }

    public void setMarketName(String marketName) {
        realmSet$marketName(marketName);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public String getEmpID() {
        return realmGet$empID();
    }

    public void setEmpID(String empID) {
        realmSet$empID(empID);
    }

    public String getPhoneNo() {
        return realmGet$phoneNo();
    }

    public void setPhoneNo(String phoneNo) {
        realmSet$phoneNo(phoneNo);
    }

    public String getLocCode() {
        return realmGet$locCode();
    }

    public void setLocCode(String locCode) {
        realmSet$locCode(locCode);
    }

    @Override
    public String toString() {
        // TextUtils.isEmpty treats null and "" alike. Name "X" with empID "" gives "X", and with
        // empID "17" gives "X (17)". A null name returns null when empID is empty, and "null (17)"
        // otherwise.
        return TextUtils.isEmpty(realmGet$empID())
                ? realmGet$name()
                : realmGet$name() + " (" + realmGet$empID() + ")";
    }

    /**
     * Two colleagues count as equal by name alone, ignoring empID and the codes. hashCode is
     * derived from the name to match. A null name equals only another null name.
     */
    @Override
    public boolean equals(Object obj) {
        // A null obj fails the instanceof check and gives false. The other object's name is read
        // through getName(), so a proxy's stored name is what gets compared.
        return obj instanceof Colleagues && TextUtils.equals(((Colleagues) obj).getName(), realmGet$name());
    }

    @Override
    public int hashCode() {
        String name = realmGet$name();
        // A null name hashes to 0, in line with equals treating two null names as equal.
        return name == null ? 0 : name.hashCode();
    }

    /**
     * These realmGet$ and realmSet$ methods only read and write the plain fields. Every public
     * accessor above routes through them, which makes them the single layer a proxy replaces.
     */
    @Override
    public String realmGet$designation() {
        return designation;
    }

    @Override
    public String realmGet$divisionCode() {
        return divisionCode;
    }

    @Override
    public String realmGet$empID() {
        return empID;
    }

    @Override
    public String realmGet$locCode() {
        return locCode;
    }

    @Override
    public String realmGet$marketCode() {
        return marketCode;
    }

    @Override
    public String realmGet$marketName() {
        return marketName;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public String realmGet$phoneNo() {
        return phoneNo;
    }

    @Override
    public String realmGet$regionCode() {
        return regionCode;
    }

    @Override
    public String realmGet$territoryCode() {
        return territoryCode;
    }

    @Override
    public void realmSet$designation(String designation) {
        this.designation = designation;
    }

    @Override
    public void realmSet$divisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    @Override
    public void realmSet$empID(String empID) {
        this.empID = empID;
    }

    @Override
    public void realmSet$locCode(String locCode) {
        this.locCode = locCode;
    }

    @Override
    public void realmSet$marketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    @Override
    public void realmSet$marketName(String marketName) {
        this.marketName = marketName;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$phoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    @Override
    public void realmSet$regionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public void realmSet$territoryCode(String territoryCode) {
        this.territoryCode = territoryCode;
    }
}
