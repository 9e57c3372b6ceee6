/*
 * Lets a user pick a report type, a TM colleague and either the current or the previous month,
 * then shows the matching report fragment in the report container. onCreate reads the intent
 * extras, sets the period through setDateModels and fills the report-type spinner. Each
 * report-type selection rebuilds the TM spinner from Realm Colleagues rows. The View button runs
 * setFragmentAndTitle, which checks both spinners, packs the period, market code, designation and,
 * for some reports, the First/Second type into arguments, and replaces any earlier report. The
 * menu item and onResume toggle or restore the visibility of the input card.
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

public class TMReportActivity extends AppCompatActivity {
    @BindView(R.id.spReportType)
    AppCompatSpinner spReportType;
    /**
     * Assigned by App's component in onCreate; it must be set before setMarketSpinner queries
     * Colleagues.
     */
    @Inject
    Realm r;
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
    Activity activity;
    Resources res;
    /**
     * flag and link come from the intent extras of the same names; a link of RSM_TO_TM in any case
     * limits the TM list to convert's region.
     */
    String flag, link;
    /**
     * Whether the input card is visible; onPrepareOptionsMenu also reads it to title the menu
     * item.
     */
    boolean isShow = true;
    /**
     * True selects today's month and false the previous one; btnMonth flips it.
     */
    boolean isCurrentMonth = true;

    /**
     * Order matters: the selection listener and setFragmentAndTitle switch on positions in this
     * array, with index 0 as the prompt.
     */
    String[] reportTypes = {"Select Report Type", "DCR Details of TM","DCR accompany of TM", "Fortnight","Physical stock check", "Doctor Wise Item Given","DCR Summary of TM"};
    List<String> reportList = new ArrayList<>(Arrays.asList(reportTypes));
    UserConvert convert;
    public DateModel dateModel, prevDateModel;
    /**
     * Set by setDateModels: currentDate is today's day of month for the current month and 0 for
     * the previous one, while year and month are the period sent to the report.
     */
    int currentDate, year, month;
    UserConvert userConvert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tm_report);
        App.getComponent().inject(this);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        res = getResources();
        activity = this;

        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        // convert supplies the region code for the RSM_TO_TM filter in setMarketSpinner.
        convert = (UserConvert) intent.getSerializableExtra("user");
        link = intent.getStringExtra("link");
        Bundle bundle = intent.getBundleExtra("data");

        // The TM entry is read only from a non-empty data bundle; otherwise userConvert stays
        // null.
        if (bundle != null && !bundle.isEmpty()) {
            userConvert = (UserConvert) bundle.getSerializable("TM");
        }

        // Must run after ButterKnife.bind because it writes btnMonth's text.
        setDateModels(isCurrentMonth);
        dateModel = DCRUtils.getToday();

        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, reportList);
        spReportType.setAdapter(aa);
        spReportType.setSelection(0);

        // The spinner reports its initial selection once laid out, so the TM list is first filled
        // here. Every later change of report type rebuilds that list and resets the TM choice to
        // the prompt.
        spReportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 3 is Fortnight, the only type that shows the First/Second button.
                if (position == 3) {
                    btnType.setVisibility(View.VISIBLE);
                } else {
                    btnType.setVisibility(View.GONE);
                }
                setMarketSpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        MyLog.show("ReportActivity", "OnCreate called");
        Log.e("HostActivity", flag);
        setTitle("Reports");
    }

    public void setMarketSpinner() {
        List<Colleagues> colleaguesList, finalColleaguesList = new ArrayList<>();
        // Region filtering needs all three conditions: a non-null link, that link equal to
        // RSM_TO_TM ignoring case, and a user to take the region code from. Otherwise every TM row
        // is listed.
        if (link != null && link.equalsIgnoreCase("RSM_TO_TM") && convert != null) {
            colleaguesList = r.where(Colleagues.class).equalTo("designation", "TM").equalTo("regionCode",convert.getRegionCode()).findAll();
        } else {
            colleaguesList = r.where(Colleagues.class).equalTo("designation", "TM").findAll();
        }

        // The placeholder, with an empty employee id, goes at index 0 only when rows exist. With
        // no rows the adapter stays empty and a toast asks for a sync.
        if (colleaguesList != null && colleaguesList.size() > 0) {
            Colleagues map = new Colleagues();
            map.setName("Select TM");
            map.setEmpID("");
            finalColleaguesList.add(map);
            finalColleaguesList.addAll(colleaguesList);
        } else {
            ToastUtils.shortToast("Colleague not available. Please sync All data");
        }

        // ArrayAdapter shows each Colleagues item by its toString.
        ArrayAdapter<Colleagues> aa = new ArrayAdapter<Colleagues>(this, android.R.layout.simple_spinner_dropdown_item, finalColleaguesList);
        spMarket.setAdapter(aa);
        spMarket.setSelection(0);
    }

    /**
     * Derives the previous month with year wrap-around: today in month 1 of year Y gives month 12
     * of Y-1, and month 5 gives month 4 of the same year. It then copies either today's period or
     * that one into currentDate, year and month, and shows the month name on btnMonth.
     */
    public void setDateModels(boolean isCurrentMonth) {
        dateModel = DCRUtils.getToday();
        // Starts as a copy of today; only its month and year change below.
        prevDateModel = new DateModel(dateModel.getDay(), dateModel.getMonth(), dateModel.getYear(), 0, 0);

        if(dateModel.getMonth() == 1) {
            prevDateModel.setMonth(12);
            prevDateModel.setYear(dateModel.getYear()-1);
        } else {
            prevDateModel.setMonth(dateModel.getMonth()-1);
        }
        if(isCurrentMonth) {
            currentDate = dateModel.getDay();
            year = dateModel.getYear();
            month = dateModel.getMonth();
        } else {
            currentDate = 0;
            year = prevDateModel.getYear();
            month = prevDateModel.getMonth();
        }
        btnMonth.setText(DateTimeUtils.getMonthForInt(month));
    }

    /**
     * Validates both spinners, builds the argument bundle and swaps in the report fragment. It
     * returns after a toast if either spinner is still on its prompt.
     */
    public void setFragmentAndTitle() {

        if (spReportType.getSelectedItemPosition() == 0) {
            ToastUtils.longToast("Please Select Report Type.");
            return;
        } else if (spMarket.getSelectedItemPosition() <= 0) {
            ToastUtils.longToast("Please Select Colleague.");
            return;
        }

        Colleagues listItem = (Colleagues) spMarket.getSelectedItem();
        Bundle bundle = new Bundle();
        bundle.putInt("month", month);
        bundle.putInt("year", year);
        bundle.putBoolean("is_current_month",isCurrentMonth);
        // market_code carries the colleague's location code, not the employee id.
        bundle.putString("market_code", listItem.getLocCode());
        Fragment fragment = null;
        switch (spReportType.getSelectedItemPosition()) {
            case 1:
                //DCR Details of TM
                fragment = new DCRTMFragment();
                bundle.putString("designation", listItem.getDesignation());
                break;
            case 2:
                //DCR accompany of TM
                fragment = new DCRAccompanyFragment();
                bundle.putString("designation", listItem.getDesignation());
                break;
            case 3:
                //Fortnight
                fragment = new FortnightTMFragment();
                bundle.putString("designation", listItem.getDesignation());
                // The type is the button's text as it stands, which the btnType taps cycle.
                bundle.putString("type",btnType.getText().toString());
                break;
            case 4:
                //Physical stock check
                fragment = new TMWisePhysicalStockFragment();
                bundle.putString("designation", listItem.getDesignation());
                // Sent even though btnType is hidden for this report, so it carries whatever text
                // the button last had.
                bundle.putString("type",btnType.getText().toString());
                break;
            case 5:
                //Doctor Wise Item Given
                fragment = new DoctorWiseItemGivenFragment();
                bundle.putString("designation", listItem.getDesignation());
                break;
            case 6:
                //DCR Summary TM
                fragment = new DCRTMSummaryFragment();
                bundle.putString("designation", listItem.getDesignation());
                break;
            default:
                fragment = new DCRTMFragment();
                bundle.putString("designation", listItem.getDesignation());
                break;
        }

        if (spReportType.getSelectedItemPosition() != 8 && spReportType.getSelectedItemPosition() != 9) {
            fragment.setArguments(bundle);
        }

        // Every existing entry is popped before the replace, so the stack keeps only the newest
        // report. The pops are queued and run before the commit that follows them.
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
            getSupportFragmentManager().popBackStack();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.reportContainer, fragment)
                .addToBackStack("report").commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation reuses onBackPressed, which finishes the activity.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        // Flips the card and asks for onPrepareOptionsMenu to run again so the title matches the
        // new state.
        if (id == R.id.action_hide) {
            isShow = !isShow;
            showHideInput(isShow);
            invalidateOptionsMenu();
        }

        // Every item is reported as handled, including ones matched by neither branch.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false when the item is missing keeps the menu from being shown.
        if (menu == null || menu.findItem(R.id.action_hide) == null) return false;

        if (isShow) {
            menu.findItem(R.id.action_hide).setTitle("Hide");
        } else {
            menu.findItem(R.id.action_hide).setTitle("Show");
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole activity instead of popping the report back stack.
        finish();
    }

    public void showHideInput(boolean isShow) {
        if (isShow) {
            cardTop.setVisibility(View.VISIBLE);
        } else {
            cardTop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isShow is reset and cardTop and the menu title are updated to match it.
        isShow = true;
        showHideInput(isShow);
        invalidateOptionsMenu();
    }

    @OnClick({R.id.btnMonth, R.id.btnView, R.id.btnType})
    public void onViewClicked(View view) {
        // btnMonth switches between the current and previous month and refreshes the period
        // fields, btnView builds the report, and btnType cycles its own text.
        switch (view.getId()) {
            case R.id.btnMonth:
               isCurrentMonth = !isCurrentMonth;
               setDateModels(isCurrentMonth);
                break;
            case R.id.btnView:
                setFragmentAndTitle();
                break;
            case R.id.btnType:
                // Any text other than First, ignoring case and including whatever the button
                // starts with, becomes First, so taps alternate between First and Second.
                if(btnType.getText().toString().equalsIgnoreCase("First")) {
                    btnType.setText("Second");
                } else {
                    btnType.setText("First");
                }
                break;
        }
    }
}
