/*
 * Holds a supervisor comment for one market, pairing the general Remarks with a separate
 * ManagerRemarks value; as a RealmObject it can be both parsed by Gson and persisted in Realm.
 */
package com.jalroza.edcr.tm.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class FortSuperCommentsRes extends RealmObject {

    @Expose
    @SerializedName("MarketCode")
    String marketCode;
    @Expose
    @SerializedName("Remarks")
    String remarks;
    /**
     * Kept apart from remarks, so both texts survive side by side and can be read independently.
     */
    @Expose
    @SerializedName("ManagerRemarks")
    String managerRemarks;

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

    public String getManagerRemarks() {
        return managerRemarks;
    }

    public void setManagerRemarks(String managerRemarks) {
        this.managerRemarks = managerRemarks;
    }

    @Override
    public String toString() {
        return "FortAudit{" +
                ", marketCode='" + marketCode + '\'' +
                ", remarks='" + remarks + '\'' +
                ", managerRemarks='" + managerRemarks + '\'' +
                '}';
    }
}
