/*
 * Lists the stored colleagues whose designation is RSM and, on a tap, passes the chosen one to a
 * screen picked by the "flag" intent extra. onCreate injects Realm, binds views, reads the first
 * UserModel and the flag, and then fills a FastItemAdapter from getColleagueList. getColleagueList
 * keeps the Realm results in the colleagues field, and the click handler indexes that field by
 * adapter position, so both lists must stay in the same order.
 */
package com.jalroza.edcr.tm;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.models.UserConvert;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.models.ui.IColleagueSelect;
import com.jalroza.edcr.tm.modules.editPanel.activitys.EditPanelMenuTMActivity;
import com.jalroza.edcr.tm.modules.reports.TMReportActivity;
import com.jalroza.edcr.tm.utils.RedirectUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RSMListActivity extends AppCompatActivity {


    /**
     * Holds this activity so the anonymous click listener can pass it to RedirectUtils.
     */
    AppCompatActivity appCompatActivity;
    @BindView(R.id.colleagueList)
    RecyclerView colleagueList;
    /**
     * Realm query results from getColleagueList; the click handler reads the tapped row from here.
     */
    List<Colleagues> colleagues;
    FastItemAdapter<IColleagueSelect> fastAdapter;
    /**
     * The intent extra "flag", which decides where a tap goes.
     */
    String flag;
    UserModel userModel;
    @Inject
    Realm r;

    public void getUserInfo() {
        userModel = r.where(UserModel.class).findFirst();
        if (userModel == null) {
            ToastUtils.longToast("No Data Found!!");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleague);
        // Injection runs before anything reads r.
        App.getComponent().inject(this);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        appCompatActivity = this;

        getUserInfo();

        flag = getIntent().getStringExtra("flag");

        getSupportActionBar().setTitle("Select RSM");


        colleagueList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        fastAdapter = new FastItemAdapter<>();
        fastAdapter.add(getColleagueList());
        // Stable IDs rely on the identifiers 1, 2, 3 and so on that getColleagueList sets, which
        // are unique per row.
        fastAdapter.setHasStableIds(true);
        colleagueList.setAdapter(fastAdapter);

        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<IColleagueSelect>() {
            @Override
            public boolean onClick(View v, IAdapter<IColleagueSelect> adapter, IColleagueSelect item, int position) {

                // position equals the index in colleagues because the adapter rows were built from
                // those results in the same order; for example, tapping the third row (position 2)
                // reads the third RSM.
                Colleagues colleagues1 = colleagues.get(position);

                // Copies the selected colleague's fields into a serializable UserConvert so it can
                // be passed between screens.
                UserConvert colleagues = new UserConvert();
                colleagues.setDesignation(colleagues1.getDesignation());
                colleagues.setDivisionCode(colleagues1.getDivisionCode());
                colleagues.setEmpID(colleagues1.getEmpID());
                colleagues.setLocCode(colleagues1.getLocCode());
                colleagues.setMarketName(colleagues1.getMarketName());
                colleagues.setName(colleagues1.getName());
                colleagues.setRegionCode(colleagues1.getRegionCode());
                colleagues.setTerritoryCode(colleagues1.getTerritoryCode());

                Bundle bundle = new Bundle();

                bundle.putSerializable("TM", colleagues);

                // Flags match case-insensitively. "epm" opens EditPanelMenuTMActivity with the
                // bundle, "rm" and "Doctor wise Location" open TMListActivity, and "report" opens
                // TMReportActivity; the last three pass the colleague with "RSM_TO_TM". Any other
                // flag does nothing.
                if (flag.equalsIgnoreCase("epm")) {
                    RedirectUtils.goWithBundleAndFlag(appCompatActivity, EditPanelMenuTMActivity.class, false, bundle, "ep");
                } else if (flag.equalsIgnoreCase("rm")) {
                    RedirectUtils.goWithColleague(appCompatActivity, TMListActivity.class, false, "rm", colleagues, "RSM_TO_TM");
                } else if (flag.equalsIgnoreCase("report")) {
                    RedirectUtils.goWithColleague(appCompatActivity, TMReportActivity.class, false, "report", colleagues, "RSM_TO_TM");
                } else if (flag.equalsIgnoreCase("Doctor wise Location")) {
                    new Bundle().putSerializable("TM", colleagues);
                    RedirectUtils.goWithColleague(appCompatActivity, TMListActivity.class, false, "Doctor wise Location", colleagues, "RSM_TO_TM");
                }

                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home acts like the back button, and every item returns true.
            onBackPressed();
        }
        return true;
    }

    public List<IColleagueSelect> getColleagueList() {

        List<IColleagueSelect> iColleagueSelects = new ArrayList<>();

        // Keeps only rows whose designation equals "RSM"; the field is replaced on every call.
        colleagues = r.where(Colleagues.class).equalTo("designation", "RSM").findAll();

        if (colleagues != null && colleagues.size() > 0) {
            // The counter starts at 1 and rises by one per row, which gives each item a distinct
            // identifier.
            long commentCounter = 1;

            for (Colleagues colleagues : colleagues) {
                IColleagueSelect iCommentSelect = new IColleagueSelect();
                iCommentSelect.setTxtCode(colleagues.getLocCode());
                iCommentSelect.setTxtDesignation(colleagues.getDesignation());
                iCommentSelect.setTxtID(colleagues.getEmpID());
                iCommentSelect.setTxtMarket(colleagues.getMarketName());
                iCommentSelect.setTxtName(colleagues.getName());
                iCommentSelect.withIdentifier(commentCounter++);
                iColleagueSelects.add(iCommentSelect);
            }
        } else {
            // With no matching rows, a toast is shown and an empty list is returned, so the screen
            // shows no rows.
            ToastUtils.shortToast("No RSM available!!");
        }
        return iColleagueSelects;
    }
}
