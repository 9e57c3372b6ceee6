package com.jalroza.edcr.tm.modules.tp.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The user's own tour plan for one shift of one day, as stored on the phone. localId is
 * year + month number + day + "0" for the morning or "1" for the evening, e.g. 2024035 + "0".
 * Its places are RealmTPPlace rows whose tpId is this localId.
 */
public class TPForReceive extends RealmObject {
    public static final String COL_DAY = "day";
    public static final String COL_MONTH = "month";
    public static final String COL_YEAR = "year";
    public static final String COL_SHIFT = "shift";
    public static final String COL_CONTACT = "contactPlace";

    @PrimaryKey
    private long localId;
    private String serverId;
    /**
     * The day of month as text without a leading zero, e.g. "5".
     */
    private String day;
    private int month;
    private int year;
    private String cCell;
    /**
     * "m" for the morning, "e" for the evening.
     */
    private String shift;
    private String contactPlace;
    private String reportTime;
    private String shiftType;
    private String nDA;
    private String type;
    /**
     * The server's change status of the day, "" until the plan comes from the server.
     */
    private String reviewStatus = "";
    private boolean changed;
    private boolean approved;
    private boolean uploaded;

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getcCell() {
        return cCell;
    }

    public void setcCell(String cCell) {
        this.cCell = cCell;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getContactPlace() {
        return contactPlace;
    }

    public void setContactPlace(String contactPlace) {
        this.contactPlace = contactPlace;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getShiftType() {
        return shiftType;
    }

    public void setShiftType(String shiftType) {
        this.shiftType = shiftType;
    }

    public String getnDA() {
        return nDA;
    }

    public void setnDA(String nDA) {
        this.nDA = nDA;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
