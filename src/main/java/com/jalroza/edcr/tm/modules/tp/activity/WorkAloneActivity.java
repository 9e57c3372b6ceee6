/*
 * Lists the distinct, non-empty morning or evening locations of the chosen month's doctors from
 * Realm. Places whose code matches an already picked place start ticked, and the user can toggle
 * any tick. Each row's ticked state lives in its FastPlaces object inside fastPlaceList, which the
 * click listener and the save button share. The save button turns the ticked rows into new
 * TPPlaceForTemp objects and finishes with RESULT_OK.
 */
package com.jalroza.edcr.tm.modules.tp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.response.Doctors;
import com.jalroza.edcr.tm.modules.tp.model.FastPlaces;
import com.jalroza.edcr.tm.modules.tp.model.TPPlaceForTemp;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen for picking the user's own places for one shift, worked without a colleague: the
 * morning or evening locations of the month's doctors. Takes a "data" bundle with "placeList"
 * (the places already picked), "month", "year" and "shift" (true for the morning), and returns
 * the ticked places as the "placeList" extra with RESULT_OK, each along with "Alone".
 */
public class WorkAloneActivity extends AppCompatActivity {

    @Inject
    Realm r;

    RecyclerView rvWorkPlace;
    FloatingActionButton fabSave;

    List<FastPlaces> fastPlaceList = new ArrayList<>();
    FastItemAdapter<FastPlaces> fastAdapter;
    /**
     * Set once from the bundle; it picks the location column, the title and each place's shift
     * letter.
     */
    boolean isMorning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_alone);
        App.getComponent().inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvWorkPlace = findViewById(R.id.rvWorkPlace);
        fabSave = findViewById(R.id.fabSave);

        Bundle bundle = getIntent().getBundleExtra("data");
        // The caller must supply the bundle with a placeList, since both are used without a null
        // check.
        List<TPPlaceForTemp> tpPlaceForTempList = (List<TPPlaceForTemp>) bundle.getSerializable("placeList");
        int month = bundle.getInt("month");
        int year = bundle.getInt("year");
        isMorning = bundle.getBoolean("shift");

        setTitle("Alone: " + (isMorning ? "MORNING" : "EVENING"));

        String locationColumn = isMorning ? Doctors.COL_MORNING_LOCATION : Doctors.COL_EVENING_LOCATION;
        // distinct keeps one doctor row per location, and sort orders the rows by that location,
        // so each place appears once, in ascending order.
        RealmResults<Doctors> doctorsList = r.where(Doctors.class)
                .equalTo(Doctors.COL_MONTH, month)
                .equalTo(Doctors.COL_YEAR, year)
                .distinct(locationColumn)
                .sort(locationColumn)
                .findAll();
        // Ids count only the kept rows: with locations "", "A" and "B", the empty one is skipped
        // and the places get ids 1 and 2.
        long id = 1;
        for (Doctors doctors : doctorsList) {
            String location = isMorning ? doctors.getMorningLoc() : doctors.getEveningLoc();
            if (TextUtils.isEmpty(location)) {
                continue;
            }
            FastPlaces place = new FastPlaces();
            place.setId(id++);
            place.setCode(location);
            place.setName(location);
            place.setShift(isMorning ? "m" : "e");
            place.setAlongWith("Alone");
            // Matched by code alone, so a place picked earlier with any along-with value is ticked
            // again here.
            for (TPPlaceForTemp picked : tpPlaceForTempList) {
                if (location.equals(picked.getCode())) {
                    place.setClicked(true);
                }
            }
            fastPlaceList.add(place);
        }

        fastAdapter = new FastItemAdapter<>();
        fastAdapter.add(fastPlaceList);
        fastAdapter.setHasStableIds(true);
        // FastAdapter's own selection is off. The tick is the item's clicked flag, which
        // notifyAdapterItemChanged redraws.
        fastAdapter.withSelectable(false);
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<FastPlaces>() {
            @Override
            public boolean onClick(View v, IAdapter<FastPlaces> adapter, FastPlaces item, int position) {
                item.setClicked(!item.isClicked());
                fastAdapter.notifyAdapterItemChanged(position);
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
        rvWorkPlace.setLayoutManager(new LinearLayoutManager(this));
        rvWorkPlace.setAdapter(fastAdapter);

        fabSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built from fastPlaceList in its sorted order. With nothing ticked, an empty list
                // is still returned with RESULT_OK.
                ArrayList<TPPlaceForTemp> places = new ArrayList<>();
                for (FastPlaces place : fastPlaceList) {
                    if (place.isClicked()) {
                        TPPlaceForTemp tpPlace = new TPPlaceForTemp();
                        tpPlace.setCode(place.getCode());
                        tpPlace.setShift(place.getShift());
                        tpPlace.setAlongWith(place.getAlongWith());
                        places.add(tpPlace);
                    }
                }
                Intent intent = new Intent();
                // The cast picks the Serializable overload of putExtra; ArrayList is Serializable.
                intent.putExtra("placeList", (Serializable) places);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving by Up sets no result, so the caller sees RESULT_CANCELED with no data.
            finish();
        }
        return true;
    }
}
