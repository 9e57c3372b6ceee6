/*
 * Read-only holder that Gson fills from one tour plan JSON object. Every scalar, including the day
 * number, arrives as text, and the shift's places arrive as a nested PlaceModel list. The entries
 * carry no grouping, so a day is rebuilt by matching dayNumber and shift across them.
 */
package com.jalroza.edcr.tm.modules.editPanel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One shift (m or e) of one day in an MPO's tour plan, as read for approval; a month comes as two
 * entries per day.
 */
public class TPModel {

    /**
     * Text, so parse it before sorting or arithmetic: as strings, "10" sorts before "9".
     */
    @Expose
    @SerializedName("DayNumber")
    private String dayNumber;
    @Expose
    @SerializedName("Shift")
    private String shift;
    @Expose
    @SerializedName("MeetingPlace")
    private String meetingPlace;
    @Expose
    @SerializedName("ShiftType")
    private String shiftType;
    @Expose
    @SerializedName("SetTime")
    private String setTime;
    @Expose
    @SerializedName("AllowanceNature")
    private String allowanceNature;
    @Expose
    @SerializedName("ChangeStatus")
    private String changeStatus;
    @Expose
    @SerializedName("ApprovalStatus")
    private String approvalStatus;
    /**
     * Null when the JSON lacks SubDetailList; an empty array gives an empty list.
     */
    @Expose
    @SerializedName("SubDetailList")
    private List<PlaceModel> subDetailList;

    public String getDayNumber() {
        return dayNumber;
    }

    public String getShift() {
        return shift;
    }

    public String getMeetingPlace() {
        return meetingPlace;
    }

    public String getShiftType() {
        return shiftType;
    }

    public String getSetTime() {
        return setTime;
    }

    public String getAllowanceNature() {
        return allowanceNature;
    }

    public String getChangeStatus() {
        return changeStatus;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    /**
     * Returns the parsed list itself, so edits made through it change this entry.
     */
    public List<PlaceModel> getSubDetailList() {
        return subDetailList;
    }
}
