/*
 * Holds one call entry with typed values: flags as booleans, the date both as a string and as
 * separate day, month and year ints, the intern count as an int and the id as a long. It has no
 * serialization annotations and no logic beyond accessors and a toString that prints every field.
 */
package com.jalroza.edcr.tm.models.response;

public class DCRTempModel {

    /**
     * Fields are package-private, so classes in this package can read them without the accessors.
     * Booleans start false, numbers 0 and Strings null until set.
     */
    boolean isUploaded;
    boolean isSingle;
    String accompany;
    boolean isTPFollowed;
    /**
     * date and the day, month and year ints are set separately. Nothing here keeps them in
     * agreement, so code that changes one must update the other itself.
     */
    String date;
    int day, month, year;
    /**
     * A single flag tells only two shifts apart, whereas DCRDetail keeps shiftName as free text.
     */
    boolean isMorning;
    String doctorID;
    String marketCode;
    String remarks;
    boolean isDCR;
    String dcrSubType;
    String keyDoctorName;
    String addressWord;
    String degree;
    /**
     * An int here, while DCRDetail holds NoOfInterns as a String.
     */
    int noOfInterns;
    /**
     * A long that reads 0 when never set.
     */
    long dcrID;

    public DCRTempModel() {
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
     * The boolean accessors drop the "is" from the setter name: setUploaded writes isUploaded, and
     * setTPFollowed writes isTPFollowed.
     */
    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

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

    @Override
    public String toString() {
        // Prints every field in one line. Ints and booleans appear bare, and a null String appears
        // as 'null' inside the quotes.
        return "DCRTempModel{" +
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
