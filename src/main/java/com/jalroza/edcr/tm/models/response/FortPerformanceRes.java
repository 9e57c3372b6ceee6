/*
 * Holds one performance row for a market: sales achieved, market share, leadership and remarks.
 * Each value is kept as a string exactly as it arrives in JSON, with Gson binding each capitalised
 * key to a field. Values are neither parsed nor checked, so numbers come through as text, and a
 * key absent from the JSON leaves its field null.
 */
package com.jalroza.edcr.tm.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FortPerformanceRes {
    @Expose
    @SerializedName("MarketCode")
    String marketCode;
    @Expose
    @SerializedName("Remarks")
    String remarks;
    /**
     * Numeric-looking values stay strings, so callers that need arithmetic must parse them and
     * handle text that is not a number.
     */
    @Expose
    @SerializedName("SalesAchieved")
    String salesAchieved;
    @Expose
    @SerializedName("MarketShare")
    String marketShare;
    /**
     * The JSON key LeaderShip is kept under the field and accessor names laderShip and
     * getLaderShip; renaming them does not change the JSON, because SerializedName fixes the key.
     */
    @Expose
    @SerializedName("LeaderShip")
    String laderShip;
    @Expose
    @SerializedName("MarketName")
    String MarketName;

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

    public String getSalesAchieved() {
        return salesAchieved;
    }

    public void setSalesAchieved(String salesAchieved) {
        this.salesAchieved = salesAchieved;
    }

    public String getMarketShare() {
        return marketShare;
    }

    public void setMarketShare(String marketShare) {
        this.marketShare = marketShare;
    }

    public String getLaderShip() {
        return laderShip;
    }

    public void setLaderShip(String laderShip) {
        this.laderShip = laderShip;
    }

    public String getMarketName() {
        return MarketName;
    }

    public void setMarketName(String marketName) {
        MarketName = marketName;
    }

    @Override
    public String toString() {
        return "FortPerformance{" +
                ", marketCode='" + marketCode + '\'' +
                ", remarks='" + remarks + '\'' +
                ", salesAchieved='" + salesAchieved + '\'' +
                ", marketShare='" + marketShare + '\'' +
                ", laderShip='" + laderShip + '\'' +
                '}';
    }
}
