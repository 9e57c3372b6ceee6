/*
 * Edits the morning shift of a tour plan for one Day and broadcasts each edit as a TPForMorning
 * object over EventBus. On view creation it loads the saved morning record ("m" shift) from Realm,
 * splits its places into alone and along lists, and binds the spinners, contact field and place
 * list through updateUI. Listeners attached afterwards in handleSpinner rewrite tpForMorning and
 * post it after every change. The work-with and work-alone activities return edited place lists in
 * onActivityResult. A Day posted on EventBus reloads everything for the new date.
 */
package com.jalroza.edcr.tm.modules.tp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.ShiftModel;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.ContactAddress;
import com.jalroza.edcr.tm.modules.tp.TourPlanUtils;
import com.jalroza.edcr.tm.modules.tp.activity.WorkAloneActivity;
import com.jalroza.edcr.tm.modules.tp.activity.WorkWithActivity;
import com.jalroza.edcr.tm.modules.tp.model.Day;
import com.jalroza.edcr.tm.modules.tp.model.FastTPPlaces;
import com.jalroza.edcr.tm.modules.tp.model.RealmTPPlace;
import com.jalroza.edcr.tm.modules.tp.model.TPForMorning;
import com.jalroza.edcr.tm.modules.tp.model.TPForReceive;
import com.jalroza.edcr.tm.modules.tp.model.TPPlaceForTemp;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseListener;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.MyLog;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TPMorningFragment extends Fragment implements ResponseListener<ContactAddress> {
  /**
   * Request codes passed to startActivityForResult; onActivityResult uses them to tell which place
   * list came back.
   */
  static final int STATUS_CODE_ALONE = 1250, STATUS_CODE_ALONG = 1251;
  @Inject
  Realm r;
  @Inject
  App app;
  @Inject
  APIServices apiServices;
  @Inject
  RequestServices requestServices;
  @BindView(R.id.spWorkType)
  AppCompatSpinner shiftTypeSpinner;
  @BindView(R.id.spReportHour)
  AppCompatSpinner spReportHour;
  @BindView(R.id.spReportMinute)
  AppCompatSpinner spReportMinute;
  @BindView(R.id.amPm)
  TextView amPm;
  @BindView(R.id.timeLayout)
  LinearLayout timeLayout;
  @BindView(R.id.spDA)
  AppCompatSpinner spNatureOfDa;

  @BindView(R.id.btnWorkWith)
  TextView btnWorkWith;
  @BindView(R.id.btnAloneWork)
  TextView btnAloneWork;
  @Inject
  List<String> natureOfDA;
  @BindView(R.id.etContact)
  AutoCompleteTextView etContact;
  @BindView(R.id.rvPlaceList)
  RecyclerView rvPlaceList;
  /**
   * The first UserModel stored in Realm; its location code and designation are sent with the
   * contact address request in onCreateView.
   */
  UserModel userModel;
  @Inject
  DateModel dateModel;
  /**
   * Order matters: the shift type listener treats position 0 as Working and position 1 as Leave.
   */
  List<String> shiftTypesList = new ArrayList<>(Arrays.asList("Working", "Leave"));
  List<String> minutes = new ArrayList<>(Arrays.asList("00", "15", "30", "45"));
  /**
   * Hours begin at 08 and wrap round to 07, so position 0 ("08") is the default whenever no hour
   * is selected or stored.
   */
  List<String> hoursMorning = new ArrayList<>(Arrays.asList("08", "09", "10", "11", "12",
      "01", "02", "03", "04", "05", "06", "07"));
  /**
   * Tracks the AM/PM label; amPmClick flips it and updateUI resets it from the stored report time.
   */
  public boolean isAm = true;
  public TPForMorning tpForMorning = new TPForMorning();
  /**
   * The combined list shown in the RecyclerView. The Alone and Along lists hold the same places
   * split by their alongWith value. Each Temp list holds its counterpart's places while the shift
   * type is Leave.
   */
  public List<FastTPPlaces> fastTPPlacesList = new ArrayList<>();
  public List<FastTPPlaces> fastTPPlacesListTemp = new ArrayList<>();
  public List<FastTPPlaces> fastTPPlacesListAlong = new ArrayList<>();
  public List<FastTPPlaces> fastTPPlacesListAlongTemp = new ArrayList<>();
  public List<FastTPPlaces> fastTPPlacesListAlone = new ArrayList<>();
  public List<FastTPPlaces> fastTPPlacesListAloneTemp = new ArrayList<>();
  Day day;
  FastItemAdapter<FastTPPlaces> fastItemAdapter;
  Context context;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Kept for building intents and adapters outside the lifecycle callbacks.
    this.context = context;
  }

  /**
   * The Day is passed under the "day" key, which onCreateView reads back.
   */
  public static TPMorningFragment newInstance(Day day) {
    TPMorningFragment fragment = new TPMorningFragment();
    Bundle args = new Bundle();
    args.putSerializable("day", day);
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_tour_plan, container, false);
    // Injection and view binding must come before any use of r, dateModel, natureOfDA or the bound
    // views below.
    App.getComponent().inject(this);
    ButterKnife.bind(this, view);
    userModel = r.where(UserModel.class).findFirst();

    Bundle arg = getArguments();
    // Without arguments the Day is built from the injected dateModel, with copyDate set to the
    // same day so that loadPreviousTP has a date to query.
    if (arg != null) {
      day = (Day) arg.getSerializable("day");
    } else {
      day = new Day();
      day.setCell(dateModel.getCell());
      day.setDay(dateModel.getDay());
      day.setMonth(dateModel.getMonth());
      day.setYear(dateModel.getYear());
      day.setLastDay(dateModel.getLastDay());
      day.setCopyDate(dateModel.getDay());
    }

    ShiftModel shiftModel = new ShiftModel();
    shiftModel.setDay(day.getDay());
    shiftModel.setMonth(day.getMonth());
    shiftModel.setYear(day.getYear());
    shiftModel.setMorning(true);
    // Asks for contact address suggestions for this date's morning shift; the list arrives in
    // onSuccess(List), which fills the auto-complete field.
    requestServices.userContactAddress(apiServices, userModel.getLocCode(),
        userModel.getDesignation(), this, shiftModel);

    // EventBus throws if the same subscriber registers twice, and onCreateView can run again while
    // the fragment instance lives.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    // loadPreviousTP must run before handleSpinner, because it calls updateUI, which creates
    // fastItemAdapter, and the shift type listener calls notifyAdapterDataSetChanged on that
    // adapter.
    loadPreviousTP();
    handleSpinner();
    return view;
  }


  private void handleSpinner() {
    etContact.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // An empty or blank entry stores "" rather than leaving the old address, and the object is
        // posted in both cases.
        String etContactAddressStr = etContact.getText().toString().trim();
        if (!TextUtils.isEmpty(etContactAddressStr)) {
          tpForMorning.setContactAddress(etContactAddressStr);
          eventFire(tpForMorning);
        } else {
          tpForMorning.setContactAddress("");
          eventFire(tpForMorning);
        }
      }
    });
    btnWorkWith.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(context, WorkWithActivity.class);
        ShiftModel shiftModel = new ShiftModel();
        shiftModel.setDay(day.getDay());
        shiftModel.setMonth(day.getMonth());
        shiftModel.setYear(day.getYear());
        shiftModel.setMorning(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shift", shiftModel);
        bundle.putSerializable("placeList", TourPlanUtils.toTempPlaces(fastTPPlacesListAlong));
        intent.putExtra("data", bundle);
        startActivityForResult(intent, STATUS_CODE_ALONG);
      }
    });

    btnAloneWork.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(context, WorkAloneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("shift", true);
        bundle.putSerializable("placeList", TourPlanUtils.toTempPlaces(fastTPPlacesListAlone));
        bundle.putInt("month", day.getMonth());
        bundle.putInt("year", day.getYear());
        intent.putExtra("data", bundle);
        startActivityForResult(intent, STATUS_CODE_ALONE);
      }
    });
    spNatureOfDa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes natureOfDA directly, because the spinner's adapter is built from
        // that same list in updateUI.
        tpForMorning.setNda(natureOfDA.get(i));
        eventFire(tpForMorning);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
    shiftTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        MyLog.show("TPMorning", "shiftType pos: " + i);

        if (tpForMorning.getShiftType() == null || !tpForMorning.getShiftType().equalsIgnoreCase("Working")) {
          MyLog.show("TPMorning", "shiftType null found: " + i);

        }
        // Choosing Leave moves every place into the Temp lists and empties the visible lists,
        // hiding the work controls. Choosing Working moves them back and clears Temp, so switching
        // Working, then Leave, then Working keeps the places. When Temp is empty, as on first
        // selection, the addAll calls add nothing.
        switch (i) {
          case 0:
            timeLayout.setVisibility(View.VISIBLE);
            btnAloneWork.setVisibility(View.VISIBLE);
            btnWorkWith.setVisibility(View.VISIBLE);
            rvPlaceList.setVisibility(View.VISIBLE);
            spNatureOfDa.setVisibility(View.VISIBLE);
            etContact.setHint(R.string.contact_address);
            fastTPPlacesList.addAll(fastTPPlacesListTemp);
            fastTPPlacesListAlone.addAll(fastTPPlacesListAloneTemp);
            fastTPPlacesListAlong.addAll(fastTPPlacesListAlongTemp);
            fastTPPlacesListTemp.clear();
            fastTPPlacesListAloneTemp.clear();
            fastTPPlacesListAlongTemp.clear();
            break;
          case 1:
            timeLayout.setVisibility(View.GONE);
            btnAloneWork.setVisibility(View.GONE);
            btnWorkWith.setVisibility(View.GONE);
            rvPlaceList.setVisibility(View.GONE);
            spNatureOfDa.setVisibility(View.GONE);
            etContact.setHint(R.string.leave_cause);

            fastTPPlacesListAlongTemp.addAll(fastTPPlacesListAlong);
            fastTPPlacesListAloneTemp.addAll(fastTPPlacesListAlone);
            fastTPPlacesListTemp.addAll(fastTPPlacesList);

            fastTPPlacesList.clear();
            fastTPPlacesListAlone.clear();
            fastTPPlacesListAlong.clear();
            break;
        }
        // Uses the same position as the switch, so the stored text is "Working" or "Leave".
        tpForMorning.setShiftType(shiftTypesList.get(i));
        eventFire(tpForMorning);
        fastItemAdapter.notifyAdapterDataSetChanged();
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    spReportHour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // getSelectedItemPosition gives -1 when nothing is selected yet; falling back to 0 means
        // minute "00". For example, hour position 2 with minute position 2 and label AM builds
        // "10:30:AM" for getHourMinutes.
        int index2 = spReportMinute.getSelectedItemPosition();
        if (index2 == -1) {
          index2 = 0;
        }

        String time = hoursMorning.get(i) + ":" + minutes.get(index2) + ":" + amPm.getText().toString();
        tpForMorning.setrTime(DateTimeUtils.getHourMinutes(time));
        eventFire(tpForMorning);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    spReportMinute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Same fallback as the hour listener: -1 becomes position 0, hour "08".
        int index1 = spReportHour.getSelectedItemPosition();
        if (index1 == -1) {
          index1 = 0;
        }

        String time = hoursMorning.get(index1) + ":" + minutes.get(i) + ":" + amPm.getText().toString();
        tpForMorning.setrTime(DateTimeUtils.getHourMinutes(time));
        eventFire(tpForMorning);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
  }

  /**
   * Resets all six lists and starts a fresh TPForMorning, so a date change never mixes places from
   * the previous day.
   */
  private void loadPreviousTP() {

    fastTPPlacesList.clear();
    fastTPPlacesListAlong.clear();
    fastTPPlacesListAlone.clear();
    fastTPPlacesListAloneTemp.clear();
    fastTPPlacesListTemp.clear();
    fastTPPlacesListAlongTemp.clear();
    tpForMorning = new TPForMorning();
    // Matches the stored record on copyDate as a String, plus month, year and the morning shift
    // code "m"; with no match the fragment shows an empty plan.
    TPForReceive tpForReceive = r.where(TPForReceive.class)
        .equalTo(TPForReceive.COL_DAY, String.valueOf(day.getCopyDate()))
        .equalTo(TPForReceive.COL_MONTH, day.getMonth())
        .equalTo(TPForReceive.COL_YEAR, day.getYear())
        .equalTo(TPForReceive.COL_SHIFT, "m")
        .findFirst();
    if (tpForReceive != null) {
      tpForMorning.setContactAddress(tpForReceive.getContactPlace());
      // The id is derived from the current Day by getTpId, not read from the stored record.
      tpForMorning.setId(getTpId());
      tpForMorning.setrTime(tpForReceive.getReportTime());
      tpForMorning.setNda(tpForReceive.getnDA());
      tpForMorning.setShiftType(tpForReceive.getShiftType());
      tpForMorning.setApproved(tpForReceive.isApproved());
      MyLog.show("LoadPreviousTP", "loadPreviousTP shift type" + tpForReceive.getShiftType());
      List<RealmTPPlace> list = getWorkPlaceList(tpForReceive.getLocalId());
      for (RealmTPPlace realmTPPlace : list) {
        FastTPPlaces place = new FastTPPlaces();
        place.setCode(realmTPPlace.getCode());
        place.setId(realmTPPlace.getId());
        place.setAlongWith(realmTPPlace.getAlongWith());
        // Only an alongWith of exactly "Alone" counts as alone work; null or any other value goes
        // to the along list. Every place also goes into the combined list.
        if (place.getAlongWith() != null && place.getAlongWith().equals("Alone"))
          fastTPPlacesListAlone.add(place);
        else
          fastTPPlacesListAlong.add(place);

        fastTPPlacesList.add(place);
      }
    }
    tpForMorning.setPlaceList(fastTPPlacesList);
    // Posted even when no record exists, so subscribers receive the empty plan for this date.
    eventFire(tpForMorning);
    updateUI();
  }

  /**
   * Rebuilds the place adapter and every spinner adapter on each call, then selects the values
   * held in tpForMorning; onActivityResult calls it again to show returned places.
   */
  public void updateUI() {
    fastItemAdapter = new FastItemAdapter<>();
    fastItemAdapter.add(fastTPPlacesList);
    fastItemAdapter.withSelectable(false);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    rvPlaceList.setLayoutManager(linearLayoutManager);
    rvPlaceList.setAdapter(fastItemAdapter);

    ArrayAdapter shiftTypeSpinnerArrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, shiftTypesList);
    ArrayAdapter natureOfDASpinnerArrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, natureOfDA);
    ArrayAdapter hoursAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, hoursMorning);
    ArrayAdapter minutesAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, minutes);

    shiftTypeSpinner.setAdapter(shiftTypeSpinnerArrayAdapter);
    shiftTypeSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    spNatureOfDa.setAdapter(natureOfDASpinnerArrayAdapter);
    natureOfDASpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    spReportHour.setAdapter(hoursAdapter);
    hoursAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    spReportMinute.setAdapter(minutesAdapter);
    minutesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    shiftTypeSpinner.setSelection(shiftTypesList.indexOf(tpForMorning.getShiftType()));

    spNatureOfDa.setSelection(natureOfDA.indexOf(tpForMorning.getNda()));

    etContact.setText(tpForMorning.getContactAddress());
    MyLog.show("getrTime", "Val:" + tpForMorning.getrTime());
    // getAmPm returns hour, minute and AM/PM text at positions 0, 1 and 2, as read below.
    String times[] = DateTimeUtils.getAmPm(tpForMorning.getrTime(), true);

    amPm.setText(times[2]);
    // Anything other than "PM", in any case, counts as AM.
    isAm = !"PM".equalsIgnoreCase(times[2]);

    // "00" is not in hoursMorning, so a zero hour is shown as position 0, which is "08".
    if (times[0].equalsIgnoreCase("00")) {
      spReportHour.setSelection(0);
    } else {
      spReportHour.setSelection(hoursMorning.indexOf(times[0]));
    }
    if (times[1].equalsIgnoreCase("00")) {
      spReportMinute.setSelection(0);
    } else {
      spReportMinute.setSelection(minutes.indexOf(times[1]));
    }

    MyLog.show("TPM", "Report Time" + times[0] + ":" + times[1] + times[2]);
    MyLog.show("TPM", "Val:index:" + hoursMorning.indexOf(times[0]) + ":" + minutes.indexOf(times[1]) + times[2]);
    MyLog.show("indexes", " " + shiftTypesList.indexOf(tpForMorning.getShiftType()) + " " + natureOfDA.indexOf(tpForMorning.getNda()) + " " + hoursMorning.indexOf(times[0]) + " " + minutes.indexOf(times[1]));
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  private List<String> conAdrsList = new ArrayList<>();

  /**
   * Replaces the suggestions list and attaches a new adapter built from conAdrsList to the contact
   * field.
   */
  public void getSuggestContactAddress(List<ContactAddress> suggestList) {
    if (conAdrsList.size() > 0)
      conAdrsList.clear();
    for (ContactAddress contactAddress : suggestList) {
    }
    ArrayAdapter arrayAdapter = new ArrayAdapter<>(context,
        android.R.layout.simple_list_item_1, conAdrsList);
    etContact.setAdapter(arrayAdapter);
  }

  /**
   * Posts the same shared tpForMorning instance each time, so subscribers see its current state
   * rather than a snapshot.
   */
  public void eventFire(TPForMorning tpForMorning) {
    EventBus.getDefault().post(tpForMorning);
  }

  /**
   * Delivered on the main thread because loadPreviousTP touches views; any Day posted on EventBus
   * switches this fragment to that date.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void dateChange(Day date) {
    day = date;
    loadPreviousTP();
  }

  /**
   * Pairs with the registration in onCreateView; the check avoids an exception if registration
   * never happened.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Places saved for a tour plan are linked by the plan record's local id, not by the id from
   * getTpId.
   */
  public List<RealmTPPlace> getWorkPlaceList(long id) {
    return r.where(RealmTPPlace.class).equalTo(RealmTPPlace.COL_TP_ID, id).findAll();
  }

  /**
   * Flips the label first, then rebuilds the time from the selected hour and minute text, so the
   * new AM/PM value goes into the string passed to getHourMinutes.
   */
  @OnClick(R.id.amPm)
  public void amPmClick() {
    if (isAm) {
      isAm = false;
      amPm.setText("PM");
      String time = spReportHour.getSelectedItem().toString() + ":" + spReportMinute.getSelectedItem().toString() + ":" + amPm.getText().toString();
      tpForMorning.setrTime(DateTimeUtils.getHourMinutes(time));
    } else {
      isAm = true;
      amPm.setText("AM");
      String time = spReportHour.getSelectedItem().toString() + ":" + spReportMinute.getSelectedItem().toString() + ":" + amPm.getText().toString();
      tpForMorning.setrTime(DateTimeUtils.getHourMinutes(time));
    }
    eventFire(tpForMorning);
  }


  /**
   * On RESULT_OK with data, replaces only the list that came back, then rebuilds the combined list
   * with alone places first and along places after, and refreshes the UI. Cancelled results and
   * null data leave every list as it was.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    switch (requestCode) {
      case STATUS_CODE_ALONG:
        if (resultCode == Activity.RESULT_OK) {
          if (data != null) {
            fastTPPlacesListAlong.clear();
            fastTPPlacesListAlong.addAll(TourPlanUtils.toFastPlaces((List<TPPlaceForTemp>) data.getSerializableExtra("placeList")));

            fastTPPlacesList.clear();
            fastTPPlacesList.addAll(fastTPPlacesListAlone);
            fastTPPlacesList.addAll(fastTPPlacesListAlong);
            updateUI();
          }
        }
        break;
      case STATUS_CODE_ALONE:
        if (resultCode == Activity.RESULT_OK) {
          if (data != null) {
            fastTPPlacesListAlone.clear();
            fastTPPlacesListAlone.addAll(TourPlanUtils.toFastPlaces((List<TPPlaceForTemp>) data.getSerializableExtra("placeList")));


            fastTPPlacesList.clear();
            fastTPPlacesList.addAll(fastTPPlacesListAlone);
            fastTPPlacesList.addAll(fastTPPlacesListAlong);
            updateUI();
          }
        }
        break;
    }
  }

  public long getTpId() {
    // The expression ends with "0" appended, so the result is text that Long.valueOf parses; a
    // non-numeric part would throw NumberFormatException.
    return Long.valueOf(day.getYear() + DateTimeUtils.getMonthNumber(day.getMonth()) + day.getDay() + "0");
  }

  /**
   * Callback for the contact address request made in onCreateView.
   */
  @Override
  public void onSuccess(List<ContactAddress> responseList) {
    getSuggestContactAddress(responseList);
  }

  @Override
  public void onSuccess(ContactAddress responseObject) {

  }

  @Override
  public void onFailed() {

  }
}
