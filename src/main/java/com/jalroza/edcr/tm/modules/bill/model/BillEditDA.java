/*
 * Holds one nDA entry and its rate, read by Gson from JSON where ShortName fills nDA and Rate
 * fills rate; absent keys leave nDA null and rate at 0.0.
 */
package com.jalroza.edcr.tm.modules.bill.model;

import com.google.gson.annotations.SerializedName;

public class BillEditDA {
    @SerializedName("ShortName")
    String nDA;
    @SerializedName("Rate")
    double rate;

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getnDA() {
        return nDA;
    }

    public void setnDA(String nDA) {
        this.nDA = nDA;
    }

    @Override
    public String toString() {
        return "BillEditDA{" +
                "rate=" + rate +
                ", nDA='" + nDA + '\'' +
                '}';
    }
}
