/*
 * Shows an MPO's DVR (doctor visit register) in a two-tab layout, one tab per month (current and
 * previous, as DCRUtils.getMonthPrevious gives them). Each tab places a DVRFragment (counts, the
 * DOT's doctors and approval) in R.id.replace and the DVRSummaryFragment (day list and calendar)
 * in R.id.dvrSummary for that month. The "data" bundle carries name, marketCode and userID (the MPO's
 * location code, which the summary reads as "market_code").
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.editPanel.fragment.DVRFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.DVRSummaryFragment;
import com.jalroza.edcr.tm.utils.MonthUtils;

/**
 * Tab position 0 is the current month and position 1 the previous one; switching tabs swaps both
 * panes at once.
 */
public class DVRActivity extends AppCompatActivity {

    /**
     * Each month computation overwrites this field, so after onCreate it holds the month last
     * loaded.
     */
    DateModel dateModel;
    /**
     * Sent both as the summary's market_code and as DVRFragment's userID, while marketCode only
     * reaches DVRFragment.
     */
    private String userID;
    private String marketCode;
    private String name;

    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dvr);
        tabLayout = findViewById(R.id.tabLayout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getBundleExtra("data");
        // Without the bundle, userID, marketCode and name stay null, the title is left as it is,
        // and the fragments get null arguments.
        if (bundle != null && !bundle.isEmpty()) {
            userID = bundle.getString("userID");
            marketCode = bundle.getString("marketCode");
            name = bundle.getString("name");
            getSupportActionBar().setTitle("DVR of " + name);
        }

        // The two tabs only show month names; the month each tab loads is recomputed in
        // generateFragmentWithDVR.
        dateModel = DCRUtils.getMonth(false);
        tabLayout.addTab(tabLayout.newTab().setText(MonthUtils.monthName(dateModel.getMonth())));
        dateModel = DCRUtils.getMonthPrevious(true);
        tabLayout.addTab(tabLayout.newTab().setText(MonthUtils.monthName(dateModel.getMonth())));

        // TabLayout selects the first added tab before the listener below exists, so no callback
        // fires and the current month has to be loaded here.
        generateFragmentWithDVR(false);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab other than the first loads the previous month.
                generateFragmentWithDVR(tab.getPosition() != 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void generateFragmentWithDVR(boolean previousMonth) {
        dateModel = DCRUtils.getMonthPrevious(previousMonth);

        Bundle args = new Bundle();
        args.putInt("month", dateModel.getMonth());
        args.putInt("year", dateModel.getYear());
        args.putString("market_code", userID);
        args.putString("name", name);
        // Only the previous-month flag, negated, tells the summary whether this is the current
        // month.
        args.putBoolean("is_current", !previousMonth);
        DVRSummaryFragment summaryFragment = new DVRSummaryFragment();
        summaryFragment.setArguments(args);

        // Both replacements share one transaction and none is added to the back stack, so back
        // leaves the activity instead of stepping through tabs.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.replace, DVRFragment.newInstance(dateModel.getYear(), dateModel.getMonth(), userID, marketCode));
        fragmentTransaction.replace(R.id.dvrSummary, summaryFragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home acts as back, then still falls through to the superclass, whose result is
            // returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
