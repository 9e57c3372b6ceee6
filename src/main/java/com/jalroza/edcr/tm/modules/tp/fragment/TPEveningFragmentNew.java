/*
 * Edits the non-morning shift of one tour-plan day, since every request and call here passes false
 * for morning. newInstance packs the day, the plan record and its places into arguments.
 * onCreateView reads them back, loads the first stored user, starts an asynchronous
 * contact-address request and calls updateUI to fill the spinners, time fields and place list.
 * User edits leave only through OnChangeTPDataListener, as numbered fields 0 to 4 (shift type,
 * nature-of-DA value, contact text, report time, spDeg position) plus whole place lists. Places
 * are split by alongWith: "alone" entries are edited in WorkAloneActivity and the rest in
 * WorkWithActivity, and onActivityResult merges each returned list with the untouched kind before
 * rebuilding the list adapter.
 */
package com.jalroza.edcr.tm.modules.tp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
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
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.ContactAddress;
import com.jalroza.edcr.tm.modules.tp.OnChangeTPDataListener;
import com.jalroza.edcr.tm.modules.tp.activity.WorkAloneActivity;
import com.jalroza.edcr.tm.modules.tp.activity.WorkWithActivity;
import com.jalroza.edcr.tm.modules.tp.model.Day;
import com.jalroza.edcr.tm.modules.tp.model.FastTPPlaces;
import com.jalroza.edcr.tm.modules.tp.model.TPForTemp;
import com.jalroza.edcr.tm.modules.tp.model.TPPlaceForTemp;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseListener;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

public class TPEveningFragmentNew extends Fragment implements ResponseListener<ContactAddress> {

    /**
     * Position order matters: the shift-type listener treats position 0 as working and 1 as leave,
     * and updateUI selects by indexOf of the stored shift type.
     */
    List<String> shiftTypesList = new ArrayList<>(Arrays.asList("Working", "Leave"));
    /**
     * Quarter-hour choices; a spinner position is used directly as an index into this list when
     * the report time is composed.
     */
    List<String> minutes = new ArrayList<>(Arrays.asList("00", "15", "30", "45"));
    /**
     * Hour labels behind spReportHour, starting at 04 and wrapping from 12 to 01–03; position 0 is
     * "04", which is also where a stored hour of "00" lands in updateUI.
     */
    List<String> hoursMorning = new ArrayList<>(Arrays.asList("04", "05", "06", "07", "08", "09", "10", "11", "12", "01", "02", "03"));
    /**
     * amPmClick flips this, and updateUI resets it from the stored time.
     */
    public boolean isAm = true;
    /**
     * Request code for WorkAloneActivity; onActivityResult tells the two editors' replies apart by
     * these two values.
     */
    static final int STATUS_CODE_ALONE = 1250;
    static final int STATUS_CODE_ALONG = 1251;
    /**
     * Rebuilt from tpPlaceForTempList by generatePlaceList whenever the places change, so it is
     * replaced rather than edited in place.
     */
    FastItemAdapter<FastTPPlaces> fastItemAdapter;

    @BindView(R.id.spWorkType)
    AppCompatSpinner shiftTypeSpinner;
    @BindView(R.id.spDA)
    AppCompatSpinner spNatureOfDa;

    /**
     * Backs spNatureOfDa; because the same list fills the adapter, a spinner position indexes
     * straight into it.
     */
    @Inject
    List<String> natureOfDA;

    @BindView(R.id.spDeg)
    AppCompatSpinner spDeg;

    @BindView(R.id.spReportHour)
    AppCompatSpinner spReportHour;
    @BindView(R.id.spReportMinute)
    AppCompatSpinner spReportMinute;
    @BindView(R.id.amPm)
    TextView amPm;
    @BindView(R.id.timeLayout)
    LinearLayout timeLayout;
    @BindView(R.id.btnWorkWith)
    TextView btnWorkWith;
    @BindView(R.id.btnAloneWork)
    TextView btnAloneWork;
    @BindView(R.id.rvPlaceList)
    RecyclerView rvPlaceList;
    @BindView(R.id.etContact)
    AutoCompleteTextView etContact;

