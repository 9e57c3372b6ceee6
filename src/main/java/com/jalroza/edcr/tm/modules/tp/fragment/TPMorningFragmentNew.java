/*
 * A fragment that edits the morning shift of one tour-plan day, as ShiftModel.setMorning(true)
 * marks it. It takes a Day, a TPForTemp and a list of places from its argument Bundle and uses
 * them to fill the shift-type, nature-of-DA, report-time and deg spinners and the contact field.
 * It also asks requestServices for contact-address suggestions, which come back through
 * onSuccess(List). Every user edit goes to tpDataListener as onChangeTPData(true, field, value),
 * where the fields are 0 shift type, 1 nature of DA, 2 contact, 3 report time and 4 deg position,
 * or as onChangeTPPlaces. Places are edited in WorkWithActivity and WorkAloneActivity, and their
 * results are merged back into tpPlaceForTempList. setTpDataListener must be called before the
 * user interacts, because most callbacks call the listener without a null check.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

public class TPMorningFragmentNew extends Fragment implements ResponseListener<ContactAddress> {
    /**
     * Request codes for startActivityForResult that tell onActivityResult whether
     * WorkAloneActivity (1250) or WorkWithActivity (1251) returned the result.
     */
    static final int STATUS_CODE_ALONE = 1250;
    static final int STATUS_CODE_ALONG = 1251;

    @Inject
    Realm r;
    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;


    /**
     * Read from the arguments in onCreateView; its day, month and year feed every ShiftModel and
     * the WorkAlone extras.
     */
    Day day;
    TPForTemp tpForTemp;
    /**
     * Stays null until onSuccess(List) arrives, so the summary dialog in onActivityResult is
     * skipped before then.
     */
    List<ContactAddress> contactAddressList;

    @BindView(R.id.timeLayout)
    LinearLayout timeLayout;
    Context context;
    /**
     * Injected list of nature-of-DA labels; spinner positions index it directly, and updateUI
     * finds the stored value with indexOf.
     */
    @Inject
    List<String> natureOfDA;

    @BindView(R.id.spWorkType)
    AppCompatSpinner shiftTypeSpinner;
    @BindView(R.id.etContact)
    AutoCompleteTextView etContact;
    @BindView(R.id.rvPlaceList)
    RecyclerView rvPlaceList;
    @BindView(R.id.spDA)
    AppCompatSpinner spNatureOfDa;

    @BindView(R.id.spReportHour)
    AppCompatSpinner spReportHour;
    @BindView(R.id.spReportMinute)
    AppCompatSpinner spReportMinute;
    @BindView(R.id.amPm)
    TextView amPm;
    @BindView(R.id.spDeg)
    AppCompatSpinner spDeg;

    @BindView(R.id.btnWorkWith)
    TextView btnWorkWith;
    @BindView(R.id.btnAloneWork)
    TextView btnAloneWork;

    /**
     * The order matters: the shift-type switch treats position 0 as Working and 1 as Leave, and
     * updateUI selects with a case-sensitive indexOf, which gives -1 when the stored shift type
     * does not match exactly.
     */
    List<String> shiftTypesList = new ArrayList<>(Arrays.asList("Working", "Leave"));
    /**
     * Report minutes in quarter hours; a spinner position maps directly to one of these strings.
     */
    List<String> minutes = new ArrayList<>(Arrays.asList("00", "15", "30", "45"));

    /**
     * Hour spinner values begin at 08 and wrap round to 07, so position 5 means "01". AM/PM is
     * kept apart, in the amPm label.
     */
    List<String> hoursMorning = new ArrayList<>(Arrays.asList("08", "09", "10", "11", "12", "01", "02", "03", "04", "05", "06", "07"));


    /**
     * Mirrors the amPm label. updateUI sets it from the stored time and amPmClick toggles it.
     */
    public boolean isAm = true;

    /**
     * Current places for this shift. After each activity result it is replaced by a new ArrayList,
     * and the adapter is rebuilt from it.
     */
    public List<TPPlaceForTemp> tpPlaceForTempList = new ArrayList<>();
    /**
     * Recreated by every generatePlaceList call, so any reference to it held elsewhere goes stale
     * after a rebuild.
     */
    FastItemAdapter<FastTPPlaces> fastItemAdapter;

    /**
     * True for TM or RSM designations; it keeps spDeg hidden in the working state.
     */
    boolean isTM_RSM;

    UserModel userModel;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Stores the three objects under the keys DAY, TP and PLACES, which onCreateView reads back.
     * The places must be an ArrayList so they can go in as Serializable.
     */
    public static TPMorningFragmentNew newInstance(TPForTemp tpForTemp, ArrayList<TPPlaceForTemp> tpPlaceForTemps, Day day) {
        TPMorningFragmentNew fragment = new TPMorningFragmentNew();
        Bundle args = new Bundle();
        args.putSerializable("DAY", day);
        args.putSerializable("TP", tpForTemp);
        args.putSerializable("PLACES", tpPlaceForTemps);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tour_plan, container, false);
        // Injection must come before r, requestServices and natureOfDA are used, and binding must
        // come before updateUI touches any view.
        App.getComponent().inject(this);
        ButterKnife.bind(this, view);

        // The first stored UserModel is dereferenced straight away, so a logged-in user record
        // must exist in Realm.
        userModel = r.where(UserModel.class).findFirst();

        // Designation matching ignores case, so "tm" and "Rsm" also count.
        if (userModel.getDesignation().equalsIgnoreCase("TM") || userModel.getDesignation().equalsIgnoreCase("RSM")) {
            isTM_RSM = true;
        } else {
            isTM_RSM = false;
        }

        if (isTM_RSM) {
            spDeg.setVisibility(View.GONE);
        } else {
            spDeg.setVisibility(View.VISIBLE);
        }

        if (getArguments() != null) {
            day = (Day) getArguments().getSerializable("DAY");
            tpForTemp = (TPForTemp) getArguments().getSerializable("TP");
            tpPlaceForTempList = (List<TPPlaceForTemp>) getArguments().getSerializable("PLACES");
        } else {
            ToastUtils.longToast("Error Occur!!");
            ((AppCompatActivity) context).finish();
        }

        // The ShiftModel carries the date and the morning flag to the contact-address request; the
        // fragment itself is the ResponseListener that receives the list.
        ShiftModel shiftModel = new ShiftModel();
        shiftModel.setDay(day.getDay());
        shiftModel.setMonth(day.getMonth());
        shiftModel.setYear(day.getYear());
        shiftModel.setMorning(true);
        requestServices.userContactAddress(apiServices, userModel.getLocCode(), userModel.getDesignation(), this, shiftModel);
        // updateUI runs only after day, tpForTemp and the places list have been read, because it
        // dereferences all three.
        updateUI();
        return view;
    }

    /**
     * Attaches the listeners that turn user edits into tpDataListener calls. updateUI calls it
     * last, after the stored values have been selected.
     */
    private void handleSpinner() {
        etContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text goes out as field 2; blank or whitespace-only input is sent as
                // an empty string.
                String txt = etContact.getText().toString().trim();
                if (!TextUtils.isEmpty(txt)) {
                    if (tpDataListener != null) {
                        tpDataListener.onChangeTPData(true, 2, txt);
                    }
                } else {
                    if (tpDataListener != null) {
                        tpDataListener.onChangeTPData(true, 2, "");
                    }
                }

            }
        });

        // Each spinner listener ignores its first callback, which fires when the initial selection is applied.
        shiftTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            boolean isClicked = false;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (isClicked) {
                    String Contact = "";
                    // Working republishes fields 0 to 3 and the current places, so the listener
                    // gets the whole working state again after a switch back from Leave. Leave
                    // sends fixed values instead: "HQ", an empty contact, "08:30" and an empty
                    // place list.
                    switch (i) {
                        case 0:
                            timeLayout.setVisibility(View.VISIBLE);
                            btnAloneWork.setVisibility(View.VISIBLE);
                            btnWorkWith.setVisibility(View.VISIBLE);
                            rvPlaceList.setVisibility(View.VISIBLE);
                            if (!isTM_RSM) {
                                spDeg.setVisibility(View.VISIBLE);
                            } else {
                                spDeg.setVisibility(View.GONE);
                            }
                            spNatureOfDa.setVisibility(View.VISIBLE);
                            etContact.setHint(R.string.contact_address);

                            tpDataListener.onChangeTPData(true, 0, shiftTypesList.get(i));
                            tpDataListener.onChangeTPData(true, 1, spNatureOfDa.getSelectedItem().toString());
                            // Sends the raw text, untrimmed, when it is not empty; otherwise it
                            // sends the empty Contact string.
                            tpDataListener.onChangeTPData(true, 2, !TextUtils.isEmpty(etContact.getText().toString()) ? etContact.getText().toString() : Contact);
                            tpDataListener.onChangeTPData(true, 3, getReportTime());
                            tpDataListener.onChangeTPPlaces(true, tpPlaceForTempList);
                            break;
                        case 1:
                            timeLayout.setVisibility(View.GONE);
                            btnAloneWork.setVisibility(View.GONE);
                            btnWorkWith.setVisibility(View.GONE);
                            rvPlaceList.setVisibility(View.GONE);
                            spNatureOfDa.setVisibility(View.GONE);
                            spDeg.setVisibility(View.GONE);
                            etContact.setHint(R.string.leave_cause);

                            tpDataListener.onChangeTPData(true, 0, shiftTypesList.get(i));
                            tpDataListener.onChangeTPData(true, 1, "HQ");
                            tpDataListener.onChangeTPData(true, 2, "");
                            tpDataListener.onChangeTPData(true, 3, "08:30");
                            tpDataListener.onChangeTPPlaces(true, new ArrayList<TPPlaceForTemp>());
                            break;
                    }

                    // Refreshes the place list after visibility changes; the adapter's data itself
                    // is not changed here.
                    fastItemAdapter.notifyAdapterDataSetChanged();

                }
                isClicked = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spReportHour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            boolean isClicked = false;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (isClicked) {
                    // Despite its name, hPos holds the minute position here. An invalid position
                    // falls back to 0 ("00"). For example, hour position 1, minute position 2 and
                    // label PM build "09:30:PM" for DateTimeUtils.getHourMinutes.
                    int hPos = spReportMinute.getSelectedItemPosition();
                    hPos = hPos == AdapterView.INVALID_POSITION ? 0 : hPos;
                    String rTime = hoursMorning.get(i) + ":" + minutes.get(hPos) + ":" + amPm.getText().toString();
                    tpDataListener.onChangeTPData(true, 3, DateTimeUtils.getHourMinutes(rTime));
                }
                isClicked = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spReportMinute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            boolean isClicked = false;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (isClicked) {
                    // Here hPos is the hour position; it falls back to 0, meaning "08", when
                    // nothing is selected.
                    int hPos = spReportHour.getSelectedItemPosition();
                    hPos = hPos == AdapterView.INVALID_POSITION ? 0 : hPos;
                    String rTime = hoursMorning.get(hPos) + ":" + minutes.get(i) + ":" + amPm.getText().toString();
                    tpDataListener.onChangeTPData(true, 3, DateTimeUtils.getHourMinutes(rTime));

                }
                isClicked = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnWorkWith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only places whose alongWith is not "alone" (ignoring case) are passed to
                // WorkWithActivity, since those are the ones that screen edits. getAlongWith must
                // not return null for any place.
                List<TPPlaceForTemp> tpPlaceForTemps = new ArrayList<>();
                for (TPPlaceForTemp tpPlaceForTemp : tpPlaceForTempList) {
                    if (!tpPlaceForTemp.getAlongWith().equalsIgnoreCase("alone")) {
                        tpPlaceForTemps.add(tpPlaceForTemp);
                    }
                }
                Intent intent = new Intent(context, WorkWithActivity.class);
                ShiftModel shiftModel = new ShiftModel();
                shiftModel.setDay(day.getDay());
                shiftModel.setMonth(day.getMonth());
                shiftModel.setYear(day.getYear());
                shiftModel.setMorning(true);

                Bundle bundle = new Bundle();
                bundle.putSerializable("shift", shiftModel);
                bundle.putSerializable("placeList", (Serializable) tpPlaceForTemps);
                // Passes the R.array.deg label at spDeg's current position, while onActivityResult
                // reports the position itself as field 4.
                bundle.putString("deg", getResources().getStringArray(R.array.deg)[spDeg.getSelectedItemPosition()]);

                intent.putExtra("data", bundle);
                startActivityForResult(intent, STATUS_CODE_ALONG);
            }
        });
        btnAloneWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "alone" places are passed to WorkAloneActivity, together with the month,
                // the year and a true shift flag.
                List<TPPlaceForTemp> tpPlaceForTemps = new ArrayList<>();
                for (TPPlaceForTemp tpPlaceForTemp : tpPlaceForTempList) {
                    if (tpPlaceForTemp.getAlongWith().equalsIgnoreCase("alone")) {
                        tpPlaceForTemps.add(tpPlaceForTemp);
                    }
                }
                Intent intent = new Intent(context, WorkAloneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("placeList", (Serializable) tpPlaceForTemps);
                bundle.putInt("month", day.getMonth());
                bundle.putInt("year", day.getYear());
                bundle.putBoolean("shift", true);
                intent.putExtra("data", bundle);
                startActivityForResult(intent, STATUS_CODE_ALONE);
            }
        });
        spNatureOfDa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            boolean isClicked = false;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (isClicked) {
                    // Field 1 takes the label at the chosen position from the same natureOfDA list
                    // that backs the spinner's adapter.
                    tpDataListener.onChangeTPData(true, 1, natureOfDA.get(i));
                }
                isClicked = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }


    /**
     * Builds "hour:minute:AMPM" from the spinners and the label, using position 0 for any spinner
     * with no selection. With nothing selected and the label AM this gives "08:00:AM", which
     * DateTimeUtils.getHourMinutes then converts.
     */
    public String getReportTime() {
        int hPos = spReportHour.getSelectedItemPosition();
        int mPos = spReportMinute.getSelectedItemPosition();
        hPos = hPos == AdapterView.INVALID_POSITION ? 0 : hPos;
        mPos = mPos == AdapterView.INVALID_POSITION ? 0 : mPos;

        String rTime = hoursMorning.get(hPos) + ":" + minutes.get(mPos) + ":" + amPm.getText().toString();
        return DateTimeUtils.getHourMinutes(rTime);
    }

    /**
     * Builds the place list and the adapters first, then selects the stored values from tpForTemp,
     * sets visibility for Leave or Working, and attaches the listeners last.
     */
    public void updateUI() {
        generatePlaceList();


        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item, shiftTypesList);
        ArrayAdapter<String> spdaAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item, natureOfDA);
        ArrayAdapter<String> hoursAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item, hoursMorning);
        ArrayAdapter<String> minuteAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item, minutes);

        shiftTypeSpinner.setAdapter(arrayAdapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spNatureOfDa.setAdapter(spdaAdapter);
        spdaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spReportHour.setAdapter(hoursAdapter);
        hoursAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spReportMinute.setAdapter(minuteAdapter);
        minuteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        shiftTypeSpinner.setSelection(shiftTypesList.indexOf(tpForTemp.getShiftType()));

        spNatureOfDa.setSelection(natureOfDA.indexOf(tpForTemp.getNda()));

        // The deg type is stored as the spinner position written as a string, as field 4 shows,
        // and empty means position 0. Any non-numeric value makes parseInt throw
        // NumberFormatException.
        spDeg.setSelection(!TextUtils.isEmpty(tpForTemp.getType()) ? Integer.parseInt(tpForTemp.getType()) : 0);
        etContact.setText(tpForTemp.getContactAddress());
        MyLog.show("getrTime", "Val:" + tpForTemp.getrTime());

        // The returned array is used here as [0] hour, [1] minute and [2] the AM/PM label.
        String[] rTime = DateTimeUtils.getAmPm(tpForTemp.getrTime(), true);

        amPm.setText(rTime[2]);
        // Any label other than "PM" (ignoring case) counts as AM.
        isAm = !"PM".equalsIgnoreCase(rTime[2]);

        // An hour of "00" selects position 0 ("08"); any other hour is looked up in hoursMorning
        // and gives -1 if it is not in the list.
        if (rTime[0].equalsIgnoreCase("00")) {
            spReportHour.setSelection(0);
        } else {
            spReportHour.setSelection(hoursMorning.indexOf(rTime[0]));
        }

        if (rTime[1].equalsIgnoreCase("00")) {
            spReportMinute.setSelection(0);
        } else {
            spReportMinute.setSelection(minutes.indexOf(rTime[1]));
        }

        // This check ignores case, unlike the indexOf used to select the spinner above.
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
            if (!isTM_RSM) {
                spDeg.setVisibility(View.VISIBLE);
            } else {
                spDeg.setVisibility(View.GONE);
            }

            rvPlaceList.setVisibility(View.VISIBLE);
            spNatureOfDa.setVisibility(View.VISIBLE);
            etContact.setHint(R.string.contact_address);
        }


        handleSpinner();
    }

    /**
     * Creates a new non-selectable adapter from the current tpPlaceForTempList and sets it on the
     * RecyclerView, replacing the old adapter rather than updating it.
     */
    public void generatePlaceList() {
        fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.add(getFastPlaceList());
        fastItemAdapter.withSelectable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvPlaceList.setLayoutManager(layoutManager);
        rvPlaceList.setAdapter(fastItemAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The list is kept for displayContactAddressTime. The dropdown shows each ContactAddress
     * through its toString, which is how ArrayAdapter renders items.
     */
    public void getSuggestContactAddress(List<ContactAddress> contactAddressList) {
        this.contactAddressList = contactAddressList;
        ArrayAdapter<ContactAddress> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, contactAddressList);
        etContact.setAdapter(arrayAdapter);

    }

    /**
     * Stays null until setTpDataListener is called; only the text watcher checks it before use.
     */
    OnChangeTPDataListener tpDataListener = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Toggles the label and isAm together, then republishes the report time as field 3.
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

        tpDataListener.onChangeTPData(true, 3, getReportTime());
    }

    /**
     * Each result replaces one group of places. For WorkAlone, the non-alone places are kept and
     * the returned list is appended. For example, [A alone, B with X] plus a result of [C alone]
     * gives [B, C]. The intent must be non-null, and a missing placeList extra throws
     * NullPointerException.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == STATUS_CODE_ALONE) {
            if (resultCode == Activity.RESULT_OK) {

                List<TPPlaceForTemp> tpPlaceForTemps = new ArrayList<>();
                for (TPPlaceForTemp tpPlaceForTemp : tpPlaceForTempList) {
                    if (!tpPlaceForTemp.getAlongWith().equalsIgnoreCase("alone")) {
                        tpPlaceForTemps.add(tpPlaceForTemp);
                    }
                }
                List<TPPlaceForTemp> tP = (List<TPPlaceForTemp>) Objects.requireNonNull(data.getSerializableExtra("placeList"));

                tpPlaceForTemps.addAll(tP);

                // A new list is created instead of reusing the old one, since the old list
                // may be the one handed in through the arguments Bundle and shared elsewhere.
                tpPlaceForTempList = new ArrayList<>(tpPlaceForTemps);
                // The cast holds because tpPlaceForTempList was just created as an ArrayList.
                tpDataListener.onChangeTPPlaces(true, (ArrayList<TPPlaceForTemp>) tpPlaceForTempList);
                generatePlaceList();
            }
        } else if (requestCode == STATUS_CODE_ALONG) {
            if (resultCode == Activity.RESULT_OK) {

                // For WorkWith, the reverse happens: the alone places are kept and the returned
                // accompanied places are appended.
                List<TPPlaceForTemp> tpPlaceForTemps = new ArrayList<>();
                for (TPPlaceForTemp tpPlaceForTemp : tpPlaceForTempList) {
                    if (tpPlaceForTemp.getAlongWith().equalsIgnoreCase("alone")) {
                        tpPlaceForTemps.add(tpPlaceForTemp);
                    }
                }

                List<TPPlaceForTemp> tP = (List<TPPlaceForTemp>) Objects.requireNonNull(data.getSerializableExtra("placeList"));
                tpPlaceForTemps.addAll(tP);
                tpPlaceForTempList = new ArrayList<>(tpPlaceForTemps);
                tpDataListener.onChangeTPPlaces(true, (ArrayList<TPPlaceForTemp>) tpPlaceForTempList);
                generatePlaceList();
                // The summary dialog is shown only when at least one accompanied place came back
                // and the contact addresses have arrived.
                if (tP.size() > 0 && contactAddressList != null) {
                    displayContactAddressTime(tP);
                }

                // Reports the deg position as field 4, using "0" when nothing is selected, so it
                // round-trips with the parseInt in updateUI.
                int selectedPosition = spDeg.getSelectedItemPosition();
                selectedPosition = selectedPosition == AdapterView.INVALID_POSITION ? 0 : selectedPosition;
                tpDataListener.onChangeTPData(true, 4, String.valueOf(selectedPosition));

            }
        }
    }

    /**
     * Wraps each place in a FastTPPlaces with ids counted up from 100, so three places get 100,
     * 101 and 102. The ids are unique within one build and are recomputed on each rebuild.
     */
    public List<FastTPPlaces> getFastPlaceList() {
        List<FastTPPlaces> fastTPPlaces = new ArrayList<>();
        long id = 100;
        for (TPPlaceForTemp tpPlaceForTemp : tpPlaceForTempList) {
            FastTPPlaces fastTPPlaces1 = new FastTPPlaces();
            fastTPPlaces1.setAlongWith(tpPlaceForTemp.getAlongWith());
            fastTPPlaces1.setCode(tpPlaceForTemp.getCode());
            fastTPPlaces1.setId(id);
            id++;
            fastTPPlaces.add(fastTPPlaces1);
        }
        return fastTPPlaces;
    }



    /**
     * Removes duplicate alongWith values with a HashSet, so the order of the output entries is not
     * fixed. Each value then takes the first contact address whose market code it contains. With
     * two matches the message reads "Contact Address : a1, a2\nReport Time : t1, t2", and values
     * with no match add nothing.
     */
    public void displayContactAddressTime(List<TPPlaceForTemp> tps) {
        List<String> codes = new ArrayList<>();

        for (TPPlaceForTemp tpPlaceForTemp : tps) {
            codes.add(tpPlaceForTemp.getAlongWith());
        }
        Set<String> alongWithSet = new HashSet<>(codes);
        codes.clear();
        codes.addAll(alongWithSet);

        StringBuilder contactAddress = new StringBuilder();
        StringBuilder reportTime = new StringBuilder();
        String cS = "Contact Address : ", rep = "Report Time : ";

        for (String code : codes) {

            for (ContactAddress contactAddress1 : contactAddressList) {
                // This is a substring test, so market code "M1" also matches an alongWith value of
                // "M12".
                if (code.contains(contactAddress1.getMarketCode())) {
                    contactAddress.append(cS).append(contactAddress1.getContactAddress());
                    reportTime.append(rep).append(contactAddress1.getReportTime());
                    // later entries are separated by commas instead of the label
                    cS = ", ";
                    rep = ", ";
                    break;
                }
            }

        }
        String msg = contactAddress.toString() + "\n" + reportTime.toString();
        // The host context is cast to AppCompatActivity, so the fragment must be attached to one.
        AlertDialog.Builder builder = new AlertDialog.Builder((AppCompatActivity) context);
        builder.setTitle("Your desire Contact Address and Report Time");
        builder.setMessage(msg);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onSuccess(ContactAddress contactAddress) {

    }

    /**
     * Receives the list requested in onCreateView and turns it into contact suggestions.
     */
    @Override
    public void onSuccess(List<ContactAddress> data) {
        getSuggestContactAddress(data);
    }

    public OnChangeTPDataListener getTpDataListener() {
        return tpDataListener;
    }

    /**
     * The host must call this before any user edit reaches the spinner, button or activity-result
     * callbacks.
     */
    public void setTpDataListener(OnChangeTPDataListener tpDataListener) {
        this.tpDataListener = tpDataListener;
    }

}
