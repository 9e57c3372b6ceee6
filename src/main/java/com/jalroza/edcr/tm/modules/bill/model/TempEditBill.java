/*
 * Scratch holder for one bill being edited, with no JSON mapping and no logic. Every field is
 * package-private, starts at null, false or 0.0, and changes through its setter or through direct
 * access from the same package. No amount is derived from another here, so billAmount keeps its
 * last set value even after taMC, taMileage, mDAmount or eDAmount change. Keeping them in step is
 * up to the caller.
 */
package com.jalroza.edcr.tm.modules.bill.model;

public class TempEditBill {
    String masterSl;
    boolean isMillage;
    double distance, taMC, taMileage, mDAmount, eDAmount, billAmount;
    boolean isHoliday;
    String mNDA, eNDA;

    public String getmNDA() {
        return mNDA;
    }

    public void setmNDA(String mNDA) {
        this.mNDA = mNDA;
    }

    public String geteNDA() {
        return eNDA;
    }

    public void seteNDA(String eNDA) {
        this.eNDA = eNDA;
    }

    public double getmDAmount() {
        return mDAmount;
    }

    public void setmDAmount(double mDAmount) {
        this.mDAmount = mDAmount;
    }

    public double geteDAmount() {
        return eDAmount;
    }

    public void seteDAmount(double eDAmount) {
        this.eDAmount = eDAmount;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public double getTaMC() {
        return taMC;
    }

    public void setTaMC(double taMC) {
        this.taMC = taMC;
    }

    public double getTaMileage() {
        return taMileage;
    }

    public void setTaMileage(double taMileage) {
        this.taMileage = taMileage;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * The getter and setter for isMillage drop the "is" prefix, so bean-style tools see a boolean
     * property named millage.
     */
    public boolean isMillage() {
        return isMillage;
    }

    public void setMillage(boolean millage) {
        isMillage = millage;
    }

    public boolean isHoliday() {
        return isHoliday;
    }

    public void setHoliday(boolean holiday) {
        isHoliday = holiday;
    }

    public String getMasterSl() {
        return masterSl;
    }

    public void setMasterSl(String masterSl) {
        this.masterSl = masterSl;
    }
}
