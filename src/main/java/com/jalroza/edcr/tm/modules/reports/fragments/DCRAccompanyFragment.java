/*
 * Plugs the accompany report into ReportListFragment. It supplies the layout, the list id and the
 * empty-list text, does its own injection, reads the designation argument, and builds the request
 * from the inherited user id, month and year.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.os.Bundle;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.reports.models.DCRAccompany;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.DateTimeUtils;

import io.reactivex.Observable;
import io.realm.Realm;

import javax.inject.Inject;

/**
 * Lists who accompanied a colleague on which day of the month (GetAccompany). Arguments: month,
 * year, market_code and designation.
 */
public class DCRAccompanyFragment extends ReportListFragment<DCRAccompany> {

    @Inject
    Realm r;
    /**
     * Empty until readArguments runs. Bundle.getString returns null if the designation key is
     * absent, so the request may then carry null.
     */
    String designation = "";

    public DCRAccompanyFragment() {
        super(R.layout.fragment_report_accompany, R.id.accompanyList, "No Accompany Found");
    }

    @Override
    void inject() {
        App.getComponent().inject(this);
    }

    @Override
    void readArguments(Bundle arguments) {
        designation = arguments.getString("designation");
    }

    @Override
    Observable<ResponseDetail<DCRAccompany>> request() {
        // Month and year are combined by DateTimeUtils.getMonthYear into the single period value
        // the endpoint takes.
        return apiServices.getDCRAccompany(userID, designation, DateTimeUtils.getMonthYear(month, year));
    }
}
