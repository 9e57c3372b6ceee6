/*
 * Holds one history row for a market (code, name, remarks and a paragraph type) as a Realm object,
 * so the instance Gson builds from JSON can also be stored in a Realm database.
 */
package com.jalroza.edcr.tm.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm needs the implicit no-argument constructor this class keeps, so adding a constructor with
 * arguments means adding a no-argument one as well.
 */
public class FortOthersRes extends RealmObject {

    @Expose
    @SerializedName("MarketCode")
    String marketCode;
    @Expose
    @SerializedName("Remarks")
    String remarks;
    /**
     * The JSON key ParaType is stored as type and read through getType.
     */
    @Expose
    @SerializedName("ParaType")
    String type;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMarketName() {
        return MarketName;
    }

    public void setMarketName(String marketName) {
        MarketName = marketName;
    }

    @Override
    public String toString() {
        return "FortAudit{" +
                ", marketCode='" + marketCode + '\'' +
                ", remarks='" + remarks + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
