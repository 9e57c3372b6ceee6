/*
 * Realm record for one entry to be sent: a date both as a string and as separate day, month and
 * year ints, plus doctor, market, remarks and several flags. The COL_ constants name persisted
 * fields so queries can filter by date parts, upload state, DCR flag, morning flag or ID. Every
 * setter writes only its own field, so callers must keep related values consistent themselves.
 */
package com.jalroza.edcr.tm.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class DCRSendModel extends RealmObject {

    String date, accompany, doctorID, marketCode, remarks, dcrSubType, keyDoctorName, addressWord, degree;
    /**
     * Realm stores booleans under these field names, so queries must use "isUploaded", not the
     * "uploaded" implied by setUploaded.
     */
    boolean isTPFollowed, isUploaded, isMorning, isDCR, isSingle;
    /**
     * day, month and year are independent of the date string; nothing here derives one from the
     * other, so updating one leaves the other stale.
     */
    int day, month, year, noOfInterns;
    long dcrID;


    /**
     * Each constant equals a field name, e.g. COL_MORNING is "isMorning", matching the field
     * rather than the accessor isMorning() or setMorning().
     */
    @Ignore
    public static final String COL_DAY = "day";
    @Ignore
    public static final String COL_MONTH = "month";
    @Ignore
    public static final String COL_YEAR = "year";
    @Ignore
    public static final String COL_IS_UPLOADED = "isUploaded";
    @Ignore
    public static final String COL_IS_DCR = "isDCR";
    @Ignore
    public static final String COL_MORNING = "isMorning";
    @Ignore
    public static final String COL_ID="dcrID";

    /**
     * Realm needs this public no-argument constructor to create managed instances.
     */
    public DCRSendModel() {
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }


    /**
     * The accessor shares the field's name while the setter drops the "is" prefix; the same
     * pattern holds for isSingle, isTPFollowed, isMorning and isDCR.
     */
    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    /**
     * toString prints this flag under the label callType, so look for that label in log output.
     */
    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

    public String getAccompany() {
        return accompany;
    }

    public void setAccompany(String accompany) {
        this.accompany = accompany;
    }

    public boolean isTPFollowed() {
        return isTPFollowed;
    }

    public void setTPFollowed(boolean TPFollowed) {
        isTPFollowed = TPFollowed;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public boolean isMorning() {
        return isMorning;
    }

    public void setMorning(boolean morning) {
        isMorning = morning;
    }

    public String getDoctorID() {
        return doctorID;
    }

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isDCR() {
        return isDCR;
    }

    public void setDCR(boolean DCR) {
        isDCR = DCR;
    }

    public String getDcrSubType() {
        return dcrSubType;
    }

    public void setDcrSubType(String dcrSubType) {
        this.dcrSubType = dcrSubType;
    }

    public String getKeyDoctorName() {
        return keyDoctorName;
    }

    public void setKeyDoctorName(String keyDoctorName) {
        this.keyDoctorName = keyDoctorName;
    }

    public String getAddressWord() {
        return addressWord;
    }

    public void setAddressWord(String addressWord) {
        this.addressWord = addressWord;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    /**
     * Unset records read 0 here, since int fields default to zero.
     */
    public int getNoOfInterns() {
        return noOfInterns;
    }

    public void setNoOfInterns(int noOfInterns) {
        this.noOfInterns = noOfInterns;
    }

    public long getDcrID() {
        return dcrID;
    }

    public void setDcrID(long dcrID) {
        this.dcrID = dcrID;
    }

    /**
     * Covers every persisted field, so a logged line shows the record's full state.
     */
    @Override
    public String toString() {
        return "DCRSendModel{" +
                "day=" + day +
                ", month=" + month +
                ", year=" + year +
                ", isUploaded=" + isUploaded +
                ", callType='" + isSingle + '\'' +
                ", accompany='" + accompany + '\'' +
                ", isTPFollowed=" + isTPFollowed +
                ", date='" + date + '\'' +
                ", isMorning=" + isMorning +
                ", doctorID='" + doctorID + '\'' +
                ", marketCode='" + marketCode + '\'' +
                ", remarks='" + remarks + '\'' +
                ", isDCR=" + isDCR +
                ", dcrSubType='" + dcrSubType + '\'' +
                ", keyDoctorName='" + keyDoctorName + '\'' +
                ", addressWord='" + addressWord + '\'' +
                ", degree='" + degree + '\'' +
                ", noOfInterns=" + noOfInterns +
                ", dcrID=" + dcrID +
                '}';
    }
}
