/*
 * Loads an MPO's sample statement for one month and shows it as a summary table above a tabbed
 * pager. onCreateView checks the arguments and the network, then asks RequestServices for the
 * statement, passing this fragment as the SSListener. If either check fails, it goes back instead.
 * When getSamples is called, it writes a header row and one row per summary line, then attaches a
 * pager whose tabs each get a copy of this fragment's arguments.
 */
package com.jalroza.edcr.tm.modules.reports.ss;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.reports.ss.models.SSResponse;
import com.jalroza.edcr.tm.modules.reports.ss.models.SampleStatementResponse;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import javax.inject.Inject;

/**
 * An MPO's sample statement for a month: a summary of received, weekly given and closing
 * quantities per item kind, and the products in four tabs (Sample, Selective, Gift, Intern).
 */
public class SampleStatementFragment extends Fragment implements SSListener {

    /**
     * Labels in the order of the rows of getSummary(): table row i shows label i followed by the
     * numbers in summary[i].
     */
    static final String[] SUMMARY_ROWS = {"Sample", "Selected", "Sample (I)", "Gift", "Gift (I)"};
    /**
     * The blank first cell sits above the labels, which leaves six value columns. A summary row
     * such as {120, 30, 25, 20, 15, 30} fills Total, W1 to W4 and Closing.
     */
    static final String[] SUMMARY_COLUMNS = {"", "Total", "W1", "W2", "W3", "W4", "Closing"};
    /**
     * The order must match the switch in getItem, where position 1 is Selective, 2 is Gift and 3
     * is Intern.
     */
    static final String[] TABS = {"Sample", "Selective", "Gift", "Intern"};

    @Inject
    APIServices apiServices;
    @Inject
    Realm r;
    @Inject
    RequestServices requestServices;
    Context context;
    TableLayout summaryTable;
    TabLayout ssTabLayout;
    ViewPager ssPager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_ss, container, false);
        summaryTable = view.findViewById(R.id.summaryTable);
        ssTabLayout = view.findViewById(R.id.ssTabLayout);
        ssPager = view.findViewById(R.id.ssPager);
        // Without arguments there is no market, month or year to request, so the fragment leaves
        // the screen.
        if (getArguments() != null) {
            if (ConnectionUtils.isNetworkConnected(context)) {
                requestServices.getDetailSampleStatement(context, apiServices, getArguments().getString("market_code"),
                        getArguments().getInt("month"), getArguments().getInt("year"), this);
            } else {
                ToastUtils.longToast("No Internet Connection!!");
                ((AppCompatActivity) context).onBackPressed();
            }
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }
        return view;
    }

    @Override
    public void getSS(SSResponse ssResponse) {
    }

    @Override
    public void getSamples(SampleStatementResponse sampleStatementResponse) {
        // Both the header and the label rows are appended, so each call adds another full table
        // below any earlier one.
        int[][] summary = sampleStatementResponse.getSummary();
        addSummaryRow(SUMMARY_COLUMNS);
        // The loop runs over the labels, so summary needs at least five rows; with fewer,
        // summary[i] is out of bounds.
        for (int i = 0; i < SUMMARY_ROWS.length; i++) {
            String[] cells = new String[SUMMARY_COLUMNS.length];
            cells[0] = SUMMARY_ROWS[i];
            // j + 1 skips the label cell, so each summary[i] may hold at most six values. Cells
            // left unfilled stay null and show as blank.
            for (int j = 0; j < summary[i].length; j++) {
                cells[j + 1] = String.valueOf(summary[i][j]);
            }
            addSummaryRow(cells);
        }

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab is resumed and the
        // others stop at STARTED.
        ssPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                // Any position outside 1 to 3, including 0, falls to the Sample tab.
                switch (position) {
                    case 1:
                        fragment = new SelectiveProductFragment();
                        break;
                    case 2:
                        fragment = new GiftItemFragment();
                        break;
                    case 3:
                        fragment = new InternItemFragment();
                        break;
                    default:
                        fragment = new SampleProductFragment();
                }
                // getArguments() here is the outer fragment's method. Copying into a new Bundle
                // gives each tab its own month, year and market_code.
                fragment.setArguments(new Bundle(getArguments()));
                return fragment;
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        // A limit of four keeps all tabs alive once created, so switching tabs does not rebuild
        // their lists.
        ssPager.setOffscreenPageLimit(TABS.length);
        // The tab titles come from getPageTitle, and so from TABS.
        ssTabLayout.setupWithViewPager(ssPager);
    }

    /**
     * Adds one row of plain TextViews, one per cell, in array order. setPadding takes pixels, not
     * dp.
     */
    private void addSummaryRow(String[] cells) {
        TableRow row = new TableRow(context);
        for (String cell : cells) {
            TextView textView = new TextView(context);
            textView.setText(cell);
            textView.setPadding(8, 4, 8, 4);
            row.addView(textView);
        }
        summaryTable.addView(row);
    }

    /**
     * A failed load only shows a toast; the table and the pager stay empty.
     */
    @Override
    public void onError() {
        ToastUtils.longToast(StringConstants.SERVER_ERROR_MSG);
    }
}
