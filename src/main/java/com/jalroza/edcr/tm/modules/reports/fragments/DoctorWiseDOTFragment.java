/*
 * Reads the shared DoctorDCRResponse singleton when its view is created, so all three lists must
 * already be set: refreshList iterates or sizes each of them. It looks up each DOT row's doctor in
 * Realm to name the row, sums DOT and execution, counts new and absent doctors, and fills the
 * list. Tapping the new or absent total opens a DateWiseDoctorDialogFragment with a copy of that
 * list.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.jalroza.edcr.tm.models.response.Doctors;
import com.jalroza.edcr.tm.modules.reports.DoctorDCRResponse;
import com.jalroza.edcr.tm.modules.reports.IDOTExecution;
import com.jalroza.edcr.tm.modules.reports.models.DateWiseDoctorModel;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the DoctorDCRResponse: one row per DOT doctor with its DOT and execution counts, and the
 * totals of DOT, execution, new doctors and absent doctors; tapping the new or absent total lists
 * those doctors.
 */
public class DoctorWiseDOTFragment extends Fragment {

    Context context;
    @BindView(R.id.recyclerDVR)
    RecyclerView rv;
    @BindView(R.id.txtTotalDOT)
    ATextView txtTotalDOT;
    @BindView(R.id.txtTotalNEW)
    ATextView txtTotalNEW;
    @BindView(R.id.txtTotalAbsent)
    ATextView txtTotalAbsent;
    @BindView(R.id.txtTotalExecution)
    ATextView txtTotalExecution;
    @Inject
    APIServices apiServices;
    /**
     * Used on the main thread to look up doctor names by id.
     */
    @Inject
    Realm r;
    /**
     * Created once per fragment; refreshList replaces its items.
     */
    final FastItemAdapter<IDOTExecution> fastAdapter = new FastItemAdapter<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_report_doctor_wise_dot, container, false);
        ButterKnife.bind(this, view);
        // Data comes from the singleton, not from fragment arguments.
        refreshList(DoctorDCRResponse.getInstance());
        return view;
    }

    public void refreshList(DoctorDCRResponse response) {
        int totalDOT = 0, totalExecution = 0;
        for (IDOTExecution execution : response.getIdotExecutionList()) {
            // Finds the first Doctors row whose COL_DID equals the row's doctor id. When there is
            // no match, the row is named "Unknown Doctor".
            Doctors doctor = r.where(Doctors.class).equalTo(Doctors.COL_DID, execution.getDoctorID()).findFirst();
            // The name is set on the row objects held by the singleton, so other readers of
            // DoctorDCRResponse see it too.
            execution.setDoctorName(doctor != null ? doctor.getName() : "Unknown Doctor");
            // For example, rows with DOT 4, execution 3 and DOT 2, execution 2 show "DOT: 6" and
            // "Execution: 5".
            totalDOT += execution.getDot();
            totalExecution += execution.getExecution();
        }
        txtTotalDOT.setText("DOT: " + totalDOT);
        txtTotalExecution.setText("Execution: " + totalExecution);
        // New and Absent are row counts, not sums of any field.
        txtTotalNEW.setText("New: " + response.getNewDoctorDCRList().size());
        txtTotalAbsent.setText("Absent: " + response.getAbsentReportList().size());

        fastAdapter.set(response.getIdotExecutionList());
        // RecyclerView.Adapter throws if setHasStableIds is called after an observer registers.
        // The check keeps a second refresh, after setAdapter, from failing.
        if (!fastAdapter.hasObservers()) {
            fastAdapter.setHasStableIds(false);
        }
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(fastAdapter);

        // Copying into a new ArrayList is what lets a List<NewDoctorDCR> or List<AbsentReport> be
        // passed where a List<DateWiseDoctorModel> is expected.
        txtTotalNEW.setOnClickListener(v -> showDoctors("New Doctor", new ArrayList<>(response.getNewDoctorDCRList())));
        txtTotalAbsent.setOnClickListener(v -> showDoctors("Absent", new ArrayList<>(response.getAbsentReportList())));
    }

    public void showDoctors(String title, List<DateWiseDoctorModel> doctors) {
        // Uses the child fragment manager so the dialog belongs to this fragment.
        DateWiseDoctorDialogFragment.newInstance(title, doctors).show(getChildFragmentManager(), "dialog");
    }
}
