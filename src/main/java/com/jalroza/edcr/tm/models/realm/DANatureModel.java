package com.jalroza.edcr.tm.models.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Daily allowance rate of a nature of DA from a date on (Json/GetMpoTmRsmDAnTA). effectDate is
 * the parsed EffectFrom, set before saving.
 */
public class DANatureModel extends RealmObject {
    @Expose
    @SerializedName("ShortName")
    String shortName;
    @Expose
    @SerializedName("Rate")
    double rate;
    @Expose
    @SerializedName("EffectFrom")
    String effectFrom;
    Date effectDate;

    public String getShortName() {
        return shortName;
    }

    public double getRate() {
        return rate;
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
            return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
