/*
 * Shows a list of colleagues and opens the edit screen chosen by the "flag" intent extra for the
 * one the user taps. onCreate reads the first Realm UserModel and picks which designation to list:
 * RSM when the user is a DSM, otherwise TM. For "TP CHANGE" the list comes from a server request
 * whose answer arrives in getColleagueListener. For every other flag it comes from local Realm
 * colleagues right away. getColleagueList fills the shared colleagues field in the same order as
 * the adapter items, so goWithActivity can use a clicked position directly as an index into
 * colleagues.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.models.ui.IColleagueSelect;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.ServerTM;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.RedirectUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements ServerTMListener so this activity can be handed to requestServices and receive the
 * server's colleague list back in getColleagueListener.
 */
public class TMListForEditPanelActivity extends AppCompatActivity implements CallBackListener.ServerTMListener {

    @BindView(R.id.colleagueList)
    RecyclerView colleagueList;

    /**
     * deg starts as "TM" and is replaced only when the user has a designation; flag has no default
     * and comes from the intent.
     */
    String flag, deg = "TM";

    @Inject
    Realm r;

    UserModel userModel;

    @Inject
    RequestServices requestServices;
    DateModel dateModel;

    FastItemAdapter<IColleagueSelect> fastAdapter;

    @Inject
    APIServices apiServices;

    /**
     * Rows currently shown, index-aligned with the adapter items; replaced on every
     * getColleagueList call and read by position in goWithActivity.
     */
    List<Colleagues> colleagues;
    AppCompatActivity appCompatActivity;

