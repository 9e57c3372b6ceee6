/*
 * Maps one shift of a tour plan to and from the server's JSON through Gson, each field under the
 * key in its @SerializedName. When Gson is built to require @Expose, every field here takes part
 * because each carries it. ShiftName and SetTime are written under those keys only, but on reading
 * they also accept Shift and Time. getShiftName and getTime are second names for getShift and
 * getSetTime.
 */
package com.jalroza.edcr.tm.modules.tp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One shift of a TM's or RSM's tour plan as the server sends and takes it: DayNumber is the
 * two-digit day, ShiftName "m" or "e", and SubDetailList the shift's places. The shift and the
 * time are read under either of their two keys.
 */
public class TPForSend {
    @Expose
    @SerializedName("DayNumber")
    private String dayNumber;
    /**
     * Read from either "ShiftName" or "Shift", always written back as "ShiftName", so data read
     * under the old key goes out under the new one.
     */
    @Expose
    @SerializedName(value = "ShiftName", alternate = {"Shift"})
    private String shift;
    @Expose
    @SerializedName("MeetingPlace")
    private String meetingPlace;
    @Expose
    @SerializedName("ShiftType")
    private String shiftType;
    /**
     * Read from "SetTime" or "Time", written as "SetTime".
     */
    @Expose
    @SerializedName(value = "SetTime", alternate = {"Time"})
    private String setTime;
    @Expose
    @SerializedName("AllowanceNature")
    private String allowanceNature;
    /**
     * This field and changeStatus have getters but no setters, so they only get a value when Gson
     * fills them from a server answer; an object built in code keeps them null.
     */
    @Expose
    @SerializedName("ApprovalStatus")
    private String approvalStatus;
    @Expose
    @SerializedName("ChangeStatus")
    private String changeStatus;
    /**
     * Stays null when the JSON has no SubDetailList key, not an empty list.
     */
    @Expose
    @SerializedName("SubDetailList")
    private List<RealmPlace> subDetailList;

    public String getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(String dayNumber) {
        this.dayNumber = dayNumber;
    }

    public String getShift() {
        return shift;
    }

    /**
     * Returns the same field as getShift.
     */
    public String getShiftName() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getMeetingPlace() {
        return meetingPlace;
    }

    public void setMeetingPlace(String meetingPlace) {
        this.meetingPlace = meetingPlace;
    }

    public String getShiftType() {
        return shiftType;
    }

    public void setShiftType(String shiftType) {
        this.shiftType = shiftType;
    }

    public String getSetTime() {
        return setTime;
    }

    /**
     * Returns the same field as getSetTime.
     */
    public String getTime() {
        return setTime;
    }

    public void setSetTime(String setTime) {
        this.setTime = setTime;
    }

    public String getAllowanceNature() {
        return allowanceNature;
    }

    public void setAllowanceNature(String allowanceNature) {
        this.allowanceNature = allowanceNature;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getChangeStatus() {
        return changeStatus;
    }

    public List<RealmPlace> getSubDetailList() {
        return subDetailList;
    }

    public void setSubDetailList(List<RealmPlace> subDetailList) {
        this.subDetailList = subDetailList;
    }
}
