/*
 * Overrides getLocationWiseDoctor to query the doctors for nextDateModel's month and year and for
 * marketCode whose morning location equals areaCode. It lists them one per line as a running
 * number, the name and the ID in brackets.
 */
package com.jalroza.edcr.tm.modules.reports.location;

import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.response.Doctors;

import java.util.List;

/**
 * Twin of EveningLocationFragment for the morning locations: each morning location with the
 * numbered list of the doctors met there.
 */
public class MorningLocationFragment extends EveningLocationFragment {

    public MorningLocationFragment() {
    }

    public MorningLocationFragment(List<String> location, DateModel nextDateModel, String marketCode) {
        super(location, nextDateModel, marketCode);
    }

    @Override
    public String getLocationWiseDoctor(String areaCode) {
        StringBuilder sb = new StringBuilder();
        int k = 1;
        // suffix is empty before the first doctor and a newline after it, so no newline trails the
        // text. Two doctors give "1. A [x]", a newline, then "2. B [y]"; no match gives an empty
        // string.
        String suffix = "";
        for (Doctors doctor : r.where(Doctors.class).equalTo(Doctors.COL_MONTH, nextDateModel.getMonth()).equalTo(Doctors.COL_YEAR, nextDateModel.getYear()).equalTo(Doctors.COL_MORNING_LOCATION, areaCode).equalTo(Doctors.COL_MARKET_CODE, marketCode).findAll()) {
            sb.append(suffix).append(k + ". " + doctor.getName() + " [" + doctor.getdId() + "]");
            suffix = "\n";
            k++;
        }
        return sb.toString();
    }
}
