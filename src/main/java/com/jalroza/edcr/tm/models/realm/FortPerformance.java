/*
 * This Realm row has no primary key, so nothing stops two rows from having the same fortnightID
 * and marketCode. Callers have to find an existing row by those two fields and update it. Every
 * value is stored as a String, including sales achieved and market share, so any arithmetic needs
 * parsing first.
 */
package com.jalroza.edcr.tm.models.realm;

import io.realm.RealmObject;

/**
 * A market's performance of a fortnight, queried by "fortnightID" and "marketCode".
 */
public class FortPerformance extends RealmObject {
    String fortnightID;
    String marketCode;
    /**
     * Numbers are kept as text exactly as entered. Nothing here checks their format.
     */
    String salesAchieved;
    String marketShare;
    /**
     * Realm uses field names as column names, so renaming this field changes the schema and needs
     * a Realm migration.
     */
    String laderShip;
    String remarks;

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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
