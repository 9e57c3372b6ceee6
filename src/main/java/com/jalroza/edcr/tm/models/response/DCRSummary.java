/*
 * Holds one day's report as Gson reads it. DayNumber and ChemistCount arrive as Strings, and
 * DetailList becomes a list of DCRDetail rows. A missing DetailList key leaves the list null, not
 * empty.
 */
package com.jalroza.edcr.tm.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCRSummary {

    @SerializedName("DayNumber")
    private String day;
    @SerializedName("ChemistCount")
    private String chemistCount;
    @SerializedName("DetailList")
    private List<DCRDetail> dcrDetailList;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getChemistCount() {
        return chemistCount;
    }

    public void setChemistCount(String chemistCount) {
        this.chemistCount = chemistCount;
    }

    public List<DCRDetail> getDcrDetailList() {
        return dcrDetailList;
    }

    public void setDcrDetailList(List<DCRDetail> dcrDetailList) {
        this.dcrDetailList = dcrDetailList;
    }
}
