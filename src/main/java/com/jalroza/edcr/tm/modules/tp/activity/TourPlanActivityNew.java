/*
 * Edits one day's tour plan, which is stored in Realm as two TPForReceive records for the same day
 * (shift "m" and shift "e") plus RealmTPPlace rows linked to each record by its local id. loadTP
 * copies the stored records into in-memory TPForTemp objects and place lists, then setTitle
 * refreshes the title and menu and rebuilds the two tab fragments, which push edits back through
 * onChangeTPData and onChangeTPPlaces. Saving first checks both shifts with
 * isRequiredFieldDataFound, then saveTPToRealm replaces the day's places and records in one
 * transaction. The previous and next buttons move the shared Day object by one day and reload, and
 * the copy spinner loads another day's values under the current day's ids.
 */
package com.jalroza.edcr.tm.modules.tp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.AddressModel;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.tp.OnChangeTPDataListener;
import com.jalroza.edcr.tm.modules.tp.TourPlanUtils;
import com.jalroza.edcr.tm.modules.tp.fragment.CalendarFragment;
import com.jalroza.edcr.tm.modules.tp.fragment.TPEveningFragmentNew;
import com.jalroza.edcr.tm.modules.tp.fragment.TPMorningFragmentNew;
import com.jalroza.edcr.tm.modules.tp.model.Day;
import com.jalroza.edcr.tm.modules.tp.model.RealmTPPlace;
import com.jalroza.edcr.tm.modules.tp.model.TPForReceive;
import com.jalroza.edcr.tm.modules.tp.model.TPForTemp;
import com.jalroza.edcr.tm.modules.tp.model.TPPlaceForTemp;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;
import com.jalroza.edcr.tm.utils.ui.AViewPager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements OnChangeTPDataListener so the morning and evening fragments can report edits, and
 * DateValidationListener to receive the result of the server date check started from the change
 * menu item.
 */
public class TourPlanActivityNew extends AppCompatActivity implements OnChangeTPDataListener, CallBackListener.DateValidationListener {

    private final String TAG = "TourPlanActivityNew";
    /**
     * Read from the intent, shared with both fragments and changed in place by navigation and
     * copying; its copyDate, not its day, selects which stored day loadTP reads.
     */
    Day day;
    /**
     * Working copy of the morning shift and its places; fragments edit it through the listener
     * callbacks and it reaches Realm only in saveTPToRealm.
     */
    ArrayList<TPPlaceForTemp> tpPlacesForMorning;
    TPForTemp tpForMorning;

    /**
     * Evening counterpart of the morning working copy, filled and saved the same way.
     */
    ArrayList<TPPlaceForTemp> tpPlacesForEvening;
    TPForTemp tpForEvening;
    /**
     * Set to true by both fragment callbacks on every edit.
     */
    public boolean isDataChanged = false;

    @Inject
    RequestServices requestServices;

    @Inject
    Realm realm;

    @BindView(R.id.llSecond)
    LinearLayout llSave;

    @BindView(R.id.llFourth)
    LinearLayout llSaveNext;

    @BindView(R.id.llNext)
    LinearLayout llNext;

    @BindView(R.id.llPrev)
    LinearLayout llPrev;

    @BindView(R.id.tp_view_pager)
    AViewPager aViewpager;

    @BindView(R.id.tabs)
    TabLayout tabs;

    /**
     * Taken from the morning record on each load. When isApproved is true and isChanged is false
     * the plan is locked: the save buttons are hidden and the change menu item is shown.
     */
    public boolean isChanged = false;
    public boolean isApproved = false;

    @Inject
    APIServices apiServices;

    /**
     * Day numbers, as strings, returned by TourPlanUtils for the current month and year; the copy
     * spinner shows them, and position 0 is its resting entry that never triggers a copy.
     */
    List<String> listTemp;
    ArrayAdapter<String> arrayAdapter;
    private Spinner cpySpinner;

    /**
     * Passed to each fragment as its data listener and used as the context for dialogs and the
     * pager adapter.
     */
    private TourPlanActivityNew activity = this;

