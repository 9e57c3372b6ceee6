/*
 * Gives NameRowItem the two texts of a location row: name returns the location and detail returns
 * the doctor list, both null until their setters run. getType returns R.id.rvLocation as the row's
 * item type id.
 */
package com.jalroza.edcr.tm.modules.reports.location;

import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.reports.models.NameRowItem;

/**
 * One location row: the location name and the numbered list of its doctors.
 */
public class LocationReport extends NameRowItem<LocationReport> {

    private String location;
    private String doctorList;

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDoctorList(String doctorList) {
        this.doctorList = doctorList;
    }

    @Override
    public int getType() {
        return R.id.rvLocation;
    }

    @Override
    protected String name() {
        return location;
    }

    @Override
    protected String detail() {
        return doctorList;
    }
}
