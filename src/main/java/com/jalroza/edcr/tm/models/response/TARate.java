/*
 * Realm object that Gson fills from the rate reply, with the numbers and effectFrom read straight
 * from JSON. effectDate carries no Expose or SerializedName, so parsing leaves it null until
 * setEffectDate is called. The class's own toDate can turn effectFrom into that value.
 * DetailsFragment skips any row whose effectDate is null.
 */
package com.jalroza.edcr.tm.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Travel allowance rates from a date on (Json/GetMpoTmRsmDAnTA). effectDate is the parsed
 * EffectFrom, set before saving.
 */
public class TARate extends RealmObject {
    @Expose
    @SerializedName("FuelPrice")
    double fuelPrice;
    @Expose
    @SerializedName("MileageRate")
    double mileageRate;
    @Expose
    @SerializedName("MileageLimit")
    double mileageLimit;
    @Expose
    @SerializedName("RegionType")
    String regionType;
    @Expose
    @SerializedName("RegionCode")
    String regionCode;
    @Expose
    @SerializedName("RegionRate")
    double regionRate;
    @Expose
    @SerializedName("EffectFrom")
    String effectFrom;
    /**
     * Stored by Realm alongside the JSON fields. DetailsFragment compares it with the bill day to
     * choose the rate that is in effect.
     */
    Date effectDate;

    public double getFuelPrice() {
        return fuelPrice;
    }

    public double getMileageRate() {
        return mileageRate;
    }

    public double getRegionRate() {
        return regionRate;
    }

    public String getEffectFrom() {
        return effectFrom;
    }

    public Date getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }

    /**
     * "dd-MM-yyyy" to a Date; null when it cannot be read.
     */
    public Date toDate(String date) {
        try {
            // A new formatter is built on each call. The default lenient parse rolls an
            // out-of-range day, such as 32, into the next month instead of failing. A null
            // argument makes parse throw NullPointerException, and the catch turns that into null
            // as well.
            return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
