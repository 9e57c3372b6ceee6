/*
 * Fetches today's tour plans for the colleagues under a user from the server and shows each plan
 * as a list row. Morning and evening details are resolved against colleagues stored locally, and
 * tapping a row opens a per-colleague view. onCreate reads the "user_id" and "designation" extras,
 * derives the current month and year, and calls getTPList. The network result arrives on the main
 * thread and flows through generateColleagueTP into setAdapter. The subscription is held in
 * compositeDisposable, which onDestroy clears so a late response does not reach a destroyed
 * activity.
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

import javax.inject.Inject;

public class TMTodayTourActivity extends AppCompatActivity {

    @Inject
    Realm r;

    @Inject
    APIServices apiServices;
    LoadingDialog loadingDialog;

    AppCompatActivity appCompatActivity;
    /**
     * Collects the request subscription so onDestroy can dispose of it.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    FastItemAdapter<IColleagueTPList> fastAdapter;
    @BindView(R.id.tpList)
    RecyclerView tpList;

    String userID;
    String designation;
    String month;
    String year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tp_list);
        App.getComponent().inject(this);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        appCompatActivity = this;
        loadingDialog = LoadingDialog.newInstance(TMTodayTourActivity.this, "Please Wait...");

        Intent intent = getIntent();
        userID = intent.getStringExtra("user_id");
        designation = intent.getStringExtra("designation");
        // Month and year both come from DCRUtils.getToday and are sent as strings to
        // getTMRSMTPList.
        month = StringUtils.apendZero(DCRUtils.getToday().getMonth());
        year = DCRUtils.getToday().getYear() + "";

        // A designation of dsm (ignoring case) titles the screen for RSMs; any other value titles
        // it for TMs.
        if(designation.equalsIgnoreCase("dsm"))
            getSupportActionBar().setTitle("Today's TP of RSM");
        else
            getSupportActionBar().setTitle("Today's TP of TM");

        getTPList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    public void getTPList() {
        // The dialog is dismissed in both onComplete and onError, so it closes whether or not the
        // request succeeds.
        loadingDialog.show();
        compositeDisposable.add(
                apiServices.getTMRSMTPList(userID, designation, year, month)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<ResponseMaster<ColleagueTPMaster>>() {
                            @Override
                            public void onComplete() {
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                ToastUtils.shortToast(StringConstants.SERVER_ERROR_MSG);
                            }

                            @Override
                            public void onNext(ResponseMaster<ColleagueTPMaster> response) {
                                // Only a response whose status matches SERVICE_RESPONSE_STATUS
                                // (ignoring case) and whose data list is non-empty reaches
                                // generateColleagueTP. Otherwise no adapter is set and the screen
                                // stays empty.
                                if (response != null && response.getStatus() != null && response.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)
                                        && response.getDataModelList() != null && response.getDataModelList().size() > 0) {
                                    generateColleagueTP(response.getDataModelList());
                                }
                            }
                        })
        );
    }

    /**
     * Builds one row per plan master. The master's userGroup is matched against a colleague's
     * locCode to fill the row header. Each shift entry then fills either the morning or the
     * evening fields.
     */
    public void generateColleagueTP(List<ColleagueTPMaster> colleagueTPMasters) {
        List<IColleagueTPList> tpList = new ArrayList<>();

        for(ColleagueTPMaster tpMaster: colleagueTPMasters) {
            IColleagueTPList colleagueTPList = new IColleagueTPList();

            Colleagues colleagues = r.where(Colleagues.class).equalTo("locCode", tpMaster.getUserGroup()).findFirst();
            // When no colleague matches, userGroup stays unset on the row, and the tap handler in
            // setAdapter then ignores it.
            if(colleagues != null) {
                colleagueTPList.setColleagueInfo(colleagues.getName() + " [" + colleagues.getEmpID() + "]  Market: " + colleagues.getMarketName());
                colleagueTPList.setUserGroup(colleagues.getLocCode());
            } else {
                colleagueTPList.setColleagueInfo("Colleague Info Not Found...");
            }

            for(TPForSend send: tpMaster.getTpList()) {
                // Shift name "m" (ignoring case) fills the morning fields, and every other name is
                // treated as evening. A later entry for the same shift therefore overwrites an
                // earlier one.
                if(send.getShiftName().equalsIgnoreCase("m")) {
                    colleagueTPList.setMorningContact(send.getMeetingPlace());
                    colleagueTPList.setMorningNDA(send.getAllowanceNature());
                    colleagueTPList.setMorningRT(send.getTime());
                    colleagueTPList.setMorningShiftType(send.getShiftType());

                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder innerStringBuilder = new StringBuilder();
                    // flag is empty before the first place and ", " after it, giving a
                    // comma-separated list with no leading separator. Places with codes A and B
                    // give "A, B".
                    String flag = "";
                    String innerFlag = "";

                    // The HashSet drops repeated work-with names, so several places with the same
                    // along-with colleague show that market once. Its iteration order is not the
                    // insertion order.
                    HashSet<String> subnames = new HashSet<>();
                    for(RealmPlace realmPlace: send.getSubDetailList()) {
                        stringBuilder.append(flag);
                        stringBuilder.append(realmPlace.getCode());
                        flag = ", ";
                        // alongWith is looked up as a locCode. If a colleague matches, their
                        // market name is shown; otherwise the raw alongWith value is shown.
                        Colleagues otherColleague = r.where(Colleagues.class).equalTo("locCode", realmPlace.getAlongWith()).findFirst();
                        if(otherColleague != null) {
                            subnames.add(otherColleague.getMarketName());
                        } else {
                            subnames.add(realmPlace.getAlongWith());
                        }
                    }

                    for(String name: subnames) {
                        innerStringBuilder.append(innerFlag);
                        innerStringBuilder.append(name);
                        innerFlag = ", ";
                    }

                    colleagueTPList.setMorningWorkWith(innerStringBuilder.toString());
                    colleagueTPList.setMorningPlacelist(stringBuilder.toString());
                    // The changed flag is set only from morning entries. It is true when
                    // changeStatus equals YES or the approved status, ignoring case.
                    colleagueTPList.setTPChanged((StringConstants.YES.equalsIgnoreCase(send.getChangeStatus()) || StringConstants.APPROVED_STATUS_APPROVED.equalsIgnoreCase(send.getChangeStatus())));
                } else {
                    // Mirrors the morning branch for the evening fields, but sets no changed flag.
                    colleagueTPList.setEveningContact(send.getMeetingPlace());
                    colleagueTPList.setEveningNDA(send.getAllowanceNature());
                    colleagueTPList.setEveningRT(send.getTime());
                    colleagueTPList.setEveningShiftType(send.getShiftType());

                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder innerStringBuilder = new StringBuilder();
                    String flag = "";
                    String innerFlag = "";

                    HashSet<String> subnames = new HashSet<>();
                    for(RealmPlace realmPlace: send.getSubDetailList()) {
                        stringBuilder.append(flag);
                        stringBuilder.append(realmPlace.getCode());
                        flag = ", ";
                        Colleagues otherColleague = r.where(Colleagues.class).equalTo("locCode", realmPlace.getAlongWith()).findFirst();
                        if(otherColleague != null) {
                            subnames.add(otherColleague.getMarketName());
                        } else {
                            subnames.add(realmPlace.getAlongWith());
                        }
                    }

                    for(String name: subnames) {
                        innerStringBuilder.append(innerFlag);
                        innerStringBuilder.append(name);
                        innerFlag = ", ";
                    }

                    colleagueTPList.setEveningWorkWith(innerStringBuilder.toString());
                    colleagueTPList.setEveningPlacelist(stringBuilder.toString());
                }
            }

            tpList.add(colleagueTPList);
        }
        setAdapter(tpList);
    }

    public void setAdapter(List<IColleagueTPList> iColleagueTPListList) {
        // The layout manager and adapter are created anew on each call, replacing any earlier
        // list.
        tpList.setLayoutManager(new LinearLayoutManager(TMTodayTourActivity.this, RecyclerView.VERTICAL, false));
        fastAdapter = new FastItemAdapter<>();
        fastAdapter.add(iColleagueTPListList);
        fastAdapter.setHasStableIds(true);
        tpList.setAdapter(fastAdapter);

        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<IColleagueTPList>() {
            @Override
            public boolean onClick(View v, IAdapter<IColleagueTPList> adapter, IColleagueTPList item, int position) {
                // Rows without a userGroup do nothing on tap. Other rows open MPOTodayTourActivity
                // with that locCode as user_id and designation TM.
                if(item.getUserGroup() != null) {
                    Intent intent = new Intent(appCompatActivity, MPOTodayTourActivity.class);
                    intent.putExtra("user_id", item.getUserGroup());
                    intent.putExtra("designation", "TM");
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the pending request so its callbacks never reach the destroyed activity.
        compositeDisposable.clear();
    }
}
