/*
 * newInstance stores year, month, userID and marketCode under the param keys. onCreateView injects
 * the services and Realm, binds the views, reads those arguments and asks RequestServices.getDVR
 * for the month with this fragment as listener. A successful answer reaches getDVRListener, which
 * fills the counts and list through setData and sets hasData; that flag decides whether the
 * approve item sends setSupApproveDVR. The approval answer arrives in getDVRApprovedListener,
 * which shows a dialog whose OK finishes the hosting activity and, on success, sends a push
 * notification to the MPO.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.fcm.FCMSendNotification;
import com.jalroza.edcr.tm.models.response.Doctors;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.dvr.model.GetDVR;
import com.jalroza.edcr.tm.modules.editPanel.model.dvr.model.GetDVRDoctor;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.DoctorListDialogAdapter;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.MonthUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * An MPO's DVR (doctor visit register) of one month in counts: planned visits (DOT), the doctors of
 * the market, the doctors in the DOT and the doctors with a location, plus the list of the DOT's
 * doctors. The approve item approves the month's DVR and notifies the MPO.
 */
public class DVRFragment extends Fragment implements CallBackListener.DVRListener, CallBackListener.DVRApprovedListener {
    /**
     * newInstance and onCreateView share these keys, so the two must use the same ones.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;
    @Inject
    Realm r;

    @BindView(R.id.txtTotalDot)
    ATextView txtTotalDot;
    @BindView(R.id.txtTotalDoctors)
    ATextView txtTotalDoctors;
    @BindView(R.id.txtDoctorInDot)
    ATextView txtDoctorInDot;
    @BindView(R.id.txtDoctorWithLoc)
    ATextView txtDoctorWithLoc;
    @BindView(R.id.recyclerDVR)
    RecyclerView rvDoctors;

    /**
     * month is 1-based, as the MONTH_NAME[month - 1] lookup shows.
     */
    int year, month;
    String userID, marketCode;
    /**
     * True only after a non-empty, successful DVR answer; it gates the approve request.
     */
    boolean hasData = false;
    /**
     * Kept from onAttach for the requests, the layout manager and finishing the activity.
     */
    Context context;

    public DVRFragment() {
        // Required empty public constructor
    }

