/*
 * Shows a titled list of doctor items in a dialog and tells an optional listener when the user
 * closes it. newInstance stores the title, an item type and the list in the fragment arguments.
 * onCreateDialog reads the title and list back, feeds the list to a selectable FastItemAdapter on
 * a vertical RecyclerView, and wires the close text to dismiss the dialog and call the listener.
 * onResume then sizes the window to 95% of the display width.
 */
package com.jalroza.edcr.tm.modules.editPanel.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.DoctorListDialogAdapter;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PGWDSDialogFragment extends DialogFragment {

    /**
     * Replaced in onCreateDialog by the list read back from the arguments.
     */
    public List<DoctorListDialogAdapter> detailLists = new ArrayList<>();
    Context context;

    /**
     * Optional close callback; it is null-checked before use.
     */
    CallBackListener.DoctorList doctorList;

    public void setDoctorList(CallBackListener.DoctorList doctorList) {
        this.doctorList = doctorList;

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static PGWDSDialogFragment newInstance(String title, String itemType, List<DoctorListDialogAdapter> dialogAdapters) {
        PGWDSDialogFragment fragment = new PGWDSDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("itemType", itemType);
        // The list must be a Serializable implementation such as ArrayList, or this cast throws
        // ClassCastException.
        args.putSerializable("itemData", (Serializable) dialogAdapters);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the layout inflater
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The attached context must be an Activity for this cast to succeed.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_dialog_pwds, null);
        ATextView name = view.findViewById(R.id.name);
        ATextView closeTV = view.findViewById(R.id.closeTV);
        RecyclerView list = view.findViewById(R.id.ssList);
        String title = getArguments().getString("title");
        getArguments().getString("itemType");
        detailLists = (List<DoctorListDialogAdapter>) getArguments().getSerializable("itemData");

        name.setText(title);
        FastItemAdapter<DoctorListDialogAdapter> adapter = new FastItemAdapter<>();
        adapter.add(detailLists);
        // Lets the user select list items.
        adapter.withSelectable(true);
        // LinearLayoutManager lays the items out vertically by default.
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setView(view);

        // Create the AlertDialog object and return it
        AlertDialog alertDialog = builder.create();

        closeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. If doctorList is not set, as
                // after the dialog is recreated, the callback is skipped.
                alertDialog.dismiss();
                if (doctorList != null) {
                    doctorList.setDoctorList();
                }
            }
        });


        // Touches outside do not close the dialog, but the back key can still cancel it, and that
        // path never calls the doctorList callback.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    @Override
    public void onResume() {
        try {
            // Any failure here, such as a missing dialog, is printed and the default window size
            // is kept.
            Window window = getDialog().getWindow();
            Point size = new Point();

            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);

            int width = size.x;


            // Example: a 720-pixel-wide display gives a 684-pixel dialog width.
            window.setLayout((int) (width * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }
}
