/*
 * Fills in the ReportListFragment hooks for one report: the layout, list id and empty text,
 * self-injection, reading doctor_id, and a request built from userID (the market_code argument),
 * DateTimeUtils.getMonthYear(month, year) and that doctor ID. The base class calls inject, then
 * readArguments, then request from onCreateView, so doctorID is set before the request is built.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.os.Bundle;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.reports.models.DoctorWiseItemModel;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.DateTimeUtils;

import io.reactivex.Observable;
import io.realm.Realm;

import javax.inject.Inject;

/**
 * Lists the items an MPO gave one doctor in a month (GetDCRItemExecution). Arguments: month, year,
 * market_code and doctor_id.
 */
public class DoctorWiseItemFragment extends ReportListFragment<DoctorWiseItemModel> {

    @Inject
    Realm r;
    /**
     * Empty until readArguments runs, then set to whatever getString returns, which is null when
     * the bundle has no doctor_id key.
     */
    String doctorID = "";

    public DoctorWiseItemFragment() {
        super(R.layout.fragment_report_doctor_wise_item, R.id.rvListDoctorItem, "No data found");
    }

    @Override
    void inject() {
        App.getComponent().inject(this);
    }

    @Override
    void readArguments(Bundle arguments) {
        doctorID = arguments.getString("doctor_id");
    }

    @Override
    Observable<ResponseDetail<DoctorWiseItemModel>> request() {
        return apiServices.getDoctorWiseItem(userID, DateTimeUtils.getMonthYear(month, year), doctorID);
    }
}
