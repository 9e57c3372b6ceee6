/*
 * Shows a 35-cell month grid of DCR activity for either the current or the previous month, with
 * per-day counts and monthly totals. onCreate injects dependencies, gets two DateModels from
 * DCRUtils, loads the UserModel and calls setupCalendar, which fills days, sets the title and
 * requests the DCR summary with this activity as listener. On success or failure setAdapter
 * rebuilds the grid from Realm: getDCRInfo counts DCR records, new DCR records and the Chemist
 * count per day and adds them to running totals that setSummary shows. The menu item toggles the
 * month and reruns this cycle; tapping a day with records opens DCRDetailActivity.
 */
package com.jalroza.edcr.tm.modules.dcr;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.itemanimators.SlideLeftAlphaAnimator;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.Chemist;
import com.jalroza.edcr.tm.models.realm.DCRSendModel;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.DCRSummary;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseListener;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.MainMenuConstants;
import com.jalroza.edcr.tm.utils.MonthUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class DCRCalendarActivity extends AppCompatActivity implements ResponseListener<DCRSummary> {


    private FastAdapter<CalenderItem> mFastAdapter;
    @BindView(R.id.rvCalendar)
    RecyclerView rvCalendar;
    @BindView(R.id.txtTotalDCR)
    TextView txtTotalDCR;
    @BindView(R.id.txtTotalChemist)
    TextView txtTotalChemist;
    @BindView(R.id.txtTotalDCRWithNew)
    TextView txtTotalDCRWithNew;
    @BindView(R.id.txtTotalNewDCR)
    TextView txtTotalNewDCR;
    ItemAdapter<CalenderItem> itemAdapter;
    public Bundle savedInstanceState;
    /**
     * Five rows of seven cells; an empty string marks a cell with no date.
     */
    public String[] days = new String[35];
    Context context;
    DateModel dateModel;
    DateModel prevDateModel;
    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;
    @Inject
    Realm r;
    UserModel userModel;
    /**
     * Set by refreshDays and read later by getDCRInfo and the click listener, so refreshDays must
     * run before the grid is built.
     */
    int lastDay, dayOfMonth, year, month;
    /**
     * Overwritten by each getDCRInfo call and read right after it in setAdapter for the same cell.
     */
    boolean isSaved = false;
    private Menu menuAccess;
    boolean isCurrentMonth = true;
    public void setUserModel(){
        userModel = r.where(UserModel.class).findFirst();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DCRCalendarActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        setContentView(R.layout.activity_dcr_calendar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
        // Which of the two models is used is chosen by isCurrentMonth in setupCalendar and
        // refreshDays.
        prevDateModel = DCRUtils.getMonthPrevious(true);
        dateModel = DCRUtils.getMonthPrevious(false);

        context = this;
        MainMenuConstants.getInstance().setActivityWH(this);
        setUserModel();
        setupCalendar(true);
    }

    public void setupCalendar(boolean isCurrentMonth) {
        refreshDays(isCurrentMonth);
        if (isCurrentMonth) {
            setTitle("DCR for " + MonthUtils.monthName(dateModel.getMonth()));
        } else {
            setTitle("DCR for " + MonthUtils.monthName(prevDateModel.getMonth()));

        }
        // The grid is built only when this request calls back, through onSuccess or onFailed.
        requestServices.getDCRSummary(this, apiServices, userModel.getLocCode(), this, r, isCurrentMonth ? dateModel : prevDateModel);
    }

    public void refreshDays(boolean isCurrentMonth) {
        for (int i = 0; i < 35; i++) {
            days[i] = "";
        }


        Calendar cal = Calendar.getInstance();
        if (isCurrentMonth) {
            year = dateModel.getYear();
            month = dateModel.getMonth();
            lastDay = dateModel.getLastDay();
            // Today's date is highlighted only for the current month; 0 matches no cell for the
            // previous month.
            dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        } else {
            year = prevDateModel.getYear();
            month = prevDateModel.getMonth();
            lastDay = prevDateModel.getLastDay();
            dayOfMonth = 0;
            // Calendar months are zero-based, so month 3 becomes index 2.
            cal.set(year, month - 1, 1);
        }

        cal.set(Calendar.DAY_OF_MONTH, 1);

        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so %7 puts Saturday in column 0; a month
        // starting on Wednesday (4) leaves cells 0 to 3 empty.
        int firstEmptySlot = cal.get(Calendar.DAY_OF_WEEK) % 7;
        int days_plus = 1;
        // Fills from the first day's cell and stops once the last day is written; for lastDay 30
        // from cell 4, day 30 lands in cell 33.
        for (int i = firstEmptySlot; i < days.length; i++) {

            days[i] = String.valueOf(days_plus++);
            if (lastDay < days_plus) {
                break;
            }
        }


        // Days that do not fit into the 35 cells wrap around to the first row
        if ((lastDay + (firstEmptySlot)) == 36) {
            // E.g. lastDay 31 with firstEmptySlot 5: the loop ends at cell 34 with day 30 and
            // days_plus 31, so day 31 goes to cell 0.
            this.days[0] = String.valueOf(days_plus++);
        } else if ((lastDay + (firstEmptySlot)) == 37) {
            // E.g. lastDay 31 with firstEmptySlot 6: the loop ends at day 29, so days 30 and 31
            // fill cells 0 and 1.
            this.days[0] = String.valueOf(days_plus++);
            this.days[1] = String.valueOf(days_plus++);
        }


    }

    int totalChemistCount = 0;
    int totalDcrCount = 0;
    int totalNewDcrCount = 0;

    /**
     * The totals are reset first because getDCRInfo adds to them per day, and new adapters are
     * built on every call, so toggling months never appends to the old grid.
     */
    public void setAdapter() {
        totalChemistCount = 0;
        totalDcrCount = 0;
        totalNewDcrCount = 0;

        mFastAdapter = new FastAdapter<>();
        itemAdapter = new ItemAdapter<>();

        mFastAdapter.setHasStableIds(true);
        mFastAdapter.withOnClickListener(new FastAdapter.OnClickListener<CalenderItem>() {
            @Override
            public boolean onClick(View v, IAdapter<CalenderItem> adapter, CalenderItem item, int position) {

                // Empty cells are ignored, and only days with saved records open the detail
                // screen.
                if (!item.date.getText().equals("")) {
                    if (item.isSaved()) {
                        String monthNumber = DateTimeUtils.getMonthNumber(Integer.parseInt(item.date.getText().toString()));
                        startActivity(DCRDetailActivity.start(context, Integer.parseInt(monthNumber), month, year));
                    }
                }
                return false;
            }
        });


        // Seven columns give five rows for the 35 cells.
        rvCalendar.setLayoutManager(new GridLayoutManager(this, 7));
        rvCalendar.setItemAnimator(new SlideLeftAlphaAnimator());
        rvCalendar.setAdapter(itemAdapter.wrap(mFastAdapter));
        List<CalenderItem> items = new ArrayList<>();
        for (int i = 0; i < 35; i++) {
            CalenderItem item = new CalenderItem();
            // Fixed ids 100 to 134 give each cell a stable id, which setHasStableIds(true)
            // requires.
            item.withIdentifier(100 + i);
            if (!days[i].equals("")) {
                if ((String.valueOf(dayOfMonth).equals(days[i]))) {
                    item.withIsCurrent(true);
                }
                // getDCRInfo runs while the arguments are evaluated, so it sets isSaved for this
                // day before setSaved reads it on the next line.
                item.withNameAndInfo(days[i],getDCRInfo(days[i]));
                item.setSaved(isSaved);
            } else {
                item.withName(days[i]);
            }
            items.add(item);
        }
        itemAdapter.add(items);
        mFastAdapter.withSavedInstanceState(savedInstanceState);
        setSummary();
    }

    /**
     * Returns the day's counts as "DCR, new DCR, chemist", e.g. "3, 1, 5", and adds each into the
     * monthly totals as a side effect.
     */
    public String getDCRInfo(String day) {
        isSaved = false;
        List<DCRSendModel> dailyDcr = new ArrayList<>();
        List<DCRSendModel> dailyNewDcr = new ArrayList<>();
        int chemistCount = 0;
        // Built like ChemistDialogFragment.getChemistDay (year + getMonthNumber(month) + day), so
        // a count saved by that dialog is found for the same date.
        long chemistDay = Long.parseLong(year + DateTimeUtils.getMonthNumber(month) + (Integer.parseInt(day)));

        int dcrCount = 0;
        int newDcrCount = 0;
            // Records flagged isDCR true are counted as DCR and those flagged false as new DCR;
            // either kind marks the day as saved.
            List<DCRSendModel> dcrModels = r.where(DCRSendModel.class).equalTo("month",month).equalTo("year",year)
                    .equalTo("day",Integer.parseInt(day)).equalTo("isDCR",true).findAll();
            if (dcrModels != null && dcrModels.size() > 0) {
                isSaved = true;
                dailyDcr = dcrModels;
                dcrCount = dailyDcr.size();
            }
            List<DCRSendModel> newDcrModels = r.where(DCRSendModel.class).equalTo("month",month).equalTo("year",year)
                    .equalTo("day",Integer.parseInt(day)).equalTo("isDCR",false).findAll();
            if (newDcrModels != null && newDcrModels.size() > 0) {
                isSaved = true;
                dailyNewDcr = newDcrModels;
                        newDcrCount = dailyNewDcr.size();
                }
        // Without a Chemist record for the day the chemist count stays 0.
        Chemist dailyChemist = r.where(Chemist.class).equalTo("chemistDay",chemistDay).findFirst();
            if (dailyChemist != null) {
                chemistCount = dailyChemist.getCount();
            }
        totalChemistCount = totalChemistCount + chemistCount;
        totalDcrCount = totalDcrCount + dcrCount;
        totalNewDcrCount = totalNewDcrCount + newDcrCount;

        return dcrCount + ", " + newDcrCount + ", " + chemistCount; //Daily

    }

    /**
     * Runs after every cell is built, so the totals cover the whole shown month.
     */
    public void setSummary() {
        txtTotalDCRWithNew.setText(String.valueOf(totalDcrCount + totalNewDcrCount));
        txtTotalDCR.setText(String.valueOf(totalDcrCount));
        txtTotalNewDCR.setText(String.valueOf(totalNewDcrCount));
        txtTotalChemist.setText(String.valueOf(totalChemistCount));
    }

    /**
     * Both outcomes rebuild the grid from local data, so a failed request still shows what Realm
     * holds.
     */
    @Override
    public void onSuccess(List<DCRSummary> responseDetail) {
        setAdapter();

    }

    @Override
    public void onSuccess(DCRSummary responseDetail) {

    }

    @Override
    public void onFailed() {
        setAdapter();
    }

    public void displayAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set title
        alertDialogBuilder.setTitle("Error");

        // set dialog message
        alertDialogBuilder
                .setMessage("No DCR Found!!")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dcr_month, menu);
        menuAccess = menu;
        // The current month is shown first, so the button names the previous month.
        menuAccess.findItem(R.id.actionMonth).setTitle(MonthUtils.monthName(prevDateModel.getMonth()));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.actionMonth) {
            isCurrentMonth = !isCurrentMonth;
            setupCalendar(isCurrentMonth);
            // The title names the month not on screen: after switching to the previous month,
            // isCurrentMonth is false and the title shows dateModel's month.
            menuAccess.findItem(R.id.actionMonth).setTitle(MonthUtils.monthName((isCurrentMonth ? prevDateModel : dateModel).getMonth()));
            Log.d("DCRCalendar", "onOptionsItemSelected: " + dateModel.getYear() + " M " + dateModel.getMonth());
        }

        // Every selected item is reported as handled.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
