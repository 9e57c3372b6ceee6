/*
 * Shows one month of tour plans from the local Realm store as a list with one row per planned day.
 * On view creation it injects the Realm, binds the RecyclerView, reads month and year from the
 * arguments, counts the month's days and sets the title. It then builds an ITPList row for each
 * day that has TPForReceive records, filling the morning or evening half from each record's shift.
 * Tapping a row packs its date and cell into a Day and opens TourPlanActivity.
 */
package com.jalroza.edcr.tm.modules.tp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.modules.tp.activity.TourPlanActivity;
import com.jalroza.edcr.tm.modules.tp.model.Day;
import com.jalroza.edcr.tm.modules.tp.model.ITPList;
import com.jalroza.edcr.tm.modules.tp.model.RealmTPPlace;
import com.jalroza.edcr.tm.modules.tp.model.TPForReceive;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class TPListFragment extends Fragment {

    /**
     * Injected in onCreateView; every query here uses it, so injection must come before
     * getUserInfo and setupList.
     */
    @Inject
    Realm r;
    @BindView(R.id.tpList)
    RecyclerView mRecyclerView;
    /**
     * Saved in onAttach and cast to Activity to set the title and start TourPlanActivity, so the
     * host must be an Activity.
     */
    Context context;
    public UserModel userModel;
    /**
     * month is 1-based (getLastDate and formatDate subtract 1 for Calendar); lastDate is the
     * number of days in that month.
     */
    int month, year, lastDate;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void getUserInfo() {
        // findFirst gives null when no UserModel is stored.
        userModel=r.where(UserModel.class).findFirst();
    }

    public static TPListFragment newInstance() {
        return new TPListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before getUserInfo, which is the first Realm query on r.
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_tp_list, container, false);
        ButterKnife.bind(this, view);
        getUserInfo();
        // Arguments must carry "month" (1 to 12) and "year"; the row list and title are built from
        // them.
        month = getArguments().getInt("month");
        year = getArguments().getInt("year");
        lastDate = getLastDate(month, year);

        ((Activity) context).setTitle(String.format(getString(R.string.tp_list),DateTimeUtils.getFullMonthForInt(month)));
        setupList();

        return view;
    }

    private void setupList() {
        FastItemAdapter<ITPList> adapter = new FastItemAdapter<>();
        adapter.add(getTourPlanForList());
        adapter.withSelectable(true);

        adapter.withOnClickListener(new FastAdapter.OnClickListener<ITPList>() {
            @Override
            public boolean onClick(View v, IAdapter<ITPList> adapter, ITPList item, int position) {
                // Parses the row's cell string as an int, which throws if it is not numeric; the
                // copy date starts as the tapped day.
                ToastUtils.shortToast("Day:" + item.getDay());
                Day day = new Day();
                day.setCell(Integer.parseInt(item.getCell()));
                day.setDay(item.getDay());
                day.setMonth(item.getMonth());
                day.setYear(item.getYear());
                day.setLastDay(lastDate);
                day.setCopyDate(item.getDay());
                TourPlanActivity.start((Activity) context, day);
                // Returning false leaves the click unconsumed for the adapter.
                return false;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        // Keeps up to 100 offscreen rows bound; a month yields at most 31 rows, so created rows
        // are kept, not rebound.
        mRecyclerView.setItemViewCacheSize(100);
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Runs one query per day from 1 to lastDate, with the day compared as a string. Days without
     * matching records get no row, so list position does not equal day number.
     */
    public List<ITPList> getTourPlanForList() {
        List<ITPList> list = new ArrayList<>();

        for (int i = 1; i < lastDate + 1; i++) {
            ITPList mList = new ITPList();
            List<TPForReceive> alLTp = r.where(TPForReceive.class)

                    .equalTo(TPForReceive.COL_YEAR, year)
                    .equalTo(TPForReceive.COL_MONTH, month)
                    .notEqualTo(TPForReceive.COL_CONTACT,"")
                    .equalTo(TPForReceive.COL_DAY, String.valueOf(i))
                    .findAll();

            if (alLTp != null && alLTp.size() > 0) {
                mList.setDate(formatDate(i));
                // Several records for one day, such as a morning and an evening one, merge into
                // one row; the last record's day, month, year and cell win.
                for (TPForReceive tp : alLTp) {
                    mList.setDay(Integer.parseInt(tp.getDay()));
                    mList.setMonth(tp.getMonth());
                    mList.setYear(tp.getYear());
                    mList.setCell(tp.getcCell());
                    // Only shift "m" (any case) fills the morning half; every other shift value
                    // fills the evening half.
                    if (tp.getShift().equalsIgnoreCase("m")) {
                        if ((tp.getContactPlace()!=null)&&(!TextUtils.isEmpty(tp.getContactPlace()))) {
                            mList.setMorningShiftType(tp.getShiftType());
                            mList.setMorningContact(tp.getContactPlace());
                            mList.setMorningRT(tp.getReportTime());
                            mList.setMorningNDA(tp.getnDA());

                            // The changed flag is true if the record changed locally or its review
                            // status is approved or pending; it is set only from morning records.
                            mList.setTPChanged(tp.isChanged()||
                                    tp.getReviewStatus().equalsIgnoreCase(StringConstants.APPROVED_STATUS_APPROVED) ||
                                    tp.getReviewStatus().equalsIgnoreCase(StringConstants.APPROVED_STATUS_PENDING) );

                            // Places belong to a plan through the plan's local id.
                            List<RealmTPPlace> placesList = r.where(RealmTPPlace.class)
                                    .equalTo(RealmTPPlace.COL_TP_ID, tp.getLocalId()).findAll();

                            StringBuilder builder = new StringBuilder();
                            StringBuilder builder2 = new StringBuilder();
                            // Starts empty so the first entry has no separator; places A then B
                            // give "A, B".
                            String comma = "";
                            for (RealmTPPlace place : placesList) {
                                // Meeting, Leave and Office codes are shown as is; other codes are
                                // looked up by code, with "Unknown" when no place row has it.
                                if (place.getCode().equalsIgnoreCase("Meeting") ||
                                        place.getCode().equalsIgnoreCase("Leave") ||
                                        place.getCode().equalsIgnoreCase("Office")) {
                                    builder.append(comma);
                                    builder.append(place.getCode());
                                } else {
                                    RealmTPPlace rPlace = r.where(RealmTPPlace.class).equalTo(RealmTPPlace.COL_CODE, place.getCode()).findFirst();
                                    builder.append(comma);
                                    builder.append(rPlace != null ? rPlace.getCode() : "Unknown");
                                }
                                // Gets one entry per place, so the nth work-with entry lines up
                                // with the nth place.
                                builder2.append(comma);
                                builder2.append(getColleagueMarket(place.getAlongWith()));
                                comma = ", ";
                            }

                            mList.setMorningPlacelist(builder.toString());
                            mList.setMorningWorkWith(builder2.toString());
                        }
                    } else {
                        // Mirrors the morning branch for evening fields, without the changed flag.
                        if ((tp.getContactPlace()!=null)&&(!TextUtils.isEmpty(tp.getContactPlace()))) {
                            mList.setEveningShiftType(tp.getShiftType());
                            mList.setEveningContact(tp.getContactPlace());
                            mList.setEveningRT(tp.getReportTime());
                            mList.setEveningNDA(tp.getnDA());
                            List<RealmTPPlace> placesList = r.where(RealmTPPlace.class)
                                    .equalTo(RealmTPPlace.COL_TP_ID, tp.getLocalId()).findAll();

                            StringBuilder builder = new StringBuilder();
                            StringBuilder builder2 = new StringBuilder();
                            String comma = "";
                            for (RealmTPPlace place : placesList) {
                                if (place.getCode().equalsIgnoreCase("Meeting") ||
                                        place.getCode().equalsIgnoreCase("Leave") ||
                                        place.getCode().equalsIgnoreCase("Office")) {
                                    builder.append(comma);
                                    builder.append(place.getCode());
                                } else {
                                    RealmTPPlace rPlace = r.where(RealmTPPlace.class).equalTo(RealmTPPlace.COL_CODE, place.getCode()).findFirst();
                                    builder.append(comma);
                                    builder.append(rPlace != null ? rPlace.getCode() : "Unknown");
                                }

                                builder2.append(comma);
                                builder2.append(getColleagueMarket(place.getAlongWith()));
                                comma = ", ";

                            }
                            mList.setEveningPlacelist(builder.toString());
                            mList.setEveningWorkWith(builder2.toString());
                        }
                    }
                }
                list.add(mList);
            }
        }
        return list;
    }

    /**
     * Converts the 1-based month to Calendar's 0-based one; day 1 is valid in every month. Month 4
     * gives Calendar April, so 30.
     */
    private int getLastDate(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


    /**
     * Pattern "EE, dd" gives a short weekday name in the default locale, a comma and a two-digit
     * day, so day 5 ends in "05".
     */
    public String formatDate(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("EE, dd");
        return format.format(date);
    }

    /**
     * Matches the code against locCode and falls back to the code itself when no colleague
     * matches.
     */
    public String getColleagueMarket(String code) {
        Colleagues colleague = r.where(Colleagues.class).equalTo("locCode", code).findFirst();
        return colleague != null ? colleague.getMarketName() : code;
    }
}
