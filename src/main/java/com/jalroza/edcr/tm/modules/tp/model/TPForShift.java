package com.jalroza.edcr.tm.modules.tp.model;

import java.util.List;

/**
 * One shift as edited in a tab of the old day editor (TPForMorning, TPForEvening). Each tab posts
 * its own subclass on EventBus, so TourPlanActivity's subscribers tell the two shifts apart.
 */
public abstract class TPForShift {
    private long id;
    private String contactAddress;
    private String rTime;
    private String nda;
    private String shiftType;
    private boolean approved;
    private List<FastTPPlaces> placeList;

    public void setId(long id) {
        this.id = id;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getrTime() {
        return rTime;
    }

    public void setrTime(String rTime) {
        this.rTime = rTime;
    }

    public String getNda() {
        return nda;
    }

    public void setNda(String nda) {
        this.nda = nda;
    }

    public String getShiftType() {
        return shiftType;
    }

    public void setShiftType(String shiftType) {
        this.shiftType = shiftType;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public List<FastTPPlaces> getPlaceList() {
        return placeList;
    }

    public void setPlaceList(List<FastTPPlaces> placeList) {
        this.placeList = placeList;
    }
}
