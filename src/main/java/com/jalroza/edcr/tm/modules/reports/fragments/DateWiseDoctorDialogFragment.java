/*
 * Shows a list of DateWiseDoctorModel entries in a modal dialog under a title the caller supplies.
 * newInstance packs the title and list into the fragment arguments. onAttach then stores the host
 * context. onCreateDialog reads the arguments back, sorts the rows by doctor name, binds them to a
 * RecyclerView through a FastItemAdapter and wraps the inflated layout in an AlertDialog. onAttach
 * must run before onCreateDialog, because both the inflater and the dialog builder use the stored
 * context.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.reports.models.DateWiseDoctorModel;
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DateWiseDoctorDialogFragment extends DialogFragment {
    /**
     * Host context saved in onAttach; onCreateDialog casts it to Activity, so a host that is not
     * an Activity makes that cast throw ClassCastException.
     */
    Context context;
    /**
     * onCreateDialog overwrites this with the list read from the arguments, so the empty default
     * is only seen before the dialog is built.
     */
    public List<DateWiseDoctorModel> itemsExecutedList = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Build the fragment through this factory so the title and rows live in the arguments Bundle,
     * which the fragment keeps across recreation.
     */
    public static DateWiseDoctorDialogFragment newInstance(String title, List<DateWiseDoctorModel> itemsExecutedList) {
        DateWiseDoctorDialogFragment frag = new DateWiseDoctorDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        // The cast needs the given list to implement Serializable, as ArrayList does; any other
        // list fails here with ClassCastException.
        args.putSerializable("itemData", (Serializable) itemsExecutedList);
        frag.setArguments(args);
        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        View dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.date_wise_doctor_fragment, null);
        final ATextView dialogHeading = (ATextView) dialogView.findViewById(R.id.name);
        ATextView closeTV = (ATextView) dialogView.findViewById(R.id.closeTV);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.ssList);

        String title = getArguments().getString("title");
        itemsExecutedList =(List<DateWiseDoctorModel>) getArguments().getSerializable("itemData");
        // A null or empty list skips sorting; otherwise the list taken from the arguments is
        // reordered in place before the adapter sees it.
        if (itemsExecutedList != null && itemsExecutedList.size()>0)
            Collections.sort(itemsExecutedList, new Comparator<DateWiseDoctorModel>() {
                @Override
                public int compare(DateWiseDoctorModel item1, DateWiseDoctorModel item2) {
                    // Ascending by the natural ordering of getDoctorName, so "Arun" comes before
                    // "Bina".
                    return item1.getDoctorName().compareTo(item2.getDoctorName());
                }
            });

        dialogHeading.setText(title);
        final FastItemAdapter<DateWiseDoctorModel> fastItemAdapter = new FastItemAdapter<DateWiseDoctorModel>();
        MyLog.show("Dialog","itemsExecutedList size:"+itemsExecutedList.size());
        fastItemAdapter.add(itemsExecutedList);
        fastItemAdapter.withSelectable(true);
        // Returning false leaves each click unconsumed, so the click does nothing beyond the
        // adapter's own handling.
        fastItemAdapter.withOnClickListener(new FastAdapter.OnClickListener<DateWiseDoctorModel>() {
            @Override
            public boolean onClick(View v, IAdapter<DateWiseDoctorModel> adapter, DateWiseDoctorModel item, int position) {
                return false;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(fastItemAdapter);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialogBuilder.setView(dialogView);
        // This AlertDialog holds dialogView and is the dialog returned to the fragment for
        // display.
        final AlertDialog alertDialog = alertDialogBuilder.create();

        closeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Taps outside the dialog do not close it, so closeTV's listener is the on-screen way to
        // dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;

    }
}
