/*
 * Lists the TM colleagues stored in the local Realm and, when one is tapped, copies that colleague
 * into a UserConvert and opens the screen chosen by the "flag" extra. onCreate injects the Realm,
 * binds views and reads the "flag", "link" and "user" extras. It then builds the list through
 * getColleagueList, which must run after those extras are read because "link" and "user" narrow
 * the query. The colleagues field filled by that query is shared with the click handler, which
 * looks up the tapped row by its position.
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
import com.jalroza.edcr.tm.models.UserConvert;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.models.ui.IColleagueSelect;
import com.jalroza.edcr.tm.modules.editPanel.activitys.ColleagueActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.EditPanelMenuTMActivity;
import com.jalroza.edcr.tm.modules.reports.ReportActivity;
import com.jalroza.edcr.tm.utils.RedirectUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TMListActivity extends AppCompatActivity {

    /**
     * Kept so the anonymous click listener can pass this activity to RedirectUtils.
     */
    AppCompatActivity appCompatActivity;
    /**
     * Result of the query in getColleagueList. The click handler indexes it by adapter position,
     * so it must stay in the same order as the adapter items.
     */
    List<Colleagues> colleagues;
    UserModel userModel;
    UserConvert convert;
    String flag;
    String link;

    @Inject
    Realm r;

    @BindView(R.id.colleagueList)
    RecyclerView colleagueList;
    FastItemAdapter<IColleagueSelect> fastAdapter;

    /**
     * Loads the first stored UserModel. If there is none, it shows a toast and calls finish.
     */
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
        // Injection has to come before anything reads r, because getUserInfo and getColleagueList
        // both query it.
        App.getComponent().inject(this);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appCompatActivity = this;
        getUserInfo();

        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        link = intent.getStringExtra("link");
        // Used only by getColleagueList to filter by region; it may be null.
        convert = (UserConvert) intent.getSerializableExtra("user");

        getSupportActionBar().setTitle("Select TM");

        colleagueList.setLayoutManager(new LinearLayoutManager(TMListActivity.this, RecyclerView.VERTICAL, false));
        fastAdapter = new FastItemAdapter<>();
        fastAdapter.add(getColleagueList());
        fastAdapter.setHasStableIds(true);
        colleagueList.setAdapter(fastAdapter);

        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<IColleagueSelect>() {
            @Override
            public boolean onClick(View v, IAdapter<IColleagueSelect> adapter, IColleagueSelect item, int position) {

                // The row is read from colleagues rather than from the tapped item, because the
                // item carries only display text and not the region, division or territory codes.
                Colleagues colleague = colleagues.get(position);
                UserConvert userConvert = new UserConvert();
                userConvert.setDesignation(colleague.getDesignation());
                userConvert.setDivisionCode(colleague.getDivisionCode());
                userConvert.setEmpID(colleague.getEmpID());
                userConvert.setLocCode(colleague.getLocCode());
                userConvert.setMarketName(colleague.getMarketName());
                userConvert.setName(colleague.getName());
                userConvert.setRegionCode(colleague.getRegionCode());
                userConvert.setTerritoryCode(colleague.getTerritoryCode());

                Bundle bundle = new Bundle();
                bundle.putSerializable("TM", userConvert);
                // Each flag value, compared ignoring case, maps to a target screen and a flag
                // string passed on. For example, "rm" opens ReportActivity with "rm". An
                // unrecognised flag does nothing.
                if (flag.equalsIgnoreCase("epm")) {
                    RedirectUtils.goWithBundleAndFlag(appCompatActivity, EditPanelMenuTMActivity.class, false, bundle, "ep");
                } else if (flag.equalsIgnoreCase("rm")) {
                    RedirectUtils.goWithBundleAndFlag(appCompatActivity, ReportActivity.class, false, bundle, "rm");
                } else if (flag.equalsIgnoreCase("Doctor wise Location")) {
                    Bundle passBundle = new Bundle();
                    passBundle.putSerializable("TM", userConvert);
                    RedirectUtils.goWithBundleAndFlag(appCompatActivity, ColleagueActivity.class, false, passBundle, "Doctor wise Location");
                }
                // Returning false leaves the click unconsumed for other FastAdapter handlers.
                return false;
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar Up item is acted on, yet every item is reported as handled by
        // returning true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    public List<IColleagueSelect> getColleagueList() {
        List<IColleagueSelect> iColleagueItems = new ArrayList<>();

        // Region filtering applies only when link equals RSM_TO_TM (ignoring case) and a user was
        // passed. Otherwise every colleague with designation TM is listed.
        if(link != null && link.equalsIgnoreCase("RSM_TO_TM") && convert != null) {
            colleagues = r.where(Colleagues.class).equalTo("designation", "TM").equalTo("regionCode", convert.getRegionCode()).findAll();
        }
        else {
            colleagues = r.where(Colleagues.class).equalTo("designation", "TM").findAll();
        }


        if (colleagues != null && colleagues.size() > 0) {
            // Identifiers start at 1 and follow query order, giving each row the stable id that
            // setHasStableIds relies on. For three colleagues the ids are 1, 2 and 3.
            long count = 1;
            for (Colleagues colleague : colleagues) {
                IColleagueSelect iColleagueItem = new IColleagueSelect();
                iColleagueItem.setTxtCode(colleague.getLocCode());
                iColleagueItem.setTxtDesignation(colleague.getDesignation());
                iColleagueItem.setTxtID(colleague.getEmpID());
                iColleagueItem.setTxtMarket(colleague.getMarketName());
                iColleagueItem.setTxtName(colleague.getName());
                iColleagueItem.withIdentifier(count);
                iColleagueItems.add(iColleagueItem);
                count++;
            }
        } else
            ToastUtils.shortToast("No TM available!!");
        return iColleagueItems;
    }

}
