/*
 * Lets a user pick a report type, a colleague and either the current or the previous month, then
 * shows the matching report fragment in the report container. onCreate reads a UserConvert from
 * the intent's data bundle and sets the month fields. Each report-type selection rebuilds the
 * colleague spinner from Realm. Tapping View checks both selections and passes day, month, year
 * and the colleague's location code to the fragment. The month button flips between the current
 * and previous month, and a menu item hides or shows the input card, which onResume makes visible
 * again.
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
import com.jalroza.edcr.tm.modules.editPanel.fragment.TPFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRAccompanyFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRDoctorFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRMPOFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DVRSummaryFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DoctorCoverageFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DoctorWiseItemGivenFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.GWDSReportFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.ItemWiseDoctorFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.NoDCRDoctorFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.PWDSReportFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.PhysicalStockFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.PlanExeFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.VisitGapInfoFragment;
import com.jalroza.edcr.tm.modules.reports.ss.SampleStatementFragment;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ReportActivity extends AppCompatActivity {
    /**
     * Each key equals the position of its title in reportList, so position 1 "Tour Plan" maps to
     * KEY_TPFragment and position 14 "Doctor Wise Item" maps to KEY_DoctorWiseItem; reordering or
     * inserting titles means renumbering these keys.
     */
    private static final int KEY_TPFragment = 1;
    private static final int KEY_DoctorCoverageFragment = 2;
    private static final int KEY_DCRMPOFragment = 3;
    private static final int KEY_DVRSummaryFragment = 4;
    private static final int KEY_PlanExeFragment = 5;
    private static final int KEY_SampleStatementFragment = 6;
    private static final int KEY_ItemWiseDoctorFragment = 7;
    private static final int KEY_PWDSReportFragment = 8;
    private static final int KEY_GWDSReportFragment = 9;
    private static final int KEY_DoctorWiseItemFragment = 10;
    private static final int KEY_DCRAccompanyFragment = 11;
    private static final int KEY_PhysicalStockFragment = 12;
    private static final int KEY_NoDCRDoctorFragment = 13;
    private static final int KEY_DoctorWiseItem = 14;
    private static final int KEY_DCR_SUMMARY = 15;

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
    Resources res;
    Activity activity;
    UserConvert userConvert;

    /**
     * Tracks whether the input card is visible and picks the Hide or Show title in
     * onPrepareOptionsMenu.
     */
    boolean isShow = true;
    public DateModel dateModel, prevDateModel;

    /**
     * day holds the last day of the chosen month rather than today's day; all three values go into
     * the report arguments.
     */
    int day, month, year;
    /**
     * True means the current month and false the previous one; btnMonth flips it, and the DVR
     * summary report receives it as "is_current".
     */
    boolean isCurrentMonth = true;
    /**
     * Read from the intent and only logged.
     */
    String flag;

    /**
     * Index 0 is a placeholder that setFragmentAndTitle rejects, so real reports start at position
     * 1 to line up with the KEY_ constants.
     */
    List<String> reportList = new ArrayList<>(Arrays.asList("Select Report Type", "Tour Plan", "Doctor Coverage", "DCR summary of S/MPO",
            "DVR Summary", "Plan vs Execution", "Sample statement", "Item wise Doctors", "PWDS Report",
            "GWDS Report", "Doctor wise DOT Execution", "Accompany Info", "Physical Stock Check", "No DCR Yet",
            "Doctor Wise Item"));
    @Inject
    Realm r;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Injection supplies the Realm field r, which setMarketSpinner queries once the report
        // spinner fires its first selection.
        App.getComponent().inject(this);
        // Binding must come before setDateModels below, because that method writes the month name
        // into btnMonth.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        res = getResources();
        activity = this;

        Intent     receive = getIntent();
        flag      = receive.getStringExtra("flag");
        Bundle data              = receive.getBundleExtra("data");
        // When the bundle is missing or empty, userConvert stays null.
        if (data != null && !data.isEmpty()) {
            userConvert = (UserConvert) data.getSerializable("TM");
        }
        setDateModels(isCurrentMonth);

        dateModel = DCRUtils.getToday();


        ArrayAdapter<String> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, reportList);
        spReportType.setAdapter(adapter);
        spReportType.setSelection(0);

        // Every report-type change rebuilds the colleague list, so the colleague selection returns
        // to the placeholder after each switch.
        spReportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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

    /**
     * Fills the colleague spinner with Realm Colleagues whose territoryCode equals the user's
     * location code, leaving out designations TM and RSM.
     */
    public void setMarketSpinner() {
        List<Object> list = new ArrayList<>();
        List<Colleagues> colleagues = r.where(Colleagues.class).equalTo("territoryCode",userConvert.getLocCode())
                .notEqualTo("designation","TM").notEqualTo("designation","RSM").findAll();

        // The "Select Colleague" placeholder with an empty employee ID goes at index 0 only when
        // real colleagues exist.
        if (colleagues != null && colleagues.size()>0)
        {
            Colleagues c=new Colleagues();
            c.setName("Select Colleague");
            c.setEmpID("");
            list.add(c);
            list.addAll(colleagues);
        }else
        {
            // With no colleagues the list stays empty, so the spinner's selected position is -1
            // and the colleague check in setFragmentAndTitle stops the report.
            ToastUtils.shortToast("Colleague not available. Please sync All data");
        }

        // ArrayAdapter shows each item through its toString, so the Colleagues class decides the
        // text in the dropdown.
        ArrayAdapter<Object> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, list);
        spMarket.setAdapter(adapter);
        spMarket.setSelection(0);
    }


    /**
     * Sets day, month and year from either today's date model or the previous-month model and
     * shows the month name on btnMonth; both models are refreshed on every call.
     */
    public void setDateModels(boolean isCurrent) {
        dateModel = DCRUtils.getToday();
        prevDateModel = DCRUtils.getMonthPrevious(true);

        if (isCurrent) {
            day   = dateModel.getLastDay();
            year  = dateModel.getYear();
            month = dateModel.getMonth();
        } else {
            day   = prevDateModel.getLastDay();
            year  = prevDateModel.getYear();
            month = prevDateModel.getMonth();
        }

        btnMonth.setText(DateTimeUtils.getMonthForInt(month));
    }


    /**
     * Validates both spinners, then builds the fragment for the selected report and shows it as
     * the only report on the back stack.
     */
    public void setFragmentAndTitle() {
        if (spReportType.getSelectedItemPosition() == 0) {
            ToastUtils.longToast("Please Select Report Type.");
            return;
        }else  if (spMarket.getSelectedItemPosition() <= 0) {
            ToastUtils.longToast("Please Select Colleague.");
            return;
        }

        Fragment fragment = null;
        // A position above 0 means the item is a Colleagues object from Realm, not the
        // placeholder.
        Colleagues c = (Colleagues) spMarket.getSelectedItem();
        Bundle   b = new Bundle();
        b.putInt("day", day);
        b.putInt("month", month);
        b.putInt("year", year);
        // "market_code" carries the colleague's location code; the Doctor wise DOT Execution
        // report also receives the colleague's market code under "marketCode".
        b.putString("market_code", c.getLocCode());

        int pos = spReportType.getSelectedItemPosition();
        switch (pos) {
            case KEY_TPFragment:
                fragment = TPFragment.newInstance(year, month, c.getLocCode(),false,false);
                break;
            case KEY_DoctorCoverageFragment:
                fragment = new DoctorCoverageFragment();
                break;
            case KEY_DCRMPOFragment:
                fragment = new DCRMPOFragment();
                break;
            case KEY_DVRSummaryFragment:
                fragment = new DVRSummaryFragment();
                b.putBoolean("is_current",isCurrentMonth);
                break;
            case KEY_PlanExeFragment:
                fragment = new PlanExeFragment();
                break;
            case KEY_SampleStatementFragment:
                fragment = new SampleStatementFragment();
                break;
            case KEY_ItemWiseDoctorFragment:
                fragment = new ItemWiseDoctorFragment();
                break;

            case KEY_PWDSReportFragment:
                fragment = PWDSReportFragment.newInstance(year, month, c.getLocCode(), true);
                break;

            case KEY_GWDSReportFragment:
                fragment = GWDSReportFragment.newInstance(year, month, c.getLocCode(),true);
                break;

            case KEY_DoctorWiseItemFragment:
                fragment = new DCRDoctorFragment();
                b.putString("marketCode", c.getMarketCode());
                break;

            case KEY_DCRAccompanyFragment:
                fragment = new DCRAccompanyFragment();
                b.putString("designation",c.getDesignation());
                break;
            case KEY_PhysicalStockFragment:
                fragment = new PhysicalStockFragment();
                // This report receives the current user's designation and location code rather
                // than the selected colleague's.
                b.putString("tm_designation", userConvert.getDesignation());
                b.putString("tm_id", userConvert.getLocCode());
                break;
            case KEY_NoDCRDoctorFragment:
                fragment = new NoDCRDoctorFragment();
                break;
            case KEY_DoctorWiseItem:
                fragment = new DoctorWiseItemGivenFragment();
                b.putString("designation",c.getDesignation());
                break;
            default:fragment = new VisitGapInfoFragment();
                break;
        }
        // Tour Plan, PWDS and GWDS fragments get their arguments from newInstance, so b is not set
        // on them and does not replace those arguments.
        if (pos!=KEY_PWDSReportFragment&&pos!=KEY_GWDSReportFragment &&pos!=1)
        {
            fragment.setArguments(b);
        }

        // popBackStack only queues a pop, so the count stays the same during the loop and one pop
        // is queued for each existing entry before the new transaction.
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            getSupportFragmentManager().popBackStack();
        }
        // After the queued pops run, the back stack holds a single "report" entry.
        getSupportFragmentManager().beginTransaction().replace(R.id.reportContainer, fragment).addToBackStack("report").commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_hide:
                // invalidateOptionsMenu makes onPrepareOptionsMenu run again so the title matches
                // the new visibility.
                isShow = !isShow;
                showHideInput(isShow);
                invalidateOptionsMenu();
                break;

                // The up arrow goes through onBackPressed and so closes the activity.
                case android.R.id.home:
                onBackPressed();
                break;
            default:
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Returning false keeps the menu from being shown when the hide item is absent.
        if (menu == null || menu.findItem(R.id.action_hide) == null) {
            return false;
        } else {
            if (isShow) {
                menu.findItem(R.id.action_hide).setTitle("Hide");
            } else {
                menu.findItem(R.id.action_hide).setTitle("Show");
            }

        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {

            finish();
    }

    public void showHideInput(boolean isShow) {
        if (isShow)
            cardTop.setVisibility(View.VISIBLE);
        else
            cardTop.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset on resume, and the card and the menu title are brought in line with it.
        isShow = true;
        showHideInput(isShow);
        invalidateOptionsMenu();
    }

    @OnClick({R.id.btnMonth, R.id.btnView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnMonth:
                // Each tap switches between the current and previous month, so two taps return to
                // the current month; an open report keeps its old month until View is tapped
                // again.
                isCurrentMonth=!isCurrentMonth;
                setDateModels(isCurrentMonth);
                break;
            case R.id.btnView:
                setFragmentAndTitle();
                break;
        }
    }
}
