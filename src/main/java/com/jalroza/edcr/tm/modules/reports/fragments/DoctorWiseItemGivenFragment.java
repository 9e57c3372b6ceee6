/*
 * Fills in the ReportListFragment hooks for the doctor wise items given report. readArguments
 * stores the designation. request sends userID, that designation, the year as text and
 * DateTimeUtils.getMonthNumber(month). Once the base class has listed the rows, onListed attaches
 * a click listener to the shared fastAdapter, and that listener opens DoctorWiseItemDialog with
 * the tapped row's doctor name and executed item list.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.os.Bundle;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.reports.models.DoctorWiseItemAdapter;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.DateTimeUtils;

import io.reactivex.Observable;

/**
 * Doctor wise items given in a month (GetDoctorWiseItemExecution): one row per doctor with the
 * sample, selected, gift and PPM quantities; tapping a row lists the items given to that doctor.
 */
public class DoctorWiseItemGivenFragment extends ReportListFragment<DoctorWiseItemAdapter> {

    /**
     * Empty until readArguments runs, and null if the bundle has no designation key; it is sent as
     * is in the request.
     */
    String designation = "";

    public DoctorWiseItemGivenFragment() {
        super(R.layout.fragment_report_doctor_wise_item, R.id.rvListDoctorItem, "No data found");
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
    Observable<ResponseDetail<DoctorWiseItemAdapter>> request() {
        return apiServices.getDoctorWiseItemExecution(userID, designation, String.valueOf(year), DateTimeUtils.getMonthNumber(month));
    }

    @Override
    void onListed() {
        // The base class calls onListed after every successful load, so the listener is set again
        // on the same adapter each time.
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<DoctorWiseItemAdapter>() {
            @Override
            public boolean onClick(View v, IAdapter<DoctorWiseItemAdapter> adapter, DoctorWiseItemAdapter item, int position) {
                DoctorWiseItemDialog.newInstance(item.getDoctorName(), item.getExecuteItemList())
                        .show(getChildFragmentManager(), "dialog");
                // Returning false leaves the click unconsumed, so FastAdapter goes on with its own
                // click handling after the dialog is shown.
                return false;
            }
        });
    }
}
