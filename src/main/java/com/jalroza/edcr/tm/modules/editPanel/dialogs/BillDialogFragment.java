/*
 * Shows one daily travel bill in a modal dialog, lets the user enter a remark, and reports a
 * review or recommend decision back to the host. newInstance packs the title, designation, bill
 * and list position into the fragment arguments. onCreateDialog reads them into fields, clears the
 * arguments, fills the text views, and enables buttons from the bill's review and first status.
 * Both action buttons copy the remark into the bill, call the listener's updateBill and dismiss.
 * The listener must be set before a button is tapped, because the click handlers call it without a
 * null check, and onResume widens the window to 95% of the display width.
 */
package com.jalroza.edcr.tm.modules.editPanel.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.modelAdapter.BillAdapter;

public class BillDialogFragment extends DialogFragment {

    /**
     * Designation of the viewer, read from the arguments; only compared against "RSM" to relabel
     * the recommend button.
     */
    private String deg;
    /**
     * List position handed back unchanged in updateBill so the caller can locate the edited row.
     */
    private int pos;
    /**
     * Bill deserialized from the arguments; the action buttons write the entered remark into it
     * before passing it to the listener.
     */
    public BillAdapter bill;
    Context context;
    CallBackListener.BillDialogListener billDialogListener;

    public void setBillDialogListener(CallBackListener.BillDialogListener billDialogListener) {
        this.billDialogListener = billDialogListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for inflation and the dialog builder; onCreateDialog casts it to Activity, so the
        // host must be an Activity.
        this.context = context;
    }