    /**
     * year and month (1-based) of the DVR, the MPO's location code (the server's UserID) and market
     * code (the local doctors' market).
     */
    public static DVRFragment newInstance(int year, int month, String userID, String marketCode) {
        DVRFragment fragment = new DVRFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, year);
        args.putInt(ARG_PARAM2, month);
        args.putString(ARG_PARAM3, userID);
        args.putString(ARG_PARAM4, marketCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_dvr, container, false);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        // Without arguments nothing is requested and hasData stays false, so approve only shows a
        // toast.
        if (getArguments() != null) {
            year = getArguments().getInt(ARG_PARAM1);
            month = getArguments().getInt(ARG_PARAM2);
            userID = getArguments().getString(ARG_PARAM3);
            marketCode = getArguments().getString(ARG_PARAM4);
            requestServices.getDVR(userID, String.valueOf(year), month, this, context, apiServices);
        }
        return view;
    }

    @Override
    public void getDVRListener(ResponseDetail<GetDVR> responseDetail) {
        // Success needs a status equal to "TRUE" in any letter case and at least one DVR entry;
        // anything else clears hasData.
        if (responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase("TRUE")
                && responseDetail.getDataModelList().size() > 0) {
            setData(responseDetail.getDataModelList());
            hasData = true;
        } else {
            ToastUtils.longToast("No DVR found");
            hasData = false;
        }
    }

    public void setData(List<GetDVR> dvrList) {
        // totalDot counts every doctor entry over all DVR days, repeats included, while the
        // LinkedHashSet keeps each doctor ID once in first-seen order. For example, day 1 with A
        // and B plus day 2 with A gives 3 DOT and 2 doctors in DOT.
        int totalDot = 0;
        Set<String> dotDoctors = new LinkedHashSet<>();
        for (GetDVR dvr : dvrList) {
            for (GetDVRDoctor doctor : dvr.getDvrDoctorList()) {
                totalDot++;
                dotDoctors.add(doctor.getDoctorID());
            }
        }

        // Queries local Realm for the market's doctors in this month and year, keeping one row per
        // doctor ID through distinct.
        List<Doctors> marketDoctors = r.where(Doctors.class).equalTo(Doctors.COL_MARKET_CODE, marketCode)
                .equalTo(Doctors.COL_MONTH, month).equalTo(Doctors.COL_YEAR, year)
                .distinct(Doctors.COL_DID).findAll();
        int withLoc = 0;
        for (Doctors doctor : marketDoctors) {
            // A doctor counts as located if either the morning or the evening location is
            // non-empty; null counts as empty.
            if (!TextUtils.isEmpty(doctor.getMorningLoc()) || !TextUtils.isEmpty(doctor.getEveningLoc())) {
                withLoc++;
            }
        }

        txtTotalDot.setText("Total DOT: " + totalDot);
        txtTotalDoctors.setText("Total Doctors: " + marketDoctors.size());
        txtDoctorInDot.setText("Doctors in DOT: " + dotDoctors.size());
        txtDoctorWithLoc.setText("Doctors with location: " + withLoc);

        List<DoctorListDialogAdapter> rows = new ArrayList<>();
        for (String id : dotDoctors) {
            DoctorListDialogAdapter row = new DoctorListDialogAdapter();
            // This look-up matches on ID only, not on market, month or year, and takes the first
            // record found.
            Doctors doctor = r.where(Doctors.class).equalTo(Doctors.COL_DID, id).findFirst();
            row.setDoctorID(id);
            if (doctor != null) {
                row.setDoctorName(doctor.getName());
                row.setDeg(doctor.getDegree());
                row.setAddress(doctor.getAddress());
            } else {
                // A DOT doctor missing from Realm still gets a row with its ID, leaving degree and
                // address unset.
                row.setDoctorName("Unknown Doctor");
            }
            rows.add(row);
        }
        // Each call builds a fresh adapter, replacing any list shown before.
        FastItemAdapter<DoctorListDialogAdapter> adapter = new FastItemAdapter<>();
        adapter.add(rows);
        rvDoctors.setLayoutManager(new LinearLayoutManager(context));
        rvDoctors.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_panel_approved_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.approved) {
            if (hasData) {
                // Approval goes out for the same userID, year and month that were loaded.
                requestServices.setSupApproveDVR(userID, String.valueOf(year), month, this, getContext(), apiServices);
            } else {
                ToastUtils.longToast("No Data to Approved");
            }
        }
        // The superclass result is returned even when the approve item was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getDVRApprovedListener(ResponseDetail<String> responseDetail) {
        if (responseDetail != null && responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase("TRUE")) {
            ToastUtils.longToast(responseDetail.getMessage());
            setFinishDialog(responseDetail.getMessage());
            // month picks its name from the 0-based array, so month 3 reads MONTH_NAME[2]; the
            // notice goes to userID with the month and year.
            new FCMSendNotification("DVR of " + MonthUtils.MONTH_NAME[month - 1] + " is approved.", "DVR Approved",
                    userID, month, year, false);
        } else {
            // Failure still shows the dialog, so OK closes the activity on this path as well.
            setFinishDialog("DVR Not Approved. Try Again!!");
        }
    }

    /**
     * Pressing OK closes the hosting activity.
     */
    public void setFinishDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg);
        builder.setTitle("DVR Approved Status");
        builder.setIcon(R.drawable.ic_message_black_36dp);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // context is the one given to onAttach, which the cast treats as the hosting
                // activity.
                if (context != null) {
                    ((Activity) context).finish();
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
