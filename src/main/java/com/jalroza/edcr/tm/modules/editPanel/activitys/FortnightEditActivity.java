/*
 * Shows the two half-month periods (1–15 and 16 to the end of the month) nearest to today as
 * swipeable tabs for one market, each tab hosting a FortnightEditFragment. onCreate reads the
 * market code, market name and person name from the intent's "data" bundle, builds a Day from
 * DCRUtils.getToday(), and then setupTabs hands both to the inner SectionsPagerAdapter. The
 * adapter works out the year, month and day range of each tab from that Day, so the Day fields
 * must be filled before setupTabs runs. Each tab gets a custom view showing the month name over
 * the day range.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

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
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.editPanel.fragment.FortnightEditFragment;
import com.jalroza.edcr.tm.modules.tp.model.Day;
import com.jalroza.edcr.tm.utils.ToastUtils;
import com.jalroza.edcr.tm.utils.ui.AViewPager;

import java.util.Calendar;

public class FortnightEditActivity extends AppCompatActivity {

    private final String TAG = "FortnightEditActivity";
    @BindView(R.id.tp_view_pager)
    AViewPager aViewpager;
    @BindView(R.id.tabs)
    TabLayout tabs;

    String name, userID, marketName;
    DateModel dateModel;
    Day day;

    /**
     * Same object as this; kept as a field so the inner adapter can be given the activity as its
     * Context.
     */
    private FortnightEditActivity activity = FortnightEditActivity.this;

    //this method start fortnight edit activity;
    public static void start(Activity activity, Day day) {
        activity.startActivity(new Intent(activity, FortnightEditActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        setContentView(R.layout.activity_fort_night);
        ButterKnife.bind(this);
        getSupportActionBar().setHomeButtonEnabled(true);
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null && !bundle.isEmpty()) {

            // The "marketCode" value is stored in userID and later passed to each
            // FortnightEditFragment as its user argument.
            userID = bundle.getString("marketCode");
            marketName = bundle.getString("marketName");
            name = bundle.getString("name");
            setTitle("Fortnight Report of " + name);
        } else {
            ToastUtils.longToast("Data Transfer Error!! Please try again.");
            finish();
        }

        // The adapter reads day in its field initialisers and constructor, so today's day, month,
        // year and last day of month must all be set here before setupTabs is called.
        dateModel = DCRUtils.getToday();
        day = new Day();
        day.setDay(dateModel.getDay());
        day.setMonth(dateModel.getMonth());
        day.setYear(dateModel.getYear());
        day.setLastDay(dateModel.getLastDay());

        setupTabs();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //Registering tab layout and set custom view for tab layout
    private void setupTabs() {
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), activity);
        aViewpager.setAdapter(sectionsPagerAdapter);
        aViewpager.setPagingEnabled(true);
        // setupWithViewPager builds one tab per adapter page, so the loop below sees exactly
        // getCount() tabs, which is two, and can give each a custom view.
        tabs.setupWithViewPager(aViewpager);

        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            tab.setCustomView(sectionsPagerAdapter.getTabView(i));
        }

    }

    //Fortnight Tab And View;
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Parallel arrays indexed by tab position 0 or 1; getItem and getTabView both index into
         * them, so every array must have two entries.
         */
        int[] year, month, firstDay, lastDay;
        /**
         * Evaluated when the adapter is built, from the Day set in onCreate, for example "16 - 31"
         * in a 31-day month; it is used only in the day > 15 branch.
         */
        String lastFort = "16" + " - " + day.getLastDay();
        private String[] tabTitles;
        private String[] tabSubTitles;
        Context context;
        private String[] months = {"January", "February", "March", "April", "May", "June", "July", "August",
                "September", "October", "November", "December"};

        SectionsPagerAdapter(FragmentManager fm, Context context) {
            super(fm);

            //if the day is more than 15 then both fortnights are of the current month
            if (day.getDay() > 15) {
                // Month numbers are 1-based, so months[month - 1] is the name; on 20 March this
                // gives March 1 - 15 and March 16 - 31.
                tabTitles = new String[]{months[day.getMonth() - 1], months[day.getMonth() - 1]};
                tabSubTitles = new String[]{"1 - 15", lastFort};
                year = new int[]{day.getYear(), day.getYear()};
                month = new int[]{day.getMonth(), day.getMonth()};
                firstDay = new int[]{1, 16};
                lastDay = new int[]{15, day.getLastDay()};
            }

             //if month is January than take December and January
            else if (day.getMonth() == 1) {
                // On 10 January the earlier period falls in the previous year: the year is
                // decremented and December 16 - 31 comes first, then January 1 - 15.
                tabTitles = new String[]{months[11], months[0]};
                year = new int[]{day.getYear() - 1, day.getYear()};
                month = new int[]{12, 1};
                firstDay = new int[]{16, 1};
                lastDay = new int[]{getLastMonthLastDay(day.getYear() - 1, 12), 15};
                tabSubTitles = new String[]{firstDay[0] + " - " + lastDay[0], firstDay[1] + " - " + lastDay[1]};
            } else {
                // On or before the 15th of any month after January, the tabs are the previous
                // month from 16 to its last day and the current month 1 - 15, for example on 10
                // March of a leap year February 16 - 29, then March 1 - 15.
                tabTitles = new String[]{months[day.getMonth() - 2], months[day.getMonth() - 1]};
                year = new int[]{day.getYear(), day.getYear()};
                month = new int[]{day.getMonth() - 1, day.getMonth()};
                firstDay = new int[]{16, 1};
                lastDay = new int[]{getLastMonthLastDay(day.getYear(), day.getMonth() - 1), 15};
                tabSubTitles = new String[]{firstDay[0] + " - " + lastDay[0], firstDay[1] + " - " + lastDay[1]};
            }

            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 are requested, because getCount returns 2; each call creates
            // a new fragment with that tab's year, month and day range.
            switch (position) {
                case 0:
                    return FortnightEditFragment.newInstance(year[0], month[0], firstDay[0], lastDay[0], userID, marketName);
                case 1:
                    return FortnightEditFragment.newInstance(year[1], month[1], firstDay[1], lastDay[1], userID, marketName);
            }

            return null;
        }


        /**
         * Inflates with no parent, so the view stays unattached until setupTabs sets it as a tab's
         * custom view; position must be 0 or 1.
         */
        public View getTabView(int position) {
            // Custom tab layout with month and fortnight range
            View view = LayoutInflater.from(context).inflate(R.layout.fortnight_custom_tab, null);

            TextView txtMonth = view.findViewById(R.id.txtMonth);
            TextView txtFortnight = view.findViewById(R.id.txtFortnight);

            txtMonth.setText(tabTitles[position]);

            txtFortnight.setText(tabSubTitles[position]);

            return view;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    //This method override toolbar home button action
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled by returning true, but only the home button
        // closes the screen.
        if (item.getItemId() == android.R.id.home)
            finish();


        return true;
    }

    //This method get last month last day as function parameter
    public int getLastMonthLastDay(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);

        int lastDayOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        return lastDayOfMonth;
    }

}
