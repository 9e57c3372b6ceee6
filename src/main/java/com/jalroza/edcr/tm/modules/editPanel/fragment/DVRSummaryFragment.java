/*
 * Shows one user's DVR for a month as a list of day rows and as a 35-cell calendar with per-day
 * counts. onCreateView reads month, year, market code and name from the arguments and asks
 * requestServices for the data, passing itself as the listener. getDVRListener hands a non-empty
 * result to dataConversion, which fills per-day doctor-ID maps, flags and counts for the morning
 * ("m") and other shift. generateDVRList turns these into IDVRSummary rows, using doctor names
 * looked up in Realm. refreshList shows the rows, installs the search filter and calls
 * refreshDays, which lays out the calendar; tapping a calendar day with entries scrolls the list
 * to that day's row.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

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
    @BindView(R.id.doctorList)
    RecyclerView rvDoctors;
    @BindView(R.id.rvCalendar)
    RecyclerView rvCalendar;
    int month, year;
    String userID = "";
    String name = "";
    @Inject
    Realm r;
    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;
    /**
     * Day of month to the doctor IDs listed for that shift; a later entry for the same day and
     * shift replaces the earlier list.
     */
    Map<Integer, List<String>> morningDVR = new HashMap<>();
    Map<Integer, List<String>> eveningDVR = new HashMap<>();

    /**
     * Indexed directly by day of month, so index 0 stays unused and a day above 31 would throw
     * ArrayIndexOutOfBoundsException; the flags mark days that had an entry, and the counts hold
     * how many doctor IDs it listed.
     */
    boolean[] morningStatus = new boolean[32];
    boolean[] eveningStatus = new boolean[32];
    int[] morningCount = new int[32];
    int[] eveningCount = new int[32];

    List<IDVRSummary> idvrSummaryList = new ArrayList<>();
    Context context;
    final FastItemAdapter<IDVRSummary> fastAdapter = new FastItemAdapter<>();
    FastAdapter<CalenderItem> mFastAdapter;
    ItemAdapter<CalenderItem> itemAdapter;
    DateModel dateModel;
    int lastDay, dayOfMonth;
    boolean isCurrentMonth;

    /**
     * Calendar grid text, 5 rows of 7 cells: an empty string for a blank cell, otherwise the day
     * number.
     */
    public String days[] = new String[35];
    /**
     * Written as a side effect of getDayWiseDVR and read immediately afterwards by
     * setCalendarAdapter for the same cell.
     */
    boolean isSaved = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The stored context is cast to AppCompatActivity in several places, so the host activity
        // must be one.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection and binding must come first, because requestServices and the bound views are
        // used later in this method and in the callback.
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_report_dvr_summary, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // getInt returns 0 when a key is absent, so missing month or year arrive as 0.
            month = getArguments().getInt("month");
            year = getArguments().getInt("year");
            userID = getArguments().getString("market_code");
            name = getArguments().getString("name");
            isCurrentMonth = getArguments().getBoolean("is_current");
            ((AppCompatActivity) context).setTitle("DVR Summary of " + name);
            if (ConnectionUtils.isNetworkConnected(context)) {
                // The answer arrives later through getDVRListener, because this fragment is passed
                // as the listener.
                requestServices.getDVR(userID, String.valueOf(year), month, this, context, apiServices);
            } else {
                // Without network, and likewise without arguments, the fragment leaves at once by
                // pressing back on the host.
                ToastUtils.longToast("No Internet Connection!!");
                ((AppCompatActivity) context).onBackPressed();
            }
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }
        // Without this, onCreateOptionsMenu is not called and the search box does not appear.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sorts in reverse string order of getDate(), so row order follows the date text, not the day
     * number. A null or empty list skips the sort.
     */
    public void refreshList(List<IDVRSummary> dvrSummaryList) {
        if (dvrSummaryList != null && dvrSummaryList.size() > 0) {
            Collections.sort(dvrSummaryList, new Comparator<IDVRSummary>() {
                @Override
                public int compare(IDVRSummary o1, IDVRSummary o2) {

                    return o2.getDate().compareTo(o1.getDate());
                }
            });
        }
        // Items replace any earlier ones, so calling this again does not list a day twice.
        fastAdapter.set(dvrSummaryList);
        fastAdapter.withSelectable(true);
        // RecyclerView refuses to change stable ids once an observer is registered, and after the
        // first setAdapter below the adapter has one, hence the guard on later calls.
        if (!fastAdapter.hasObservers()) {
            fastAdapter.setHasStableIds(false);
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        rvDoctors.setLayoutManager(mLayoutManager);
        rvDoctors.setAdapter(fastAdapter);
        MainMenuConstants.getInstance().setActivityWH((AppCompatActivity) context);
        // Rebuilding the calendar here lets it pick up the counts that generateDVRList has just
        // filled.
        refreshDays();
        fastAdapter.getItemAdapter().withFilterPredicate(new IItemAdapter.Predicate<IDVRSummary>() {
            // returning true removes the item from the filtered list
            @Override
            public boolean filter(IDVRSummary item, CharSequence constraint) {
                // An item is kept when the query, ignoring case, appears in its evening text,
                // morning text or date; otherwise it is removed.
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
    public void getDVRListener(ResponseDetail<GetDVR> responseDetail) {
        // Any status other than "TRUE" (in any case) ends in a toast showing the server message,
        // or "No data found" when there is none.
        if (responseDetail.getStatus().equalsIgnoreCase("TRUE")) {
            if (responseDetail.getDataModelList() != null && responseDetail.getDataModelList().size() > 0) {
                dataConversion(responseDetail.getDataModelList());
            } else {
                ToastUtils.longToast("Operation success but No data found");
            }
        } else {
            if (responseDetail.getMessage() != null) {
                ToastUtils.longToast(responseDetail.getMessage());
            } else {
                ToastUtils.longToast("No data found");
            }

        }
    }

    /**
     * The sort only matters when two entries share a day and shift, since then the later one in
     * this order wins. Any shift other than "m" (in any case) counts as evening.
     */
    public void dataConversion(List<GetDVR> getDvrList) {
        if (getDvrList != null && getDvrList.size() > 0) {
            Collections.sort(getDvrList, new Comparator<GetDVR>() {
                @Override
                public int compare(GetDVR o1, GetDVR o2) {

                    return o2.getDay().compareTo(o1.getDay());
                }
            });
        }
        for (GetDVR dvr : getDvrList) {
            List<String> doctors = new ArrayList<>();
            if (dvr.getShift().equalsIgnoreCase("m")) {
                for (GetDVRDoctor doctor : dvr.getDvrDoctorList()) {
                    doctors.add(doctor.getDoctorID());
                }
                // The day string must parse as an integer from 0 to 31, or parseInt or the array
                // store throws.
                morningDVR.put(Integer.parseInt(dvr.getDay()), doctors);
                morningStatus[Integer.parseInt(dvr.getDay())] = true;
            } else {
                for (GetDVRDoctor doctor : dvr.getDvrDoctorList()) {
                    doctors.add(doctor.getDoctorID());
                }
                eveningDVR.put(Integer.parseInt(dvr.getDay()), doctors);
                eveningStatus[Integer.parseInt(dvr.getDay())] = true;
            }

        }

        generateDVRList();
    }

    /**
     * Walks days 1 to 31. For each shift it builds a numbered display text and a space-separated
     * string of names, which become the search fields. Two IDs, the second missing from Realm,
     * give "1. <name> (<degree>)[<id>]", a newline, then "2. Unknown Doctor".
     */
    public void generateDVRList() {
        idvrSummaryList = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            StringBuilder dvrM = new StringBuilder();
            StringBuilder dvrE = new StringBuilder();
            StringBuilder mDoc = new StringBuilder();
            StringBuilder eDoc = new StringBuilder();
            if (morningStatus[i] == true) {
                // Morning
                List<String> doctors = morningDVR.get(i);
                // The count includes IDs that are not found in Realm, and it feeds the calendar
                // through getDayWiseDVR.
                morningCount[i] = doctors.size();
                int j = 1;
                String nxt = "";
                for (String doctorID : doctors) {
                    Doctors dbDoctor = r.where(Doctors.class).equalTo(Doctors.COL_DID, doctorID).findFirst();
                    if (dbDoctor != null) {
                        dvrM.append(nxt + j++ + ". " + dbDoctor.getName()
                                + " (" + dbDoctor.getDegree() + ")" + "["
                                + dbDoctor.getdId() + "]");
                        mDoc.append(dbDoctor.getName());
                        mDoc.append(" ");

                    } else {
                        dvrM.append(nxt + j++ + ". ");
                        dvrM.append("Unknown Doctor");
                        mDoc.append("Unknown Doctor ");
                    }
                    // The separator is set only after the first line, so the text has no leading
                    // newline.
                    nxt = "\n";
                }

            }
            if (eveningStatus[i] == true) {
                // Evening
                List<String> doctors = eveningDVR.get(i);
                eveningCount[i] = doctors.size();
                int j = 1;
                String nxt = "";
                for (String doctorID : doctors) {
                    Doctors dbDoctor = r.where(Doctors.class).equalTo(Doctors.COL_DID, doctorID).findFirst();
                    if (dbDoctor != null) {
                        dvrE.append(nxt + j++ + ". " + dbDoctor.getName()
                                + " (" + dbDoctor.getDegree() + ")" + "["
                                + dbDoctor.getdId() + "]");
                        eDoc.append(dbDoctor.getName());
                        eDoc.append(" ");

                    } else {
                        dvrE.append(nxt + j++ + ". ");
                        dvrE.append("Unknown Doctor");
                        eDoc.append("Unknown Doctor ");
                    }
                    nxt = "\n";
                }

            }
            // A day gets a row only if some shift produced text; an empty doctor list leaves the
            // text empty even though its flag is set.
            if (!TextUtils.isEmpty(dvrM) || !TextUtils.isEmpty(dvrE)) {
                IDVRSummary idvrSummary = new IDVRSummary();
                idvrSummary.setDay(i);
                // year and month here still come from the arguments, because refreshDays, which
                // overwrites them, runs later in refreshList.
                idvrSummary.setDate(DateTimeUtils.getDate(DateTimeUtils.FORMAT9, year, month - 1, i));
                // A shift with no text shows "No DVR Found." in both its display field and its
                // search field.
                idvrSummary.setEveningDVR(TextUtils.isEmpty(dvrE) ? "No DVR Found." : dvrE.toString());
                idvrSummary.setMorningDVR(TextUtils.isEmpty(dvrM) ? "No DVR Found." : dvrM.toString());
                idvrSummary.setSearchDoctorEvening(TextUtils.isEmpty(dvrE) ? "No DVR Found." : eDoc.toString());
                idvrSummary.setSearchDoctorMorning(TextUtils.isEmpty(dvrM) ? "No DVR Found." : mDoc.toString());
                idvrSummaryList.add(idvrSummary);
            }
        }
        refreshList(idvrSummaryList);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.global_report_menu, menu);
        SearchManager searchManager =
                (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hints));
        // Both submitting and typing filter the list; returning false leaves the SearchView's
        // default handling in place.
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
     * Overwrites year and month with today's month when isCurrentMonth, otherwise with
     * DCRUtils.getPrevMonth(). Only the current month marks a day as today, since a dayOfMonth of
     * 0 matches no cell.
     */
    public void refreshDays() {

        for (int i = 0; i < 35; i++)
            days[i] = "";
        Calendar calendar = Calendar.getInstance();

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
            // month is taken as 1-based here, because Calendar counts months from zero.
            calendar.set(year, month - 1, 1);
        }

        calendar.set(Calendar.DATE, 1);

        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so % 7 puts Saturday in column 0 and
        // Sunday in column 1.
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        weekDay = weekDay % 7;
        int i, j;

        j = 1;
        // Writes day numbers from the first weekday's cell until lastDay is written or the 35
        // cells run out; j ends one past the last day written.
        for (i = weekDay; i < days.length; i++) {
            days[i] = "" + j;
            j++;
            if (lastDay < j)
                break;
        }
        // days that do not fit into the 35-cell grid wrap around to the first cells
        if (weekDay + lastDay == 36) {
            // Example: a 30-day month starting in column 6 ends with day 29 in cell 34, and 6 + 30
            // = 36, so day 30 goes into cell 0.
            days[0] = "" + j;
        } else if (weekDay + lastDay == 37) {
            // Example: a 31-day month starting in column 6 fills cells 6 to 34 with days 1 to 29,
            // leaving j at 30, and 6 + 31 = 37, so cells 0 and 1 get 30 and 31.
            days[0] = "" + j;
            days[1] = "" + (j + 1);
        }
        setCalendarAdapter();
    }

    /**
     * Creates a new adapter pair on each call, so each refreshList replaces the calendar instead
     * of adding cells to it.
     */
    public void setCalendarAdapter() {
        mFastAdapter = new FastAdapter<>();
        itemAdapter = new ItemAdapter<>();
        // The stable ids are the identifiers set below, i + 100 for each cell, which are distinct
        // across the 35 cells.
        mFastAdapter.setHasStableIds(true);
        mFastAdapter.withOnClickListener(new FastAdapter.OnClickListener<CalenderItem>() {
            @Override
            public boolean onClick(View v, IAdapter<CalenderItem> adapter, CalenderItem item, int position) {
                // Only a cell with a day number and at least one entry reacts; the list scrolls to
                // that day's row, or to the top when getPosition finds none.
                if (!item.date.getText().equals("")) {
                    if (item.isSaved()) {
                        int day = Integer.parseInt(item.date.getText().toString());
                        rvDoctors.scrollToPosition(getPosition(day));

                        DateTimeUtils.getMonthNumber(Integer.parseInt(item.date.getText().toString()));

                    }
                }
                return false;
            }
        });

        // Seven columns give the 5 × 7 grid that days is laid out for.
        rvCalendar.setLayoutManager(new GridLayoutManager(context, 7));
        // set the item animator to our FastAdapter
        rvCalendar.setItemAnimator(new SlideLeftAlphaAnimator());
        rvCalendar.setAdapter(itemAdapter.wrap(mFastAdapter));

        List<CalenderItem> calenderItemList = new ArrayList<>();
        for (int i = 0; i < 35; i++) {
            CalenderItem calenderItem = new CalenderItem();

            calenderItem.withIdentifier(i + 100);
            if (!days[i].equals("")) {
                if (String.valueOf(dayOfMonth).equals(days[i])) {
                    calenderItem.withIsCurrent(true);
                }
                // getDayWiseDVR runs before setSaved reads isSaved, so each cell gets the flag for
                // its own day.
                calenderItem.withNameAndInfo(days[i], getDayWiseDVR(Integer.parseInt(days[i])));
                calenderItem.setSaved(isSaved);
            } else {
                calenderItem.withName(days[i]);
            }
            calenderItemList.add(calenderItem);
        }
        itemAdapter.add(calenderItemList);

    }

    /**
     * Searches idvrSummaryList, which refreshList sorted in place, so the index matches the row
     * order given to the adapter; returns 0 when no row has that day.
     */
    public int getPosition(int day) {
        for (int i = 0; i < idvrSummaryList.size(); i++) {
            if (idvrSummaryList.get(i).getDay() == day)
                return i;
        }
        return 0;
    }

    /**
     * Formats the counts as "morning, evening, total", so 2 and 3 give "2, 3, 5". A day with
     * neither returns an empty string and leaves isSaved false.
     */
    public String getDayWiseDVR(int day) {
        isSaved = false;

        long mDVR = morningCount[day];
        long eDVR = eveningCount[day];
        int m = (int) mDVR;
        int e = (int) eDVR;

        if (m > 0 || e > 0) {
            isSaved = true;
            return m + ", " + e + ", " + (m + e);
        } else {
            return "";
        }

    }
}