    /**
     * Read once in onCreateView to fetch the first stored UserModel.
     */
    @Inject
    Realm r;

    UserModel userModel;
    Context context;
    Day day;
    OnChangeTPDataListener tpDataListener;
    @Inject
    APIServices apiServices;

    @Inject
    RequestServices requestServices;
    /**
     * Null until the contact-address request succeeds; displayContactAddressTime shows nothing
     * while it is null or empty.
     */
    List<ContactAddress> contactAddressList;

    /**
     * Stores the day, plan record and place list as serializable arguments, which onCreateView
     * reads back under the same keys.
     */
    public static TPEveningFragmentNew newInstance(TPForTemp tp, ArrayList<TPPlaceForTemp> places, Day day) {
        Bundle args = new Bundle();
        TPEveningFragmentNew fragment = new TPEveningFragmentNew();
        args.putSerializable("DAY", day);
        args.putSerializable("TP", tp);
        args.putSerializable("PLACES", places);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Keeps the host context for adapters, intents and dialogs; later code casts it to
     * AppCompatActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Current places of this shift; onActivityResult swaps in a merged list, and the whole list is
     * passed to the listener.
     */
    public List<TPPlaceForTemp> tpPlaceForTempList = new ArrayList<>();
    TPForTemp tpForTemp;
    /**
     * True when the designation is "TM" or "RSM" ignoring case; such users never see spDeg.
     */
    boolean isTM_RSM = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tour_plan, container, false);

        // Injection must run before the Realm, request services and natureOfDA fields are used,
        // and binding before any view is touched.
        App.getComponent().inject(this);
        ButterKnife.bind(this, view);

        userModel = r.where(UserModel.class).findFirst();
        isTM_RSM = userModel.getDesignation().equalsIgnoreCase("TM") || userModel.getDesignation().equalsIgnoreCase("RSM");
        if (isTM_RSM) {
            spDeg.setVisibility(View.GONE);
        } else {
            spDeg.setVisibility(View.VISIBLE);
        }

        if (getArguments() != null) {
            day = (Day) getArguments().getSerializable("DAY");
            tpForTemp = (TPForTemp) getArguments().getSerializable("TP");
            // Copied into a fresh ArrayList so the clear-and-replace in onActivityResult works on
            // the fragment's own list.
            tpPlaceForTempList = new ArrayList<>((List<TPPlaceForTemp>) getArguments().getSerializable("PLACES"));
        } else {
            ToastUtils.longToast("Error Occur!!");
            ((AppCompatActivity) context).finish();
        }
        // The request carries this day's date with morning set to false; the reply arrives later
        // through onSuccess, which fills the contact suggestions.
        ShiftModel shiftModel = new ShiftModel();
        shiftModel.setDay(day.getDay());
        shiftModel.setMonth(day.getMonth());
        shiftModel.setYear(day.getYear());
        shiftModel.setMorning(false);
        requestServices.userContactAddress(apiServices, userModel.getLocCode(), userModel.getDesignation(), this, shiftModel);

