/*
 * Shows a list of executed items in a popup. newInstance packs a title, an item type and the list
 * into the fragment's arguments. onCreateDialog reads them back, sorts the list, fills a
 * RecyclerView through a FastItemAdapter and returns an AlertDialog built around the inflated
 * layout. The context saved in onAttach is used for inflation, the layout manager and the dialog
 * builder, so onAttach must run before onCreateDialog, as the fragment lifecycle ensures. The
 * close label clears the list and then dismisses the dialog.
 */
package com.jalroza.edcr.tm.modules.reports.models.iwd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StatementDialogFragment extends DialogFragment {
    /**
     * Kept from onAttach. onCreateDialog casts it to Activity, so the fragment must be attached to
     * an Activity context.
     */
    Context context;
    /**
     * Replaced in onCreateDialog by the list read from the arguments, which is the list that gets
     * sorted, handed to the adapter and cleared on close.
     */
    public List<ItemExecuteModel> itemsExecutedList = new ArrayList<>();

    public StatementDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static StatementDialogFragment newInstance(String title, String itemType, List<ItemExecuteModel> itemsExecutedList) {
        StatementDialogFragment frag = new StatementDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("itemType", itemType);
        // This cast needs the list's runtime class to be Serializable, such as ArrayList, or a
        // ClassCastException is thrown here.
        arguments.putSerializable("itemData", (Serializable) itemsExecutedList);
        frag.setArguments(arguments);
        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_dialog_statement, null);

        final ATextView name = (ATextView) view.findViewById(R.id.name);
        ATextView mClose = (ATextView) view.findViewById(R.id.closeTV);
        RecyclerView ssList = (RecyclerView) view.findViewById(R.id.ssList);


        // These keys must match the ones written in newInstance.
        final String title = getArguments().getString("title");
        String itemType = getArguments().getString("itemType");
        List<ItemExecuteModel> itemsExecutedList = (List<ItemExecuteModel>) getArguments().getSerializable("itemData");

        this.itemsExecutedList = itemsExecutedList;

        if (itemsExecutedList != null && itemsExecutedList.size() > 0) {
            // Collections.sort is stable, so the name sort that runs after the date sort groups
            // items by doctor while keeping newest-first order inside each group. For example, two
            // visits to the same doctor stay in date order. Any itemType other than "IWD" gets the
            // date order only.
            if (itemType.equals("IWD")) {
                //date sort
                Collections.sort(this.itemsExecutedList, new Comparator<ItemExecuteModel>() {
                    @Override
                    public int compare(ItemExecuteModel model1, ItemExecuteModel model2) {
                        // Arguments are swapped to sort newest first; items with no date are
                        // placed after the dated ones.
                        return compareDates(model1, model2);
                    }
                });
                //DoctorName Sort
                Collections.sort(this.itemsExecutedList, new Comparator<ItemExecuteModel>() {
                    @Override
                    public int compare(ItemExecuteModel model1, ItemExecuteModel model2) {
                        return model1.getDoctorName().compareTo(model2.getDoctorName());
                    }
                });


            } else {
                //date sort
                Collections.sort(this.itemsExecutedList, new Comparator<ItemExecuteModel>() {
                    @Override
                    public int compare(ItemExecuteModel model1, ItemExecuteModel model2) {
                        return compareDates(model1, model2);

                    }
                });


            }
        }
        name.setText(title);
        final FastItemAdapter fastItemAdapter = new FastItemAdapter<>();


        MyLog.show("Dialog", "itemsExecutedList size:" + this.itemsExecutedList.size());
        fastItemAdapter.add(this.itemsExecutedList);
        fastItemAdapter.withSelectable(true);
        fastItemAdapter.withOnClickListener(new FastAdapter.OnClickListener<ItemExecuteModel>() {
            @Override
            public boolean onClick(View v, IAdapter<ItemExecuteModel> adapter, ItemExecuteModel item, int position) {
                // Returning false reports the click as not handled by this listener.
                return false;
            }

        });


        ssList.setLayoutManager(new LinearLayoutManager(context));
        ssList.setAdapter(fastItemAdapter);

        // The dialog returned to the fragment is this AlertDialog holding the inflated view, not
        // the one created by the superclass.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the same list object that was read from the arguments and stored in the
                // field.
                itemsExecutedList.clear();
                alertDialog.dismiss();
            }
        });
        // Taps outside the dialog do not close it, which leaves the close label as the in-dialog
        // way to dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    /** Newest date first; items with no date are placed after the dated ones. */
    private static int compareDates(ItemExecuteModel model1, ItemExecuteModel model2) {
        if (model1.getSetDate() != null && model2.getSetDate() != null)
            return model2.getSetDate().compareTo(model1.getSetDate());
        else if (model1.getSetDate() != null)
            return -1;
        else if (model2.getSetDate() != null)
            return 1;
        else
            return 0;
    }
}
