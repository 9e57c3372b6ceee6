/*
 * Shows a PWDS or GWDS screen for one person in a two-tab layout, one tab per month. The
 * "operation" value from the intent's "data" bundle picks the fragment type (2 for PWDS, 3 for
 * GWDS) and the title, and the selected tab picks whether DCRUtils.getMonth is called with false
 * or true. Each tab change swaps a new fragment for that year and month into the R.id.replace
 * container, passing the user ID and market code from the bundle.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.editPanel.fragment.GWDSFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.PWDSFragment;
import com.jalroza.edcr.tm.utils.MonthUtils;

public class PGWDSActivity extends AppCompatActivity {

    DateModel dateModel;
    /**
     * Stays 0 when the bundle is missing or empty; with 0, or any value other than 2 or 3, no
     * title is set and no fragment is placed, though an empty transaction is still committed.
     */
    private int operation = 0;
    private String userID;
    private String marketCode;
    private String name;
    private UserModel userModel;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwds);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null && !bundle.isEmpty()) {
            userID = bundle.getString("userID");
            marketCode = bundle.getString("marketCode");
            name = bundle.getString("name");
            operation = bundle.getInt("operation");
            if (operation == 2) {
                getSupportActionBar().setTitle("PWDS of " + name);
            } else if (operation == 3) {
                getSupportActionBar().setTitle("GWDS of " + name);
            }
        }

        // Tab 0 is labelled with the month from getMonth(false) and tab 1 with the month from
        // getMonth(true), matching the nextMonth flags the listener below uses for each position.
        dateModel = DCRUtils.getMonth(false);
        tabLayout.addTab(tabLayout.newTab().setText(MonthUtils.monthName(dateModel.getMonth())));
        dateModel = DCRUtils.getMonth(true);
        tabLayout.addTab(tabLayout.newTab().setText(MonthUtils.monthName(dateModel.getMonth())));

        // The first tab is already selected when the listener is added, so its fragment is built
        // here rather than in onTabSelected.
        generateFragmentWithTP(operation, false);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab.getPosition() == 0) {
                    generateFragmentWithTP(operation, false);
                } else {
                    generateFragmentWithTP(operation, true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again leaves the shown fragment as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Overwrites dateModel with the chosen month, then replaces whatever fragment is in
     * R.id.replace with a new one for that year and month; the last newInstance argument is always
     * false here.
     */
    public void generateFragmentWithTP(int operationCode, boolean nextMonth) {

        //operationCode: 2==>PWDS
        //operationCode:3==>GWDS

        dateModel = DCRUtils.getMonth(nextMonth);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (operationCode == 2) {
            fragmentTransaction.replace(R.id.replace, PWDSFragment.newInstance(dateModel.getYear(), dateModel.getMonth(), userID, marketCode, false));
        } else if (operationCode == 3) {
            fragmentTransaction.replace(R.id.replace, GWDSFragment.newInstance(dateModel.getYear(), dateModel.getMonth(), userID, marketCode, false));
        }
        fragmentTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home acts like Back, and the superclass result is still returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
