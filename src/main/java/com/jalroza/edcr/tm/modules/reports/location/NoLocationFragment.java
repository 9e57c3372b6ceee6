/*
 * Replaces getLocationWiseDoctors so that, instead of one row per location, it adds at most one
 * "No Location" row to locationReportList. That row lists the market's doctors for nextDateModel's
 * month and year whose morning and evening locations are both empty. The parent gets an empty
 * location list.
 */
package com.jalroza.edcr.tm.modules.reports.location;

import android.text.TextUtils;

import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.response.Doctors;

import java.util.ArrayList;

/**
 * Twin of EveningLocationFragment for the doctors of the market and month that have neither a
 * morning nor an evening location; they are listed in one row.
 */
public class NoLocationFragment extends EveningLocationFragment {

    public NoLocationFragment() {
    }

    public NoLocationFragment(DateModel nextDateModel, String marketCode) {
        super(new ArrayList<>(), nextDateModel, marketCode);
    }

    @Override
    public void getLocationWiseDoctors() {
        // Without a date to query, no row is added.
        if (nextDateModel == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        int k = 1;
        String suffix = "";
        for (Doctors doctor : r.where(Doctors.class).equalTo(Doctors.COL_MONTH, nextDateModel.getMonth()).equalTo(Doctors.COL_YEAR, nextDateModel.getYear()).equalTo(Doctors.COL_MARKET_CODE, marketCode).findAll()) {
            // TextUtils.isEmpty treats null and "" alike, so both count as having no location.
            if (TextUtils.isEmpty(doctor.getMorningLoc()) && TextUtils.isEmpty(doctor.getEveningLoc())) {
                sb.append(suffix).append(k + ". " + doctor.getName() + " [" + doctor.getdId() + "]");
                suffix = "\n";
                k++;
            }
        }
        // k starts at 1 and grows once per listed doctor, so k > 1 means at least one doctor
        // matched; with none, no empty row is added.
        if (k > 1) {
            LocationReport locationReport = new LocationReport();
            locationReport.setLocation("No Location");
            locationReport.setDoctorList(sb.toString());
            locationReportList.add(locationReport);
        }
    }
}
