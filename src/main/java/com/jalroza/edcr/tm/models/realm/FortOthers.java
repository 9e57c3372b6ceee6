/*
 * Realm record of one remark entry with a type for a fortnight and market, mapped to JSON by Gson.
 * JSON keys MarketCode, Remarks and ParaType map to marketCode, remarks and type, while
 * fortnightID keeps its Java name. The COL_ constants let queries filter by fortnight, market and
 * type.
 */
package com.jalroza.edcr.tm.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class FortOthers extends RealmObject {

    @Ignore
    public static final String COL_FORTNIGHT_ID = "fortnightID";
    @Ignore
    public static final String COL_MARKET_CODE = "marketCode";
    /**
     * Matches the field name "type", not the JSON key "ParaType"; queries must use this value.
     */
    @Ignore
    public static final String COL_TYPE = "type";

    String fortnightID;
    @SerializedName("MarketCode")
    String marketCode;
    @SerializedName("Remarks")
    String remarks;
    /**
     * Gson fills this from ParaType on input and writes it back under ParaType.
     */
    @SerializedName("ParaType")
    String type;


    /**
     * Realm needs this public no-argument constructor to create managed instances.
     */
    public FortOthers() {
    }

    public String getFortnightID() {
        return fortnightID;
    }

    public void setFortnightID(String fortnightID) {
        this.fortnightID = fortnightID;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "FortAudit{" +
                "fortnightID='" + fortnightID + '\'' +
                ", marketCode='" + marketCode + '\'' +
                ", remarks='" + remarks + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
