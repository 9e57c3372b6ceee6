/*
 * Shows a list of ExecuteItem rows under a title in a dialog that has a close button. newInstance
 * packs the title and list into the arguments Bundle. onCreateDialog reads them back, sorts the
 * list and fills a FastItemAdapter-backed RecyclerView inside an inflated layout. The context
 * saved in onAttach is used for inflating views, the layout manager and the AlertDialog builder,
 * so the dialog must be attached to an Activity before it is built.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.reports.models.ExecuteItem;
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DoctorWiseItemDialog extends DialogFragment {

    public List<ExecuteItem> itemsExecutedList = new ArrayList<>();
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The list is stored through a Serializable cast, so its implementation must be Serializable
     * (ArrayList is); otherwise the cast throws ClassCastException.
     */
    public static DoctorWiseItemDialog newInstance(String title, List<ExecuteItem> itemsExecutedList) {
        DoctorWiseItemDialog frag = new DoctorWiseItemDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putSerializable("itemData", (Serializable) itemsExecutedList);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog1 = super.onCreateDialog(savedInstanceState);
        // The cast requires the attached context to be an Activity.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.date_wise_doctor_fragment, null);

        ATextView nameTV = (ATextView) dialogView.findViewById(R.id.name);
        ATextView cancelAb = (ATextView) dialogView.findViewById(R.id.closeTV);
        RecyclerView ssList = (RecyclerView) dialogView.findViewById(R.id.ssList);

        String title = getArguments().getString("title");
        itemsExecutedList = (List<ExecuteItem>) getArguments().getSerializable("itemData");
        if (itemsExecutedList != null && itemsExecutedList.size() > 0) {

            // This first pass orders items by product code, highest first. Collections.sort is
            // stable, so the date sort that follows keeps this order among items with equal dates.
            // For example, codes B, A and C on the same date end up as C, B, A.
            Collections.sort(itemsExecutedList, new Comparator<ExecuteItem>() {

                public int compare(ExecuteItem lhs, ExecuteItem rhs) {
                    return rhs.getProductCode().compareTo(lhs.getProductCode());
                }
            });

            Collections.sort(itemsExecutedList, new Comparator<ExecuteItem>() {

                // Dated items are sorted newest first. Two items with a date both compare equal
                // here, which is what lets the earlier product-code order survive.
                public int compare(ExecuteItem lhs, ExecuteItem rhs) {
                    // Items with no date are placed after the dated ones.
                    if (lhs.getSetDate() != null && rhs.getSetDate() != null)
                        return rhs.getSetDate().compareTo(lhs.getSetDate());
                    else if (lhs.getSetDate() != null)
                        return -1;
                    else if (rhs.getSetDate() != null)
                        return 1;
                    else
                        return 0;
                }
            });
        }

        nameTV.setText(title);
        final FastItemAdapter itemAdapter = new FastItemAdapter();
        MyLog.show("Dialog", "itemsExecutedList size:" + itemsExecutedList.size());
        itemAdapter.add(itemsExecutedList);
        itemAdapter.withSelectable(true);

        // The listener returns false on every tap, so clicks are not consumed and nothing else
        // happens for a row.
        itemAdapter.withOnClickListener(new FastAdapter.OnClickListener<ExecuteItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ExecuteItem> adapter, ExecuteItem item, int position) {
                return false;
            }
        });
        ssList.setLayoutManager(new LinearLayoutManager(context));
        ssList.setAdapter(itemAdapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        cancelAb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // A tap outside the dialog does not close it, which leaves the close text view (or the
        // back key) as the way out.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }
}