    public static BillDialogFragment newInstance(String title, BillAdapter bill, int position, String deg) {
        BillDialogFragment fragment = new BillDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("deg", deg);
        // The bill travels as a Serializable argument, so BillAdapter must be serializable for the
        // bundle to accept it.
        args.putSerializable("billData", bill);
        args.putInt("pos", position);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the layout inflater
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Throws ClassCastException if the attached context is not an Activity.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_dialog_bill, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setView(view);
        String title = getArguments().getString("title");
        // The title is set before create(), so it reaches the AlertDialog that is returned.
        builder.setTitle(title);
        // Create the AlertDialog object and return it
        AlertDialog alertDialog = builder.create();
        deg = getArguments().getString("deg");
        pos = getArguments().getInt("pos");
        bill = (BillAdapter) getArguments().getSerializable("billData");
        // After this, a recreated fragment reads null deg and bill and zero pos; with a null bill
        // nothing below is filled and no button gets a click handler.
        getArguments().clear();
        alertDialog.setCanceledOnTouchOutside(false);
        TextView dateTV = view.findViewById(R.id.dateTV);
        TextView statusTV = view.findViewById(R.id.statusTV);
        TextView anTV = view.findViewById(R.id.anTV);
        TextView morningPlaceTV = view.findViewById(R.id.morningPlaceTV);
        TextView eveningPlaceListTV = view.findViewById(R.id.eveningPlaceListTV);
        TextView distanceTV = view.findViewById(R.id.distanceTV);
        TextView transportTV = view.findViewById(R.id.transportTV);
        TextView taTV = view.findViewById(R.id.taTV);
        TextView daTV = view.findViewById(R.id.daTV);
        TextView mpoRemarkET = view.findViewById(R.id.mpoRemarkET);
        TextView totalTV = view.findViewById(R.id.totalTV);
        EditText remarkET = view.findViewById(R.id.remarkET);
        Button reviewBT = view.findViewById(R.id.reviewBT);
        Button recommendedBT = view.findViewById(R.id.recommendedBT);
        Button cancelBT = view.findViewById(R.id.cancelBT);

        // deg may be null once the arguments were cleared; for RSM the recommend
        // action is labelled Approve.
        if ("RSM".equalsIgnoreCase(deg))
            recommendedBT.setText("Approve");

        // Populate UI with extracted data

        if (bill != null) {
            dateTV.setText(String.format("Date: %s", bill.getDate()));

            // Both branches apply the same rules: a review status of YES shows "Reviewed" and
            // enables only recommend; otherwise the first status is shown, "waiting" enables both
            // buttons and any other value enables only review.
            if (!bill.getDeg().equalsIgnoreCase("TM") && bill.getTargetDeg().equalsIgnoreCase("TM")) {
                if (bill.getReviewStatus().equalsIgnoreCase("YES")) {
                    statusTV.setText("Reviewed");
                    recommendedBT.setEnabled(true);
                    reviewBT.setEnabled(false);
                } else {
                    statusTV.setText(bill.getStatusBoss1());
                    if (bill.getStatusBoss1().equalsIgnoreCase("waiting")) {
                        recommendedBT.setEnabled(true);
                        reviewBT.setEnabled(true);
                    } else {
                        recommendedBT.setEnabled(false);
                        reviewBT.setEnabled(true);
                    }
                }
            } else {
                if (bill.getReviewStatus().equalsIgnoreCase("YES")) {
                    statusTV.setText("Reviewed");
                    recommendedBT.setEnabled(true);
                    reviewBT.setEnabled(false);
                } else {
                    statusTV.setText(bill.getStatusBoss1());
                    if (bill.getStatusBoss1().equalsIgnoreCase("waiting")) {
                        recommendedBT.setEnabled(true);
                        reviewBT.setEnabled(true);
                    } else {
                        recommendedBT.setEnabled(false);
                        reviewBT.setEnabled(true);
                    }
                }
            }

            if (!TextUtils.isEmpty(bill.getRemarks())) {
                // Example: target designation "TM" with remarks "ok" gives "TM :ok"; empty remarks
                // give "TM : No Remark".
                mpoRemarkET.setText(String.format("%s :%s", bill.getTargetDeg(), bill.getRemarks()));
            } else {
                mpoRemarkET.setText(String.format("%s : %s", bill.getTargetDeg(), "No Remark"));
            }

            // Prefills the remark box with the earlier recommendation text so the user edits it
            // rather than starting empty.
            if (!TextUtils.isEmpty(bill.getRecommended())){
                remarkET.setText(String.format("%s", bill.getRecommended()));
            }

            anTV.setText(String.format("DA:%s", validateString(bill.getAllowanceNature())));
            morningPlaceTV.setText(String.format("Morning Place:\n%s", validateString(bill.getMorningPlace())));
            eveningPlaceListTV.setText(String.format("Evening Place:\n%s", validateString(bill.getEveningPlace())));

            // A total distance of exactly "1" is treated as city travel: "1" shows "TA:MC/City"
            // and "Distance:N/A", while "25" shows "TA:Millage" and "Distance:25"; an empty value
            // becomes "N/A" and takes the mileage branch.
            if (validateString(bill.getTotalDistince()).equalsIgnoreCase("1")) {
                distanceTV.setText(String.format("TA:%s", "MC/City"));
                transportTV.setText(String.format("Distance:%s", "N/A"));
            } else {
                distanceTV.setText(String.format("TA:%s", "Millage"));
                transportTV.setText(String.format("Distance:%s", validateString(bill.getTotalDistince())));
            }

            taTV.setText(String.format("TA: %s TK", bill.getTATotal()));
            daTV.setText(String.format("DA: %s TK", bill.getDA()));

            // Holiday days get a dark red background with white text on the DA line; the check
            // ignores case.
            if (bill.getIsHoliday().equalsIgnoreCase("YES")) {
                daTV.setBackgroundColor(Color.parseColor("#850505"));
                daTV.setTextColor(Color.parseColor("#FFFFFF"));
            }

            totalTV.setText(String.format("Total: %s TK", bill.getTotal()));

            reviewBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The remark is stored in the bill and also passed separately; review sends
                    // "Yes" as the fourth argument.
                    bill.setRecommended(remarkET.getText().toString());
                    billDialogListener.updateBill(bill, pos, "", "Yes", remarkET.getText().toString());
                    dismiss();

                }
            });

            recommendedBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bill.setRecommended(remarkET.getText().toString());
                    // Recommend, which is labelled Approve for RSM, sends "No" as the fourth
                    // argument, with the same empty third argument and remark as review.
                    billDialogListener.updateBill(bill, pos, "", "No", remarkET.getText().toString());
                    dismiss();
                }
            });

            cancelBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        return alertDialog;
    }

    /**
     * Returns "N/A" for null or zero-length input, since TextUtils.isEmpty covers both; any other
     * string, including blanks such as "  ", is returned unchanged.
     */
    public String validateString(String string) {
        if (TextUtils.isEmpty(string)) {
            return "N/A";
        } else {
            return string;
        }

    }

    @Override
    public void onResume() {
        try {
            // If the dialog or its window is missing, the exception is printed, the default layout
            // stays, and super.onResume still runs.
            Window window = getDialog().getWindow();
            Point size = new Point();

            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);

            int width = size.x;


            // Example: a 1080-pixel-wide display gives a 1026-pixel dialog width; the height wraps
            // the content.
            window.setLayout((int) (width * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }
}
