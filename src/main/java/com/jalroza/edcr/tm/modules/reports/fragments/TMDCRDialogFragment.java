/*
 * Shows a dialog summarising one day's DCR entries, taken from the shared DCRModelMap. newInstance
 * stores the day, month and year as arguments. onCreateDialog reads them, then takes that day's
 * entry list and chemist count from the map. It fills the header counts and a list whose info area
 * opens a DCRInfoDialogFragment for the tapped entry. The dialog returned is a custom AlertDialog
 * that only the close text dismisses.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.response.DCRDetail;
import com.jalroza.edcr.tm.modules.dcr.DCRInfoDialogFragment;
import com.jalroza.edcr.tm.modules.reports.models.DCRModelMap;
import com.jalroza.edcr.tm.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class TMDCRDialogFragment extends DialogFragment {

    @BindView(R.id.dcrList)
    RecyclerView rvDCRSummary;
    // DCR detail list of one day...
    public List<DCRDetail> dcrDetailList = new ArrayList<>();
    @BindView(R.id.date)
    TextView tvDay;
    @BindView(R.id.dcrCount)
    TextView dcrCount;
    @BindView(R.id.newDCRCount)
    TextView newDCRCount;
    @BindView(R.id.chemistCount)
    TextView chemistCount;
    @BindView(R.id.closeTV)
    TextView closeTV;

    /**
     * day is used both as the map key and as an index into the chemist count array.
     */
    int day;
    int month;
    int year;
    int chemist;
    DCRModelMap dcrModelMap;
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public TMDCRDialogFragment() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    /**
     * The "Day", "Month" and "Year" keys must match the ones read back in onCreateDialog.
     */
    public static TMDCRDialogFragment newInstance(int day, int month, int year) {
        TMDCRDialogFragment dcrSummaryReportDialogF = new TMDCRDialogFragment();
        Bundle args = new Bundle();
        args.putInt("Day", day);
        args.putInt("Month", month);
        args.putInt("Year", year);
        dcrSummaryReportDialogF.setArguments(args);
        return dcrSummaryReportDialogF;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Inflated with the activity's inflater and no parent, because the view is handed to an
        // AlertDialog rather than attached here.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.fragment_dialog_report_tm_dcr, null);
        ButterKnife.bind(this, view);

        dcrModelMap = DCRModelMap.getInstance();
        day = getArguments().getInt("Day");
        month = getArguments().getInt("Month");
        year = getArguments().getInt("Year");
        // The map is looked up by the day number, so it must hold an entry for that day.
        dcrDetailList = dcrModelMap.getDcrMap().get(day);
        // The day indexes the chemist count array directly, so the array must be longer than the
        // day value.
        chemist = dcrModelMap.getChemistCount()[day];

        // Despite its name, this is the full day label: day, month and year, each of the first two
        // passed through getMonthNumber and joined by dashes.
        String monthYear = DateTimeUtils.getMonthNumber(day) + "-"
                + DateTimeUtils.getMonthNumber(month) + "-" + year;
        String dcrCount = getDCRCount();
        String newDcrCount = getNewDCRCount();


        tvDay.setText(monthYear);
        chemistCount.setText("Chemist Count: " + chemist);
        newDCRCount.setText(newDcrCount);
        this.dcrCount.setText(dcrCount);

        // create the FastAdapter which will manage everything
        FastItemAdapter<DCRDetail> fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.add(dcrDetailList);
        // Rows are not selectable; only the click hook below reacts to taps.
        fastItemAdapter.withSelectable(false);
// Add click listener to RecyclerView's every item
        fastItemAdapter.withItemEvent(new ClickEventHook<DCRDetail>() {
            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                // Only the rlInfo view of a DCRDetail row receives the click. Other holders get no
                // hook.
                if (viewHolder instanceof DCRDetail.ViewHolder) {
                    return ((DCRDetail.ViewHolder) viewHolder).rlInfo;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<DCRDetail> fastAdapter, DCRDetail item) {
                String name = "";
                // Intern entries are labelled with their count, for example three interns gives
                // "Intern[3]". Every other entry uses its degree.
                if (item.getDcrSubType().equalsIgnoreCase("intern")) {
                    name = "Intern[" + item.getNoOfInterns() + "]";
                } else {
                    name = item.getDegree();
                }
                //new dialog
                DCRInfoDialogFragment dcrInfoDialogFragment =
                        DCRInfoDialogFragment.newInstance(name,
                                TextUtils.isEmpty(item.getAddressWord()) ? "Not found!" : item.getAddressWord(),
                                TextUtils.isEmpty(item.getAccompany()) ? "Single" : item.getAccompany(),
                                TextUtils.isEmpty(item.getRemarks()) ? "No remarks" : item.getRemarks());

                dcrInfoDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(),
                        "dialogDCRInfo");

            }
        });

        // RecyclerView
        RecyclerView.LayoutManager layoutManager4 = new LinearLayoutManager(context);
        rvDCRSummary.setLayoutManager(layoutManager4);
        rvDCRSummary.setAdapter(fastItemAdapter);


        // The dialog returned to the framework is this AlertDialog around the inflated view, not
        // the one created by super.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialogBuilder.setView(view);
        final AlertDialog alertDialog = alertDialogBuilder.create();


        // The close text is the only way to dismiss the dialog, because touching outside is turned
        // off below.
        closeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    /**
     * Counts entries whose type equals "DCR", ignoring case. For example, the types DCR, dcr and
     * newDCR give "DCR Count: 2".
     */
    public String getDCRCount() {
        int count = 0;
        for (DCRDetail dcrDetail : dcrDetailList) {
            if (dcrDetail.getDcrType().equalsIgnoreCase("DCR")) {
                count++;
            }


        }
        return "DCR Count: " + count;
    }

    /**
     * Counts only "newDCR" types, ignoring case, so no entry is counted by both this and
     * getDCRCount.
     */
    public String getNewDCRCount() {
        int count = 0;
        for (DCRDetail dcrDetail : dcrDetailList) {
            if (dcrDetail.getDcrType().equalsIgnoreCase("newDCR")) {
                count++;
            }
        }
        return "New DCR Count: " + count;
    }

}
