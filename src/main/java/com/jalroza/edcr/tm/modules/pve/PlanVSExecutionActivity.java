/*
 * Shows today's plan-versus-execution report for the user passed in the launching intent, as a
 * searchable list. onCreate injects the services, binds the RecyclerView and, when online, getData
 * asks RequestServices for the report with this activity as the listener. getPlanListener receives
 * the response and hands the rows to setData. setData sorts the rows by MPO code and shift, turns
 * each row into a PlanAdapter with a header flag and a group number, and attaches the
 * FastItemAdapter. The search view in the options menu then filters that adapter by MPO or market
 * name.
 */
package com.jalroza.edcr.tm.modules.pve;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.UserConvert;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements PlanVsExeListener, so the report request delivers its result to getPlanListener.
 */
public class PlanVSExecutionActivity extends AppCompatActivity implements CallBackListener.PlanVsExeListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Inject
    RequestServices requestServices;
    /**
     * Created in onCreate and filled by setData; the search listeners check it for null before
     * filtering.
     */
    FastItemAdapter<PlanAdapter> fastAdapter;
    @Inject
    APIServices apiServices;

    @Inject
    Realm r;

    /**
     * User read from the intent extras; it stays null when the extras are missing, and getData
     * then only shows a toast.
     */
    UserConvert userConvert;
    DateModel dateModel;
    /**
     * Rebuilt from scratch on every setData call.
     */
    List<PlanAdapter> planAdapters;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_v_s_execution);
        // Injection must come before getData, which needs requestServices and apiServices.
        App.getComponent().inject(this);
        // Binding fills mRecyclerView, which must happen before it is used below.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The user is expected inside a Bundle stored under "data", under the key "TM".
        Bundle extras = getIntent().getBundleExtra("data");
        if (extras != null && !extras.isEmpty()) {
            userConvert = (UserConvert) extras.getSerializable("TM");

        }
        dateModel = DCRUtils.getToday();

        // Without a network the screen shows a toast and closes itself at once, without making a
        // request.
        if (ConnectionUtils.isNetworkConnected(this)) {
            getData();
        } else {
            ToastUtils.longToast(getString(R.string.internet_not_available));
            onBackPressed();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        fastAdapter = new FastItemAdapter<>();

    }

    public void getData() {
        // Builds day-month-year with the month turned into a number by DateTimeUtils. The same
        // string is sent as both the start and end date, so only one day is requested.
        String date = dateModel.getDay() + "-" + DateTimeUtils.getMonthNumber(dateModel.getMonth()) + "-" + dateModel.getYear();
        setTitle("Plan Exe day of " + date);


        if (userConvert != null) {
            requestServices.getMpoTmRsmPlanVsExecution(userConvert.getLocCode(), userConvert.getDesignation(), date, date,
                    this, this, apiServices);

        } else {
            ToastUtils.longToast("User Not found please login again.");
        }
    }

    @Override
    public void getPlanListener(ResponseDetail<PlanVsExecution> ResponseDetail) {

        if (ResponseDetail.getStatus().equalsIgnoreCase("TRUE")) {
            // A successful response with a null or empty list only shows a toast and leaves the
            // list as it was.
            if (ResponseDetail.getDataModelList() != null && ResponseDetail.getDataModelList().size() > 0) {
                List<PlanVsExecution> planVsExecutionList = ResponseDetail.getDataModelList();
                setData(planVsExecutionList);
            } else
                ToastUtils.longToast("Operation success but No data found");
        } else {

            // On failure with a message, setData is called with an empty list, so it adds no rows
            // and only sets the adapter.
            if (ResponseDetail.getMessage() != null) {
                ToastUtils.longToast("No plan vs execution found");
                List<PlanVsExecution> planVsExecutionList = new ArrayList<>();
                setData(planVsExecutionList);
            } else
                ToastUtils.longToast("No plan vs execution found");
        }

    }

    /**
     * Turns response rows into list items, grouped by MPO code; the caller must not pass null,
     * because the loop reads the size without a null check.
     */
    public void setData(List<PlanVsExecution> planVsExecutionList) {
        // Seed for the group comparison; the first row is handled by the i == 0 branch, so this
        // value is never compared.
        String previousMPL = " ";
        if (planVsExecutionList != null && planVsExecutionList.size() > 0) {

            // First sort: descending by shift name, e.g. "M" comes before "E".
            Collections.sort(planVsExecutionList, new Comparator<PlanVsExecution>() {
                @Override
                public int compare(final PlanVsExecution object1, final PlanVsExecution object2) {
                    return object2.getShiftName().compareTo(object1.getShiftName());
                }
            });

            // Collections.sort is stable, so this second sort by MPO code keeps the shift order
            // inside each code. The final order is code ascending, then shift descending.
            Collections.sort(planVsExecutionList, new Comparator<PlanVsExecution>() {
                @Override
                public int compare(final PlanVsExecution object1, final PlanVsExecution object2) {
                    return object1.getMPOCode().compareTo(object2.getMPOCode());
                }
            });
        }

        planAdapters = new ArrayList<>();
        int pos = 1;
        for (int i = 0; i < planVsExecutionList.size(); i++) {
            PlanVsExecution planVsExecution = planVsExecutionList.get(i);

            PlanAdapter planAdapter = new PlanAdapter();
            planAdapter.setAccompany(planVsExecution.getAccompany());
            planAdapter.setdCRGift(planVsExecution.getDCRGift());
            planAdapter.setdCRSample(planVsExecution.getDCRSample());
            planAdapter.setMarketName(planVsExecution.getMarketName());
            planAdapter.setdCRSelected(planVsExecution.getDCRSelected());
            planAdapter.setDate(planVsExecution.getDate());
            planAdapter.setDoctorName(planVsExecution.getDoctorName());
            planAdapter.setmPOCode(planVsExecution.getMPOCode());
            planAdapter.setmPOName(planVsExecution.getMPOName());
            planAdapter.setPlanGift(planVsExecution.getPlanGift());
            planAdapter.setPlanSample(planVsExecution.getPlanSample());
            planAdapter.setPlanSelected(planVsExecution.getPlanSelected());
            planAdapter.setRemark(planVsExecution.getRemark());
            // Only "m" or "M" becomes MORNING; any other shift value shows as EVENING.
            planAdapter.setShiftName(planVsExecution.getShiftName().equalsIgnoreCase("m") ? "MORNING" : "EVENING");
            // The list index becomes the item identifier.
            planAdapter.withIdentifier(i);

            // Starts a new group when the MPO code changes and resets the number. Codes A, A, B
            // give headers true, false, true and positions 1, 2, 1.
            if (i == 0) {
                planAdapter.setHeader(true);
            } else {

                if (previousMPL.equals(planVsExecution.getMPOCode())) {
                    planAdapter.setHeader(false);
                } else {
                    planAdapter.setHeader(true);
                    pos = 1;
                }
            }

            planAdapter.setPos(pos);
            ++pos;
            // Stores the trimmed code for comparison with the next row.
            previousMPL = planVsExecution.getMPOCode();
            planAdapters.add(planAdapter);
        }

        // Items are appended to whatever the adapter already holds.
        fastAdapter.add(planAdapters);
        mRecyclerView.setAdapter(fastAdapter);

        // Returning true hides an item, so a row stays only when its MPO name or market name
        // contains the query, ignoring case; e.g. query "dh" keeps market "Dhaka".
        fastAdapter.getItemAdapter().withFilterPredicate(new IItemAdapter.Predicate<PlanAdapter>() {
            @Override
            public boolean filter(PlanAdapter item, CharSequence constraint) {
                //return true if we should filter it out
                //return false to keep it
                return (!item.getmPOName().toLowerCase().contains(constraint.toString().toLowerCase())) &&
                        (!item.getMarketName().toLowerCase().contains(constraint.toString().toLowerCase()));
            }
        });

    }


    //------------- Search Functionality------------------------------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the report menu and wires its search view to the adapter filter.
        getMenuInflater().inflate(R.menu.global_report_menu, menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint("Search MPO or Market name");
        // Submit and each text change both run the same filter. Returning false leaves the
        // SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (fastAdapter != null) {
                    fastAdapter.getItemAdapter().filter(query);
                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (fastAdapter != null) {
                    fastAdapter.getItemAdapter().filter(newText);
                }
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Up navigation closes the screen; the method returns true for every item, so nothing is
     * passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }
}
