/*
 * Fetches the tour plans of the colleagues under one user for the current month and shows them as
 * a list. onCreate reads the user ID and designation from the launching intent and takes the month
 * and year from DCRUtils.getToday(). getTPList then calls the API on an IO thread and delivers the
 * result on the main thread. generateColleagueTP turns each returned master record into one
 * display row. It does this by joining the record with a locally stored colleague and splitting
 * its entries into morning and evening shifts, then passes the rows to setAdapter. The single
 * subscription lives in a CompositeDisposable that onDestroy clears.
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
import java.util.List;

import javax.inject.Inject;

public class MPOTodayTourActivity extends AppCompatActivity {

    @Inject
    APIServices apiServices;

    @Inject
    Realm r;

    @BindView(R.id.tpList)
    RecyclerView tpList;

    AppCompatActivity appCompatActivity;

    LoadingDialog loadingDialog;
    /**
     * Holds the network subscription so onDestroy can dispose it and no callback runs after the
     * activity is gone.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Request parameters for getMPOTPList, all set in onCreate before getTPList is called.
     */
    String userID, designation, month, year;

    FastItemAdapter<IColleagueTPList> fastAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tp_list);
        // Injection must come before getTPList, which uses apiServices, and before
        // generateColleagueTP, which queries r.
        App.getComponent().inject(this);
        // Binds tpList, which setAdapter needs once the response arrives.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appCompatActivity = this;
        loadingDialog = LoadingDialog.newInstance(appCompatActivity, "Please Wait...");
        Intent incomingIntent = getIntent();
        userID = incomingIntent.getStringExtra("user_id");
        designation = incomingIntent.getStringExtra("designation");
        // The month goes through StringUtils.apendZero before it is sent, while the year is sent
        // as its plain digits by concatenating the int with a String.
        month = StringUtils.apendZero(DCRUtils.getToday().getMonth());
        year = DCRUtils.getToday().getYear() + "";
        getSupportActionBar().setTitle("Today's MPO TP");
        // The request starts last, once every parameter it sends has been set.
        getTPList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so all menu selections count as handled even when nothing
        // is done.
        return true;
    }

    public void getTPList() {
        // The dialog shown here is closed in either onError or onComplete, whichever ends the
        // stream.
        loadingDialog.show();
        compositeDisposable.add(apiServices.getMPOTPList(userID, designation, year, month).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseMaster<ColleagueTPMaster>>() {
                    @Override
                    public void onNext(ResponseMaster<ColleagueTPMaster> TPMasterResponseMaster) {
                        // Rows are built only when the response is non-null, its status equals
                        // SERVICE_RESPONSE_STATUS ignoring case and the data list is non-empty.
                        // Otherwise the screen stays empty apart from the dialog closing.
                        if (TPMasterResponseMaster != null && TPMasterResponseMaster.getStatus() != null && TPMasterResponseMaster.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS) && TPMasterResponseMaster.getDataModelList() != null && TPMasterResponseMaster.getDataModelList().size() > 0) {
                            generateColleagueTP(TPMasterResponseMaster.getDataModelList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the dialog and show a short message. There is no retry.
                        loadingDialog.dismiss();
                        ToastUtils.shortToast(StringConstants.SERVER_ERROR_MSG);
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Builds one IColleagueTPList per master record, keeping the server's order, then replaces the
     * list's adapter with these rows.
     */
    public void generateColleagueTP(List<ColleagueTPMaster> models) {
        List<IColleagueTPList> tpLists = new ArrayList<>();

        for (ColleagueTPMaster tpMaster : models) {
            IColleagueTPList tpList = new IColleagueTPList();
            // Takes the first stored colleague whose locCode equals the record's user group. For
            // name N, employee ID 7 and market M the header reads "N [7]  Market: M", with two
            // spaces before Market.
            Colleagues thisColleague = r.where(Colleagues.class).equalTo("locCode", tpMaster.getUserGroup()).findFirst();
            if (thisColleague != null) {
                tpList.setColleagueInfo(thisColleague.getName() + " [" + thisColleague.getEmpID() + "] " + " Market: " + thisColleague.getMarketName());
            } else {
                tpList.setColleagueInfo("Colleague Info Not Found...");
            }

            // An entry whose shift name is "m" in any case fills the morning fields, and any other
            // shift name fills the evening fields. A later entry of the same shift overwrites an
            // earlier one.
            for (TPForSend send : tpMaster.getTpList()) {
                if (send.getShiftName().equalsIgnoreCase("m")) {
                    tpList.setMorningContact(send.getMeetingPlace());
                    tpList.setMorningNDA(send.getAllowanceNature());
                    tpList.setMorningRT(send.getTime());
                    tpList.setMorningShiftType(send.getShiftType());

                    StringBuilder placeBuilder = new StringBuilder();
                    // The spacer is empty before the first code and ", " after it, so codes A, B,
                    // C give "A, B, C" and an empty sub-detail list gives an empty string.
                    String spacer = "";
                    for (RealmPlace i : send.getSubDetailList()) {
                        placeBuilder.append(spacer).append(i.getCode());
                        spacer = ", ";
                    }

                    tpList.setMorningPlacelist(placeBuilder.toString());
                    // The changed flag comes only from the morning entry. It is true when that
                    // entry's change status equals YES or APPROVED_STATUS_APPROVED, ignoring case,
                    // and evening entries never set it.
                    tpList.setTPChanged(StringConstants.YES.equalsIgnoreCase(send.getChangeStatus()) || StringConstants.APPROVED_STATUS_APPROVED.equalsIgnoreCase(send.getChangeStatus()));
                } else {
                    tpList.setEveningContact(send.getMeetingPlace());
                    tpList.setEveningNDA(send.getAllowanceNature());
                    tpList.setEveningRT(send.getTime());
                    tpList.setEveningShiftType(send.getShiftType());

                    StringBuilder placeBuilder = new StringBuilder();
                    String spacer = "";
                    for (RealmPlace i : send.getSubDetailList()) {
                        placeBuilder.append(spacer).append(i.getCode());
                        spacer = ", ";
                    }

                    tpList.setEveningPlacelist(placeBuilder.toString());
                }
            }

            tpLists.add(tpList);
        }
        setAdapter(tpLists);
    }

    /**
     * Each call creates a fresh layout manager and adapter and swaps them into the RecyclerView,
     * so only the latest rows are shown.
     */
    public void setAdapter(List<IColleagueTPList> models) {
        tpList.setLayoutManager(new LinearLayoutManager(MPOTodayTourActivity.this, RecyclerView.VERTICAL, false));
        fastAdapter = new FastItemAdapter<>();
        fastAdapter.add(models);
        fastAdapter.setHasStableIds(true);
        tpList.setAdapter(fastAdapter);
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<IColleagueTPList>() {
            @Override
            public boolean onClick(View v, IAdapter<IColleagueTPList> adapter, IColleagueTPList item, int position) {
                // Returning false leaves the click unconsumed, so rows have no click action.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the pending request but keeps the container usable.
        compositeDisposable.clear();
    }
}