    /**
     * Takes the first UserModel in Realm. When there is none it toasts and calls finish(), but
     * finish only schedules closing, so onCreate keeps running with a null userModel; that is why
     * later code tests userModel for null.
     */
    public void getUserInfo() {
        userModel = r.where(UserModel.class).findFirst();
        if (userModel == null) {
            ToastUtils.longToast("No Data Found!!");
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleague);
        // Injection must come before getUserInfo, which queries the injected Realm r.
        App.getComponent().inject(this);
        // Binding assigns colleagueList, which is used a few lines below.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        appCompatActivity = this;
        getUserInfo();

        dateModel = DCRUtils.getMonth(false);
        flag = getIntent().getStringExtra("flag");
        // Example: designation "dsm" gives "RSM"; "TM", "SM" or an empty designation leave "TM".
        if (userModel != null && !TextUtils.isEmpty(userModel.getDesignation())) {
            deg = userModel.getDesignation().equalsIgnoreCase("DSM") ? "RSM" : "TM";
        }
        // With flag "BILL" and a TM user the title reads "TM List for BILL".
        getSupportActionBar().setTitle(deg + " List for " + flag);
        colleagueList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fastAdapter = new FastItemAdapter<>();
        // Stable ids rely on the identifiers 1..n that getColleagueList sets on each item.
        fastAdapter.setHasStableIds(true);
        colleagueList.setAdapter(fastAdapter);
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<IColleagueSelect>() {
            @Override
            public boolean onClick(View v, IAdapter<IColleagueSelect> adapter, IColleagueSelect item, int position) {

                // The position passed here is the row's adapter position, which matches the index
                // of the same colleague in colleagues.
                goWithActivity(position);
                return false;
            }
        });
        // The flag is matched ignoring case here, while the switch in goWithActivity matches the
        // exact strings.
        if (flag.equalsIgnoreCase("TP CHANGE")) {
            getLiveData();
        } else {
            setColleagueList(null);
        }
    }

    /**
     * Appends the built items to whatever the adapter already holds; it does nothing if the
     * adapter has not been created yet.
     */
    public void setColleagueList(List<ServerTM> serverTMList) {
        if (fastAdapter != null) {
            fastAdapter.add(getColleagueList(serverTMList));
        }
    }

    /**
     * Queries the server with the user's location code, the year and month from
     * DCRUtils.getMonth(false), and the user's designation; this activity is passed as the
     * callback.
     */
    public void getLiveData() {
        if (userModel != null) {
            requestServices.getHASTMChangeTPColleague(userModel.getLocCode(), dateModel.getYear(), dateModel.getMonth(), userModel.getDesignation(), this, this, apiServices);
        } else {
            ToastUtils.longToast("User not found.please login again");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every menu item, so all selections count as handled; only home triggers
        // an action.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return true;
    }

    /**
     * With null input, lists every Realm colleague whose designation equals deg. Otherwise it
     * looks up each ServerTM by locCode and keeps the first match, skipping codes with no local
     * row, so five server entries with one unknown code give four rows. Empty results toast and
     * return an empty list.
     */
    public List<IColleagueSelect> getColleagueList(List<ServerTM> code) {

        List<IColleagueSelect> items = new ArrayList<>();
        if (code == null) {
            colleagues = r.where(Colleagues.class).equalTo("designation", deg.trim()).findAll();
        } else {
            colleagues = new ArrayList<>();
            for (ServerTM serverTMData : code) {
                // Only the first colleague with that location code is used; duplicates are
                // ignored.
                Colleagues colleagues1 = r.where(Colleagues.class).equalTo("locCode", serverTMData.getLocCode()).findFirst();
                if (colleagues1 != null) {
                    colleagues.add(colleagues1);
                }
            }
        }
        if (colleagues != null && colleagues.size() > 0) {
            long identifier = 1;
            for (Colleagues colleague : colleagues) {
                IColleagueSelect iColleague = new IColleagueSelect();
                iColleague.setTxtCode(colleague.getLocCode());
                iColleague.setTxtID(colleague.getEmpID());
                iColleague.setTxtMarket(colleague.getMarketName());
                iColleague.setTxtName(colleague.getName());
                iColleague.setTxtDesignation(colleague.getDesignation());
                // Identifiers count up from 1 in list order, so three colleagues get 1, 2 and 3.
                iColleague.withIdentifier(identifier);
                items.add(iColleague);
                identifier++;
            }
        } else {
            ToastUtils.shortToast("No " + deg + " available!!");
        }
        return items;
    }

    @Override
    public void getColleagueListener(ResponseDetail<ServerTM> data) {
        // The status must equal "TRUE" ignoring case. A success with no data only toasts and
        // leaves the screen open, while any other status or a null response shows a dialog that
        // closes the activity.
        if (data != null && data.getStatus() != null && data.getStatus().equalsIgnoreCase("TRUE")) {
            if (data.getDataModelList() != null && data.getDataModelList().size() > 0) {
                setColleagueList(data.getDataModelList());
            } else {
                ToastUtils.shortToast("Colleague list empty");
            }
        } else {
            setFinishDialog("No " + deg + " has send Change TP");
        }
    }

    /**
     * Builds a "Change TP" message dialog whose OK button finishes this activity.
     */
    public void setFinishDialog(String finishText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(finishText);
        builder.setTitle("Change TP");
        builder.setIcon(R.drawable.ic_message_black_36dp);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Sends the tapped colleague to the target screen for the flag. "TP" and "TP CHANGE" both open
     * TPActivity with operation 0 and 1 and set IS_SUPER. "BILL" puts the location code under both
     * marketCode and userID, and the territory code under regionCode. "FORTNIGHT" sends operation
     * 2 with the market name. Any other flag does nothing. The key names must match what each
     * target reads.
     */
    public void goWithActivity(int position) {

        Bundle bundle;

        switch (flag) {
            case "TP CHANGE":
                bundle = new Bundle();
                bundle.putString("name", colleagues.get(position).getName());
                bundle.putString("marketCode", colleagues.get(position).getLocCode());
                bundle.putInt("operation", 1);
                bundle.putString("deg", colleagues.get(position).getDesignation());
                bundle.putBoolean("IS_SUPER", true);
                RedirectUtils.goWithBundle(this, TPActivity.class, false, bundle);
                break;
            case "BILL":

                bundle = new Bundle();
                bundle.putString("name", colleagues.get(position).getName());
                bundle.putString("marketCode", colleagues.get(position).getLocCode());
                bundle.putString("userID", colleagues.get(position).getLocCode());
                bundle.putString("empID", colleagues.get(position).getEmpID());
                bundle.putString("deg", colleagues.get(position).getDesignation());
                bundle.putBoolean("isSuper", true);
                bundle.putString("regionCode", colleagues.get(position).getTerritoryCode());
                RedirectUtils.goWithBundle(this, BillActivity.class, false, bundle);
                break;
            case "FORTNIGHT":
                bundle = new Bundle();
                bundle.putString("name", colleagues.get(position).getName());
                bundle.putString("marketCode", colleagues.get(position).getLocCode());
                bundle.putString("marketName", colleagues.get(position).getMarketName());
                bundle.putInt("operation", 2);
                RedirectUtils.goWithBundle(this, FortnightEditActivity.class, false, bundle);
                break;

            case "TP":
                bundle = new Bundle();
                bundle.putString("name", colleagues.get(position).getName());
                bundle.putString("marketCode", colleagues.get(position).getLocCode());
                bundle.putInt("operation", 0);
                bundle.putString("deg", colleagues.get(position).getDesignation());
                bundle.putBoolean("IS_SUPER", true);
                RedirectUtils.goWithBundle(this, TPActivity.class, false, bundle);
                break;
        }
    }
}
