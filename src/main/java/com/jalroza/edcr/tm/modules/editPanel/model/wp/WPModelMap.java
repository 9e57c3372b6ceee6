/*
 * Keeps two maps from a string key to lists of WPModel in one lazily created instance reached
 * through getInstance. Whatever one caller sets there is seen by every later caller. Both maps
 * stay null until their setters run.
 */
package com.jalroza.edcr.tm.modules.editPanel.model.wp;

import java.util.HashMap;
import java.util.List;

public class WPModelMap {
    private HashMap<String, List<WPModel>> mDoctorMap;
    private HashMap<String, List<WPModel>> eDoctorMap;
    private static WPModelMap wpModelMaps;

    private WPModelMap() {
    }

    public static WPModelMap getInstance() {
        if (wpModelMaps == null) {
            wpModelMaps = new WPModelMap();
        }

        return wpModelMaps;
    }

    public HashMap<String, List<WPModel>> getmDoctorMap() {
        return mDoctorMap;
    }

    public void setmDoctorMap(HashMap<String, List<WPModel>> mDoctorMap) {
        this.mDoctorMap = mDoctorMap;
    }

    public HashMap<String, List<WPModel>> geteDoctorMap() {
        return eDoctorMap;
    }

    public void seteDoctorMap(HashMap<String, List<WPModel>> eDoctorMap) {
        this.eDoctorMap = eDoctorMap;
    }
}
