/*
 * Holds one bill row parsed from server JSON: Gson matches each key named in @SerializedName to
 * its field by reflection, and the class offers only getters, so a Bill stays as parsed. Amounts
 * and distance arrive as doubles, while the flags and review texts arrive as strings that callers
 * compare as text.
 */
package com.jalroza.edcr.tm.modules.editPanel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day of a subordinate's monthly expense bill (DA, TA and their review state), one row of the
 * bill summary a supervisor reviews.
 */
public class Bill {

    /**
     * No constructor or setter exists, so a key missing from the JSON leaves its field at the Java
     * default: 0 for numbers and null for text.
     */
    @Expose
    @SerializedName("Id")
    private int id;
    @Expose
    @SerializedName("Day")
    private int day;
    @Expose
    @SerializedName("NDA")
    private String nDA;
    @Expose
    @SerializedName("DaAmount")
    private double daAmount;
    @Expose
    @SerializedName("Ta")
    private double ta;
    /**
     * billAmount is read as sent; nothing here adds daAmount and ta to check or derive it.
     */
    @Expose
    @SerializedName("BillAmount")
    private double billAmount;
    @Expose
    @SerializedName("Distance")
    private double distance;
    @Expose
    @SerializedName("PlacesMorning")
    private String placesMorning;
    @Expose
    @SerializedName("PlacesEvening")
    private String placesEvening;
    /**
     * Yes/no style values such as this one are strings, not booleans, so a missing key gives null
     * rather than false.
     */
    @Expose
    @SerializedName("IsHolidayWork")
    private String isHolidayWork;
    @Expose
    @SerializedName("IsReviewEnabled")
    private String isReviewEnabled;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("StatusBoss1")
    private String statusBoss1;
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    @Expose
    @SerializedName("Recommend")
    private String recommend;

    public int getId() {
        return id;
    }

    public int getDay() {
        return day;
    }

    public String getnDA() {
        return nDA;
    }

    public double getDaAmount() {
        return daAmount;
    }

    public double getTa() {
        return ta;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public double getDistance() {
        return distance;
    }

    public String getPlacesMorning() {
        return placesMorning;
    }

    public String getPlacesEvening() {
        return placesEvening;
    }

    public String getIsHolidayWork() {
        return isHolidayWork;
    }

    public String getIsReviewEnabled() {
        return isReviewEnabled;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusBoss1() {
        return statusBoss1;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRecommend() {
        return recommend;
    }
}