    /**
     * Day travels as a serializable extra under the key "day", which onCreate reads back with
     * getSerializableExtra.
     */
    public static void start(Activity activity, Day day) {
        Intent intent = new Intent(activity, TourPlanActivityNew.class);
        intent.putExtra("day", day);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before loadTP, because loadTP queries the injected Realm.
        App.getComponent().inject(this);
        setContentView(R.layout.activity_tour_plan);
        // Binding has to come before loadTP, firstDate and lastDate, since they change the
        // visibility of bound views and set up the pager and tabs.
        ButterKnife.bind(this);

        getSupportActionBar().setHomeButtonEnabled(true);

        // The day is read only when the intent carries extras; otherwise a toast is shown and the
        // activity is finished.
        Bundle bundle = getIntent().getExtras();
        activity = this;

        // Check if there was an empty object sent through the intent
        if (bundle != null) {
            day = (Day) getIntent().getSerializableExtra("day");
        } else {
            ToastUtils.longToast("Date sending error...");
            finish();
        }

        // With false, firstDate and lastDate only set the buttons for the loaded day; the cell
        // wrap-around and next/previous forcing apply only after a navigation click.
        loadTP();

        firstDate(false);
        lastDate(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume; the spinner adapter is built from this list in
        // onCreateOptionsMenu and again after save-and-next.
        listTemp = TourPlanUtils.getSavedTpDayList(realm, day.getMonth(), day.getYear());
    }

    /**
     * A new adapter is made on every load so both fragments are rebuilt from the current working
     * copies. The custom tab views are set after setupWithViewPager because that call recreates
     * the tabs from the adapter, which would discard views set earlier.
     */
    private void setupTabs() {
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager(), activity);
        aViewpager.setAdapter(adapter);
        aViewpager.setPagingEnabled(true);
        tabs.setupWithViewPager(aViewpager);

        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home closes the screen. The change item needs a network connection; compareTPDate
        // answers through valid, invalid or onDateError.
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_change:
                if (ConnectionUtils.isNetworkConnected(this)) {
                    // The plan day at 23:00 local time is the instant sent for the server-side
                    // date comparison.
                    long tpMillis = getTPMillis();
                    requestServices.compareTPDate(apiServices, tpMillis, this);
                } else {
                    ToastUtils.longToast("No Internet!! Please turn on mobile data or wifi.");
                }
                break;
        }

