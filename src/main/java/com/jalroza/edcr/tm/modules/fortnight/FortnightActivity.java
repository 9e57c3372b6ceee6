/*
 * Shows two tabbed report periods chosen from today's date and the stored user's designation.
 * onCreate injects dependencies, reads the first UserModel to set the title, and copies today's
 * day, month, year and month length into a Day. onResume then builds a new SectionsPagerAdapter,
 * which uses that Day and the designation to work out each tab's year, month, first day and last
 * day. A TM gets two half-month periods, and an RSM or DSM gets the previous and current whole
 * months. Each tab shows a month name and day range, and its page is a FortnightFragment or
 * MonthlyReportFragment built from the same numbers.
 */
package com.jalroza.edcr.tm.modules.fortnight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.tp.model.Day;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.utils.ui.AViewPager;

import io.realm.Realm;

import java.util.Calendar;

import javax.inject.Inject;

public class FortnightActivity extends AppCompatActivity {
    private final String TAG = "FortnightActivity";
    private FortnightActivity activity = this;

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.tp_view_pager)
    AViewPager aViewpager;

    @Inject
    App app;

    /**
     * Used here only to read the first stored UserModel.
     */
    @Inject
    Realm r;
    /**
     * userModel and day are set in onCreate and read by the adapter; onResume always follows
     * onCreate, so both are set before setupTabs uses them.
     */
    UserModel userModel;
    DateModel dateModel;
    Day day;

    @Inject
    APIServices apiServices;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FortnightActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        setContentView(R.layout.activity_fort_night);
        ButterKnife.bind(this);
        getSupportActionBar().setHomeButtonEnabled(true);
        setUserModel();
        // Today's date; its fields are copied into day, the only date values the adapter reads.
        dateModel = DCRUtils.getToday();

        day = new Day();
        day.setDay(dateModel.getDay());
        day.setMonth(dateModel.getMonth());
        day.setYear(dateModel.getYear());
        day.setLastDay(dateModel.getLastDay());

    }

    /**
     * Uses only the first UserModel and leaves the screen if there is none. Designations are
     * compared ignoring case: TM gets the fortnight title, RSM and DSM the monthly one, and any
     * other designation keeps the default title.
     */
    public void setUserModel() {
        userModel = r.where(UserModel.class).findFirst();
        if (userModel == null) {
            onBackPressed();
        } else {
            if (userModel.getDesignation().equalsIgnoreCase("TM")) {
                setTitle("Fortnight Report");
            } else if (userModel.getDesignation().equalsIgnoreCase("RSM")) {
                setTitle("Monthly Report");
            } else if (userModel.getDesignation().equalsIgnoreCase("DSM")) {
                setTitle("Monthly Report");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume replaces the adapter and tab views with new ones built from the day and
        // userModel set in onCreate.
        setupTabs();
    }

    private void setupTabs() {
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(
                getSupportFragmentManager(), activity);
        // Set up the ViewPager with the sections adapter.
        aViewpager.setAdapter(mSectionsPagerAdapter);
        aViewpager.setPagingEnabled(true);
        tabs.setupWithViewPager(aViewpager);

        // setupWithViewPager makes one tab per page, but the adapter gives no page titles, so
        // these custom views carry all the visible tab text.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).setCustomView(mSectionsPagerAdapter.getTabView(i));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Takes a 1-based month and returns that month's day count; e.g. month 4 sets Calendar.MONTH
     * to 3, April, and returns 30.
     */
    public int getLastMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar's month counts from zero
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * A [FragmentStatePagerAdapter] that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Indexed by month number minus one; e.g. month 3 selects "March".
         */
        private String[] months = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        private String[] tabTitles;
        private String[] tabSubTitles;

        /**
         * Second-half range of the current month, e.g. "16 - 30" for a 30-day month; used only by
         * the TM branch after the 15th.
         */
        private String lastFort = "16 - " + day.getLastDay();

        /**
         * Parallel two-element arrays: index 0 is the earlier, left tab and index 1 the later,
         * right tab. Each index holds the year, the 1-based month and the day range that getItem
         * passes to that tab's fragment.
         */
        int year[], month[], firstDay[], lastDay[];
        Context context;

        SectionsPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            if (userModel.getDesignation().equalsIgnoreCase("TM")) {
                // After the 15th both tabs are halves of the current month; e.g. day 20 of a
                // 31-day month gives "1 - 15" and "16 - 31".
                if (day.getDay() > 15) {
                    tabTitles = new String[]{months[day.getMonth() - 1], months[day.getMonth() - 1]};
                    tabSubTitles = new String[]{"1 - 15", lastFort};
                    year = new int[]{day.getYear(), day.getYear()};
                    month = new int[]{day.getMonth(), day.getMonth()};
                    firstDay = new int[]{1, 16};
                    lastDay = new int[]{15, day.getLastDay()};
                } else {
                    // On or before the 15th the tabs are the previous month's second half and the
                    // current month's first half; in January the first tab moves back to December
                    // of the previous year.
                    if (day.getMonth() == 1) {
                        tabTitles = new String[]{months[11], months[0]};
                        year = new int[]{day.getYear() - 1, day.getYear()};
                        month = new int[]{12, 1};
                        firstDay = new int[]{16, 1};
                        lastDay = new int[]{getLastMonthLastDay(day.getYear() - 1, 12), 15};
                    } else {
                        // months[month - 2] is the previous month's name; e.g. month 3 gives
                        // "February", which pairs with month[0] = 2.
                        tabTitles = new String[]{months[day.getMonth() - 2], months[day.getMonth() - 1]};
                        year = new int[]{day.getYear(), day.getYear()};
                        month = new int[]{day.getMonth() - 1, day.getMonth()};
                        firstDay = new int[]{16, 1};
                        lastDay = new int[]{getLastMonthLastDay(day.getYear(), day.getMonth() - 1), 15};
                    }
                    // For 10 March this gives "16 - 28" or "16 - 29" for February, depending on
                    // the year, and "1 - 15" for March.
                    tabSubTitles = new String[]{firstDay[0] + " - " + lastDay[0], firstDay[1] + " - " + lastDay[1]};
                }
            } else if (userModel.getDesignation().equalsIgnoreCase("RSM")) {
                // RSM tabs cover the previous and the current whole month; e.g. in May the tabs
                // are April "1 - 30" and May "1 - 31", and in January the first tab is December of
                // the previous year.
                if (day.getMonth() == 1) {
                    tabTitles = new String[]{months[11], months[0]};
                    year = new int[]{day.getYear() - 1, day.getYear()};
                    month = new int[]{12, 1};
                    firstDay = new int[]{1, 1};
                    lastDay = new int[]{getLastMonthLastDay(day.getYear() - 1, 12), getLastMonthLastDay(day.getYear(), 1)};
                } else {
                    tabTitles = new String[]{months[day.getMonth() - 2], months[day.getMonth() - 1]};
                    year = new int[]{day.getYear(), day.getYear()};
                    month = new int[]{day.getMonth() - 1, day.getMonth()};
                    firstDay = new int[]{1, 1};
                    lastDay = new int[]{getLastMonthLastDay(day.getYear(), day.getMonth() - 1), getLastMonthLastDay(day.getYear(), day.getMonth())};
                }
                tabSubTitles = new String[]{firstDay[0] + " - " + lastDay[0], firstDay[1] + " - " + lastDay[1]};
            } else if (userModel.getDesignation().equalsIgnoreCase("DSM")) {
                // DSM periods are worked out exactly as for RSM.
                if (day.getMonth() == 1) {
                    tabTitles = new String[]{months[11], months[0]};
                    year = new int[]{day.getYear() - 1, day.getYear()};
                    month = new int[]{12, 1};
                    firstDay = new int[]{1, 1};
                    lastDay = new int[]{getLastMonthLastDay(day.getYear() - 1, 12), getLastMonthLastDay(day.getYear(), 1)};
                } else {
                    tabTitles = new String[]{months[day.getMonth() - 2], months[day.getMonth() - 1]};
                    year = new int[]{day.getYear(), day.getYear()};
                    month = new int[]{day.getMonth() - 1, day.getMonth()};
                    firstDay = new int[]{1, 1};
                    lastDay = new int[]{getLastMonthLastDay(day.getYear(), day.getMonth() - 1), getLastMonthLastDay(day.getYear(), day.getMonth())};
                }
                tabSubTitles = new String[]{firstDay[0] + " - " + lastDay[0], firstDay[1] + " - " + lastDay[1]};
            }
            // Kept only for getTabView, which inflates the tab layouts with it.
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (userModel.getDesignation().equalsIgnoreCase("RSM")) {
                        return MonthlyReportFragment.newInstance(year[0], month[0], firstDay[0], lastDay[0]);
                    } else if (userModel.getDesignation().equalsIgnoreCase("TM")) {
                        return FortnightFragment.newInstance(year[0], month[0], firstDay[0], lastDay[0]);
                    } else if (userModel.getDesignation().equalsIgnoreCase("DSM")) {
                        return MonthlyReportFragment.newInstance(year[0], month[0], firstDay[0], lastDay[0]);
                    }
                case 1:
                    if (userModel.getDesignation().equalsIgnoreCase("RSM")) {
                        return MonthlyReportFragment.newInstance(year[1], month[1], firstDay[1], lastDay[1]);
                    } else if (userModel.getDesignation().equalsIgnoreCase("TM")) {
                        return FortnightFragment.newInstance(year[1], month[1], firstDay[1], lastDay[1]);
                    } else if (userModel.getDesignation().equalsIgnoreCase("DSM")) {
                        return MonthlyReportFragment.newInstance(year[1], month[1], firstDay[1], lastDay[1]);
                    }
            }
            return null;
        }

        @Override
        public int getCount() {
            // Always two pages, matching the two-element period arrays.
            return 2;
        }

        public View getTabView(int position) {
            // Inflated without a parent; the tab attaches the view when setCustomView is called.
            View view = LayoutInflater.from(context).inflate(R.layout.fortnight_custom_tab, null);
            TextView txtMonth = view.findViewById(R.id.txtMonth);
            TextView txtFortnight = view.findViewById(R.id.txtFortnight);

            txtMonth.setText(tabTitles[position]);
            txtFortnight.setText(tabSubTitles[position]);
            return view;
        }
    }
}
