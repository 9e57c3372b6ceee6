/*
 * Edits one day of the user's tour plan in two tabs and saves both shifts to Realm. The activity
 * registers on EventBus and keeps the latest morning and evening objects the tabs post. stepDay
 * clears those objects, moves the shared Day and posts it for the tabs, then showDay retitles the
 * bar. Save runs saveTP, which writes whichever shifts were posted since the last step, and then
 * finishes. Ids come from getTpId, built the same way as CalendarFragment.getTpId, so this editor
 * and the calendar address the same rows.
 */
package com.jalroza.edcr.tm.modules.tp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.modules.tp.TourPlanUtils;
import com.jalroza.edcr.tm.modules.tp.fragment.TPEveningFragment;
import com.jalroza.edcr.tm.modules.tp.fragment.TPMorningFragment;
import com.jalroza.edcr.tm.modules.tp.model.Day;
import com.jalroza.edcr.tm.modules.tp.model.FastTPPlaces;
import com.jalroza.edcr.tm.modules.tp.model.RealmTPPlace;
import com.jalroza.edcr.tm.modules.tp.model.TPForEvening;
import com.jalroza.edcr.tm.modules.tp.model.TPForMorning;
import com.jalroza.edcr.tm.modules.tp.model.TPForReceive;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;
import com.jalroza.edcr.tm.utils.ui.AViewPager;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The first day editor, opened from the month's TP list: a morning and an evening tab
 * (TPMorningFragment, TPEveningFragment) that post their shift on EventBus at every edit. Prev and
 * Next post the new Day, on which both tabs reload; Save writes both shifts to Realm under the
 * day's ids (year + month number + day + "0" or "1").
 */
public class TourPlanActivity extends AppCompatActivity {

    /**
     * Filled when onCreate calls the component's inject; null before that call.
     */
    @Inject
    Realm r;
    @Inject
    APIServices apiServices;
    @Inject
    DateModel dateModel;

    /**
     * The day shown. stepDay changes it in place, and this same object is what gets posted to the
     * tabs.
     */
    Day day;
    /**
     * Latest shift objects posted by the tabs. Each is null until a tab posts and again after
     * every step, and a null shift is skipped on save.
     */
    TPForMorning tpForMorning;
    TPForEvening tpForEvening;

    LinearLayout llPrev;
    LinearLayout llNext;

    /**
     * Passes the Day as a Serializable extra, which onCreate reads back under the same "day" key.
     */
    public static void start(Activity activity, Day day) {
        Intent intent = new Intent(activity, TourPlanActivity.class);
        intent.putExtra("day", day);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_plan);
        App.getComponent().inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        day = (Day) getIntent().getSerializableExtra("day");
        // Pairs with the unregister in onDestroy; until then the two @Subscribe methods keep
        // receiving the tabs' shifts.
        EventBus.getDefault().register(this);

        llPrev = findViewById(R.id.llPrev);
        llNext = findViewById(R.id.llNext);
        // This editor has no save-and-next button.
        findViewById(R.id.llFourth).setVisibility(View.GONE);
        llPrev.setOnClickListener(v -> stepDay(-1));
        llNext.setOnClickListener(v -> stepDay(1));
        // saveTP's transaction runs synchronously on this thread, so the toast and finish come
        // only after the write has committed.
        findViewById(R.id.llSecond).setOnClickListener(v -> {
            saveTP();
            ToastUtils.shortToast(StringConstants.SAVED_SUCCESS_MSG);
            finish();
        });
        findViewById(R.id.ivHome).setOnClickListener(v -> finish());

