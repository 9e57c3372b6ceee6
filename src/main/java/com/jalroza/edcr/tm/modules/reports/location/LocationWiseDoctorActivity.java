/*
 * Screen that sorts one market's doctors for a month into three tabs: morning locations, evening
 * locations and doctors with no location. onCreate reads the market code from the intent and cuts
 * it to a prefix, then calls generate. generate fills the location lists and counters in getDoctor
 * and only then builds the tabs. The pager adapter reads those lists and counters when it creates
 * pages and tab views. The month menu item flips the month flag and runs generate again, which
 * rebuilds everything.
 */
package com.jalroza.edcr.tm.modules.reports.location;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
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
import com.jalroza.edcr.tm.models.response.Doctors;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.utils.MonthUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;
import com.jalroza.edcr.tm.utils.ui.AViewPager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class LocationWiseDoctorActivity extends AppCompatActivity {

    private final String TAG = LocationWiseDoctorActivity.class.getSimpleName();

    private LocationWiseDoctorActivity activity = this;

    /**
     * Counters shown in the tab titles. morningCount and eveningCount count doctors, not distinct
     * locations; getDoctor resets them on every run.
     */
    int morningCount = 0;
    int eveningCount = 0;
    int noLocCount = 0;
    @BindView(R.id.tp_view_pager)
    AViewPager aViewpager;
    @BindView(R.id.tabs)
    TabLayout tabs;

    /**
     * Distinct location names passed to the morning and evening fragments; after the HashSet pass
     * in getDoctor their order is not defined.
     */
    List<String> morningLocation;
    List<String> eveningLocation;
    @Inject
    Realm r;
    /**
     * Static, so it is shared by every instance of this activity; the pages read it when they are
     * created.
     */
    static DateModel nextDateModel;
    private String userID;
    private Menu menuAccess;
    /**
     * Flag passed to DCRUtils.getMonth to pick which month to show; the menu item flips it.
     */
    private boolean month = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        setContentView(R.layout.fragment_location_wise_doctor);
        ButterKnife.bind(this);
        nextDateModel = DCRUtils.getMonth(month);
        Bundle data = getIntent().getBundleExtra("data");
        if (data != null && !data.isEmpty()) {
            userID = data.getString("marketCode");
            if (userID != null) {
                // Market codes shorter than 7 characters keep their first 3 characters, others
                // keep 4; for example "ABC1234" becomes "ABC1" and "ABC123" becomes "ABC". The
                // result is used as the market code in every query.
                if (userID.length() < 7) {
                    userID = userID.substring(0, 3);
                } else {
                    userID = userID.substring(0, 4);
                }
            } else {
                // A bundle without marketCode ends the screen; a missing bundle leaves userID
                // null.
                ToastUtils.longToast("Data retrieved unsuccessful");
                finish();
            }
        }

        generate();
    }

    /**
     * getDoctor must run before setupTabs, because the tab titles and the pages read the counters
     * and lists it fills.
     */
    public void generate() {
        getDoctor();
        setTitle(getString(R.string.location_wise_doctors, MonthUtils.monthName(nextDateModel.getMonth())));
        setupTabs();

    }

    public void getDoctor() {

        morningCount = 0;
        eveningCount = 0;
        noLocCount = 0;

        morningLocation = new ArrayList<>();
        eveningLocation = new ArrayList<>();

        // Selects doctors for the chosen month, year and the shortened market code.
        List<Doctors> doctorList = r.where(Doctors.class).equalTo(Doctors.COL_MONTH, nextDateModel.getMonth()).equalTo(Doctors.COL_YEAR, nextDateModel.getYear()).equalTo(Doctors.COL_MARKET_CODE, userID).findAll();
        if (doctorList != null && doctorList.size() > 0) {
            for (Doctors doctor : doctorList) {
                    if (!TextUtils.isEmpty(doctor.getMorningLoc())) {
                        morningLocation.add(doctor.getMorningLoc());
                        morningCount++;
                    }
                    if (!TextUtils.isEmpty(doctor.getEveningLoc())) {
                        eveningLocation.add(doctor.getEveningLoc());
                        eveningCount++;
                    }
                    // One doctor can count toward both morning and evening; only a doctor with
                    // neither location counts as no-location.
                    if (TextUtils.isEmpty(doctor.getMorningLoc()) && TextUtils.isEmpty(doctor.getEveningLoc())) {
                        noLocCount++;
                    }
            }
        }
        // Removes duplicate names after counting, so two doctors at "X" give morningCount 2 but a
        // single "X" entry in the list.
        Set<String> s = new HashSet<>(morningLocation);
        morningLocation.clear();
        morningLocation.addAll(s);

        Set<String> e = new HashSet<>(eveningLocation);
        eveningLocation.clear();
        eveningLocation.addAll(e);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds a new adapter on every call, so a month change replaces the old pages with ones built
     * from the new lists.
     */
    private void setupTabs() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Create an adapter that knows which fragment should be shown on each page
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(fragmentManager, activity);
        // Set the adapter onto the view pager
        aViewpager.setAdapter(sectionsPagerAdapter);
        aViewpager.setPagingEnabled(true);

        tabs.setupWithViewPager(aViewpager);
        // setupWithViewPager creates one tab per adapter page, so getTabView is called with
        // positions 0 to 2.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            tab.setCustomView(sectionsPagerAdapter.getTabView(i));
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bill_month, menu);
        menuAccess = menu;
        menu.findItem(R.id.actionMonth).setTitle(MonthUtils.monthName(nextDateModel.getMonth()));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.actionMonth) {
            // Flips the flag, which switches between the two months DCRUtils.getMonth returns for
            // false and true.
            if (month) {
                month = false;
            } else {
                month = true;
            }
            nextDateModel = DCRUtils.getMonth(month);
            generate();
            // menuAccess is set in onCreateOptionsMenu, so the title can only be updated after the
            // menu exists.
            menuAccess.findItem(R.id.actionMonth).setTitle(MonthUtils.monthName(nextDateModel.getMonth()));
        }
        return true;
    }

    /**
     * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to one of the sections/tabs/pages.
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * tabTitles and imageResId are read by position, so both must keep one entry per page, in
         * the same order as getItem.
         */
        private String tabTitles[] = new String[]{"Morning", "Evening", "No Loc"};
        private int[] imageResId = {
                R.drawable.ic_mini_morning_inverted,
                R.drawable.ic_mini_evening_inverted,
                R.drawable.ic_mini_evening_inverted
        };
        Context context;

        SectionsPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment pageFragment = null;
            // Each page gets the lists, nextDateModel and userID as they are at creation time, so
            // they must be filled before the adapter asks for pages.
            switch (position) {
                case 0:
                    return new MorningLocationFragment(morningLocation, nextDateModel, userID);
                case 1:
                    return new EveningLocationFragment(eveningLocation, nextDateModel, userID);
                case 2:
                    return new NoLocationFragment(nextDateModel, userID);
            }
            return pageFragment;
        }

        /**
         * Builds a tab label as the title plus a count, for example "Evening(5)" when eveningCount
         * is 5.
         */
        public View getTabView(int position) {
            View v = LayoutInflater.from(context).inflate(R.layout.tp_custom_tab, null);
            TextView tv = v.findViewById(R.id.textViewTabTitle);
            String title = "";
            switch (position) {
                case 0:
                    title = tabTitles[position] + "(" + morningCount + ")";
                    break;
                case 1:
                    title = tabTitles[position] + "(" + eveningCount + ")";
                    break;
                case 2:
                    title = tabTitles[position] + "(" + noLocCount + ")";
                    break;
            }
            tv.setText(title);
            ImageView img = v.findViewById(R.id.imageViewTab);
            img.setImageResource(imageResId[position]);
            // The icon is set but always hidden, so only the text label shows.
            img.setVisibility(View.GONE);
            return v;
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }
    }

}