        // updateUI applies the stored values first and attaches the input listeners last.
        updateUI();
        return view;
    }

    /**
     * updateUI calls this after setting the initial selections, so those selections are not
     * reported as user edits (see the isClicked flags).
     */
    private void handleSpinner() {
        //spinner listener
        etContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Sends the trimmed contact text as field 2, or an empty string when only whitespace
            // is left; nothing is sent while no listener is set.
            @Override
            public void afterTextChanged(Editable s) {
                String value = etContact.getText().toString().trim();
                if (!TextUtils.isEmpty(value)) {
                    if (tpDataListener != null) {
                        tpDataListener.onChangeTPData(false, 2, value);
                    }
                } else {
                    if (tpDataListener != null) {
                        tpDataListener.onChangeTPData(false, 2, "");
                    }
                }
            }
        });



        // Sends only places whose alongWith is not "alone" to WorkWithActivity, with the day as a
        // ShiftModel and the spDeg label looked up in R.array.deg by position; the reply returns
        // under STATUS_CODE_ALONG.
        btnWorkWith.setOnClickListener((view -> {
            List<TPPlaceForTemp> list = new ArrayList<>();
            for (TPPlaceForTemp place :
                    tpPlaceForTempList) {
                if (!place.getAlongWith().equalsIgnoreCase("alone")) {
                    list.add(place);
                }
            }

            Intent intent = new Intent(context, WorkWithActivity.class);
            ShiftModel shiftModel = new ShiftModel();
            shiftModel.setDay(day.getDay());
            shiftModel.setMonth(day.getMonth());
            shiftModel.setYear(day.getYear());
            shiftModel.setMorning(false);
            Bundle bundle = new Bundle();
            bundle.putSerializable("shift", shiftModel);
            bundle.putSerializable("placeList", (ArrayList<TPPlaceForTemp>) list);
            bundle.putString("deg", getResources().getStringArray(R.array.deg)[spDeg.getSelectedItemPosition()]);
            intent.putExtra("data", bundle);
            startActivityForResult(intent, STATUS_CODE_ALONG);

        }));

        // Sends only "alone" places, plus month, year and a false shift flag, to
        // WorkAloneActivity; the reply is merged under STATUS_CODE_ALONE.
        btnAloneWork.setOnClickListener((view -> {

            List<TPPlaceForTemp> list = new ArrayList<>();
            for (TPPlaceForTemp place :
                    tpPlaceForTempList) {
                if (place.getAlongWith().equalsIgnoreCase("alone")) {
                    list.add(place);
                }
            }


            Intent intent = new Intent(context, WorkAloneActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("placeList", (ArrayList<TPPlaceForTemp>) list);
            bundle.putInt("month", day.getMonth());
            bundle.putInt("year", day.getYear());
            bundle.putBoolean("shift", false);
            intent.putExtra("data", bundle);
            startActivityForResult(intent, STATUS_CODE_ALONE);
        }));

        spNatureOfDa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // A spinner reports its initial selection once after layout; this flag swallows that
            // first call, so only later selections reach the listener as field 1.
            boolean isClicked = false;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isClicked) {
                    tpDataListener.onChangeTPData(false, 1, natureOfDA.get(position));

                }
                isClicked = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        shiftTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            boolean isClicked = false;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 (Working) shows the work controls and re-sends every current value,
                // fields 0 to 3 and the place list. Position 1 (Leave) hides them and sends fixed
                // values: "HQ", an empty contact, "17:30" and an empty place list.
                if (isClicked) {
                    switch (position) {
                        case 0:
                            timeLayout.setVisibility(View.VISIBLE);
                            btnAloneWork.setVisibility(View.VISIBLE);
                            btnWorkWith.setVisibility(View.VISIBLE);
                            rvPlaceList.setVisibility(View.VISIBLE);
                            spNatureOfDa.setVisibility(View.VISIBLE);
                            if (!isTM_RSM) {
                                spDeg.setVisibility(View.VISIBLE);
                            } else {
                                spDeg.setVisibility(View.GONE);
                            }

                            etContact.setHint(R.string.contact_address);
                            tpDataListener.onChangeTPData(false, 0, shiftTypesList.get(position));
                            tpDataListener.onChangeTPData(false, 1, spNatureOfDa.getSelectedItem().toString());
                            tpDataListener.onChangeTPData(false, 2, !TextUtils.isEmpty(etContact.getText().toString()) ? etContact.getText().toString() : "");
                            tpDataListener.onChangeTPData(false, 3, getReportTime());
                            tpDataListener.onChangeTPPlaces(false, tpPlaceForTempList);

                            break;

                        case 1:
                            timeLayout.setVisibility(View.GONE);
                            btnAloneWork.setVisibility(View.GONE);
                            if (!isTM_RSM) {
                                spDeg.setVisibility(View.GONE);
                            } else {
                                spDeg.setVisibility(View.GONE);
                            }
                            btnWorkWith.setVisibility(View.GONE);
                            rvPlaceList.setVisibility(View.GONE);
                            spNatureOfDa.setVisibility(View.GONE);
                            etContact.setHint(R.string.leave_cause);
                            tpDataListener.onChangeTPData(false, 0, shiftTypesList.get(position));
                            tpDataListener.onChangeTPData(false, 1, "HQ");
                            tpDataListener.onChangeTPData(false, 2, "");
                            tpDataListener.onChangeTPData(false, 3, "17:30");
                            tpDataListener.onChangeTPPlaces(false, new ArrayList<>());
                            break;
                    }
                    // fastItemAdapter already exists, because updateUI builds it before this
                    // listener is attached.
                    fastItemAdapter.notifyAdapterDataSetChanged();
                }
                isClicked = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spReportHour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            boolean isClicked = false;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Composes "hour:minute:label" from the new hour and current minute. For example,
                // hour position 2 with minute position 2 and "PM" gives "06:30:PM", which
                // DateTimeUtils.getHourMinutes converts before it goes out as field 3. An
                // unselected minute (-1) falls back to "00".
                if (isClicked) {
                    int minuteIndex = spReportMinute.getSelectedItemPosition() == -1 ? 0 : spReportMinute.getSelectedItemPosition();
                    String time = hoursMorning.get(position) + ":" + minutes.get(minuteIndex) + ":" + amPm.getText().toString();
                    tpDataListener.onChangeTPData(false, 3, DateTimeUtils.getHourMinutes(time));
                }
                isClicked = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spReportMinute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            boolean isClicked = false;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same composition with the new minute and the current hour, falling back to "04"
                // when no hour is selected.
                if (isClicked) {
                    int selectedItemPosition = spReportHour.getSelectedItemPosition();
                    String time = hoursMorning.get(selectedItemPosition == -1 ? 0 : selectedItemPosition) + ":" + minutes.get(position) + ":" + amPm.getText().toString();
                    tpDataListener.onChangeTPData(false, 3, DateTimeUtils.getHourMinutes(time));
                }
                isClicked = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Treats an unselected spinner as position 0, so with nothing selected and "AM" shown the
     * string is "04:00:AM" before conversion; the shift-type and AM/PM handlers reuse this.
     */
    public String getReportTime() {
        int selectedItemPosition = spReportHour.getSelectedItemPosition();
        int minuteItemPosition = spReportMinute.getSelectedItemPosition();
        String time = hoursMorning.get(selectedItemPosition == -1 ? 0 : selectedItemPosition) + ":" + minutes.get(minuteItemPosition == -1 ? 0 : minuteItemPosition) + ":" + amPm.getText().toString();
        return DateTimeUtils.getHourMinutes(time);
    }

    /**
     * Order matters: the place adapter and spinner adapters must exist before setSelection, and
     * handleSpinner runs last so its skip-first flags absorb the spinners' initial callbacks.
     */
    public void updateUI() {
        generatePlaceList();
        ArrayAdapter shiftTypeAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, shiftTypesList);
        ArrayAdapter natureOfDaAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, natureOfDA);
        ArrayAdapter hoursAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, hoursMorning);
        ArrayAdapter minutesAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, minutes);
        shiftTypeSpinner.setAdapter(shiftTypeAdapter);
        shiftTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spNatureOfDa.setAdapter(natureOfDaAdapter);
        natureOfDaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spReportHour.setAdapter(hoursAdapter);
        hoursAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spReportMinute.setAdapter(minutesAdapter);
        minutesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        shiftTypeSpinner.setSelection(shiftTypesList.indexOf(tpForTemp.getShiftType()));
        spNatureOfDa.setSelection(natureOfDA.indexOf(tpForTemp.getNda()));
        // The stored type is a spDeg position as a decimal string, matching field 4 sent in
        // onActivityResult; empty means position 0.
        spDeg.setSelection(TextUtils.isEmpty(tpForTemp.getType()) ? 0 : Integer.parseInt(tpForTemp.getType()));
        etContact.setText(tpForTemp.getContactAddress());
        MyLog.show("getrTime","Val:"+tpForTemp.getrTime());
        // Elements 0, 1 and 2 of the result are used below as hour, minute and AM/PM label.
        String[] hourMin = DateTimeUtils.getAmPm(tpForTemp.getrTime(), false);

        amPm.setText(hourMin[2]);
        // keep the AM/PM toggle state in line with the shown label
        isAm = !"PM".equalsIgnoreCase(hourMin[2]);
        // "00" is not an entry of hoursMorning, so that hour is mapped to position 0 explicitly;
        // other hours are looked up by their text.
        if (hourMin[0].equalsIgnoreCase("00"))
            spReportHour.setSelection(0);
        else
            spReportHour.setSelection(hoursMorning.indexOf(hourMin[0]));

        if (hourMin[1].equalsIgnoreCase("00"))
            spReportMinute.setSelection(0);
        else
            spReportMinute.setSelection(minutes.indexOf(hourMin[1]));
        // Applies the same visibility rules as the shift-type listener from the stored shift type,
        // without notifying the listener.
        if (tpForTemp.getShiftType().equalsIgnoreCase("leave")) {
            timeLayout.setVisibility(View.GONE);
            btnAloneWork.setVisibility(View.GONE);
            btnWorkWith.setVisibility(View.GONE);
            rvPlaceList.setVisibility(View.GONE);
            spNatureOfDa.setVisibility(View.GONE);
            spDeg.setVisibility(View.GONE);
            etContact.setHint(R.string.leave_cause);
        } else {
            timeLayout.setVisibility(View.VISIBLE);
            btnAloneWork.setVisibility(View.VISIBLE);
            btnWorkWith.setVisibility(View.VISIBLE);
            rvPlaceList.setVisibility(View.VISIBLE);
            spNatureOfDa.setVisibility(View.VISIBLE);
            if (!isTM_RSM) {
                spDeg.setVisibility(View.VISIBLE);
            } else {
                spDeg.setVisibility(View.GONE);
            }

            etContact.setHint(R.string.contact_address);
        }
        handleSpinner();

    }

    /**
     * Creates a new adapter from tpPlaceForTempList and attaches it with a new layout manager;
     * runs on first display and after each merge.
     */
    public void generatePlaceList() {
        fastItemAdapter = new FastItemAdapter();
        fastItemAdapter.add(getFastPlaceList());
        fastItemAdapter.withSelectable(false);

        //set the items to your RecyclerView
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        rvPlaceList.setLayoutManager(mLayoutManager);
        rvPlaceList.setAdapter(fastItemAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Success callback of the contact-address request started in onCreateView.
     */
    @Override
    public void onSuccess(List<ContactAddress> response) {
        getSuggestContactAddress(response);
    }

    /**
     * Single-item replies are ignored; only the list reply feeds suggestions.
     */
    @Override
    public void onSuccess(ContactAddress response) {

    }

    /**
     * Keeps the list for displayContactAddressTime and offers it as autocomplete suggestions, each
     * shown by its toString text.
     */
    public void getSuggestContactAddress(List<ContactAddress> addresses) {
        contactAddressList = addresses;
        ArrayAdapter<ContactAddress> adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, addresses);
        etContact.setAdapter(adapter);
    }

    /**
     * On failure contactAddressList stays null, so no suggestions appear and the work-with summary
     * dialog is skipped.
     */
    @Override
    public void onFailed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Bound by ButterKnife to the label itself; flips the label and isAm, then re-sends the report
     * time as field 3 from the current spinner positions.
     */
    @OnClick(R.id.amPm)
    public void amPmClick() {
        if (isAm) {

            isAm = false;
            amPm.setText("PM");
        } else {
            isAm = true;
            amPm.setText("AM");

        }
        tpDataListener.onChangeTPData(false, 3, getReportTime());
    }


    /**
     * Each reply keeps the places the other editor owns and appends the returned list. For
     * example, [A alone, B with X] plus an alone reply [C] becomes [B, C]. The merged list
     * replaces tpPlaceForTempList, goes to the listener and rebuilds the adapter; any result other
     * than RESULT_OK changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == STATUS_CODE_ALONE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<TPPlaceForTemp> list = new ArrayList<>();
                for (TPPlaceForTemp place :
                        tpPlaceForTempList) {
                    if (!place.getAlongWith().equalsIgnoreCase("alone")) {
                        list.add(place);
                    }
                }
                // requireNonNull makes a missing "placeList" extra throw instead of appending
                // null.
                list.addAll(Objects.requireNonNull((List<TPPlaceForTemp>) data.getSerializableExtra("placeList")));
                tpPlaceForTempList.clear();
                tpPlaceForTempList = new ArrayList<>(list);
                tpDataListener.onChangeTPPlaces(false, (ArrayList<TPPlaceForTemp>) tpPlaceForTempList);
                generatePlaceList();

            }
        } else if (requestCode == STATUS_CODE_ALONG) {
            if (resultCode == Activity.RESULT_OK) {
                List<TPPlaceForTemp> list = new ArrayList<>();
                for (TPPlaceForTemp place :
                        tpPlaceForTempList) {
                    if (place.getAlongWith().equalsIgnoreCase("alone")) {
                        list.add(place);
                    }
                }
                List<TPPlaceForTemp> list1 = Objects.requireNonNull((List<TPPlaceForTemp>) data.getSerializableExtra("placeList"));
                list.addAll(list1);
                tpPlaceForTempList.clear();
                tpPlaceForTempList = new ArrayList<>(list);
                tpDataListener.onChangeTPPlaces(false, (ArrayList<TPPlaceForTemp>) tpPlaceForTempList);
                generatePlaceList();
                // Only a non-empty work-with reply opens the summary dialog; the spDeg position is
                // then sent as field 4, with -1 reported as 0.
                if (list1.size() > 0) {
                    displayContactAddressTime(list1);
                }
                int selectedItemPosition = spDeg.getSelectedItemPosition();
                tpDataListener.onChangeTPData(false, 4, String.valueOf(selectedItemPosition == -1 ? 0 : selectedItemPosition));

            }

        }
    }

    /**
     * Maps each place to a list item with its alongWith, code and a sequential id starting at 200,
     * so three places get ids 200, 201 and 202.
     */
    public List<FastTPPlaces> getFastPlaceList() {
        List<FastTPPlaces> fastTPPlaces = new ArrayList<>();
        long id = 200;

        for (TPPlaceForTemp tpPlaceForTemp :
                tpPlaceForTempList) {
            FastTPPlaces model = new FastTPPlaces();
            model.setAlongWith(tpPlaceForTemp.getAlongWith());
            model.setCode(tpPlaceForTemp.getCode());
            model.setId(id++);
            fastTPPlaces.add(model);
        }

        return fastTPPlaces;
    }

    /**
     * Collects the distinct alongWith values through a HashSet, so their order is not kept. For
     * each value it takes the first contact whose market code appears inside it. The first match
     * follows a "Contact Address : " or "Report Time : " prefix and later ones follow ", ", so two
     * matches give "Contact Address : a1, a2" over "Report Time : t1, t2".
     */
    public void displayContactAddressTime(List<TPPlaceForTemp> respseList) {
        List<String> tempList = new ArrayList<>();
        for (TPPlaceForTemp t :
                respseList) {
            tempList.add(t.getAlongWith());
        }
        Set<String> uniqueValues = new HashSet<>(tempList);
        tempList.clear();
        tempList.addAll(uniqueValues);

        StringBuilder contactAddress = new StringBuilder();
        StringBuilder reportTime = new StringBuilder();


        // Requires at least one address from the contact request; values with no match are left
        // out, and if nothing matches the message is only the newline.
        if (contactAddressList != null && contactAddressList.size() > 0) {

            String d = "Contact Address : ";
            String c = "Report Time : ";
            for (String s :
                    tempList) {
                for (ContactAddress contactAddress1 :
                        contactAddressList) {
                    if (s.contains(contactAddress1.getMarketCode())) {
                        contactAddress.append(d).append(contactAddress1.getContactAddress());
                        reportTime.append(c).append(contactAddress1.getReportTime());
                        d = ", ";
                        c = ", ";
                        break;
                    }
                }

            }
            String composeValue = contactAddress.toString() + "\n" + reportTime.toString();

            //show Dialog
            AlertDialog.Builder builder = new AlertDialog.Builder((AppCompatActivity) context);
            builder.setTitle("Your desire Contact Address and Report Time");
            builder.setMessage(composeValue);
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * The host sets the receiver of all edits; only the text watcher checks it for null, and the
     * other handlers call it directly.
     */
    public OnChangeTPDataListener getTpDataListener() {
        return tpDataListener;
    }

    public void setTpDataListener(OnChangeTPDataListener tpDataListener) {
        this.tpDataListener = tpDataListener;
    }
}
