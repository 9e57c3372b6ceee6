/*
 * Holds one doctor entry that Gson fills from keys such as DoctorName, DoctorID and MonthNumber
 * and that Realm can store. Each entry is tied to a month and year and has a morning and an
 * evening location. As in Colleagues, each public accessor routes through a realmGet$ or realmSet$
 * method, so a Realm-managed proxy can take over reads and writes while a plain instance uses its
 * fields. It is not Serializable and defines no equals or hashCode of its own.
 */
package com.jalroza.edcr.tm.models.response;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_jalroza_edcr_tm_models_response_DoctorsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Doctors extends RealmObject implements com_jalroza_edcr_tm_models_response_DoctorsRealmProxyInterface {

    @Ignore
    public static String COL_NAME = "name";
    @Ignore
    public static String COL_MARKET_CODE = "marketCode";
    @Ignore
    public static String COL_DID = "dId";
    @Ignore
    public static String COL_MONTH = "month";
    @Ignore
    public static String COL_YEAR = "year";
    @Ignore
    public static String COL_MORNING_LOCATION = "morningLoc";
    @Ignore
    public static String COL_EVENING_LOCATION = "eveningLoc";
    /**
     * Gson reads each named key into the field below it; a missing key leaves a String null.
     */
    @SerializedName("DoctorName")
    private String name;
    @SerializedName("Degree")
    private String degree;
    @SerializedName("DoctorID")
    private String dId;
    @SerializedName("Address")
    private String address;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Specialization")
    private String special;
    @SerializedName("MarketCode")
    private String marketCode;
    /**
     * MonthNumber and Year are read as ints, so a missing key leaves 0, and a non-numeric value
     * makes Gson fail the parse.
     */
    @SerializedName("MonthNumber")
    int month;
    @SerializedName("Year")
    int year;
    /**
     * These two location strings, like month and year, are package-private, while the other fields
     * are private.
     */
    @SerializedName("MorningLocation")
    String morningLoc;
    @SerializedName("EveningLocation")
    String eveningLoc;


    /**
     * Only a Realm proxy instance takes this branch and gets its context injected; new Doctors()
     * skips it.
     */
    public Doctors() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every public accessor delegates to realmGet$/realmSet$ instead of the field, so a managed
     * proxy's overrides apply.
     */
    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDegree() {
        return realmGet$degree();
    }

    public void setDegree(String degree) {
        realmSet$degree(degree);
    }

    public String getdId() {
        return realmGet$dId();
    }

    public void setdId(String dId) {
        realmSet$dId(dId);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getSpecial() {
        return realmGet$special();
    }

    public void setSpecial(String special) {
        realmSet$special(special);
    }

    public String getMarketCode() {
        return realmGet$marketCode();
    }

    public void setMarketCode(String marketCode) {
        realmSet$marketCode(marketCode);
    }

    /**
     * month and year are ints, so an unset value reads 0 rather than null.
     */
    public int getMonth() {
        return realmGet$month();
    }

    public void setMonth(int month) {
        realmSet$month(month);
    }

    public int getYear() {
        return realmGet$year();
    }

    public void setYear(int year) {
        realmSet$year(year);
    }

    public String getMorningLoc() {
        return realmGet$morningLoc();
    }

    public void setMorningLoc(String morningLoc) {
        realmSet$morningLoc(morningLoc);
    }

    public String getEveningLoc() {
        return realmGet$eveningLoc();
    }

    public void setEveningLoc(String eveningLoc) {
        realmSet$eveningLoc(eveningLoc);
    }

    @Override
    public String toString() {
        // Reads each value through its realmGet$ accessor, so a proxy prints its stored values.
        // Null Strings print as 'null' inside the quotes.
        return "Doctors{" +
                ", dId='" + realmGet$dId() + '\'' +
                ", name='" + realmGet$name() + '\'' +
                ", degree='" + realmGet$degree() + '\'' +
                ", address='" + realmGet$address() + '\'' +
                ", phone='" + realmGet$phone() + '\'' +
                ", special='" + realmGet$special() + '\'' +
                ", marketCode='" + realmGet$marketCode() + '\'' +
                ", month=" + realmGet$month() +
                ", year=" + realmGet$year() +
                ", morningLoc='" + realmGet$morningLoc() + '\'' +
                ", eveningLoc='" + realmGet$eveningLoc() + '\'' +
                '}';
    }

    /**
     * These realmGet$ and realmSet$ pairs only read and write the fields. They are the layer the
     * public accessors go through and a proxy replaces.
     */
    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$dId() {
        return dId;
    }

    @Override
    public String realmGet$degree() {
        return degree;
    }

    @Override
    public String realmGet$eveningLoc() {
        return eveningLoc;
    }

    @Override
    public String realmGet$marketCode() {
        return marketCode;
    }

    @Override
    public int realmGet$month() {
        return month;
    }

    @Override
    public String realmGet$morningLoc() {
        return morningLoc;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$special() {
        return special;
    }

    @Override
    public int realmGet$year() {
        return year;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$dId(String dId) {
        this.dId = dId;
    }

    @Override
    public void realmSet$degree(String degree) {
        this.degree = degree;
    }

    @Override
    public void realmSet$eveningLoc(String eveningLoc) {
        this.eveningLoc = eveningLoc;
    }

    @Override
    public void realmSet$marketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    @Override
    public void realmSet$month(int month) {
        this.month = month;
    }

    @Override
    public void realmSet$morningLoc(String morningLoc) {
        this.morningLoc = morningLoc;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$special(String special) {
        this.special = special;
    }

    @Override
    public void realmSet$year(int year) {
        this.year = year;
    }
}
