/*
 * Reads day, month, year and market code from its arguments and, when online, asks
 * RequestServices.getDoctorDCRReport to load the report, passing itself as the DDListener. When
 * getSS is called, it puts a new DoctorWiseDOTFragment into dotContainer. That child reads the
 * shared DoctorDCRResponse instance, not the object passed to getSS. With no arguments or no
 * network, the fragment backs out of its host activity.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.reports.DDListener;
import com.jalroza.edcr.tm.modules.reports.DoctorDCRResponse;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import javax.inject.Inject;

/**
 * Doctor wise DOT execution of an MPO: loads the absent, DOT execution and new doctor reports of
 * the month up to the given day, then shows them in a DoctorWiseDOTFragment.
 */
public class DCRDoctorFragment extends Fragment implements DDListener {

    /**
     * Saved in onAttach. It is later cast to AppCompatActivity to call onBackPressed, so the host
     * must be one.
     */
    Context context;
    @Inject
    APIServices apiServices;
    @Inject
    Realm r;
    @Inject
    RequestServices requestServices;
    int day, month, year;
    String userID = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first, because requestServices and apiServices are used a few lines
        // below.
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_report_dcr_doctor, container, false);
        if (getArguments() != null) {
            day = getArguments().getInt("day");
            month = getArguments().getInt("month");
            year = getArguments().getInt("year");
            // The market code is passed on as the user id of the report request.
            userID = getArguments().getString("market_code");
            if (ConnectionUtils.isNetworkConnected(context)) {
                requestServices.getDoctorDCRReport(context, apiServices, userID, day, month, year, this);
            } else {
                ToastUtils.longToast("No Internet Connection!!");
                ((AppCompatActivity) context).onBackPressed();
            }
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }
        return view;
    }

    @Override
    public void getSS(DoctorDCRResponse doctorDCRResponse) {
        // The argument is not used; the child fragment gets its data from
        // DoctorDCRResponse.getInstance(). commit schedules the replacement rather than running it
        // at once.
        getChildFragmentManager().beginTransaction().replace(R.id.dotContainer, new DoctorWiseDOTFragment()).commit();
    }

    @Override
    public void onError() {
        // Only shows a toast; the inflated view stays empty and the fragment stays on screen.
        ToastUtils.longToast("No data found");
    }
}
