/*
 * Shows one month of DVR data as a list of days with numbered morning and evening doctor names,
 * plus a 7-column calendar of per-day counts. onCreateView reads month, year, market code and a
 * current-month flag from the arguments and, if online, requests the DVR with this fragment as
 * listener; without arguments or network it goes back. A successful getDVRListener call runs
 * dataConversion, which fills per-day maps and arrays, then generateDVRList, which resolves names
 * through Realm, then refreshList, which fills the list and rebuilds the calendar via refreshDays
 * and setCalendarAdapter. The menu's search box filters the list.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.itemanimators.SlideLeftAlphaAnimator;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.response.Doctors;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.dvr.model.GetDVR;
import com.jalroza.edcr.tm.modules.editPanel.model.dvr.model.GetDVRDoctor;
import com.jalroza.edcr.tm.modules.reports.models.CalenderItem;
import com.jalroza.edcr.tm.modules.reports.models.IDVRSummary;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.MainMenuConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DVRSummaryFragment extends Fragment implements CallBackListener.DVRListener {
    public static final String TAG = "DVRSummaryFragment";

    @Inject
    APIServices apiServices;
    @Inject
    RequestServices requestServices;
    @Inject
    Realm r;

    @BindView(R.id.doctorList)
    RecyclerView rvDoctors;
    @BindView(R.id.rvCalendar)
    RecyclerView rvCalendar;

    DateModel dateModel;
    ItemAdapter<CalenderItem> itemAdapter;
    FastAdapter<CalenderItem> mFastAdapter;

    /**
     * month is 1-based, since both Calendar and DateTimeUtils.getDate receive month - 1. month and
     * year start from the arguments, but refreshDays replaces them from dateModel.
     */
    int month;
    int year;
    String userID = "";
    /**
     * lastDay is the day count of the shown month. dayOfMonth is today's day in the current month,
     * or 0 so that no cell is marked as today.
     */
    int lastDay;
    boolean isCurrentMonth;
    int dayOfMonth;

    /**
     * Doctor IDs keyed by day number for each shift. Entries are only added or overwritten, never
     * removed, so a later response is merged over an earlier one.
     */
    Map<Integer, List<String>> morningDVR = new HashMap<>();
    Map<Integer, List<String>> eveningDVR = new HashMap<>();

    Context context;
    /**
     * Indexed by day number, so 32 slots cover days 1 to 31 and index 0 goes unused. status marks
     * that a record for that shift arrived for the day, and count holds its doctor total for the
     * calendar.
     */
    boolean[] morningStatus = new boolean[32];
    boolean[] eveningStatus = new boolean[32];
    int[] morningCount = new int[32];
    int[] eveningCount = new int[32];

    /**
     * Holds the rows last built by generateDVRList. refreshList sorts this same list in place, so
     * the indexes from getPosition follow the displayed order.
     */
    List<IDVRSummary> idvrSummaryList = new ArrayList<>();
    final FastItemAdapter<IDVRSummary> fastAdapter = new FastItemAdapter<>();

    /**
     * 35 calendar cells, five rows of seven columns; an empty string marks a blank cell.
     */
    public String[] days = new String[35];
    /**
     * Set by getDayWiseDVR as a side effect and read right after it in setCalendarAdapter.
     */
    boolean isSaved = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so context is already set when the request is made
        // and when it is cast to AppCompatActivity.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection has to come before the request below, which uses requestServices and
        // apiServices.
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_report_dvr_summary, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            month = getArguments().getInt("month");
            year = getArguments().getInt("year");
            userID = getArguments().getString("market_code");
            isCurrentMonth = getArguments().getBoolean("is_current");
            if (ConnectionUtils.isNetworkConnected(context)) {
                // The year is sent as a string and the month as the stored int. This fragment is
                // passed as the DVRListener.
                requestServices.getDVR(userID, String.valueOf(year), month, this, context, apiServices);
            } else {
                ToastUtils.longToast("No Internet Connection!!");
                ((AppCompatActivity) context).onBackPressed();
            }
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }
        setHasOptionsMenu(true);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void refreshList(List<IDVRSummary> dvrList) {

        // Rows are ordered newest first by comparing date strings, so the order follows the text
        // produced by DateTimeUtils.FORMAT9 rather than the day numbers.
        if (dvrList != null && dvrList.size() > 0) {
            Collections.sort(dvrList, new Comparator<IDVRSummary>() {
                @Override
                public int compare(IDVRSummary o1, IDVRSummary o2) {
                    return o2.getDate().compareTo(o1.getDate());
                }
            });
        }
        // Items are replaced, so each call shows only the given list.
        fastAdapter.set(dvrList);
        fastAdapter.withSelectable(true);
        // RecyclerView rejects a change of stable-id mode while observers are attached. After the
        // first setAdapter below the adapter has observers, so this branch runs only on the first
        // call.
        if (!fastAdapter.hasObservers()) {
            fastAdapter.setHasStableIds(false);
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvDoctors.setLayoutManager(layoutManager);
        rvDoctors.setAdapter(fastAdapter);
        MainMenuConstants.getInstance().setActivityWH((AppCompatActivity) context);
        // The calendar is rebuilt after the list, so its counts and click targets match the rows
        // just set.
        refreshDays();
        // A row is kept when the query appears, ignoring case, in its evening text, morning text
        // or date; otherwise the last branch returns true and the row is removed. For example, the
        // query ali keeps a row whose morning text is "1. Ali Khan". The numbered display strings
        // are searched, not the searchDoctor fields.
        fastAdapter.getItemAdapter().withFilterPredicate(new IItemAdapter.Predicate<IDVRSummary>() {
            @Override
            public boolean filter(IDVRSummary item, CharSequence constraint) {
                //return true if we should filter it out
                //return false to keep it

                if (item.getEveningDVR().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    return false;
                } else if (item.getMorningDVR().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    return false;
                } else if (item.getDate().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    return false;
                } else return !item.getDate().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });


    }


    @Override
    public void getDVRListener(ResponseDetail<GetDVR> detail) {
        // Only a status of TRUE, in any letter case, with at least one record leads to conversion.
        // Every other outcome shows a toast and leaves the screen unchanged.
        if (detail.getStatus().equalsIgnoreCase("TRUE")) {
            if (detail.getDataModelList() != null && detail.getDataModelList().size() > 0) {
                dataConversion(detail.getDataModelList());
            } else {
                ToastUtils.longToast("Operation success but No data found");
            }
        } else {
            if (detail.getMessage() != null) ToastUtils.longToast(detail.getMessage());
            else
                ToastUtils.longToast("No data found");
        }
    }

    public void dataConversion(List<GetDVR> dvrList) {
        if (dvrList != null && dvrList.size() > 0) {
            // Days are compared as strings, so descending order puts "9" before "10". The maps
            // below are keyed by day, so this order only decides which duplicate record is written
            // last.
            Collections.sort(dvrList, new Comparator<GetDVR>() {
                @Override
                public int compare(GetDVR o1, GetDVR o2) {
                    return o2.getDay().compareTo(o1.getDay());
                }
            });
        }
        List<String> morning;
        for (GetDVR getDVR : dvrList) {
            List<String> doctorList = new ArrayList<>();
            // A shift of "m" in either case goes to morning, and any other shift value counts as
            // evening. A second record for the same day and shift replaces the first.
            if (getDVR.getShift().equalsIgnoreCase("m")) {
                morning = new ArrayList<>();
                for (GetDVRDoctor getDVRDoctor : getDVR.getDvrDoctorList()) {
                    morning.add(getDVRDoctor.getDoctorID());
                }
                morningDVR.put(Integer.parseInt(getDVR.getDay()), morning);
                // The day must parse to a value from 0 to 31 to fit the 32-slot arrays.
                morningStatus[Integer.parseInt(getDVR.getDay())] = true;
            } else {
                for (GetDVRDoctor getDVRDoctor : getDVR.getDvrDoctorList()) {
                    doctorList.add(getDVRDoctor.getDoctorID());
                }
                eveningDVR.put(Integer.parseInt(getDVR.getDay()), doctorList);
                eveningStatus[Integer.parseInt(getDVR.getDay())] = true;
            }
        }

        generateDVRList();
    }


    /**
     * Walks days 1 to 31 and builds one row for each day that has doctor text in either shift.
     */
    public void generateDVRList() {
        idvrSummaryList = new ArrayList<>();

        for (int i = 1; i < 32; i++) {
            StringBuilder stringBuilderMorning = new StringBuilder();
            StringBuilder stringBuilderEvening = new StringBuilder();
            StringBuilder searchDoctorMorning = new StringBuilder();
            StringBuilder searchDoctorEvening = new StringBuilder();
            if (morningStatus[i]) {
                // Each ID is looked up in Realm by COL_DID, and an ID with no match is shown as
                // "Unknown Doctor". For example, IDs [A, B] with only A found as Ali give "1.
                // Ali\n2. Unknown Doctor", because newLine is empty before the first entry.
                List<String> morningDoctors = morningDVR.get(i);
                // The count includes every ID, found or not, and reaches the calendar through
                // getDayWiseDVR.
                morningCount[i] = morningDoctors.size();
                int num = 1;
                String newLine = "";
                for (String did : morningDoctors) {
                    Doctors doctors = r.where(Doctors.class).equalTo(Doctors.COL_DID, did).findFirst();
                    if (doctors != null) {
                        stringBuilderMorning.append(newLine + num + ". " + doctors.getName());
                        searchDoctorMorning.append(doctors.getName()).append(" ");
                    } else {
                        stringBuilderMorning.append(newLine + num + ". " + "Unknown Doctor");
                        searchDoctorMorning.append("Unknown Doctor").append(" ");
                    }
                    newLine = "\n";
                    num++;
                }
            }
            if (eveningStatus[i]) {
                List<String> eveningDoctors = eveningDVR.get(i);
                eveningCount[i] = eveningDoctors.size();
                int num = 1;
                String newLine = "";
                for (String did : eveningDoctors) {
                    Doctors doctors = r.where(Doctors.class).equalTo(Doctors.COL_DID, did).findFirst();
                    if (doctors != null) {
                        stringBuilderEvening.append(newLine + num + ". " + doctors.getName());
                        searchDoctorEvening.append(doctors.getName()).append(" ");
                    } else {
                        stringBuilderEvening.append(newLine + num + ". " + "Unknown Doctor");
                        searchDoctorEvening.append("Unknown Doctor").append(" ");
                    }
                    newLine = "\n";
                    num++;
                }
            }
            // A shift that is flagged but has an empty doctor list adds no text, so that day gets
            // no row unless the other shift has doctors.
            if (!TextUtils.isEmpty(stringBuilderMorning) || !TextUtils.isEmpty(stringBuilderEvening)) {
                IDVRSummary idvrSummary = new IDVRSummary();
                idvrSummary.setDay(i);
                // The month is passed as month - 1, the 0-based form also used with Calendar in
                // refreshDays.
                String day = DateTimeUtils.getDate(DateTimeUtils.FORMAT9, year, month - 1, i);

                idvrSummary.setDate(day);

                // A shift with no doctors on that day shows "No DVR Found." in both its display
                // text and its search text.
                idvrSummary.setEveningDVR(TextUtils.isEmpty(stringBuilderEvening) ? "No DVR Found." : stringBuilderEvening.toString());
                idvrSummary.setMorningDVR(TextUtils.isEmpty(stringBuilderMorning) ? "No DVR Found." : stringBuilderMorning.toString());

                idvrSummary.setSearchDoctorEvening(TextUtils.isEmpty(stringBuilderEvening) ? "No DVR Found." : searchDoctorEvening.toString());
                idvrSummary.setSearchDoctorMorning(TextUtils.isEmpty(stringBuilderMorning) ? "No DVR Found." : searchDoctorMorning.toString());
                idvrSummaryList.add(idvrSummary);
            }
        }
        refreshList(idvrSummaryList);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.global_report_menu, menu);

        // Submitting and each text change run the same filter, so the list narrows while typing.
        // Returning false leaves the SearchView's default handling in place.
        SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();

        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hints));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                if (fastAdapter != null)
                    fastAdapter.getItemAdapter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (fastAdapter != null)
                    fastAdapter.getItemAdapter().filter(newText);
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Lays out the month in the 35-cell grid with Saturday as the first column, because
     * DAY_OF_WEEK % 7 maps Saturday to 0, Sunday to 1 and Friday to 6.
     */
    public void refreshDays() {
        for (int i = 0; i < 35; i++) {
            days[i] = "";
        }

        Calendar calendar = Calendar.getInstance();
        // year, month and lastDay are taken from dateModel in both branches. Only the
        // current-month branch records today's day for highlighting.
        if (isCurrentMonth) {
            dateModel = DateTimeUtils.getToday();
            year = dateModel.getYear();
            month = dateModel.getMonth();
            lastDay = dateModel.getLastDay();
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            dateModel = DCRUtils.getPrevMonth();
            year = dateModel.getYear();
            month = dateModel.getMonth();
            lastDay = dateModel.getLastDay();
            dayOfMonth = 0;
            calendar.set(year, month - 1, 1);
        }

        // In the current-month branch calendar still holds today, so this line moves it to the
        // 1st. In the other branch it is already on the 1st.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // For example, a month that starts on a Wednesday gives DAY_OF_WEEK 4, so day 1 goes in
        // cell 4.
        int j = calendar.get(Calendar.DAY_OF_WEEK) % 7;
        int i = j;
        int num = 1;

        // Fills consecutive cells until the last day is written or the grid ends at cell 34.
        while (i < days.length) {
            days[i] = num + "";
            num++;

            if (lastDay < num) {
                break;
            }
            i++;
        }
        // Days that do not fit wrap into the first row. With j = 5 and 31 days, cells 5 to 34 hold
        // days 1 to 30, num ends at 31 and cell 0 gets 31. With j = 6 (sum 37), cells 0 and 1 get
        // 30 and 31. j is at most 6 and lastDay at most 31, so at most two days wrap.
        if ((j + lastDay) == 36) {
            days[0] = num + "";
        } else if (j + lastDay == 37) {
            days[0] = num + "";
            days[1] = (num + 1) + "";
        }
        setCalendarAdapter();
    }

    public void setCalendarAdapter() {
        // New adapters are made on each call, so a rebuilt calendar replaces the old grid instead
        // of adding 35 more cells.
        mFastAdapter = new FastAdapter<>();
        itemAdapter = new ItemAdapter<>();

        mFastAdapter.setHasStableIds(true);
        // Clicking a non-blank cell that has DVR counts scrolls the list to that day's row. Blank
        // cells and days without data do nothing.
        mFastAdapter.withOnClickListener(new FastAdapter.OnClickListener<CalenderItem>() {
            @Override
            public boolean onClick(View v, IAdapter<CalenderItem> adapter, CalenderItem item, int position) {
                if (!(item.date.getText().equals("")) && item.isSaved()) {
                    int day = Integer.parseInt(item.date.getText().toString());
                    rvDoctors.scrollToPosition(getPosition(day));
                    DateTimeUtils.getMonthNumber(Integer.parseInt(item.date.getText().toString()));
                }
                return false;
            }

        });
        rvCalendar.setLayoutManager(new GridLayoutManager(context, 7));
        rvCalendar.setItemAnimator(new SlideLeftAlphaAnimator());
        rvCalendar.setAdapter(itemAdapter.wrap(mFastAdapter));

        List<CalenderItem> items = new ArrayList<>();
        for (int i = 0; i < 35; i++) {
            CalenderItem calenderItem = new CalenderItem();
            // Identifiers 100 to 134, one per cell, back the stable ids enabled above.
            calenderItem.withIdentifier(i + 100);
            if (!days[i].equals("")) {
                if (String.valueOf(dayOfMonth).equals(days[i])) {
                    calenderItem.withIsCurrent(true);
                }
                // getDayWiseDVR must run before setSaved reads isSaved, because it sets that flag
                // for this day.
                calenderItem.withNameAndInfo(days[i], getDayWiseDVR(Integer.parseInt(days[i])));
                calenderItem.setSaved(isSaved);
            } else {
                calenderItem.withName(days[i]);
            }
            items.add(calenderItem);
        }
        itemAdapter.add(items);
    }

    /**
     * Finds a day's row by linear search. A day with no row returns 0, which scrolls the list to
     * the top.
     */
    public int getPosition(int day) {
        for (int i = 0; i < idvrSummaryList.size(); i++) {
            if (idvrSummaryList.get(i).getDay() == day) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Returns "morning, evening, total", for example "3, 2, 5" for three morning and two evening
     * doctors, or an empty string when both counts are zero. It sets isSaved to match. day must be
     * between 0 and 31 to index the count arrays.
     */
    public String getDayWiseDVR(int day) {
        isSaved = false;
        long countMorning = morningCount[day];
        long countEvening = eveningCount[day];
        int countEve = (int) countEvening;
        int countMor = (int) countMorning;
        if (countMor > 0 || countEve > 0) {
            isSaved = true;
            return countMor + ", " + countEve + ", " + (countMor + countEve);
        }
        return "";
    }
}
