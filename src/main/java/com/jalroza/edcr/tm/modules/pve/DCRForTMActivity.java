/*
 * Shows, for the current user, one row per TM with that TM's nested detail rows, titled with
 * today's date. onCreate loads today's date and the first stored user, then getData sends the
 * request. getFastTMDCR receives the answer and turns every outcome into a list for setTMList.
 * setTMList adds an empty row for each stored TM colleague the server left out and hands the list
 * to setData for sorting, display, filtering and click handling. The menu's search view filters
 * the shared fastAdapter, and tapping a row opens PlanVSExecutionActivity for that TM's location
 * code.
 */
package com.jalroza.edcr.tm.modules.pve;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.UserConvert;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseMaster;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.RedirectUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class DCRForTMActivity extends AppCompatActivity implements CallBackListener.TMDCRListener {

    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;
    @Inject
    Realm r;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Kept so the anonymous click listener in setData can pass this activity to RedirectUtils.
     */
    AppCompatActivity activity;

    /**
     * Today's date from DCRUtils; used only to build the screen title, not sent with the request.
     */
    DateModel dateModel;
    /**
     * First stored UserModel; when it is null, getData shows a toast and sends no request.
     */
    UserModel userModel;
    /**
     * One outer adapter shared by setData and the search listener; it is created at the end of
     * onCreate, and setData adds to it without null checks.
     */
    FastItemAdapter<FastTMDCRList> fastAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_v_s_execution);
        App.getComponent().inject(this);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = this;
        dateModel = DCRUtils.getToday();
        userModel = r.where(UserModel.class).findFirst();
        // The rows come only from the network request, so without a connection the user is told
        // and sent back.
        if (ConnectionUtils.isNetworkConnected(this)) {
            getData();
        } else {
            ToastUtils.longToast(getString(R.string.internet_not_available));
            onBackPressed();
        }
        // These lines run even when onBackPressed was called above, so fastAdapter is always
        // assigned once onCreate returns.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        fastAdapter = new FastItemAdapter<>();
    }


    public void getData() {
        // Day, month number and year are joined with hyphens, with no zero padding added here.
        String date = dateModel.getDay() + "-" + DateTimeUtils.getMonthNumber(dateModel.getMonth()) + "-" + dateModel.getYear();
        setTitle("Plan Exe day of " + date);
        if (userModel != null)
            requestServices.getTmRsmPlanVsExecution(userModel.getLocCode(), userModel.getDesignation(), this, this, apiServices);
        else
            ToastUtils.longToast("User Not found please login again.");
    }

    public void setData(List<FastTMDCRList> tmdcrLists) {
        // Sorts in descending order of TM location code, because t1 is compared against the first
        // argument: codes "A1" and "B2" come out as B2, then A1.
        if (tmdcrLists != null && tmdcrLists.size() > 0)
            Collections.sort(tmdcrLists, new Comparator<FastTMDCRList>() {
                @Override
                public int compare(FastTMDCRList tmdcrList, FastTMDCRList t1) {
                    return t1.getTmLocCode().compareTo(tmdcrList.getTmLocCode());
                }
            });


        // Items are appended, not replaced, so any later call adds rows after the existing ones.
        fastAdapter.add(tmdcrLists);


        mRecyclerView.setAdapter(fastAdapter);
        // Returns false when the TM name or the market name contains the query (case-insensitive),
        // and true only when neither does; FastAdapter drops items for which the predicate returns
        // true. For example, the query "dha" keeps a row whose market name contains "Dhaka".
        fastAdapter.getItemAdapter().withFilterPredicate(new IItemAdapter.Predicate<FastTMDCRList>() {
            @Override
            public boolean filter(FastTMDCRList item, CharSequence constraint) {
                return item.getTmName().toLowerCase().contains(constraint.toString().toLowerCase()) ? false : !(item.getMarketName().toLowerCase().contains(constraint.toString().toLowerCase()));
            }
        });

        // Builds a UserConvert from the row's location code with designation "TM" and stores it
        // under the bundle key "TM" for PlanVSExecutionActivity; returning false leaves the click
        // unconsumed.
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<FastTMDCRList>()
        {
            @Override
            public boolean onClick(View v, IAdapter<FastTMDCRList> adapter, FastTMDCRList item, int position) {
                UserConvert selectedTerritory = new UserConvert();
                selectedTerritory.setLocCode(item.getTmLocCode());
                selectedTerritory.setDesignation("TM");
                Bundle bundle = new Bundle();
                bundle.putSerializable("TM", selectedTerritory);
                RedirectUtils.goWithBundleAndFlag(activity, PlanVSExecutionActivity.class, false, bundle, "pve");
                return false;
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.global_report_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint("Search TM or Territory name");

        // Both typing and submitting run the same filter, so results narrow with each keystroke;
        // the null check skips filtering when no adapter exists.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation goes back; true is returned for every item, so no selection reaches the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void getFastTMDCR(ResponseMaster<FastTMDCRList> responseMaster) {
        // Every outcome reaches setTMList, so stored TM colleagues appear even when the request
        // yields nothing. A null response, a status other than "TRUE" (any case), or an empty data
        // list becomes a new empty ArrayList. Only a TRUE status with at least one item passes the
        // server list through.
        if (responseMaster == null) {
            setTMList(new ArrayList<FastTMDCRList>());
        } else if (responseMaster.getStatus().equalsIgnoreCase("TRUE")) {
            if (responseMaster.getDataModelList() != null && responseMaster.getDataModelList().size() > 0) {
                setTMList(responseMaster.getDataModelList());
            } else {
                setTMList(new ArrayList<FastTMDCRList>());
            }
        } else {
            if (responseMaster.getMessage() != null) {
                setTMList(new ArrayList<FastTMDCRList>());
            } else {
                setTMList(new ArrayList<FastTMDCRList>());
            }
        }
    }


    public void setTMList(List<FastTMDCRList> tmdcrLists) {
        // Each TM colleague stored in Realm is matched against the server rows by location code,
        // ignoring case. Example: server rows A and B plus colleagues A, B and C add one
        // placeholder row, for C.
        RealmResults<Colleagues> tmList1 = r.where(Colleagues.class).equalTo("designation", "TM").findAll();
        List<UserConvert> tmNotMappedList = new ArrayList<>();
        for (Colleagues colleagues : tmList1) {
            boolean isFound = false;
            for (FastTMDCRList fastTMDCRList : tmdcrLists) {
                if ((fastTMDCRList.getTmLocCode()).equalsIgnoreCase(colleagues.getLocCode())) {
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                UserConvert userConvert = new UserConvert();
                userConvert.setLocCode(colleagues.getLocCode());
                userConvert.setName(colleagues.getName());
                userConvert.setMarketName(colleagues.getMarketName());
                tmNotMappedList.add(userConvert);
            }
        }

        for (UserConvert userConvert : tmNotMappedList) {
            FastTMDCRList deCode = new FastTMDCRList();
            // Placeholders get an empty detail list so FastTMDCRList.bindView has a list to add.
            // They are appended to tmdcrLists, which getFastTMDCR always supplies as a new
            // ArrayList or as the response's own list.
            deCode.setDataModelList(new ArrayList<ITMDCRList>());
            deCode.setMarketName(userConvert.getMarketName());
            deCode.setTmName(userConvert.getName());
            deCode.setTmLocCode(userConvert.getLocCode());
            tmdcrLists.add(deCode);
        }
        setData(tmdcrLists);
    }
}
