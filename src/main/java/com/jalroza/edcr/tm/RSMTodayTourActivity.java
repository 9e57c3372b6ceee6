/*
 * Fetches tour-plan records for the user id and designation passed in the launching Intent and the
 * current year and month, and shows one list row per record. Each row gets colleague details
 * looked up in Realm by location code, plus morning and evening summaries built from the record's
 * shift entries. onCreate must inject dependencies before getTPList runs, because the request uses
 * apiServices and the row building uses realm. The network call lives in a CompositeDisposable
 * that onDestroy clears. Tapping a row whose colleague was found opens TMTodayTourActivity for
 * that colleague.
 */
package com.jalroza.edcr.tm;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.models.response.ColleagueTPMaster;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.models.response.IColleagueTPList;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.tp.model.RealmPlace;
import com.jalroza.edcr.tm.modules.tp.model.TPForSend;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.ResponseMaster;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.StringUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class RSMTodayTourActivity extends AppCompatActivity {
    @BindView(R.id.tpList)
    RecyclerView tpList;

    /**
     * Rebuilt from scratch on every setAdapter call rather than updated in place.
     */
    FastItemAdapter<IColleagueTPList> fastAdapter;
    /**
     * Filled once in onCreate and sent unchanged as the request parameters in getTPList.
     */
    String year, month, userID, designation;

    LoadingDialog loadingDialog;
    /**
     * Kept so the anonymous click listener in setAdapter has a Context for building its Intent.
     */
    AppCompatActivity appCompatActivity;
    /**
     * Holds the running request so onDestroy can stop it.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    APIServices apiServices;
    @Inject
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tp_list);
        // Must come before getTPList, since both apiServices and realm are null until injected.
        App.getComponent().inject(this);
        // Binding needs the layout from setContentView, otherwise tpList cannot be found.
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appCompatActivity = this;
        loadingDialog = LoadingDialog.newInstance(this, "Please Wait...");

        Intent intent = getIntent();

        userID = intent.getStringExtra("user_id");
        designation = intent.getStringExtra("designation");

        month = StringUtils.apendZero(DCRUtils.getToday().getMonth());
        year = DCRUtils.getToday().getYear() + "";

        // The designation extra must be present, because a missing extra is null and
        // equalsIgnoreCase on it throws. "dsm" in any letter case picks the RSM title, and every
        // other value picks the TM title.
        if (designation.equalsIgnoreCase("dsm")) {
            getSupportActionBar().setTitle("Today's TP of RSM");
        } else {
            getSupportActionBar().setTitle("Today's TP of TM");
        }
        getTPList();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts as Back. True is returned for every item, so no menu selection
        // reaches the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    public void getTPList() {
        // Shown before subscribing and hidden again in onComplete or onError, whichever ends the
        // stream.
        loadingDialog.show();

        // The call runs on the io scheduler and is observed on the main thread, so onNext may
        // touch views.
        compositeDisposable.add(apiServices.getTMRSMTPList(userID, designation, year, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseMaster<ColleagueTPMaster>>() {
                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error hides the dialog and tells the user the list could not be
                        // loaded.
                        loadingDialog.dismiss();
                        ToastUtils.shortToast(StringConstants.SERVER_ERROR_MSG);
                    }

                    @Override
                    public void onNext(ResponseMaster<ColleagueTPMaster> responseMaster) {

                        // Rows are built only for a non-null response whose status matches
                        // SERVICE_RESPONSE_STATUS, ignoring case, and whose data list is
                        // non-empty. In every other case the screen stays empty with no message,
                        // though onComplete still hides the dialog.
                        if (responseMaster != null) {
                            if (responseMaster.getStatus() != null) {
                                if (responseMaster.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                                    if (responseMaster.getDataModelList() != null) {
                                        if (responseMaster.getDataModelList().size() > 0) {
                                            generateColleagueTP(responseMaster.getDataModelList());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Makes one row per master record, in input order, then installs them all at once through
     * setAdapter.
     */
    public void generateColleagueTP(List<ColleagueTPMaster> colleagueTPMaster) {

        List<IColleagueTPList> tpdataList = new ArrayList<>();
        for (ColleagueTPMaster c : colleagueTPMaster) {
            IColleagueTPList data = new IColleagueTPList();
            // The colleague is the first Realm Colleagues whose locCode equals the record's user
            // group.
            Colleagues colleagues = realm.where(Colleagues.class).equalTo("locCode", c.getUserGroup()).findFirst();
            if (colleagues != null) {
                // For example, name N, employee id 7 and market M give "N [7]  Market: M", with
                // two spaces before "Market".
                String name = colleagues.getName() + " [" + colleagues.getEmpID() + "]  Market: " + colleagues.getMarketName();
                data.setColleagueInfo(name);
                // The user group is set only when the colleague is found, and the click handler
                // checks it, so "not found" rows do not navigate.
                data.setUserGroup(colleagues.getLocCode());
            } else {
                data.setColleagueInfo("Colleague Info Not Found...");
            }

            // Each entry overwrites the fields of its shift, so if two entries share a shift the
            // later one wins. A null shift name throws.
            for (TPForSend tp : c.getTpList()) {
                // "m" marks the morning shift, anything else is evening
                if (tp.getShiftName().equalsIgnoreCase("m")) {
                    data.setMorningContact(tp.getMeetingPlace());
                    data.setMorningNDA(tp.getAllowanceNature());
                    data.setMorningRT(tp.getTime());
                    data.setMorningShiftType(tp.getShiftType());

                    // The separator trick adds nothing before the first code and ", " before each
                    // later one, so codes A, B and C give "A, B, C".
                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder workWithBuilder = new StringBuilder();
                    String prevSeparatorA = "";
                    String prevSeparatorB = "";

                    // A HashSet drops duplicate work-with names. Two places done along with the
                    // same colleague give one name, but the printed order follows the set, not the
                    // order of the places.
                    Set<String> workWithNameSet = new HashSet<>();

                    for (RealmPlace place : tp.getSubDetailList()) {
                        stringBuilder.append(prevSeparatorA);
                        stringBuilder.append(place.getCode());
                        prevSeparatorA = ", ";


                        // Each alongWith code is shown as that colleague's market name, or as the
                        // raw code when no colleague matches it.
                        Colleagues colleagues1 = realm.where(Colleagues.class).equalTo("locCode", place.getAlongWith()).findFirst();
                        if (colleagues1 != null) {
                            workWithNameSet.add(colleagues1.getMarketName());
                        } else {
                            workWithNameSet.add(place.getAlongWith());
                        }
                    }


                    for (String s : workWithNameSet) {
                        workWithBuilder.append(prevSeparatorB);
                        workWithBuilder.append(s);
                        prevSeparatorB = ", ";
                    }

                    data.setMorningWorkWith(workWithBuilder.toString());
                    data.setMorningPlacelist(stringBuilder.toString());
                    // Only the morning branch sets the changed flag. It is true when the change
                    // status equals YES or APPROVED_STATUS_APPROVED, ignoring case, and the
                    // evening entry never affects it.
                    if (StringConstants.YES.equalsIgnoreCase(tp.getChangeStatus()) || StringConstants.APPROVED_STATUS_APPROVED.equalsIgnoreCase(tp.getChangeStatus())) {
                        data.setTPChanged(true);
                    } else {
                        data.setTPChanged(false);
                    }
                } else {

                    data.setEveningContact(tp.getMeetingPlace());
                    data.setEveningNDA(tp.getAllowanceNature());
                    data.setEveningRT(tp.getTime());
                    data.setEveningShiftType(tp.getShiftType());

                    // Builds the same place list and deduplicated work-with list as the morning
                    // branch, using the evening setters and no changed flag.
                    StringBuilder stringBuilder = new StringBuilder();
                    String prevSeparatorA = "";


                    StringBuilder workWithBuilder = new StringBuilder();
                    String prevSeparatorB = "";

                    Set<String> workWithNameSet = new HashSet<>();

                    for (RealmPlace place : tp.getSubDetailList()) {
                        stringBuilder.append(prevSeparatorA);
                        stringBuilder.append(place.getCode());
                        prevSeparatorA = ", ";

                        Colleagues colleagues1 = realm.where(Colleagues.class).equalTo("locCode", place.getAlongWith()).findFirst();
                        if (colleagues1 != null) {
                            workWithNameSet.add(colleagues1.getMarketName());
                        } else {
                            workWithNameSet.add(place.getAlongWith());
                        }
                    }


                    for (String s : workWithNameSet) {
                        workWithBuilder.append(prevSeparatorB);
                        workWithBuilder.append(s);
                        prevSeparatorB = ", ";
                    }

                    data.setEveningWorkWith(workWithBuilder.toString());
                    data.setEveningPlacelist(stringBuilder.toString());
                }
            }
            tpdataList.add(data);
        }
        setAdapter(tpdataList);
    }

    public void setAdapter(List<IColleagueTPList> data) {
        // A new layout manager and adapter are created on each call, replacing any earlier list.
        tpList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fastAdapter = new FastItemAdapter<>();
        fastAdapter.add(data);
        // Stable ids must be set before tpList.setAdapter registers an observer, because
        // RecyclerView rejects the change once observers exist.
        fastAdapter.setHasStableIds(true);
        tpList.setAdapter(fastAdapter);


        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<IColleagueTPList>() {
            @Override
            public boolean onClick(View v, IAdapter<IColleagueTPList> adapter, IColleagueTPList item, int position) {
                // Only rows with a resolved colleague navigate. The colleague's location code goes
                // out as user_id, and the designation is always "RSM".
                if (item.getUserGroup() != null) {
                    Intent intent = new Intent(appCompatActivity, TMTodayTourActivity.class);
                    intent.putExtra("user_id", item.getUserGroup());
                    intent.putExtra("designation", "RSM");
                    startActivity(intent);
                }
                // Returning false leaves the click unconsumed for FastAdapter's remaining
                // handling.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending request, so its callbacks no longer run against this
        // destroyed activity's dialog and views.
        compositeDisposable.clear();
    }
}
