/*
 * Holds one set of rates from TAList, decoded by Gson: fuel price, mileage rate and limit, and a
 * region's type, code and rate. The four doubles default to 0.0 when their key is missing, while
 * regionType and regionCode stay null. No method here combines the numbers; each getter and setter
 * only reads or writes its own field.
 */
package com.jalroza.edcr.tm.modules.bill.model;

import com.google.gson.annotations.SerializedName;

public class BillEditTA {
    @SerializedName("FuelPrice")
    double fuelPrice;
    @SerializedName("MileageRate")
    double mileageRate;
    /**
     * Stored as sent; this class applies it to nothing, so any cap must be enforced by the code
     * that reads it.
     */
    @SerializedName("MileageLimit")
    double mileageLimit;
    @SerializedName("RegionType")
    String regionType;
    @SerializedName("RegionCode")
    String regionCode;
    @SerializedName("RegionRate")
    double regionRate;

    public double getFuelPrice() {
        return fuelPrice;
    }

    public void setFuelPrice(double fuelPrice) {
        this.fuelPrice = fuelPrice;
    }

    public double getMileageLimit() {
        return mileageLimit;
    }

    public void setMileageLimit(double mileageLimit) {
        this.mileageLimit = mileageLimit;
    }

    public double getMileageRate() {
        return mileageRate;
    }

    public void setMileageRate(double mileageRate) {
        this.mileageRate = mileageRate;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public double getRegionRate() {
        return regionRate;
    }

    public void setRegionRate(double regionRate) {
        this.regionRate = regionRate;
    }

    public String getRegionType() {
        return regionType;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    /**
     * Fields print in getter order, with mileageLimit before mileageRate and regionCode before
     * regionType, rather than in declaration order.
     */
    @Override
    public String toString() {
        return "BillEditTA{" +
                "fuelPrice=" + fuelPrice +
                ", mileageLimit=" + mileageLimit +
                ", mileageRate=" + mileageRate +
                ", regionCode='" + regionCode + '\'' +
                ", regionRate=" + regionRate +
                ", regionType='" + regionType + '\'' +
                '}';
    }
}
