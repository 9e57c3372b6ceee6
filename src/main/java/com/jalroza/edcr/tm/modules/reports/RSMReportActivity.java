/*
 * Lets a user pick one of six report types, an RSM colleague loaded from Realm and either the
 * current or the previous month, then shows the matching report fragment in reportContainer.
 * setDateModels writes the shared month, year and isCurrentMonth state that setFragmentAndTitle
 * later packs into the fragment's arguments, together with the colleague's location code and
 * designation. The colleague spinner is filled only from the report-type listener, so it depends
 * on the Realm injected in onCreate. The action-bar hide item and onResume set whether the input
 * card is visible, and the Back action closes the whole screen.
 */
package com.jalroza.edcr.tm.modules.reports;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.UserConvert;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRAccompanyFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRTMFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRTMSummaryFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DoctorWiseItemGivenFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.FortnightTMFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.TMWisePhysicalStockFragment;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class RSMReportActivity extends AppCompatActivity {
    @BindView(R.id.spReportType)
    AppCompatSpinner spReportType;
    @BindView(R.id.spMarket)
    AppCompatSpinner spMarket;
    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.btnMonth)
    Button btnMonth;
    @BindView(R.id.btnView)
    Button btnView;
    @BindView(R.id.btnType)
    Button btnType;

    /**
     * Read from the "flag" intent extra and used here only for logging.
     */
    String flag;
    Activity activity;
    Resources res;
    /**
     * Whether the input card is shown; onPrepareOptionsMenu labels the hide item from it.
     */
    boolean isShow = true;
    public DateModel dateModel;
    public DateModel prevDateModel;
    UserConvert userConvert;
    /**
     * True selects the current month, false the previous one; btnMonth flips it.
     */
    boolean isCurrentMonth = true;
    /**
     * Today's day of month when the current month is chosen, 0 when the previous month is chosen.
     */
    int currentDate;
    int month;
    int year;
    /**
     * Positions are matched by number in the switch in setFragmentAndTitle, so entry order must
     * stay in step with its cases; position 0 is a prompt that blocks the View action.
     */
    List<String> reportList = new ArrayList<>(Arrays.asList("Select Report Type", "DCR Details of RSM", "DCR accompany of RSM", "Fortnight","Physical stock check","Doctor Wise Item Given","DCR Summary of RSM"));
    /**
     * Filled by RSMReportActivity_MembersInjector through the App component; setMarketSpinner
     * queries it.
     */
    @Inject
    Realm r;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tm_report);
        // Injection comes before any spinner callback can run setMarketSpinner, which needs r.
        App.getComponent().inject(this);
        // Binding needs the layout set above, since views are looked up in the window.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        res = getResources();
        activity = this;
        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        Bundle bundle = intent.getBundleExtra("data");
        // Without a non-empty "data" bundle, userConvert stays null.
        if (bundle != null && !bundle.isEmpty()) {
            userConvert = (UserConvert) bundle.getSerializable("TM");
        }
        setDateModels(isCurrentMonth);
        dateModel = DCRUtils.getToday();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, reportList);
        spReportType.setAdapter(adapter);
        spReportType.setSelection(0);
        // Any selection, including the prompt, rebuilds the colleague list and resets it to its
        // placeholder, so the colleague must be picked again after changing the report type.
        spReportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                // RSMs write their fortnight report for the full month only, so the First/Second
                // toggle stays hidden here.
                btnType.setVisibility(View.GONE);
                setMarketSpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        MyLog.show("ReportActivity", "OnCreate called");
        Log.e("HostActivity", flag);
        setTitle("Reports-RSM");
    }

    /**
     * Builds the colleague choices: a "Select RSM" placeholder at index 0 followed by every
     * Colleagues row whose designation is RSM. With no such rows the list stays empty, without
     * even the placeholder, and only a toast tells the user to sync.
     */
    public void setMarketSpinner() {
        List<Colleagues> finalList = new ArrayList<>();
        List<Colleagues> colleaguesList = r.where(Colleagues.class).equalTo("designation", "RSM").findAll();
        if (colleaguesList != null && colleaguesList.size() > 0) {
            Colleagues colleagues=new Colleagues();
            colleagues.setName("Select RSM");
            colleagues.setEmpID("");
            finalList.add(colleagues);
            finalList.addAll(colleaguesList);
        } else {
            ToastUtils.shortToast("Colleague not available. Please sync All data");
        }
        // ArrayAdapter shows each Colleagues object through its toString().
        ArrayAdapter<Colleagues> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, finalList);
        spMarket.setAdapter(adapter);
        spMarket.setSelection(0);
    }

    /**
     * Derives the previous month from today, then copies either today's or that month's values
     * into month, year and currentDate. Example: today in month 1 of year N gives previous month
     * 12 of year N-1; month 5 gives month 4 of the same year.
     */
    public void setDateModels(boolean isCurrentMonth) {
        dateModel = DCRUtils.getToday();
        // Starts as a copy of today so only the month and, at a year boundary, the year need
        // changing.
        prevDateModel = new DateModel(dateModel.getDay(), dateModel.getMonth(), dateModel.getYear(), 0, 0);
        if (dateModel.getMonth() == 1) {
            prevDateModel.setMonth(12);
            prevDateModel.setYear(dateModel.getYear() - 1);
        } else {
            prevDateModel.setMonth(dateModel.getMonth() - 1);
        }

        if (isCurrentMonth) {
            currentDate = dateModel.getDay();
            year = dateModel.getYear();
            month = dateModel.getMonth();
        } else {

            currentDate = 0;
            year = prevDateModel.getYear();
            month = prevDateModel.getMonth();
        }

        // The button label names the month a report will be built for.
        btnMonth.setText(DateTimeUtils.getMonthForInt(month));
    }

    /**
     * Validates both spinners, packs month, year, isCurrentMonth and the colleague's location code
     * and designation into a Bundle, picks the fragment by report position and swaps it into
     * reportContainer.
     */
    public void setFragmentAndTitle() {
        if (spReportType.getSelectedItemPosition() == 0) {
            ToastUtils.longToast("Please Select Report Type.");
            return;
        } else if (spMarket.getSelectedItemPosition() <= 0) {
            ToastUtils.longToast("Please Select Colleague.");
            return;
        }
        Colleagues colleagues = (Colleagues) spMarket.getSelectedItem();
        Bundle bundle = new Bundle();
        bundle.putInt("month", month);
        bundle.putInt("year", year);
        bundle.putBoolean("is_current_month", isCurrentMonth);
        bundle.putString("market_code", colleagues.getLocCode());
        Fragment fragment;
        switch (spReportType.getSelectedItemPosition()) {
            case 1:
                fragment = new DCRTMFragment();
                bundle.putString("designation", colleagues.getDesignation());
                break;
            case 2:
                fragment = new DCRAccompanyFragment();
                bundle.putString("designation", colleagues.getDesignation());
                break;
            case 3:
                fragment = new FortnightTMFragment();
                bundle.putString("designation", colleagues.getDesignation());
                // The fortnight report is always requested for the full period here.
                bundle.putString("type", "Full");
                break;
            case 4:
                fragment = new TMWisePhysicalStockFragment();
                bundle.putString("designation", colleagues.getDesignation());
                // Passes whatever label btnType currently has, toggled between First and Second by
                // onViewClicked, even though the report-type listener keeps that button hidden.
                bundle.putString("type", btnType.getText().toString());
                break;
            case 5:
                fragment = new DoctorWiseItemGivenFragment();
                bundle.putString("designation", colleagues.getDesignation());
                break;
            case 6:
                fragment = new DCRTMSummaryFragment();
                bundle.putString("designation", colleagues.getDesignation());
                break;
            default:
                fragment = new DCRTMFragment();
                bundle.putString("designation", colleagues.getDesignation());
        }

        if (spReportType.getSelectedItemPosition() != 8 && spReportType.getSelectedItemPosition() != 9) {
            fragment.setArguments(bundle);
        }

        // popBackStack only queues a pop, so the count stays fixed during the loop and one pop is
        // queued per existing entry, leaving just the new report on the stack.
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            getSupportFragmentManager().popBackStack();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.reportContainer, fragment).addToBackStack("report").commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up goes through onBackPressed, which finishes the activity.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.action_hide) {
            // Flipping isShow and invalidating the menu makes onPrepareOptionsMenu relabel the
            // item Hide or Show.
            isShow = !isShow;
            showHideInput(isShow);
            invalidateOptionsMenu();
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false when the hide item is absent keeps the menu from being shown.
        if (menu != null && menu.findItem(R.id.action_hide) != null) {
            if (isShow) {
                menu.findItem(R.id.action_hide).setTitle("Hide");
            } else {
                menu.findItem(R.id.action_hide).setTitle("Show");
            }

            return super.onPrepareOptionsMenu(menu);
        } else {
            return false;
        }

    }

    @Override
    public void onBackPressed() {
        // Finishes outright instead of popping report fragments, so Back always leaves the screen.
        finish();
    }

    @OnClick({R.id.btnMonth, R.id.btnType, R.id.btnView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnType:
                // Any label other than First, ignoring case, becomes First, so the button cycles
                // between the two.
                if (btnType.getText().toString().equalsIgnoreCase("First")) {
                    btnType.setText("Second");
                } else {
                    btnType.setText("First");
                }
                break;
            case R.id.btnMonth:
                // Only two months are offered; a second press returns to the current month.
                isCurrentMonth = !isCurrentMonth;
                setDateModels(isCurrentMonth);
                break;
            case R.id.btnView:
                setFragmentAndTitle();
                break;
        }
    }

    /**
     * The parameter shadows the flag field; it carries isShow, not the intent extra.
     */
    public void showHideInput(boolean flag) {
        if (flag) {
            cardTop.setVisibility(View.VISIBLE);
        } else {
            cardTop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // The input card is shown again on every resume, matching the flag and the menu title.
        super.onResume();
        isShow = true;
        showHideInput(isShow);
        invalidateOptionsMenu();
    }
}
