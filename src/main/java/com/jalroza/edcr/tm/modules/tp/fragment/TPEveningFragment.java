/*
 * Shows and edits the evening shift of a tour plan for one Day: shift type (working or leave),
 * nature of DA, report time, contact address and the places to visit, split into alone and
 * work-with lists. loadPreviousTP reads any stored TPForReceive with shift "e" from Realm into a
 * TPForEvening and the place lists, and updateUI binds them to a RecyclerView and spinners. Each
 * edit updates that TPForEvening and posts it on the default EventBus, and a Day posted on the bus
 * reloads everything. Place lists are edited in WorkWithActivity or WorkAloneActivity and merged
 * back in onActivityResult, while a contact-address request feeds the contact field's suggestions.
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
import com.jalroza.edcr.tm.modules.tp.model.TPForEvening;
import com.jalroza.edcr.tm.modules.tp.model.TPForReceive;
import com.jalroza.edcr.tm.modules.tp.model.TPPlaceForTemp;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseListener;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.StringConstants;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TPEveningFragment extends Fragment
    implements ResponseListener<ContactAddress> {
  /**
   * Request codes for startActivityForResult; onActivityResult uses them to tell whether the
   * returned list replaces the alone places or the work-with places.
   */
  static final int STATUS_CODE_ALONE = 1250;
  static final int STATUS_CODE_ALONG = 1251;
  Context context;
  UserModel userModel;
  /**
   * Positions here match the cases of the shift type listener: 0 shows the working fields and 1
   * hides them for leave.
   */
  List<String> shiftTypesList = new ArrayList<>(Arrays.asList("Working", "Leave"));
  List<String> minutes = new ArrayList<>(Arrays.asList("00", "15", "30", "45"));
  /**
   * Report hours in spinner order, so a spinner position maps straight to an hour string, e.g.
   * position 5 is "09"; the AM or PM suffix comes from the amPm label.
   */
  List<String> hoursMorning = new ArrayList<>(Arrays.asList("04", "05", "06", "07", "08", "09", "10", "11", "12", "01", "02", "03"));
  public boolean isAm = true;
  public TPForEvening tpForEvening = new TPForEvening();
  /**
   * The combined list backs the RecyclerView and is rebuilt as the alone places followed by the
   * work-with places; each Temp list holds its counterpart's items while Leave is selected.
   */
  public List<FastTPPlaces> fastTPPlacesList = new ArrayList<>();
  public List<FastTPPlaces> fastTPPlacesListTemp = new ArrayList<>();
  public List<FastTPPlaces> fastTPPlacesListAlong = new ArrayList<>();
  public List<FastTPPlaces> fastTPPlacesListAlongTemp = new ArrayList<>();
  public List<FastTPPlaces> fastTPPlacesListAlone = new ArrayList<>();
  public List<FastTPPlaces> fastTPPlacesListAloneTemp = new ArrayList<>();
  private List<String> conAdrsList = new ArrayList<>();
  FastItemAdapter<FastTPPlaces> fastItemAdapter;
  @Inject Realm r;
  @Inject List<String> natureOfDA;
  @Inject APIServices apiServices;
  @Inject RequestServices requestServices;
  @Inject DateModel dateModel;
  @BindView(R.id.spWorkType) AppCompatSpinner shiftTypeSpinner;
  @BindView(R.id.spDA) AppCompatSpinner spNatureOfDa;
  @BindView(R.id.rvPlaceList) RecyclerView rvPlaceList;
  @BindView(R.id.spReportHour) AppCompatSpinner spReportHour;
  @BindView(R.id.spReportMinute) AppCompatSpinner spReportMinute;
  @BindView(R.id.btnWorkWith) TextView btnWorkWith;
  @BindView(R.id.btnAloneWork) TextView btnAloneWork;
  @BindView(R.id.amPm) TextView amPm;
  @BindView(R.id.etContact) AutoCompleteTextView etContact;
  @BindView(R.id.timeLayout) LinearLayout timeLayout;
  @Inject App app;
  Day day;

  /**
   * The Day travels as a Serializable argument under "day"; onCreateView falls back to the
   * injected DateModel when no arguments are set.
   */
  public static TPEveningFragment newInstance(Day day) {
    TPEveningFragment tp = new TPEveningFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("day", day);
    tp.setArguments(bundle);
    return tp;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_tour_plan, container, false);
    // Injection has to come before the Realm query below, and binding before any view is touched
    // in loadPreviousTP and handleSpinner.
    App.getComponent().inject(this);
    ButterKnife.bind(this, v);
    userModel = r.where(UserModel.class).findFirst();
    if (getArguments() != null) {
      day = (Day) getArguments().getSerializable("day");
    } else {
      day = new Day();
      day.setCell(dateModel.getCell());
      day.setDay(dateModel.getDay());
      day.setMonth(dateModel.getMonth());
      day.setYear(dateModel.getYear());
      day.setLastDay(dateModel.getLastDay());
      // The copy date is the day that loadPreviousTP matches against stored plans, so here it
      // starts equal to the current day.
      day.setCopyDate(dateModel.getDay());
    }
    ShiftModel m = new ShiftModel();
    m.setDay(day.getDay());
    m.setMonth(day.getMonth());
    m.setYear(day.getYear());
    // setMorning(false) marks this request as the evening shift; the list reply arrives in
    // onSuccess and fills the contact suggestions.
    m.setMorning(false);
    requestServices.userContactAddress(apiServices, userModel.getLocCode(),
        userModel.getDesignation(), this, m);
    // onCreateView can run again on the same fragment instance when its view is recreated, and
    // registering twice with EventBus would fail, so registration is checked first; onDestroy
    // undoes it.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // The listeners are attached only after updateUI has set the adapters and the stored
    // selections.
    loadPreviousTP();
    handleSpinner();
    return v;
  }

  private void handleSpinner() {
    etContact.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      // Every edit stores the trimmed text, or "" when only blanks remain, and posts the plan; the
      // setText in updateUI also reaches this watcher once it is attached, so a reload posts
      // again.
      @Override public void afterTextChanged(Editable editable) {

        String contact = etContact.getText().toString().trim();
        if (!TextUtils.isEmpty(contact)) {
          tpForEvening.setContactAddress(contact);
          eventFire(tpForEvening);
        } else {
          tpForEvening.setContactAddress("");
          eventFire(tpForEvening);
        }
      }
    });
    btnWorkWith.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The work-with screen receives an evening ShiftModel plus the current work-with places as
        // temporary places, and its result comes back under STATUS_CODE_ALONG.
        Intent intent = new Intent(context, WorkWithActivity.class);
        ShiftModel m = new ShiftModel();
        m.setDay(day.getDay());
        m.setMonth(day.getMonth());
        m.setYear(day.getYear());
        m.setMorning(false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shift", m);
        bundle.putSerializable("placeList", TourPlanUtils.toTempPlaces(fastTPPlacesListAlong));
        intent.putExtra("data", bundle);
        startActivityForResult(intent, STATUS_CODE_ALONG);
      }
    });

    btnAloneWork.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(context, WorkAloneActivity.class);
        Bundle bundle = new Bundle();
        // The "shift" flag false marks the evening shift for the alone screen, which also gets the
        // month and year of the day being planned.
        bundle.putBoolean("shift", false);
        bundle.putSerializable("placeList", TourPlanUtils.toTempPlaces(fastTPPlacesListAlone));
        bundle.putInt("month", day.getMonth());
        bundle.putInt("year", day.getYear());
        intent.putExtra("data", bundle);
        startActivityForResult(intent, STATUS_CODE_ALONE);
      }
    });

    spNatureOfDa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // The selected position indexes natureOfDA, the same list that backs the spinner adapter.
        tpForEvening.setNda(natureOfDA.get(pos));
        eventFire(tpForEvening);
      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
    shiftTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        switch (pos) {
          case 0:
            timeLayout.setVisibility(View.VISIBLE);
            btnAloneWork.setVisibility(View.VISIBLE);
            btnWorkWith.setVisibility(View.VISIBLE);
            rvPlaceList.setVisibility(View.VISIBLE);
            spNatureOfDa.setVisibility(View.VISIBLE);
            etContact.setHint(R.string.contact_address);
            // Choosing Working restores the places parked while Leave was selected and then
            // empties the parking lists. Example: with three places, Leave leaves 0 in use and 3
            // parked, and Working brings back 3 in use with 0 parked.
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
            // Choosing Leave parks the places instead of deleting them, so switching back to
            // Working returns them unchanged.
            fastTPPlacesListAlongTemp.addAll(fastTPPlacesListAlong);
            fastTPPlacesListAloneTemp.addAll(fastTPPlacesListAlone);
            fastTPPlacesListTemp.addAll(fastTPPlacesList);
            fastTPPlacesList.clear();
            fastTPPlacesListAlone.clear();
            fastTPPlacesListAlong.clear();
            break;
        }
        // The place list is set again after either case, so under Leave the plan carries the now
        // empty combined list.
        tpForEvening.setPlaceList(fastTPPlacesList);
        tpForEvening.setShiftType(shiftTypesList.get(pos));
        eventFire(tpForEvening);
        fastItemAdapter.notifyAdapterDataSetChanged();
      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    spReportHour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
        // When the minute spinner has no selection yet, minute position 0 ("00") is used. Example:
        // hour index 5 with no minute gives "09:00:" followed by the amPm label, which
        // DateTimeUtils.getHourMinutes turns into the report time.
        int minutePos = spReportMinute.getSelectedItemPosition();

        if (minutePos == AdapterView.INVALID_POSITION) {
          minutePos = 0;
        }
        String newTime = hoursMorning.get(index)
            + ":"
            + minutes.get(minutePos)
            + ":"
            + amPm.getText().toString();
        tpForEvening.setrTime(DateTimeUtils.getHourMinutes(newTime));
        eventFire(tpForEvening);
      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
    spReportMinute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int deciMpos, long l) {
        // Mirrors the hour listener: an unselected hour spinner counts as position 0, the "04"
        // entry.
        int hourPos = spReportHour.getSelectedItemPosition();

        if (hourPos == AdapterView.INVALID_POSITION) {
          hourPos = 0;
        }
        String newTime = hoursMorning.get(hourPos)
            + ":"
            + minutes.get(deciMpos)
            + ":"
            + amPm.getText().toString();
        tpForEvening.setrTime(DateTimeUtils.getHourMinutes(newTime));
        eventFire(tpForEvening);
      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
  }

  private void loadPreviousTP() {
    // All six lists are cleared and a fresh TPForEvening is made, so a date change never keeps
    // places or fields from the previous day.
    fastTPPlacesList.clear();
    fastTPPlacesListAlong.clear();
    fastTPPlacesListAlone.clear();
    fastTPPlacesListAloneTemp.clear();
    fastTPPlacesListTemp.clear();
    fastTPPlacesListAlongTemp.clear();
    tpForEvening = new TPForEvening();
    // Only the evening plan ("e") is read, matched on the copy date as a string together with
    // month and year, and the first match is used.
    TPForReceive previousTPForReceive = r.where(TPForReceive.class)
        .equalTo(TPForReceive.COL_DAY, String.valueOf(day.getCopyDate()))
        .equalTo(TPForReceive.COL_MONTH, day.getMonth())
        .equalTo(TPForReceive.COL_YEAR, day.getYear())
        .equalTo(TPForReceive.COL_SHIFT, "e")
        .findFirst();

    if (previousTPForReceive != null) {
      tpForEvening.setContactAddress(previousTPForReceive.getContactPlace());
      // The id is derived from the current day through getTpId, not taken from the stored record.
      tpForEvening.setId(getTpId());
      tpForEvening.setrTime(previousTPForReceive.getReportTime());
      tpForEvening.setNda(previousTPForReceive.getnDA());
      tpForEvening.setShiftType(previousTPForReceive.getShiftType());
      tpForEvening.setApproved(previousTPForReceive.isApproved());
      MyLog.show("LoadPreviousTP",
          "loadPreviousTP shift type" + previousTPForReceive.getShiftType());

      List<RealmTPPlace> realmTPPlaceList = getWorkPlaceList(previousTPForReceive.getLocalId());

      for (RealmTPPlace place : realmTPPlaceList) {
        FastTPPlaces fastTPPlaces = new FastTPPlaces();
        fastTPPlaces.setCode(place.getCode());
        fastTPPlaces.setId(place.getId());
        fastTPPlaces.setAlongWith(place.getAlongWith());
        // A place whose alongWith is exactly "Alone" goes to the alone list; any other value, null
        // included, goes to the work-with list, and every place also goes into the combined list.
        if (fastTPPlaces.getAlongWith() != null && fastTPPlaces.getAlongWith().equals("Alone")) {
          fastTPPlacesListAlone.add(fastTPPlaces);
        } else {
          fastTPPlacesListAlong.add(fastTPPlaces);
        }
        fastTPPlacesList.add(fastTPPlaces);
      }

      // The place list is handed to the plan only for a working shift, compared ignoring case.
      if (tpForEvening.getShiftType().equalsIgnoreCase(StringConstants.WORKING)) {
        tpForEvening.setPlaceList(fastTPPlacesList);
      }
    }
    // The plan is posted even when nothing was stored, so listeners always receive the empty plan
    // for the new date.
    eventFire(tpForEvening);

    updateUI();
  }

  public void updateUI() {
    // A new adapter is built on every call, so a refresh after onActivityResult or a date change
    // shows the current combined list.
    fastItemAdapter = new FastItemAdapter<>();
    fastItemAdapter.add(fastTPPlacesList);
    fastItemAdapter.withSelectable(false);
    LinearLayoutManager llm = new LinearLayoutManager(context);
    rvPlaceList.setLayoutManager(llm);
    rvPlaceList.setAdapter(fastItemAdapter);
    ArrayAdapter<String> shiftTypeAdapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, shiftTypesList);
    ArrayAdapter<String> natureOfDaAdapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, natureOfDA);
    ArrayAdapter<String> hourAdapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, hoursMorning);
    ArrayAdapter<String> minuteAdapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, minutes);

    shiftTypeSpinner.setAdapter(shiftTypeAdapter);
    shiftTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spNatureOfDa.setAdapter(natureOfDaAdapter);
    natureOfDaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spReportHour.setAdapter(hourAdapter);
    hourAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spReportMinute.setAdapter(minuteAdapter);
    minuteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // Selections are restored by value lookup; indexOf gives -1 when the stored value is not in
    // the list.
    shiftTypeSpinner.setSelection(shiftTypesList.indexOf(tpForEvening.getShiftType()));
    spNatureOfDa.setSelection(natureOfDA.indexOf(tpForEvening.getNda()));
    etContact.setText(tpForEvening.getContactAddress());
    MyLog.show("getrTime", "Val:" + tpForEvening.getrTime());
    // DateTimeUtils.getAmPm returns the hour, minute and AM/PM suffix at indexes 0, 1 and 2; isAm
    // follows the suffix so that amPmClick switches to the other one.
    String a[] = DateTimeUtils.getAmPm(tpForEvening.getrTime(), false);
    amPm.setText(a[2]);
    isAm = !"PM".equalsIgnoreCase(a[2]);
    // An hour of "00" selects position 0, the "04" entry, rather than being searched for in
    // hoursMorning.
    if (a[0].equalsIgnoreCase("00")) {
      spReportHour.setSelection(0);
    } else {
      spReportHour.setSelection(hoursMorning.indexOf(a[0]));
    }
    if (a[1].equalsIgnoreCase("00")) {
      spReportMinute.setSelection(0);
    } else {
      spReportMinute.setSelection(minutes.indexOf(a[1]));
    }
    MyLog.show("TPM", "Report Time" + a[0] + ":" + a[1] + a[2]);
    MyLog.show("TPM", "Val:index:"
        + hoursMorning.indexOf(a[0])
        + ":"
        + minutes.indexOf(a[1])
        + a[2]);
    MyLog.show("indexes",
        " "
            + shiftTypesList.indexOf(tpForEvening.getShiftType())
            + " "
            + natureOfDA.indexOf(tpForEvening.getNda())
            + " "
            + hoursMorning.indexOf(a[0])
            + " "
            + minutes.indexOf(a[1])
    );
  }

  @Override public void onResume() {
    super.onResume();
  }

  public void getSuggestContactAddress(List<ContactAddress> list) {
    if (conAdrsList.size() > 0) {
      conAdrsList.clear();
    }
    for (ContactAddress c : list) {
    }
    // The contact field draws its suggestions from conAdrsList through a new simple_list_item_1
    // adapter, replacing any earlier one.
    ArrayAdapter adapter =
        new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, conAdrsList);
    etContact.setAdapter(adapter);
  }

  /**
   * Every change goes out as the same TPForEvening instance on the default bus; which subscribers
   * receive it depends on who registered for that type.
   */
  public void eventFire(TPForEvening tpForEvening) {
    EventBus.getDefault().post(tpForEvening);
  }

  @Override public void onSuccess(List<ContactAddress> response) {
    getSuggestContactAddress(response);
  }

  @Override public void onSuccess(ContactAddress response) {

  }

  @Override public void onFailed() {

  }

  /**
   * Runs on the main thread because it rebuilds the views; the new Day replaces the current one
   * before its stored plan is loaded.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void dateChange(Day day) {
    this.day = day;
    loadPreviousTP();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Returns every place whose plan id equals the stored plan's local id, as a live RealmResults
   * typed as a List.
   */
  public List<RealmTPPlace> getWorkPlaceList(long localId) {
    RealmResults<RealmTPPlace> places = r.where(RealmTPPlace.class)
        .equalTo(RealmTPPlace.COL_TP_ID, localId)
        .findAll();
    return places;
  }

  /**
   * isAm follows the label that updateUI set, so the first tap switches to the other suffix.
   * getSelectedItem throws if a spinner has no selection.
   */
  @OnClick(R.id.amPm) public void amPmClick() {
    String newTime;
    // The new suffix is written to the label before the time string is built, so the string
    // carries the suffix just chosen.
    if (isAm) {
      isAm = false;
      amPm.setText("PM");
      newTime = spReportHour.getSelectedItem().toString()
          + ":"
          + spReportMinute.getSelectedItem().toString()
          + ":"
          + amPm.getText().toString();
      tpForEvening.setrTime(DateTimeUtils.getHourMinutes(newTime));
    } else {
      isAm = true;
      amPm.setText("AM");
      newTime = spReportHour.getSelectedItem().toString()
          + ":"
          + spReportMinute.getSelectedItem().toString()
          + ":"
          + amPm.getText().toString();
      tpForEvening.setrTime(DateTimeUtils.getHourMinutes(newTime));
    }
    eventFire(tpForEvening);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case STATUS_CODE_ALONE:
        // A cancelled result leaves every list unchanged; on success only the alone list is
        // replaced and the combined list is rebuilt as alone followed by work-with.
        if (resultCode == Activity.RESULT_OK) {
          fastTPPlacesListAlone.clear();
          fastTPPlacesListAlone.addAll(TourPlanUtils.toFastPlaces((List<TPPlaceForTemp>) data.getSerializableExtra("placeList")));
          fastTPPlacesList.clear();
          fastTPPlacesList.addAll(fastTPPlacesListAlone);
          fastTPPlacesList.addAll(fastTPPlacesListAlong);
          updateUI();
        }
        break;
      case STATUS_CODE_ALONG:
        // Same as the alone case, but the returned list replaces the work-with places, and the
        // combined list keeps the alone places first.
        if (resultCode == Activity.RESULT_OK) {
          fastTPPlacesListAlong.clear();
          fastTPPlacesListAlong.addAll(TourPlanUtils.toFastPlaces((List<TPPlaceForTemp>) data.getSerializableExtra("placeList")));
          fastTPPlacesList.clear();
          fastTPPlacesList.addAll(fastTPPlacesListAlone);
          fastTPPlacesList.addAll(fastTPPlacesListAlong);
          updateUI();
        }
        break;
    }
  }

  /**
   * The id is parsed from an expression made of the year, the month number from DateTimeUtils, the
   * day and a trailing "1"; Long.valueOf throws NumberFormatException if that text is not a
   * number.
   */
  public long getTpId() {
    return Long.valueOf(day.getYear() +
        DateTimeUtils.getMonthNumber(day.getMonth()) +
        day.getDay() +
        "1");
  }
}
