/*
 * Keeps one lazily created instance in a static field so callers can share a map of DCRDetail
 * lists keyed by integer and an array of chemist counts. The setters store the references they are
 * given, and both fields stay null until their setters run.
 */
package com.jalroza.edcr.tm.modules.reports.models;

import com.jalroza.edcr.tm.models.response.DCRDetail;

import java.util.HashMap;
import java.util.List;

public class DCRModelMap {
    private static DCRModelMap dcrModelMap;
    private HashMap<Integer, List<DCRDetail>> dcrMap;
    private int[] chemistCount;

    private DCRModelMap() {

    }

    public static DCRModelMap getInstance() {
        if (dcrModelMap == null) dcrModelMap = new DCRModelMap();

        return dcrModelMap;
    }

    public HashMap<Integer, List<DCRDetail>> getDcrMap() {
        return dcrMap;
    }

    public void setDcrMap(HashMap<Integer, List<DCRDetail>> dcrMap) {
        this.dcrMap = dcrMap;
    }

    public int[] getChemistCount() {
        return chemistCount;
    }

    public void setChemistCount(int[] chemistCount) {
        this.chemistCount = chemistCount;
    }
}
