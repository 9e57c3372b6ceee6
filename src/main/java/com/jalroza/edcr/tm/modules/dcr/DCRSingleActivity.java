/*
 * Lists this month's doctors for one shift of today's daily call report, morning or evening, and
 * lets the user send a report for each doctor not yet done. onCreate reads the shift from the
 * launching intent and loads today's tour-plan place codes. onResume rebuilds the doctor rows from
 * Realm and binds a filterable adapter. Tapping an unsent row opens DCRSendDialogFragment with
 * this activity as its listener. A successful send comes back through onSuccess, which stores the
 * report and marks the row as sent.
 */
package com.jalroza.edcr.tm.modules.dcr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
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
import com.jalroza.edcr.tm.models.realm.DCRSendModel;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.response.DCRTempModel;
import com.jalroza.edcr.tm.models.response.Doctors;
import com.jalroza.edcr.tm.modules.tp.model.RealmTPPlace;
import com.jalroza.edcr.tm.modules.tp.model.TPForReceive;
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own DCRListener, so the send dialog can report results straight back to this screen.
 */
public class DCRSingleActivity extends AppCompatActivity implements
    DCRListener {


  /**
   * Realm instance set by the dependency injector in onCreate, before any query here runs.
   */
  @Inject
  Realm r;

  @BindView(R.id.dvrList)
  RecyclerView dvrList;

  @BindView(R.id.etFilterDoctor)
  EditText etFilterDoctor;
  /**
   * Today's date; month is 1-based, as DCRUtils.getToday returns it.
   */
  int day, month, year;
  DCRListener dcrListener;
  Calendar cal = Calendar.getInstance();
  /**
   * Cleared on each rebuild, but not filled by any code shown.
   */
  List<IDoctorsModel> morningDoctorList = new ArrayList<>();
  List<IDoctorsModel> eveningDoctorList = new ArrayList<>();
  FastItemAdapter<IDoctorsModel> fastAdapter = new FastItemAdapter<>();
  /**
   * Comma-joined place codes from today's tour plan for this shift, such as "A1,B2". Filled once
   * in onCreate and appended to without clearing, so a second getTPPlaces call would repeat codes.
   */
  StringBuilder strTPPlaces = new StringBuilder();
  public DCRSingleActivity activity;
  private final String TAG = "DCRSingleActivity";
  /**
   * Rows shown in the list; the indexes stored in the send dialog refer to this full, unfiltered
   * list.
   */
  List<IDoctorsModel> dvrIDoctors = new ArrayList<>();
  private boolean isMorning;

  public DCRSingleActivity() {
  }

  /**
   * Opens the screen for one shift; the flag is read back in onCreate and defaults to morning when
   * absent.
   */
  public static void start(Activity activity, boolean isMorning) {
    Intent starter = new Intent(activity, DCRSingleActivity.class);
    starter.putExtra("isMorning", isMorning);
    activity.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    App.getComponent().inject(this);
    setContentView(R.layout.activity_single_dcr);
    ButterKnife.bind(this);

    day = DCRUtils.getToday().getDay();
    month = DCRUtils.getToday().getMonth();
    year = DCRUtils.getToday().getYear();

    Intent intent = getIntent();
    if (intent != null && intent.getExtras() != null) {
      // Must be set before getTPPlaces runs, since the tour-plan query picks its shift ("m" or
      // "e") from this flag.
      isMorning = intent.getExtras().getBoolean("isMorning", true);
    }
    //setup toolbar
    if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(isMorning? "Send Morning DCR" : "Send Evening DCR");
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    getTPPlaces();
    activity = this;
      dcrListener = this;
  }

  /**
   * Rebuilds the rows for the current shift from Realm and rebinds a new adapter.
   */
  public void initializeDVR() {
      morningDoctorList.clear();
      eveningDoctorList.clear();
      if(isMorning){
          getMorningDoctor();
      }else {
          getEveningDoctor();
      }
       refreshList();
  }

    @Override
    public void onSuccess(int position, DCRTempModel dcrTempModel) {
        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                DCRSendModel dcrSendModel = new DCRSendModel();
                dcrSendModel.setMarketCode(dcrTempModel.getMarketCode());
                dcrSendModel.setSingle(dcrTempModel.isSingle());
                dcrSendModel.setAccompany(dcrTempModel.getAccompany());
                dcrSendModel.setTPFollowed(dcrTempModel.isTPFollowed());
                dcrSendModel.setDoctorID(dcrTempModel.getDoctorID());
                dcrSendModel.setDate(dcrTempModel.getDate());
                dcrSendModel.setMorning(dcrTempModel.isMorning());
                dcrSendModel.setRemarks(dcrTempModel.getRemarks());
                dcrSendModel.setDcrID(dcrTempModel.getDcrID());
                dcrSendModel.setAddressWord(dcrTempModel.getAddressWord());
                dcrSendModel.setKeyDoctorName(dcrTempModel.getKeyDoctorName());
                dcrSendModel.setDCR(dcrTempModel.isDCR());
                dcrSendModel.setDegree(dcrTempModel.getDegree());
                dcrSendModel.setDcrSubType(dcrTempModel.getDcrSubType());
                dcrSendModel.setNoOfInterns(dcrTempModel.getNoOfInterns());
                dcrSendModel.setDay(dcrTempModel.getDay());
                dcrSendModel.setMonth(dcrTempModel.getMonth());
                dcrSendModel.setYear(dcrTempModel.getYear());
                dcrSendModel.setUploaded(true);
                realm.insertOrUpdate(dcrSendModel);
            }
        });
        dvrIDoctors.get(position).setClicked(true);
        fastAdapter.notifyAdapterDataSetChanged();
        ToastUtils.longToast("DCR Sent Successfully....");
    }

    @Override
    public void onFailed(IDoctorsModel iDoctorsModel, int position) {
      ToastUtils.longToast("DCR Sending Failed....");
    }

    /**
     * Builds one row per distinct doctor ID for this month and year, sorted by name, using each
     * doctor's morning location as the row address. A row starts as sent when today's morning
     * reports include that doctor ID. For example, a morning report for doctor D7 marks D7's row,
     * but an evening report for D7 does not.
     */
    public void getMorningDoctor() {
    dvrIDoctors.clear();
    List<DCRSendModel> dcrSendModelList = r.where(DCRSendModel.class)
        .equalTo("day", day)
        .equalTo("month", month)
        .equalTo("year", year)
        .equalTo("isMorning", true)
        .findAll();

    RealmResults<Doctors> doctorsList = r.where(Doctors.class)
        .equalTo(Doctors.COL_MONTH, month)
        .equalTo(Doctors.COL_YEAR, year)
        .distinct(Doctors.COL_DID)
        .sort(Doctors.COL_NAME)
        .findAll();
    int i = 0;
    for (Doctors doctors : doctorsList) {
      IDoctorsModel doctorsModel = new IDoctorsModel();
      doctorsModel.setId(doctors.getdId());
      // Sequential index starting at 0 for each row in this build.
      doctorsModel.setIds(i++);
      doctorsModel.setName(doctors.getName());
      doctorsModel.setSpecial(doctors.getSpecial());
      doctorsModel.setDegree(doctors.getDegree());
      doctorsModel.setAddress(doctors.getMorningLoc());
      doctorsModel.setMarket(doctors.getMarketCode());
      doctorsModel.setClicked(false);
      for (DCRSendModel dcr : dcrSendModelList) {
        if (dcr.getDoctorID().equals(doctors.getdId())) {
          doctorsModel.setClicked(true);
          break;
        }
      }
      dvrIDoctors.add(doctorsModel);
    }
  }

  /**
   * Same as getMorningDoctor, but for evening reports and the doctor's evening location.
   */
  public void getEveningDoctor() {
    dvrIDoctors.clear();
    List<DCRSendModel> dcrSendModelList = r.where(DCRSendModel.class)
        .equalTo("day", day)
        .equalTo("month", month)
        .equalTo("year", year)
        .equalTo("isMorning", false)
        .findAll();
    RealmResults<Doctors> doctorsList = r.where(Doctors.class)
        .equalTo(Doctors.COL_MONTH, month)
        .equalTo(Doctors.COL_YEAR, year)
        .sort(Doctors.COL_NAME)
        .distinct(Doctors.COL_DID)
        .findAll();
    int i = 0;
    for (Doctors doctors : doctorsList) {
      IDoctorsModel doctorsModel = new IDoctorsModel();
      doctorsModel.setId(doctors.getdId());
      doctorsModel.setName(doctors.getName());
      doctorsModel.setSpecial(doctors.getSpecial());
      doctorsModel.setIds(i++);
      doctorsModel.setDegree(doctors.getDegree());
      doctorsModel.setAddress(doctors.getEveningLoc());
      doctorsModel.setMarket(doctors.getMarketCode());
      doctorsModel.setClicked(false);
      for (DCRSendModel dcr : dcrSendModelList) {
        if (dcr.getDoctorID().equals(doctors.getdId())) {
          doctorsModel.setClicked(true);
          break;
        }
      }
      dvrIDoctors.add(doctorsModel);
    }
  }

  /**
   * Makes a new adapter on every call. Any old adapter and earlier watchers are not removed; this
   * method only adds.
   */
  public void refreshList() {
    fastAdapter = new FastItemAdapter<>();
    fastAdapter.setHasStableIds(true);
    fastAdapter.add(dvrIDoctors);
    fastAdapter.withSelectable(false);
    fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<IDoctorsModel>() {
      @Override
      public boolean onClick(View v, IAdapter<IDoctorsModel> adapter,
          IDoctorsModel item, int position) {
        // Clears the filter; the row's place in the full list is passed, not the filtered position.
        fastAdapter.getItemAdapter().filter("");
        etFilterDoctor.setText("");


        // Rows already sent ignore taps, so a doctor cannot get a second report for the same shift
        // from this screen.
        if (!item.isClicked()) {
          // Matches the address against whole codes in the comma-joined list.
          boolean isMyTP = ("," + strTPPlaces.toString() + ",")
              .contains("," + item.getAddress() + ",");

          // Example: with places "A1,B2", the address B2 gives ",A1,B2," containing ",B2,", so
          // isMyTP is true; the address B gives false.
          DCRSendDialogFragment dcrSendDialogFragment = DCRSendDialogFragment
              .newInstance(item, dvrIDoctors.indexOf(item),
                  isMorning, isMyTP);
          dcrSendDialogFragment.dcrListener = dcrListener;
          dcrSendDialogFragment
              .show(getSupportFragmentManager(), "dialogSendDCR");
        }
        return false;
      }
    });

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
    dvrList.setLayoutManager(linearLayoutManager);
    dvrList.setAdapter(fastAdapter);


    // Compares the name case-insensitively, but compares the ID with the text exactly as typed.
    fastAdapter.getItemAdapter().withFilterPredicate(new IItemAdapter.Predicate<IDoctorsModel>() {
      @Override
      public boolean filter(IDoctorsModel item, CharSequence constraint) {
        return !item.getName().toLowerCase()
            .contains(constraint.toString().toLowerCase()) && !item
            .getId().contains(constraint.toString());
      }
    });

    // Each keystroke runs the filter on the adapter's current item list.
    etFilterDoctor.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        fastAdapter.getItemAdapter().filter(s);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // Home closes the screen; every menu item is reported as handled.
    if (item.getItemId() == android.R.id.home) {
           finish();
    }
    return true;
  }


  /**
   * Runs after onCreate and on each return to the screen. Rows therefore show the reports saved
   * while the screen was away.
   */
  @Override
  protected void onResume() {
    super.onResume();
    activity = this;
    dcrListener = this;
    initializeDVR();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

  }

  /**
   * Finds today's tour plan for this shift, matching the day as text and the month and year as
   * numbers. It then joins the codes of that plan's places with commas. When no plan exists, the
   * string stays empty and no row counts as a tour-plan place.
   */
  public void getTPPlaces() {
    DateModel dateModel = DCRUtils.getToday();
    TPForReceive latestTour = r.where(TPForReceive.class)
        .equalTo(TPForReceive.COL_DAY, String.valueOf(dateModel.getDay()))
        .equalTo(TPForReceive.COL_MONTH, dateModel.getMonth())
        .equalTo(TPForReceive.COL_YEAR, dateModel.getYear())
        .equalTo(TPForReceive.COL_SHIFT, isMorning?"m":"e")
        .findFirst();

    if (latestTour != null) {
      MyLog.show("LoadPreviousTP", "loadPreviousTP shift type" + latestTour.getShiftType());

      long tpId = latestTour.getLocalId();

      List<RealmTPPlace> realmRealmTPPlaces = getWorkPlaceList(tpId);
      String str = "";
      for (RealmTPPlace realmRealmTPPlace : realmRealmTPPlaces) {
        strTPPlaces.append(str).append(realmRealmTPPlace.getCode());
        str = ",";
      }
    }
  }

  /**
   * Returns every place stored under the given tour-plan local ID, or an empty result if there is
   * none.
   */
  public List<RealmTPPlace> getWorkPlaceList(long tourPlanId) {
    List<RealmTPPlace> realmRealmTPPlaces = r.where(RealmTPPlace.class)
        .equalTo(RealmTPPlace.COL_TP_ID, tourPlanId)
        .findAll();
    return realmRealmTPPlaces;
  }
}
