/*
 * Lets the user pick, for one morning or evening shift, which colleagues' tour-plan places to work
 * along with, and returns the picks to the caller. onCreate reads the shift, a designation and the
 * earlier picks from the "data" bundle, then asks the request service for tour plans. The reply
 * arrives in onSuccess, which joins each colleague stored in Realm with that colleague's tour-plan
 * rows into expandable FastMPO entries, then builds the list. fastPlaceList holds every place row
 * shown along with its clicked state, which onAddPlace and onRemovePlace keep in step. The save
 * button turns the clicked rows back into TPPlaceForTemp results.
 */
package com.jalroza.edcr.tm.modules.tp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.ShiftModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.models.response.UserTP;
import com.jalroza.edcr.tm.modules.tp.AddPlaceListener;
import com.jalroza.edcr.tm.modules.tp.model.FastMPO;
import com.jalroza.edcr.tm.modules.tp.model.FastPlaces;
import com.jalroza.edcr.tm.modules.tp.model.TPPlaceForTemp;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.networking.ResponseListener;
import com.jalroza.edcr.tm.utils.SystemUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorkWithActivity extends AppCompatActivity implements ResponseListener<ResponseDetail<UserTP>>, AddPlaceListener {

    private static final String TAG = "WorkAloneActivity";

    @Inject
    Realm r;

    @Inject
    RequestServices requestServices;

    @Inject
    APIServices apiServices;


    @BindView(R.id.rvMPO)
    RecyclerView rvMPO;

    @BindView(R.id.fabSave)
    FloatingActionButton fabSave;

    @BindView(R.id.etFilterPlace)
    EditText etFilterText;


    /**
     * Colleague rows for the list; onSuccess fills it and setRecyclerView hands it to the adapter.
     */
    List<FastMPO> fastMPOList;
    FastItemAdapter<FastMPO> fastAdapter;

    /**
     * Every place row built in onSuccess, across all colleagues. The save button reads its clicked
     * flags, so rows with the same code and colleague must be flipped together.
     */
    List<FastPlaces> fastPlaceList = new ArrayList<>();

    public UserModel userModel;

    boolean isMorning;


    /**
     * Picks passed in under "placeList". They pre-mark rows in onSuccess, then are cleared and
     * refilled on save and sent back as the result.
     */
    List<TPPlaceForTemp> tpPlaceForTempList = new ArrayList<>();
    ShiftModel shiftModel;

    /**
     * Designation chosen by the caller; for users other than TM or RSM it decides which colleagues
     * are listed.
     */
    String selectedDeg;

    /**
     * Takes the first UserModel stored in Realm as the user. If none is stored it stays null, and
     * then no request is sent and no list is built.
     */
    public void getUserInfo() {
        userModel = r.where(UserModel.class).findFirst();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_with);

        // Injection must run before anything uses r, which getUserInfo needs next.
        App.getComponent().inject(this);
        ButterKnife.bind(this);

        getUserInfo();


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        fastMPOList = new ArrayList<>();
        // The caller must pass a bundle under "data" holding "shift", "deg" and "placeList".
        Bundle bundle = getIntent().getBundleExtra("data");
        shiftModel = (ShiftModel) bundle.getSerializable("shift");
        selectedDeg = bundle.getString("deg");

        tpPlaceForTempList = (List<TPPlaceForTemp>) bundle.getSerializable("placeList");


        // With no shift there is nothing to plan, so the screen closes.
        if (shiftModel != null)
            isMorning = shiftModel.isMorning();
        else
            finish();

        setTitle("Work With: " + (isMorning ? "MORNING" : "EVENING"));

        fastAdapter = new FastItemAdapter<>();

        fabSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.hideSoftKeyboard(v, getApplicationContext());
                // The result is rebuilt from scratch from the clicked rows, so earlier picks that
                // were unticked drop out.
                tpPlaceForTempList.clear();


                for (FastPlaces modelClass : fastPlaceList) {
                    if (modelClass.isClicked()) {
                        TPPlaceForTemp tpPlace = new TPPlaceForTemp();
                        tpPlace.setCode(modelClass.getCode());
                        tpPlace.setShift(modelClass.getShift());
                        tpPlace.setAlongWith(modelClass.getAlongWith());
                        tpPlaceForTempList.add(tpPlace);
                    }
                }


                Intent intent = new Intent();
                // Sent back under the same "placeList" key it was read from, so the caller can
                // pass it in again next time.
                intent.putExtra("placeList", (Serializable) tpPlaceForTempList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        // Case-insensitive substring match on the colleague name. Returning true hides the item,
        // so a row stays only when its name contains the typed text: typing "nor" keeps "X[North]"
        // and hides "Y[South]".
        fastAdapter.getItemAdapter().withFilterPredicate(new IItemAdapter.Predicate<FastMPO>() {
            @Override
            public boolean filter(FastMPO item, CharSequence constraint) {
                String strTemp = item.getName().toLowerCase();
                String str = constraint.toString().toLowerCase();
                return !strTemp.contains(str);
            }
        });


        etFilterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters again on every keystroke.
                fastAdapter.getItemAdapter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // TM and RSM fetch by their own location and designation, while other users also send the
        // designation chosen by the caller. Either way the reply comes back through onSuccess,
        // because this activity is passed as the listener.
        if (userModel != null && (userModel.getDesignation().equalsIgnoreCase("TM") || userModel.getDesignation().equalsIgnoreCase("RSM")))
            requestServices.userTPRequest(this, apiServices, userModel.getLocCode(), userModel.getDesignation(), this, shiftModel);
        else if (userModel != null)
            requestServices.userTPRequest(this, apiServices,
                    userModel.getLocCode(), userModel.getDesignation(), this, shiftModel, selectedDeg);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setRecyclerView() {
        // Runs once per response, after onSuccess has filled fastMPOList.
        fastAdapter.add(fastMPOList);

        // Stable ids rest on the ids set in onSuccess.
        fastAdapter.setHasStableIds(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMPO.setLayoutManager(linearLayoutManager);
        rvMPO.setAdapter(fastAdapter);
        rvMPO.setItemAnimator(new DefaultItemAnimator());


        // Tapping a colleague toggles its expanded state and redraws the whole list, so its place
        // rows show or hide. Returning false leaves the event unconsumed.
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<FastMPO>() {
            @Override
            public boolean onClick(View v, IAdapter<FastMPO> adapter, FastMPO item, int position) {
                item.setExpand(!item.isExpand());
                fastAdapter.notifyAdapterDataSetChanged();
                return false;
            }
        });


        fastAdapter.withSelectable(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home arrow closes the screen, but true is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Leaving this way sets no result, so the caller gets no new place list.
        finish();
        super.onBackPressed();
    }

    /**
     * Only the single-response callback below is used by this screen.
     */
    @Override
    public void onSuccess(List<ResponseDetail<UserTP>> lResponse) {

    }

    @Override
    public void onSuccess(ResponseDetail<UserTP> response) {
        // Without a user there is no designation to choose colleagues by.
        if (userModel == null) return;
        String deg = userModel.getDesignation().trim();
        RealmResults<Colleagues> colleaguesList = null;

        // TM and RSM see all MPO and SMPO colleagues. For other users a chosen "MPO" also takes in
        // SMPO, and any other chosen designation is matched exactly.
        if (deg.equalsIgnoreCase("TM") || deg.equalsIgnoreCase("RSM")) {
            colleaguesList = r.where(Colleagues.class).equalTo("designation", "MPO").or().equalTo("designation", "SMPO").findAll();
        } else {
            if (selectedDeg != null && selectedDeg.equalsIgnoreCase("MPO")) {
                colleaguesList = r.where(Colleagues.class).equalTo("designation", "MPO").or().equalTo("designation", "SMPO").findAll();
            } else
                colleaguesList = r.where(Colleagues.class).equalTo("designation", selectedDeg).findAll();
        }


        List<UserTP> mpoTPModelList = response.getDataModelList();

        // The list is filled only when both tour plans and colleagues exist; setRecyclerView still
        // runs below, so otherwise an empty list is shown.
        if (mpoTPModelList != null && mpoTPModelList.size() > 0 && colleaguesList != null && colleaguesList.size() > 0) {
            // Colleague ids start at 1 and advance for every colleague, whether shown or not.
            int id = 1;
            for (Colleagues model : colleaguesList) {
                boolean eligibleToShow = false;
                FastMPO mpoModelClass = new FastMPO();
                mpoModelClass.setId(id);
                mpoModelClass.setName(model.getName() + "[" + model.getMarketName() + "]");

                // A place id is id + loopId, taken after id has advanced, and loopId rises once
                // per tour-plan row whether or not it matched. For the first colleague loopId
                // starts at 10 and id becomes 2, so row index 3 gets 2 + 13 = 15. The second
                // colleague's rows start at 3 + 20 = 23.
                int loopId = id * 10;
                id++;

                List<FastPlaces> placeModelList = new ArrayList<>();
                for (UserTP mpoTPModel : mpoTPModelList) {
                    FastPlaces placeModel = new FastPlaces();
                    // Only the colleague's own tour plan rows count as theirs.
                    if (mpoTPModel.getLocCode().equals(model.getLocCode())) {
                        placeModel.setCode(mpoTPModel.getInstituteCode());
                        placeModel.setName(mpoTPModel.getInstituteCode());

                        placeModel.setId(id + loopId);
                        // alongWith holds the colleague's location code; together with the
                        // institute code it forms the key used to match picks.
                        placeModel.setAlongWith(model.getLocCode());
                        // Shift is stored as "m" or "e".
                        placeModel.setShift(shiftModel.isMorning() ? "m" : "e");

                        // mark places that were already chosen before opening this screen
                        for (TPPlaceForTemp mpoPlaceModel : tpPlaceForTempList) {
                            // A prior pick must match on both institute code and colleague. It
                            // ticks this row and any earlier row with the same key, and expands
                            // the colleague so the tick is visible.
                            if (mpoPlaceModel.getCode().equals(mpoTPModel.getInstituteCode()) && mpoPlaceModel.getAlongWith().equals(model.getLocCode())) {
                                placeModel.setClicked(true);
                                onAddPlace(placeModel);
                                mpoModelClass.setExpand(true);
                            }
                        }

                        placeModelList.add(placeModel);
                        fastPlaceList.add(placeModel);
                        // A colleague is listed only if at least one tour-plan row belongs to
                        // them.
                        eligibleToShow = true;
                    }
                    loopId++;
                }

                if (eligibleToShow) {
                    mpoModelClass.setPlacesModels(placeModelList);
                    // Lets the item report ticks and unticks back to onAddPlace and onRemovePlace.
                    mpoModelClass.setAddPlaceListener(this);
                    fastMPOList.add(mpoModelClass);
                }
            }


        }
        setRecyclerView();
    }

    @Override
    public void onFailed() {
        // A failed request only logs, and the list is never built.
        Log.d(TAG, "onFailed: ");
    }

    @Override
    public void onAddPlace(FastPlaces model) {
        // Ticks every row with the same institute code and colleague, so duplicate rows stay in
        // step with the one tapped.
        for (FastPlaces lPlaces : fastPlaceList) {
            if (model.getCode().equals(lPlaces.getCode()) && model.getAlongWith().equals(lPlaces.getAlongWith())) {
                lPlaces.setClicked(true);
            }
        }
    }

    @Override
    public void onRemovePlace(FastPlaces model) {
        // The reverse of onAddPlace: it unticks every row with the same code and colleague.
        for (FastPlaces lPlaces : fastPlaceList) {
            if (model.getCode().equals(lPlaces.getCode()) && model.getAlongWith().equals(lPlaces.getAlongWith())) {
                lPlaces.setClicked(false);
            }
        }

    }


}
