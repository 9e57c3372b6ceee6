/*
 * Holds a meeting place, market code and reporting time that Gson reads from the MeetingPlace,
 * MarketCode and ReportingTime keys. The address alone decides equality and is the whole text of
 * toString.
 */
package com.jalroza.edcr.tm.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactAddress implements Serializable {

    @SerializedName("MeetingPlace")
    @Expose
    private String contactAddress;
    @SerializedName("MarketCode")
    @Expose
    private String marketCode;
    @SerializedName("ReportingTime")
    @Expose
    private String reportTime;

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    @Override
    public String toString() {
        // Returns only the address, so an unset address yields null rather than text.
        return contactAddress;
    }

    /**
     * Equality depends on the address alone. A null address equals only another null address,
     * and hashCode is overridden to match.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ContactAddress && (contactAddress == null ? ((ContactAddress) obj).getContactAddress() == null : contactAddress.equals(((ContactAddress) obj).getContactAddress()));
    }

    @Override
    public int hashCode() {
        return contactAddress == null ? 0 : contactAddress.hashCode();
    }
}
