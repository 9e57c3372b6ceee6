/*
 * Shows a modal list of accompany records in a dialog fragment. newInstance packs a title and the
 * record list into the fragment arguments, and onCreateDialog reads them back. It then sorts the
 * records, binds them through a FastItemAdapter to a vertical RecyclerView inside an inflated
 * layout, and wraps that view in an AlertDialog. The Context captured in onAttach is used for
 * inflation, the layout manager and the builder, so the dialog can only be built after the
 * fragment is attached to an Activity.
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
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.dcr.AccompanyServerModel;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AccompanyDialog extends DialogFragment {

    /**
     * Set in onAttach; onCreateDialog casts it to Activity, so a host context that is not an
     * Activity would throw ClassCastException.
     */
    Context context;
    /**
     * Replaced in onCreateDialog by the list read from the arguments, so this initial empty list
     * only matters before the dialog is built.
     */
    public List<AccompanyServerModel> accompanyServerModels = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static AccompanyDialog newInstance(String title, List<AccompanyServerModel> itemData) {
        AccompanyDialog f = new AccompanyDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        // The list is cast to Serializable, so callers must pass a Serializable implementation
        // such as ArrayList or this cast throws ClassCastException.
        args.putSerializable("itemData", (Serializable) itemData);

        f.setArguments(args);
        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View view = ((Activity) context)
                .getLayoutInflater()
                .inflate(R.layout.date_wise_doctor_fragment, null);

        ATextView nameTextView = view.findViewById(R.id.name);
        ATextView closeTextView = view.findViewById(R.id.closeTV);
        RecyclerView recyclerView = view.findViewById(R.id.ssList);


        String name = getArguments().getString("title");
        accompanyServerModels = (List<AccompanyServerModel>) getArguments().getSerializable("itemData");
        // A null or empty list skips sorting; an empty list still produces an empty RecyclerView.
        if (accompanyServerModels != null && accompanyServerModels.size() > 0) {
            // Sorted by MPO name in descending order
            Collections.sort(accompanyServerModels, new Comparator<AccompanyServerModel>() {
                @Override
                public int compare(AccompanyServerModel lhs, AccompanyServerModel rhs) {
                    // Comparing rhs to lhs reverses the natural String order: with names "Ali" and
                    // "Zed", compare(Ali, Zed) is positive, so Zed sorts first. A null MPO name
                    // would throw NullPointerException here.
                    return rhs.getMpoName().compareTo(lhs.getMpoName());
                }
            });
        }
        nameTextView.setText(name);

        FastItemAdapter<AccompanyServerModel> itemAdapter = new FastItemAdapter();
        itemAdapter.add(accompanyServerModels);
        itemAdapter.withSelectable(true);
        itemAdapter.withOnClickListener(new FastAdapter.OnClickListener<AccompanyServerModel>() {
            @Override
            public boolean onClick(View v, IAdapter<AccompanyServerModel> adapter, AccompanyServerModel item, int position) {
                return false;
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(itemAdapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        builder.setView(view);

        AlertDialog alertDialog = builder.create();

        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the same AlertDialog that onCreateDialog returns to the fragment,
                // which is the dialog the fragment shows.
                alertDialog.dismiss();
            }
        });
        // Touches outside the dialog do not close it, which leaves the close label as the
        // on-screen way to dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;
    }
}
