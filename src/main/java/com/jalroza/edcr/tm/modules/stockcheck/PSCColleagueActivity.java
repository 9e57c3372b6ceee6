/*
 * Shows the MPO and SMPO colleagues stored in the local Realm database as a vertical list, and
 * opens PSCActivity for the tapped colleague. onCreate must inject the Realm and bind the
 * RecyclerView before setColleagueList runs, because getColleagueList queries Realm and the
 * adapter is attached to that view. The query result is kept in the colleagues field so the click
 * handler can map a tapped position back to its Colleagues record and pass its name, location code
 * and market name on in a Bundle.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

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
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.models.ui.IColleagueSelect;
import com.jalroza.edcr.tm.utils.RedirectUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PSCColleagueActivity extends AppCompatActivity {
    @BindView(R.id.colleagueList)
    RecyclerView colleagueList;

    FastItemAdapter<IColleagueSelect> fastAdapter;
    List<Colleagues> colleagues;
    @Inject
    Realm r;
    String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleague);
        // Injection has to come before setColleagueList, since the Realm field r stays null until
        // this call.
        App.getComponent().inject(this);
        ButterKnife.bind(this);
        // The "flag" extra from the starting Intent is used only in the action-bar title.
        flag = getIntent().getStringExtra("flag");
        getSupportActionBar().setTitle("Colleague List for  " + flag);

        setColleagueList();
    }

    public void setColleagueList() {

        colleagueList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        fastAdapter = new FastItemAdapter<>();
        // getColleagueList also fills the colleagues field, so the click listener below relies on
        // this call having run first.
        fastAdapter.add(getColleagueList());
        // Stable ids hold because getColleagueList gives each item a distinct identifier 1, 2, 3
        // and so on.
        fastAdapter.setHasStableIds(true);
        colleagueList.setAdapter(fastAdapter);


        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<IColleagueSelect>() {
            @Override
            public boolean onClick(View v, IAdapter<IColleagueSelect> adapter, IColleagueSelect item, int position) {

                Bundle bundle = new Bundle();
                // position indexes colleagues directly, which matches because the adapter items
                // were built in the same order from that same query result; the third row
                // (position 2) maps to colleagues.get(2).
                bundle.putString("name", colleagues.get(position).getName());
                bundle.putString("marketCode", colleagues.get(position).getLocCode());
                bundle.putString("marketName", colleagues.get(position).getMarketName());
                // Returning false leaves the click unconsumed, so FastAdapter can still pass it to
                // other handlers.
                RedirectUtils.goWithBundle(PSCColleagueActivity.this, PSCActivity.class, false, bundle);
                return false;
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();

        }

        // Every menu item is reported as handled, not only home.
        return true;
    }

    public List<IColleagueSelect> getColleagueList() {
        List<IColleagueSelect> listAdd = new ArrayList<>();
        // Keeps only records whose designation equals "MPO" or "SMPO" exactly.
        colleagues = r.where(Colleagues.class).equalTo("designation", "MPO").or().equalTo("designation", "SMPO").findAll();
        if (colleagues != null && colleagues.size() > 0) {
            long id = 1;
            // Inside the loop, colleagues names the single record and shadows the list field.
            for (Colleagues colleagues : colleagues) {
                IColleagueSelect colleagueSelect = new IColleagueSelect();
                colleagueSelect.setTxtDesignation(colleagues.getDesignation());
                colleagueSelect.setTxtName(colleagues.getName());
                colleagueSelect.setTxtCode(colleagues.getLocCode());
                colleagueSelect.setTxtID(colleagues.getEmpID());
                colleagueSelect.setTxtMarket(colleagues.getMarketName());
                colleagueSelect.withIdentifier(id);
                listAdd.add(colleagueSelect);
                id++;
            }
        } else {
            // On an empty result the user is asked to sync, and the empty list is still returned,
            // so the screen shows no rows.
            ToastUtils.shortToast("Colleague not available.Please sync All data");

        }


        return listAdd;

    }
}
