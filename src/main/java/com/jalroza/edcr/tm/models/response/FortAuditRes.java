/*
 * Holds one audit row for a market, with Gson mapping each capitalised JSON key (MarketCode,
 * Remarks, PapersAudited, ProblemIdentified, MarketName) onto a string field that is read and
 * written through plain getters and setters.
 */
package com.jalroza.edcr.tm.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FortAuditRes {

    @Expose
    @SerializedName("MarketCode")
    String marketCode;
    @Expose
    @SerializedName("Remarks")
    String remarks;
    @Expose
    @SerializedName("PapersAudited")
    String papersAudited;
    /**
     * The JSON key ProblemIdentified lands in problems, so code reading this value goes through
     * getProblems rather than a name that matches the key.
     */
    @Expose
    @SerializedName("ProblemIdentified")
    String problems;
    /**
     * The capitalised field name has no effect on the JSON, since SerializedName fixes the key;
     * the setter assigns it without this because the names differ in case.
     */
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
                ", papersAudited='" + papersAudited + '\'' +
                ", problems='" + problems + '\'' +
                '}';
    }
}
