/*
 * Shows physical stock rows in a modal dialog, with a "PSC of" heading and an optional remarks
 * line. newInstance stores the title and rows in the fragment arguments, and onAttach keeps the
 * host context. onCreateDialog reads the arguments back, fills the heading and remarks, and binds
 * the rows to a RecyclerView through a FastItemAdapter inside an AlertDialog. The stored context
 * must be an Activity and must be set before onCreateDialog runs.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.response.PhysicalStockGet;
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DateWisePSCDialogFragment extends DialogFragment {
    /**
     * Set in onAttach and cast to Activity for the layout inflater, so the host has to be an
     * Activity.
     */
    Context context;
    /**
     * Replaced in onCreateDialog by the list taken from the arguments; the rows are shown in the
     * order given.
     */
    public List<PhysicalStockGet> physicalStockGets = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Packs the title and rows into the arguments Bundle so they are available again when the
     * fragment is recreated.
     */
    public static DateWisePSCDialogFragment newInstance(String title, List<PhysicalStockGet> physicalStockGets) {
        DateWisePSCDialogFragment frag = new DateWisePSCDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        // The list must implement Serializable, such as ArrayList, or this cast throws
        // ClassCastException.
        args.putSerializable("itemData", (Serializable) physicalStockGets);
        frag.setArguments(args);
        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        View dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.fragment_dialog_date_wise_psc, null);
        final ATextView dialogHeading = (ATextView) dialogView.findViewById(R.id.dialogHeading);
        final TextView txtRemarks = (TextView) dialogView.findViewById(R.id.txtRemarks);

        ATextView closeTV = (ATextView) dialogView.findViewById(R.id.closeTV);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.pscList);

        String title = getArguments().getString("title");
        String type = getArguments().getString("itemType");
        physicalStockGets =(List<PhysicalStockGet>) getArguments().getSerializable("itemData");
        // The title is prefixed, so a title of "Zone 1" shows as "PSC of Zone 1".
        dialogHeading.setText("PSC of " + title);

        final FastItemAdapter<PhysicalStockGet> fastItemAdapter = new FastItemAdapter<PhysicalStockGet>();
        MyLog.show("Dialog","physicalStockGets size:"+physicalStockGets.size());
        // Remarks come only from the first row and are shown only when non-empty; the isEmpty
        // check comes first so get(0) is never called on an empty list.
        if (!physicalStockGets.isEmpty() && !TextUtils.isEmpty(physicalStockGets.get(0).getRemarks())){
            txtRemarks.setText(physicalStockGets.get(0).getRemarks());
        }

        fastItemAdapter.add(physicalStockGets);
        fastItemAdapter.withSelectable(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(fastItemAdapter);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialogBuilder.setView(dialogView);
        // The returned AlertDialog carries dialogView, so closeTV dismisses this dialog.
        final AlertDialog alertDialog = alertDialogBuilder.create();

        closeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Outside taps are ignored, leaving closeTV to close the dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;

    }
}
