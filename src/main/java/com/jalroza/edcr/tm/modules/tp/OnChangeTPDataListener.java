/*
 * Callback reporting a changed tour-plan status and text, or place selection, for the morning or
 * evening shift.
 */
package com.jalroza.edcr.tm.modules.tp;

import com.jalroza.edcr.tm.modules.tp.model.TPPlaceForTemp;

import java.util.List;

public interface OnChangeTPDataListener {
    void onChangeTPData(boolean isMoring, int tpStatus, String text);

    void onChangeTPPlaces(boolean isMorning, List<TPPlaceForTemp> selectedTPPlace);
}