        AViewPager pager = findViewById(R.id.tp_view_pager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible tab; the other tab stays
        // at STARTED.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the morning tab and position 1 the evening, matching the titles
                // below; both tabs get the same Day.
                return position == 0 ? TPMorningFragment.newInstance(day) : TPEveningFragment.newInstance(day);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Morning" : "Evening";
            }
        });
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager);
        showDay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no menu item falls through to the default handling.
        return true;
    }

    @Subscribe
    public void onMorningChange(TPForMorning tpForMorning) {
        this.tpForMorning = tpForMorning;
    }

    @Subscribe
    public void onEveningChange(TPForEvening tpForEvening) {
        this.tpForEvening = tpForEvening;
    }

    /**
     * Moves to the day before or after and has both tabs load it. The grid cell follows the day
     * and wraps round the 35 cells.
     */
    public void stepDay(int step) {
        // Cleared so that a Save after stepping does not write the old day's shifts under the new
        // day's ids.
        tpForMorning = null;
        tpForEvening = null;
        day.setDay(day.getDay() + step);
        day.setCopyDate(day.getDay());
        // Adding 35 before the modulo keeps the result non-negative: cell 0 stepped back gives 34,
        // and cell 34 stepped forward gives 0.
        day.setCell((day.getCell() + step + 35) % 35);
        EventBus.getDefault().post(day);
        showDay();
    }

    public void showDay() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, so March (3) is set as 2.
        calendar.set(day.getYear(), day.getMonth() - 1, day.getDay());
        getSupportActionBar().setTitle(getString(R.string.tp_of) + " " + new SimpleDateFormat("EE, d MMM").format(calendar.getTime()));
        // Hiding Prev on day 1 and Next on the last day keeps stepDay inside the month.
        llPrev.setVisibility(day.getDay() == 1 ? View.GONE : View.VISIBLE);
        llNext.setVisibility(day.getDay() == day.getLastDay() ? View.GONE : View.VISIBLE);
    }

    public long getTpId(String shiftDigit) {
        return Long.valueOf(day.getYear() + DateTimeUtils.getMonthNumber(day.getMonth()) + day.getDay() + shiftDigit);
    }

    /**
     * Writes both shifts and their places in one transaction, marked changed and not uploaded.
     */
    private void saveTP() {
        // Both shifts share one transaction, so if a write throws, the transaction is cancelled
        // and neither shift is kept.
        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (tpForMorning != null) {
                    saveShift(realm, getTpId("0"), "m", tpForMorning.getContactAddress(), tpForMorning.getrTime(),
                            tpForMorning.getNda(), tpForMorning.getShiftType(), tpForMorning.getPlaceList());
                }
                if (tpForEvening != null) {
                    saveShift(realm, getTpId("1"), "e", tpForEvening.getContactAddress(), tpForEvening.getrTime(),
                            tpForEvening.getNda(), tpForEvening.getShiftType(), tpForEvening.getPlaceList());
                }
            }
        });
    }

    private void saveShift(Realm realm, long localId, String shift, String contact, String rTime, String nda,
                           String shiftType, List<FastTPPlaces> places) {
        // Old places of this shift are removed before new ids are taken, so a re-save replaces the
        // places instead of adding to them.
        realm.where(RealmTPPlace.class).equalTo(RealmTPPlace.COL_TP_ID, localId).findAll().deleteAllFromRealm();
        // Counting starts from the highest id left in Realm: with 40 as the highest and three
        // places, the new ids are 41, 42 and 43.
        long placeId = TourPlanUtils.getPrevIdForPlace(realm);
        // A null list saves the shift with no places.
        if (places != null) {
            for (FastTPPlaces place : places) {
                RealmTPPlace sPlace = new RealmTPPlace();
                sPlace.setId(++placeId);
                sPlace.setTpId(localId);
                sPlace.setShift(shift);
                sPlace.setCode(place.getCode());
                sPlace.setAlongWith(place.getAlongWith());
                realm.insertOrUpdate(sPlace);
            }
        }

        TPForReceive tp = new TPForReceive();
        tp.setLocalId(localId);
        tp.setDay(String.valueOf(day.getDay()));
        tp.setMonth(day.getMonth());
        tp.setYear(day.getYear());
        tp.setcCell(String.valueOf(day.getCell()));
        tp.setShift(shift);
        tp.setContactPlace(contact);
        tp.setReportTime(rTime);
        tp.setnDA(nda);
        tp.setShiftType(shiftType);
        // Changed, not approved and not uploaded, so the calendar shows " *" for it. A change send
        // picks it up because that send asks for changed rows that are not uploaded.
        tp.setChanged(true);
        tp.setApproved(false);
        tp.setUploaded(false);
        realm.insertOrUpdate(tp);
    }
}
