/*
 * Realm record of one audit entry for a fortnight and market, also mapped to JSON by Gson.
 * @SerializedName binds the capitalised JSON keys to the lower-case fields, while fortnightID has
 * no annotation and keeps its Java name in JSON. The COL_ constants name the persisted fields used
 * to look up entries by fortnight and market.
 */
package com.jalroza.edcr.tm.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class FortAudit extends RealmObject {

    /**
     * Queries use Java field names, so filter with "marketCode", not the JSON key "MarketCode".
     */
    @Ignore
    public static final String COL_FORTNIGHT_ID = "fortnightID";
    @Ignore
    public static final String COL_MARKET_CODE = "marketCode";

    String fortnightID;
    @SerializedName("MarketCode")
    String marketCode;
    @SerializedName("Remarks")
    String remarks;
    @SerializedName("PapersAudited")
    String papersAudited;
    /**
     * JSON key ProblemIdentified lands in the field problems; renaming the field keeps JSON
     * compatible but breaks Realm queries using the old name.
     */
    @SerializedName("ProblemIdentified")
    String problems;


    /**
     * Realm needs this public no-argument constructor to create managed instances.
     */
    public FortAudit() {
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

    public String getPapersAudited() {
        return papersAudited;
    }

    public void setPapersAudited(String papersAudited) {
        this.papersAudited = papersAudited;
    }

    public String getProblems() {
        return problems;
    }

    public void setProblems(String problems) {
        this.problems = problems;
    }

    @Override
    public String toString() {
        return "FortAudit{" +
                "fortnightID='" + fortnightID + '\'' +
                ", marketCode='" + marketCode + '\'' +
                ", remarks='" + remarks + '\'' +
                ", papersAudited='" + papersAudited + '\'' +
                ", problems='" + problems + '\'' +
                '}';
    }
}