        // Returns true for every item, including ids this switch does not handle.
        return true;
    }

    /**
     * Yes only shows the save-only button and asks for the menu to be prepared again; isApproved
     * and isChanged keep their loaded values until a save and a later reload.
     */
    public void displayConfirmationPopup(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(StringConstants.TP_CHANGE_ALERT);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TourPlanActivityNew.this.invalidateOptionsMenu();
                llSave.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void valid() {
        displayConfirmationPopup(this);
    }

    @Override
    public void invalid() {
        ToastUtils.displayAlert(activity, "Sorry!! Back Date TP Change Not Allowed!");
    }

    @Override
    public void onDateError() {
        ToastUtils.displayAlert(activity, "Server Error!! Try Again.");
    }

    /**
     * Calendar months are zero-based, hence month - 1. For example day 15, month 3 gives 15 March
     * at 23:00:00 local time; the millisecond field is not cleared, so it keeps the current
     * millisecond.
     */
    public long getTPMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(day.getYear(), day.getMonth() - 1, day.getDay(), 23, 0, 0);
        long time = calendar.getTimeInMillis();
        return time;
    }

    /**
     * The copy item's action view must be a Spinner, which is filled from listTemp by
     * copyFromMenuOption.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tourplan, menu);
        MenuItem menuCopy = menu.findItem(R.id.action_copy_from);
        cpySpinner = (Spinner) menuCopy.getActionView();
        copyFromMenuOption(cpySpinner);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        int year = day.getYear();
        int month = day.getMonth();
        int dayOfTP = day.getDay();
        Calendar tpCal = Calendar.getInstance();
        tpCal.set(year, month - 1, dayOfTP);
        // Example: approved true and changed false shows the change item; after a save the stored
        // record has changed true, so the next load hides it.
        if (isApproved && !isChanged) {
            menu.findItem(R.id.action_change).setVisible(true);
        } else {
            menu.findItem(R.id.action_change).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Builds a new adapter over the current listTemp each time it is called, so after a save the
     * just-saved day appears in the list.
     */
    private void copyFromMenuOption(Spinner spinner) {
        arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, listTemp);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped, so both opening the menu and the reset to 0 below never
                // copy anything.
                if (position != 0) {
                    ToastUtils.shortToast("Copied from " + listTemp.get(position) + " " + DateTimeUtils.getMonthForInt(day.getMonth()));
                    // Resetting to 0 lets the same day be chosen again later, since choosing the
                    // already selected entry would not fire the listener.
                    spinner.setSelection(0);
                    // Entries must be numeric strings; copyDate keeps the source day, while day
                    // still holds the day being edited.
                    day.setCopyDate(Integer.parseInt(listTemp.get(position)));
                    // Copies the chosen day's values into the current day's working copy without
                    // writing anything until the user saves.
                    loadAndCopyTP(day.getDay(), day.getCopyDate());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Moves back one day and one cell. copyDate is set to the new day so loadTP reads that day
     * itself, not the day last copied from.
     */
    @OnClick(R.id.llPrev)
    public void goToPrevDate() {
        int day1 = day.getDay();
        int cell1 = day.getCell();

        day.setDay(day1 - 1);
        day.setCell(cell1 - 1);
        day.setCopyDate(day1 - 1);
        loadTP();
        // firstDate(true) wraps a cell of -1 round to 34 and shows the next button again.
        firstDate(true);
    }

    @OnClick(R.id.llSecond)
    public void saveOnly() {
        if (isRequiredFieldDataFound()) {
            saveTPToRealm();
            ToastUtils.shortToast(StringConstants.SAVED_SUCCESS_MSG);
            finish();
        }
    }

    @OnClick(R.id.ivHome)
    void goHome() {
        finish();
    }

    /**
     * After saving, the day list is reloaded and the spinner rebuilt so the saved day can be
     * copied from, then the screen moves on to the next day.
     */
    @OnClick(R.id.llFourth)
    public void saveAndNext() {
        if (isRequiredFieldDataFound()) {
            saveTPToRealm();
            ToastUtils.shortToast(StringConstants.SAVED_SUCCESS_MSG);
            listTemp.clear();
            listTemp = TourPlanUtils.getSavedTpDayList(realm, day.getMonth(), day.getYear());
            copyFromMenuOption(cpySpinner);
            goToNextDate();
        }
    }

    /**
     * Moves forward one day and one cell, reading the new day itself via copyDate; lastDate(true)
     * wraps a cell of 35 round to 0.
     */
    @OnClick(R.id.llNext)
    public void goToNextDate() {
        int day1 = day.getDay();
        int cell1 = day.getCell();

        day.setDay(day1 + 1);
        day.setCell(cell1 + 1);
        day.setCopyDate(day1 + 1);
        loadTP();
        lastDate(true);
    }

    /**
     * Sets the buttons after a load or a backward move. Save-only is shown first and hidden again
     * at the end when the plan is locked, so the lock check always wins. Save-and-next follows the
     * static CalendarFragment.IS_APPROVED flag, not this day's flags.
     */
    public void firstDate(boolean isClicked) {
        llSave.setVisibility(View.VISIBLE);
        if (isClicked) {
            if (CalendarFragment.IS_APPROVED) {
                llSaveNext.setVisibility(View.GONE);
            } else {
                llSaveNext.setVisibility(View.VISIBLE);
            }
            llNext.setVisibility(View.VISIBLE);
            // Cells cycle through 35 positions: stepping back from 0 gives -1, which becomes 34.
            if (day.getCell() == -1) {
                day.setCell(34);
            }
        }
        // No previous button on day 1, so this button never moves below the first of the month.
        if (day.getDay() == 1) {
            llPrev.setVisibility(View.GONE);
        } else {
            llPrev.setVisibility(View.VISIBLE);
        }
        if (isApproved && !isChanged) {
            llSave.setVisibility(View.GONE);
            llSaveNext.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of firstDate for a load or a forward move; save-and-next and next are hidden on the
     * last day of the month, and the lock check runs last.
     */
    public void lastDate(boolean isClicked) {
        llSave.setVisibility(View.VISIBLE);
        if (isClicked) {
            llPrev.setVisibility(View.VISIBLE);
            // Stepping forward from cell 34 gives 35, which wraps round to 0.
            if (day.getCell() == 35) {
                day.setCell(0);
            }
        }
        if (day.getDay() == day.getLastDay()) {
            llSaveNext.setVisibility(View.GONE);
            llNext.setVisibility(View.GONE);
        } else {
            if (CalendarFragment.IS_APPROVED) {
                llSaveNext.setVisibility(View.GONE);
            } else {
                llSaveNext.setVisibility(View.VISIBLE);
            }
            llNext.setVisibility(View.VISIBLE);
        }
        if (isApproved && !isChanged) {
            llSave.setVisibility(View.GONE);
            llSaveNext.setVisibility(View.GONE);
        }
    }

    /**
     * Runs at the end of every load or copy: refreshes the title, asks the menu to be prepared
     * again so the change item follows the new flags, and rebuilds the tabs.
     */
    public void setTitle() {
        if (day != null) {
            // formatDate turns the day into a short label, for example "Mon, 5 Mar" in an English
            // locale.
            getSupportActionBar().setTitle(getString(R.string.tp_of) + " " + formatDate());
        }
        invalidateOptionsMenu();
        setupTabs();
    }

    /**
     * Everything runs inside one Realm transaction, so the deletions and inserts for both shifts
     * are committed together or not at all.
     */
    private void saveTPToRealm() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // ============= Delete Old Places =============
                RealmResults<RealmTPPlace> tpPlaceAll = realm.where(RealmTPPlace.class).equalTo(RealmTPPlace.COL_TP_ID, tpForMorning.getId()).findAll();
                // The morning's old places are deleted first, so places removed in the fragment do
                // not survive; the kept ones are written again with new ids.
                tpPlaceAll.deleteAllFromRealm();

                // ===========================================================
                // ======================== MORNING ==========================
                // ===========================================================

                long idSet2ForPlaceM = TourPlanUtils.getPrevIdForPlace(realm);
                final RealmList<RealmTPPlace> placesL2M = new RealmList<>();

                // Save Morning Data
                TPForReceive tpData2M = new TPForReceive();
                // The loaded local and server ids are reused, so the saved record keeps the
                // identity of the record that was loaded, also when its contents were copied from
                // another day.
                tpData2M.setLocalId(tpForMorning.getId());
                tpData2M.setServerId(tpForMorning.getServerId());
                tpData2M.setDay(String.valueOf(day.getDay()));
                tpData2M.setYear(day.getYear());
                tpData2M.setMonth(day.getMonth());
                tpData2M.setcCell(String.valueOf(day.getCell()));
                tpData2M.setContactPlace(tpForMorning.getContactAddress());
                tpData2M.setReportTime(tpForMorning.getrTime());
                tpData2M.setShift("m");
                tpData2M.setType(tpForMorning.getType());
                tpData2M.setShiftType(tpForMorning.getShiftType());
                tpData2M.setnDA(tpForMorning.getNda());
                // A saved plan is marked changed, not approved and not uploaded, so on the next
                // load it is no longer locked.
                tpData2M.setChanged(true);
                tpData2M.setApproved(false);
                tpData2M.setUploaded(false);

                // No morning places are written for a LEAVE or MEETING shift type; since the old
                // ones were deleted above, such a day ends with no morning places.
                if (!tpForMorning.getShiftType().equalsIgnoreCase(StringConstants.LEAVE) && !tpForMorning.getShiftType().equalsIgnoreCase(StringConstants.MEETING)) {
                    for (TPPlaceForTemp place : tpPlacesForMorning) {
                        RealmTPPlace sPlace = new RealmTPPlace();
                        sPlace.setShift("m");
                        sPlace.setCode(place.getCode());
                        sPlace.setAlongWith(place.getAlongWith());
                        idSet2ForPlaceM = idSet2ForPlaceM + 1;
                        sPlace.setId(idSet2ForPlaceM);
                        sPlace.setTpId(tpForMorning.getId());
                        placesL2M.add(sPlace);
                        realm.insertOrUpdate(sPlace);
                    }
                }
                realm.insertOrUpdate(tpData2M);

                // ===========================================================
                // ======================= EVENING ===========================
                // ===========================================================

                RealmResults<RealmTPPlace> tpPlaceAllE = realm.where(RealmTPPlace.class).equalTo(RealmTPPlace.COL_TP_ID, tpForEvening.getId()).findAll();
                tpPlaceAllE.deleteAllFromRealm();

                // The place id base is read again after the morning inserts, within the same
                // transaction.
                long idSet2ForPlaceE = TourPlanUtils.getPrevIdForPlace(realm);
                final RealmList<RealmTPPlace> placesL2E = new RealmList<>();

                // Save Evening Data
                TPForReceive tpData2E = new TPForReceive();
                tpData2E.setLocalId(tpForEvening.getId());
                tpData2E.setServerId(tpForEvening.getServerId());
                tpData2E.setDay(String.valueOf(day.getDay()));
                tpData2E.setYear(day.getYear());
                tpData2E.setMonth(day.getMonth());
                tpData2E.setcCell(String.valueOf(day.getCell()));
                tpData2E.setContactPlace(tpForEvening.getContactAddress());
                tpData2E.setReportTime(tpForEvening.getrTime());
                tpData2E.setShift("e");
                tpData2E.setShiftType(tpForEvening.getShiftType());
                tpData2E.setnDA(tpForEvening.getNda());
                tpData2E.setType(tpForEvening.getType());
                tpData2E.setChanged(true);
                tpData2E.setType(tpForEvening.getType());
                tpData2E.setApproved(false);
                tpData2E.setUploaded(false);

                // The evening shift skips places only for LEAVE.
                if (!tpForEvening.getShiftType().equalsIgnoreCase(StringConstants.LEAVE)) {
                    for (TPPlaceForTemp place : tpPlacesForEvening) {
                        RealmTPPlace sPlace = new RealmTPPlace();
                        sPlace.setShift("e");
                        sPlace.setCode(place.getCode());
                        sPlace.setAlongWith(place.getAlongWith());
                        idSet2ForPlaceE = idSet2ForPlaceE + 1;
                        sPlace.setId(idSet2ForPlaceE);
                        sPlace.setTpId(tpForEvening.getId());
                        placesL2E.add(sPlace);
                        realm.insertOrUpdate(sPlace);
                    }
                }
                realm.insertOrUpdate(tpData2E);

                // Both address lookups run before either insert, so each one sees only addresses
                // saved before this transaction.
                AddressModel addressModel = realm.where(AddressModel.class)
                        .equalTo("address", tpForMorning.getContactAddress())
                        .findFirst();
                AddressModel addressModelE = realm.where(AddressModel.class)
                        .equalTo("address", tpForEvening.getContactAddress())
                        .findFirst();

                if (addressModel == null) {
                    realm.insert(new AddressModel(tpForMorning.getContactAddress()));
                }
                // When both shifts share an address the evening insert is skipped; because its
                // lookup ran before the morning insert, it would otherwise add the same address a
                // second time.
                if (addressModelE == null && !TextUtils.equals(tpForEvening.getContactAddress(), tpForMorning.getContactAddress())) {
                    realm.insert(new AddressModel(tpForEvening.getContactAddress()));
                }
            }
        });
    }

    /**
     * Checks the morning fields first, then the evening ones; the first failure shows a toast,
     * switches to its tab (0 morning, 1 evening) and returns false. An address is always required,
     * Nature of DA must differ from its "Nature Of DA" prompt value unless the shift is "Leave",
     * and a WORKING shift needs at least one place.
     */
    public boolean isRequiredFieldDataFound() {
        if (TextUtils.isEmpty(this.tpForMorning.getContactAddress())) {
            ToastUtils.shortToast("Fill up the morning contact address ");
            aViewpager.setCurrentItem(0);
            return false;
        } else if (!this.tpForMorning.getShiftType().equalsIgnoreCase("Leave") && this.tpForMorning.getNda().equalsIgnoreCase("Nature Of DA")) {
            ToastUtils.shortToast("Select morning nature of DA");
            aViewpager.setCurrentItem(0);
            return false;
        } else if (this.tpForMorning.getShiftType().equalsIgnoreCase(StringConstants.WORKING) && this.tpPlacesForMorning.size() < 1) {
            ToastUtils.shortToast("You must add morning place");
            aViewpager.setCurrentItem(0);
            return false;
        } else if (TextUtils.isEmpty(this.tpForEvening.getContactAddress())) {
            ToastUtils.shortToast("Fill up the evening contact address ");
            aViewpager.setCurrentItem(1);
            return false;
        } else if (!this.tpForEvening.getShiftType().equalsIgnoreCase("Leave") && this.tpForEvening.getNda().equalsIgnoreCase("Nature Of DA")) {
            ToastUtils.shortToast("Select evening nature of DA");
            aViewpager.setCurrentItem(1);
            return false;
        } else if (this.tpForEvening.getShiftType().equalsIgnoreCase(StringConstants.WORKING) && this.tpPlacesForEvening.size() < 1) {
            ToastUtils.shortToast("You must add evening place");
            aViewpager.setCurrentItem(1);
            return false;
        }

        return true;
    }

    /**
     * Uses the default locale for day and month names, and month - 1 because Calendar months are
     * zero-based.
     */
    public String formatDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(day.getYear(), day.getMonth() - 1, day.getDay());
        Date d = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("EE, d MMM");
        return sdf.format(d);
    }

    /**
     * Looks up both shift records by copyDate, month and year; the day column is stored as a
     * string, so the number is converted before comparing.
     */
    public void loadTP() {
        TPForReceive tpMorn = realm.where(TPForReceive.class)
                .equalTo(TPForReceive.COL_DAY, String.valueOf(day.getCopyDate())).
                        equalTo(TPForReceive.COL_MONTH, day.getMonth()).
                        equalTo(TPForReceive.COL_YEAR, day.getYear()).
                        equalTo(TPForReceive.COL_SHIFT, "m").
                        findFirst();

        TPForReceive tpEve = realm.where(TPForReceive.class)
                .equalTo(TPForReceive.COL_DAY, String.valueOf(day.getCopyDate())).
                        equalTo(TPForReceive.COL_MONTH, day.getMonth()).
                        equalTo(TPForReceive.COL_YEAR, day.getYear()).
                        equalTo(TPForReceive.COL_SHIFT, "e").
                        findFirst();

        if (tpMorn != null) {
            // The lock flags come from the morning record only.
            isChanged = tpMorn.isChanged();
            isApproved = tpMorn.isApproved();
            tpForMorning = new TPForTemp();
            tpForMorning.setApproved(tpMorn.isApproved());
            tpForMorning.setContactAddress(tpMorn.getContactPlace());
            tpForMorning.setId(tpMorn.getLocalId());
            tpForMorning.setNda(tpMorn.getnDA());
            tpForMorning.setrTime(tpMorn.getReportTime());
            tpForMorning.setServerId(tpMorn.getServerId());
            tpForMorning.setShiftType(tpMorn.getShiftType());
            tpForMorning.setType(tpMorn.getType());
            tpPlacesForMorning = new ArrayList<>();
            // Places are linked to a record through its local id, and each one is tagged with the
            // shift of the list it joins.
            RealmResults<RealmTPPlace> all = realm.where(RealmTPPlace.class).equalTo(RealmTPPlace.COL_TP_ID, tpMorn.getLocalId()).findAll();
            for (RealmTPPlace place : all) {
                TPPlaceForTemp placeForTemp = new TPPlaceForTemp();
                placeForTemp.setAlongWith(place.getAlongWith());
                placeForTemp.setCode(place.getCode());
                placeForTemp.setShift("m");
                tpPlacesForMorning.add(placeForTemp);
            }
        } else {
            ToastUtils.longToast("Error Occur!!");
            finish();
        }

        if (tpEve != null) {
            tpForEvening = new TPForTemp();
            tpForEvening.setApproved(tpEve.isApproved());
            tpForEvening.setContactAddress(tpEve.getContactPlace());
            tpForEvening.setId(tpEve.getLocalId());
            tpForEvening.setNda(tpEve.getnDA());
            tpForEvening.setrTime(tpEve.getReportTime());
            tpForEvening.setServerId(tpEve.getServerId());
            tpForEvening.setShiftType(tpEve.getShiftType());
            tpForEvening.setType(tpEve.getType());
            tpPlacesForEvening = new ArrayList<>();
            RealmResults<RealmTPPlace> all2 = realm.where(RealmTPPlace.class).equalTo(RealmTPPlace.COL_TP_ID, tpEve.getLocalId()).findAll();
            for (RealmTPPlace place : all2) {
                TPPlaceForTemp placeForTemp = new TPPlaceForTemp();
                placeForTemp.setAlongWith(place.getAlongWith());
                placeForTemp.setCode(place.getCode());
                placeForTemp.setShift("e");
                tpPlacesForEvening.add(placeForTemp);
            }
        } else {
            ToastUtils.longToast("Error Occur!!");
            finish();
        }

        // Rebuilds the title, menu and tabs from the working copies just filled.
        setTitle();

    }

    /**
     * day1 is the day being edited and day2 the day copied from. Ids, server ids and flags come
     * from day1's records; address, Nature of DA, report time, shift type, type and places come
     * from day2's. For example on day 10 choosing "7" shows day 7's morning and evening plans
     * under day 10's ids.
     */
    public void loadAndCopyTP(int day1, int day2) {
        TPForReceive tpMorn1 = realm.where(TPForReceive.class)
                .equalTo(TPForReceive.COL_DAY, String.valueOf(day2)).
                        equalTo(TPForReceive.COL_MONTH, day.getMonth()).
                        equalTo(TPForReceive.COL_YEAR, day.getYear()).
                        equalTo(TPForReceive.COL_SHIFT, "m").
                        findFirst();

        TPForReceive tpEve1 = realm.where(TPForReceive.class)
                .equalTo(TPForReceive.COL_DAY, String.valueOf(day2)).
                        equalTo(TPForReceive.COL_MONTH, day.getMonth()).
                        equalTo(TPForReceive.COL_YEAR, day.getYear()).
                        equalTo(TPForReceive.COL_SHIFT, "e").
                        findFirst();

        TPForReceive tpMorn = realm.where(TPForReceive.class)
                .equalTo(TPForReceive.COL_DAY, String.valueOf(day1)).
                        equalTo(TPForReceive.COL_MONTH, day.getMonth()).
                        equalTo(TPForReceive.COL_YEAR, day.getYear()).
                        equalTo(TPForReceive.COL_SHIFT, "m").
                        findFirst();

        TPForReceive tpEve = realm.where(TPForReceive.class)
                .equalTo(TPForReceive.COL_DAY, String.valueOf(day1)).
                        equalTo(TPForReceive.COL_MONTH, day.getMonth()).
                        equalTo(TPForReceive.COL_YEAR, day.getYear()).
                        equalTo(TPForReceive.COL_SHIFT, "e").
                        findFirst();

        // Both the source and the target morning records must exist, otherwise an error toast is
        // shown and the activity is finished.
        if (tpMorn1 != null && tpMorn != null) {
            isChanged = tpMorn.isChanged();
            isApproved = tpMorn.isApproved();
            tpForMorning = new TPForTemp();
            tpForMorning.setApproved(tpMorn.isApproved());
            tpForMorning.setContactAddress(tpMorn1.getContactPlace());
            tpForMorning.setId(tpMorn.getLocalId());
            tpForMorning.setNda(tpMorn1.getnDA());
            tpForMorning.setrTime(tpMorn1.getReportTime());
            tpForMorning.setServerId(tpMorn.getServerId());
            tpForMorning.setShiftType(tpMorn1.getShiftType());
            tpForMorning.setType(tpMorn1.getType());
            tpPlacesForMorning = new ArrayList<>();
            // Places are read from the source record, so after a save they are written again under
            // the target record's id.
            RealmResults<RealmTPPlace> all = realm.where(RealmTPPlace.class).equalTo(RealmTPPlace.COL_TP_ID, tpMorn1.getLocalId()).findAll();
            for (RealmTPPlace place : all) {
                TPPlaceForTemp placeForTemp = new TPPlaceForTemp();
                placeForTemp.setAlongWith(place.getAlongWith());
                placeForTemp.setCode(place.getCode());
                placeForTemp.setShift("m");
                tpPlacesForMorning.add(placeForTemp);
            }
        } else {
            ToastUtils.longToast("Error Occur!!");
            finish();
        }

        // The evening shift is copied the same way and also needs both records.
        if (tpEve1 != null && tpEve != null) {
            tpForEvening = new TPForTemp();
            tpForEvening.setApproved(tpEve.isApproved());
            tpForEvening.setContactAddress(tpEve1.getContactPlace());
            tpForEvening.setId(tpEve.getLocalId());
            tpForEvening.setNda(tpEve1.getnDA());
            tpForEvening.setrTime(tpEve1.getReportTime());
            tpForEvening.setServerId(tpEve.getServerId());
            tpForEvening.setShiftType(tpEve1.getShiftType());
            tpForEvening.setType(tpEve1.getType());
            tpPlacesForEvening = new ArrayList<>();
            RealmResults<RealmTPPlace> all2 = realm.where(RealmTPPlace.class).equalTo(RealmTPPlace.COL_TP_ID, tpEve1.getLocalId()).findAll();
            for (RealmTPPlace place : all2) {
                TPPlaceForTemp placeForTemp = new TPPlaceForTemp();
                placeForTemp.setAlongWith(place.getAlongWith());
                placeForTemp.setCode(place.getCode());
                placeForTemp.setShift("e");
                tpPlacesForEvening.add(placeForTemp);
            }
        } else {
            ToastUtils.longToast("Error Occur!!");
            finish();
        }

        setTitle();

    }

    /**
     * Two fixed pages, morning and evening; each fragment is created from the working copies that
     * exist when getItem runs, which is why setupTabs replaces the whole adapter after every load.
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        private String[] tabTitles = new String[]{"Morning", "Evening"};
        private int[] imageResId = {R.drawable.ic_mini_morning_inverted, R.drawable.ic_mini_evening_inverted};
        Context context;

        SectionsPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // The fragment gets the working objects and the shared Day; its edits come
                    // back through the listener set here.
                    TPMorningFragmentNew tpmfn = TPMorningFragmentNew.newInstance(tpForMorning, tpPlacesForMorning, day);
                    tpmfn.setTpDataListener(activity);
                    return tpmfn;
                case 1:
                    TPEveningFragmentNew tpefn = TPEveningFragmentNew.newInstance(tpForEvening, tpPlacesForEvening, day);
                    tpefn.setTpDataListener(activity);
                    return tpefn;
                default:
                    return null;
            }
        }

        /**
         * Position must be 0 or 1 to index the title and icon arrays.
         */
        public View getTabView(int position) {
            View v = LayoutInflater.from(context).inflate(R.layout.tp_custom_tab, null);
            TextView title = v.findViewById(R.id.textViewTabTitle);
            title.setText(tabTitles[position]);
            ImageView icon = v.findViewById(R.id.imageViewTab);
            icon.setImageResource(imageResId[position]);
            return v;
        }

        @Override
        public int getCount() {
            // Show 2 total pages.
            return 2;
        }
    }

    /**
     * dataType codes 0 to 4 pick the field to change; any other code changes no field but still
     * sets isDataChanged.
     */
    @Override
    public void onChangeTPData(boolean isForMorningShift, int dataType, String value) {
        isDataChanged = true;
        switch (dataType) {
            case 0: // shift type
                if (isForMorningShift) {
                    this.tpForMorning.setShiftType(value);
                } else {
                    this.tpForEvening.setShiftType(value);
                }
                break;
            case 1: // nature of DA
                if (isForMorningShift) {
                    this.tpForMorning.setNda(value);
                } else {
                    this.tpForEvening.setNda(value);
                }
                break;
            case 2: // contact address
                if (isForMorningShift) {
                    this.tpForMorning.setContactAddress(value);
                } else {
                    this.tpForEvening.setContactAddress(value);
                }
                break;
            case 3: // report time
                if (isForMorningShift) {
                    this.tpForMorning.setrTime(value);
                } else {
                    this.tpForEvening.setrTime(value);
                }
                break;
            case 4: // type
                if (isForMorningShift) {
                    this.tpForMorning.setType(value);
                } else {
                    this.tpForEvening.setType(value);
                }
                break;
        }
    }

    /**
     * The incoming list is copied into a new ArrayList, so the activity does not hold the
     * fragment's list object, though both share the place objects inside it.
     */
    @Override
    public void onChangeTPPlaces(boolean isForMorningShift, List<TPPlaceForTemp> places) {
        isDataChanged = true;
        if (isForMorningShift) {
            this.tpPlacesForMorning = new ArrayList<>(places);
        } else {
            this.tpPlacesForEvening = new ArrayList<>(places);
        }
    }

}
