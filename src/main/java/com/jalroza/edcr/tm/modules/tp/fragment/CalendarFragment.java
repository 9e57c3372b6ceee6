/*
 * Builds the user's monthly tour plan from Realm and keeps it in step with the server. onResume
 * and the month buttons call setupMonth, which lays the dates into the shared days array and makes
 * sure each date has a morning and an evening row. It then recomputes IS_APPROVED, relabels the
 * bottom bar and rebuilds the grid from those rows. refreshDays must run before createMonthTP,
 * setAdapter and saveServerTP, because all three read days. sendTP posts getTPJson's output and
 * then calls markUploaded, while getTPFromServer stores the reply through saveServerTP, and both
 * redraw through setupMonth.
 */
package com.jalroza.edcr.tm.modules.tp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.listener.MonthChangedListener;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.modules.dcr.CalenderItem;
import com.jalroza.edcr.tm.modules.tp.TourPlanUtils;
import com.jalroza.edcr.tm.modules.tp.activity.TourPlanActivityNew;
import com.jalroza.edcr.tm.modules.tp.model.Day;
import com.jalroza.edcr.tm.modules.tp.model.RealmPlace;
import com.jalroza.edcr.tm.modules.tp.model.RealmTPPlace;
import com.jalroza.edcr.tm.modules.tp.model.TPForReceive;
import com.jalroza.edcr.tm.modules.tp.model.TPForSend;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The user's own tour plan month: a 35-cell grid starting on Saturday in which each day shows its
 * morning and evening shift type ("W" working, "L" leave, "-" not planned) and "A" when approved
 * or "*" when changed and not yet sent. A day opens TourPlanActivityNew. The bottom bar sends the
 * month's plan (or, once the month is approved, the changed days) to the server, goes home, and
 * gets the plan back from the server. Every day of the shown month has a morning and an evening
 * TPForReceive, created empty when missing.
 */
public class CalendarFragment extends Fragment {

    /**
     * True when the shown month has an approved day; the day editor then offers no Save & Next.
     */
    public static boolean IS_APPROVED = false;

    /**
     * Injected in onCreateView before anything reads them.
     */
    @Inject
    APIServices apiServices;
    @Inject
    Realm r;
    @Inject
    DateModel dateModel;

    /**
     * Bound by ButterKnife.bind in onCreateView; setupMonth sets the bottom bar's labels and icons
     * each time it runs.
     */
    @BindView(R.id.btnPrevMonth)
    TextView btnPrevMonth;
    @BindView(R.id.txtCurrentMonth)
    TextView txtCurrentMonth;
    @BindView(R.id.btnNextMonth)
    TextView btnNextMonth;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.llSecond)
    LinearLayout llSecond;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.llFourth)
    LinearLayout llFourth;
    @BindView(R.id.txtSecond)
    TextView txtSecond;
    @BindView(R.id.txtInfo)
    TextView txtInfo;
    @BindView(R.id.txtFourth)
    TextView txtFourth;
    @BindView(R.id.ivSecond)
    ImageView ivSecond;
    @BindView(R.id.ivInfo)
    ImageView ivInfo;
    @BindView(R.id.ivFourth)
    ImageView ivFourth;

    /**
     * Told the shown month and year whenever the grid is built.
     */
    public MonthChangedListener monthChangedListener;

    /**
     * Kept from onAttach for the grid layout manager, the network check and the dialogs.
     */
    Context context;
    /**
     * The first UserModel row. Its location code goes with every request, and its designation goes
     * with sends.
     */
    UserModel userModel;
    /**
     * month stays 0 until first set, which onCreateView uses to tell a fresh fragment from a
     * rebuilt view. lastDay is filled by refreshDays and passed to the day editor.
     */
    int month, year, lastDay;
    /**
     * Five rows of seven cells; an empty string marks a cell with no date.
     */
    String[] days = new String[35];
    LoadingDialog loadingDialog;
    /**
     * Holds the running requests; clearing it in onDestroy stops their callbacks from reaching a
     * destroyed fragment.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        App.getComponent().inject(this);
        ButterKnife.bind(this, view);
        userModel = r.where(UserModel.class).findFirst();
        // The month stays as stepped when the view is rebuilt on coming back from the list.
        if (month == 0) {
            month = dateModel.getMonth();
            year = dateModel.getYear();
        }

        // Stepping wraps the year: back from January gives December of the year before, and
        // forward from December gives January of the next.
        btnPrevMonth.setOnClickListener(v -> {
            if (month == 1) {
                month = 12;
                year--;
            } else {
                month--;
            }
            setupMonth();
        });
        btnNextMonth.setOnClickListener(v -> {
            if (month == 12) {
                month = 1;
                year++;
            } else {
                month++;
            }
            setupMonth();
        });
        llSecond.setOnClickListener(v -> sendTP());
        llFourth.setOnClickListener(v -> getTPFromServer());
        return view;
    }

    /**
     * Built here so the grid shows what the day editor saved.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Also runs on the first show, after onCreateView has set month and year, so the grid is
        // never built before they are known.
        setupMonth();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_calendar, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void clickOnHome() {
        getActivity().finish();
    }

    public void setupMonth() {
        refreshDays();
        createMonthTP();
        // One approved row in the month is enough to switch the whole month to change mode, both
        // for sendTP and for the day editor.
        IS_APPROVED = r.where(TPForReceive.class)
                .equalTo(TPForReceive.COL_MONTH, month)
                .equalTo(TPForReceive.COL_YEAR, year)
                .equalTo("approved", true)
                .count() > 0;

        txtCurrentMonth.setText(DateTimeUtils.getFullMonthForInt(month) + " " + year);
        if (IS_APPROVED) {
            txtSecond.setText(R.string.tp_send_change);
            ivSecond.setImageResource(R.drawable.ic_tp_change);
        } else {
            txtSecond.setText(R.string.tp_send);
            ivSecond.setImageResource(R.drawable.ic_tp_send);
        }
        txtInfo.setText(R.string.tp_home);
        ivInfo.setImageResource(R.drawable.ic_tp_home);
        txtFourth.setText(R.string.tp_get);
        ivFourth.setImageResource(R.drawable.ic_tp_get);

        setAdapter();
        // Told after the grid is built, so a listener sees the month the grid now shows.
        if (monthChangedListener != null) {
            monthChangedListener.onMonthChange(month, year);
        }
    }

    /**
     * Lays the month out from Saturday: a month starting on Wednesday leaves cells 0 to 3 empty.
     * Days that do not fit into the 35 cells wrap round to cells 0 and 1.
     */
    public void refreshDays() {
        // Every cell is cleared first, so dates from the month shown before do not linger.
        for (int i = 0; i < 35; i++) {
            days[i] = "";
        }
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, 1);
        lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Calendar numbers Sunday 1 to Saturday 7, so % 7 gives Saturday 0, Sunday 1 through
        // Friday 6, which is the count of empty cells before day 1.
        int firstEmptySlot = cal.get(Calendar.DAY_OF_WEEK) % 7;
        for (int d = 1; d <= lastDay; d++) {
            // A 31-day month starting on Friday puts day 1 in cell 6, and days 30 and 31 would
            // need cells 35 and 36. The % 35 puts them in cells 0 and 1, which are empty because
            // the month started so late.
            days[(firstEmptySlot + d - 1) % 35] = String.valueOf(d);
        }
    }

    /**
     * Adds an empty morning and evening plan for each day of the month that has none.
     */
    public void createMonthTP() {
        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Walks cells rather than day numbers, so each new row gets its cell index as
                // cCell.
                for (int i = 0; i < 35; i++) {
                    if (days[i].equals("")) {
                        continue;
                    }
                    for (String shift : new String[]{"m", "e"}) {
                        // A row is looked up by day, month, year and shift, so a row stored under
                        // any id still counts as present.
                        TPForReceive tp = realm.where(TPForReceive.class)
                                .equalTo(TPForReceive.COL_DAY, days[i])
                                .equalTo(TPForReceive.COL_MONTH, month)
                                .equalTo(TPForReceive.COL_YEAR, year)
                                .equalTo(TPForReceive.COL_SHIFT, shift)
                                .findFirst();
                        if (tp == null) {
                            TPForReceive empty = new TPForReceive();
                            empty.setLocalId(getTpId(Integer.parseInt(days[i]), shift));
                            empty.setServerId("");
                            empty.setDay(days[i]);
                            empty.setMonth(month);
                            empty.setYear(year);
                            empty.setcCell(String.valueOf(i));
                            empty.setShift(shift);
                            // An empty contact marks the shift as unplanned: getShiftInfo shows
                            // "-" for it, sendTP skips it and TourPlanUtils.getSavedTpDayList
                            // leaves it out.
                            empty.setContactPlace("");
                            empty.setReportTime(shift.equals("m") ? "08:30" : "17:30");
                            empty.setShiftType("Working");
                            empty.setnDA("HQ");
                            empty.setType("");
                            realm.insertOrUpdate(empty);
                        }
                    }
                }
            }
        });
    }

    /**
     * year + month number + day + "0" for the morning or "1" for the evening, the id the day
     * editors save under.
     */
    public long getTpId(int day, String shift) {
        // TourPlanActivity.getTpId and saveServerTP build the id the same way, so the calendar,
        // the editor and a server fetch all land on the same row for a given day and shift.
        return Long.valueOf(year + DateTimeUtils.getMonthNumber(month) + day + (shift.equals("m") ? "0" : "1"));
    }

    /**
     * Builds a fresh adapter on every call, so the grid always mirrors the current days array and
     * Realm rows.
     */
    public void setAdapter() {
        FastAdapter<CalenderItem> fastAdapter = new FastAdapter<>();
        ItemAdapter<CalenderItem> itemAdapter = new ItemAdapter<>();
        fastAdapter.setHasStableIds(true);
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<CalenderItem>() {
            @Override
            public boolean onClick(View v, IAdapter<CalenderItem> adapter, CalenderItem item, int position) {
                // position equals the cell index because the 35 items are added in cell order with
                // nothing before them; empty cells open nothing.
                if (!days[position].equals("")) {
                    Day day = new Day();
                    day.setCell(position);
                    day.setDay(Integer.parseInt(days[position]));
                    day.setMonth(month);
                    day.setYear(year);
                    day.setLastDay(lastDay);
                    day.setCopyDate(day.getDay());
                    TourPlanActivityNew.start(getActivity(), day);
                }
                return false;
            }
        });
        rv.setLayoutManager(new GridLayoutManager(context, 7));
        rv.setAdapter(itemAdapter.wrap(fastAdapter));

        boolean isCurrentMonth = month == dateModel.getMonth() && year == dateModel.getYear();
        List<CalenderItem> items = new ArrayList<>();
        for (int i = 0; i < 35; i++) {
            CalenderItem item = new CalenderItem();
            // Identifiers 100 to 134 stay fixed per cell, as stable ids need.
            item.withIdentifier(100 + i);
            if (!days[i].equals("")) {
                if (isCurrentMonth && String.valueOf(dateModel.getDay()).equals(days[i])) {
                    item.withIsCurrent(true);
                }
                // Never null here, because createMonthTP ran earlier in setupMonth and gave every
                // date both shifts.
                TPForReceive morning = getDayTP(days[i], "m");
                TPForReceive evening = getDayTP(days[i], "e");
                // The info reads morning|evening followed by one state mark, the morning's if it
                // has one. A planned working morning, an unplanned evening and a changed morning
                // give "W|- *".
                item.withNameAndInfo(days[i], getShiftInfo(morning) + "|" + getShiftInfo(evening)
                        + (getStateInfo(morning).isEmpty() ? getStateInfo(evening) : getStateInfo(morning)));
                item.setSaved(!TextUtils.isEmpty(morning.getContactPlace()) || !TextUtils.isEmpty(evening.getContactPlace()));
            } else {
                item.withName(days[i]);
            }
            items.add(item);
        }
        itemAdapter.add(items);
    }

    public TPForReceive getDayTP(String day, String shift) {
        return r.where(TPForReceive.class)
                .equalTo(TPForReceive.COL_DAY, day)
                .equalTo(TPForReceive.COL_MONTH, month)
                .equalTo(TPForReceive.COL_YEAR, year)
                .equalTo(TPForReceive.COL_SHIFT, shift)
                .findFirst();
    }

    /**
     * "W" or "L" from the shift type of a planned shift, "-" for one with no contact yet.
     */
    public String getShiftInfo(TPForReceive tp) {
        if (TextUtils.isEmpty(tp.getContactPlace())) {
            return "-";
        }
        // Only the first letter is used, uppercased in Locale.US so the result does not depend on
        // the device locale.
        return tp.getShiftType().substring(0, 1).toUpperCase(Locale.US);
    }

    public String getStateInfo(TPForReceive tp) {
        // Approved wins over changed; the leading space separates the mark from the shift letters.
        if (tp.isApproved()) {
            return " A";
        } else if (tp.isChanged()) {
            return " *";
        }
        return "";
    }

    /**
     * Sends the month's planned days (PostBodyTPSup), or, once the month is approved, only the days
     * changed since (PostBodyReviewTPSup) for approval. Sent days are marked uploaded.
     */
    public void sendTP() {
        if (!ConnectionUtils.isNetworkConnected(context)) {
            ToastUtils.longToast(StringConstants.INTERNET_CONNECTION);
            return;
        }
        // Captured now so the request kind, the rows chosen and the marking in onNext agree, even
        // if setupMonth recomputes IS_APPROVED before the reply.
        final boolean isChange = IS_APPROVED;
        RealmQuery<TPForReceive> query = r.where(TPForReceive.class)
                .equalTo(TPForReceive.COL_MONTH, month)
                .equalTo(TPForReceive.COL_YEAR, year)
                .notEqualTo(TPForReceive.COL_CONTACT, "");
        if (isChange) {
            // In change mode only rows that were edited and not yet sent qualify. markUploaded
            // then sets uploaded, so a row is not sent again unless it is edited again.
            query = query.equalTo("changed", true).equalTo("uploaded", false);
        }
        List<TPForReceive> tpList = query.findAll();
        if (tpList.size() == 0) {
            ToastUtils.longToast(isChange ? "No changed day to send" : "No saved day to send");
            return;
        }
        // The ids are collected before sending, so only the rows in this request are marked, not
        // rows saved while it is under way.
        final List<Long> sentIds = new ArrayList<>();
        for (TPForReceive tp : tpList) {
            sentIds.add(tp.getLocalId());
        }
        String jsonString = getTPJson(tpList);

        Observable<ResponseDetail<String>> request = isChange
                ? apiServices.sendChangeTPBody(userModel.getLocCode(), userModel.getDesignation(), String.valueOf(year), DateTimeUtils.getMonthNumber(month), jsonString)
                : apiServices.sendTPBody(userModel.getLocCode(), userModel.getDesignation(), String.valueOf(year), DateTimeUtils.getMonthNumber(month), jsonString);
        // The dialog is shown only after the checks pass, so the early returns leave nothing to
        // dismiss.
        loadingDialog = LoadingDialog.newInstance(context, StringConstants.UPLOADING_MSG);
        loadingDialog.show();
        compositeDisposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                    @Override
                    public void onNext(ResponseDetail<String> response) {
                        // Status is compared ignoring case. Any other status leaves the rows
                        // unmarked, so they are sent again next time.
                        if (response.getStatus() != null && response.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            markUploaded(sentIds, isChange);
                            ToastUtils.longToast(StringConstants.UPLOAD_SUCCESS_MSG);
                            setupMonth();
                        } else {
                            ToastUtils.longToast(StringConstants.UPLOAD_FAIL_MSG);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Either onError or onComplete ends the stream, so the dialog is dismissed
                        // once on each path.
                        loadingDialog.dismiss();
                        ToastUtils.longToast(StringConstants.SERVER_ERROR_MSG);
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * A sent change stays marked changed until the server's plan is got back.
     */
    public void markUploaded(List<Long> ids, boolean isChange) {
        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Long id : ids) {
                    TPForReceive tp = realm.where(TPForReceive.class).equalTo("localId", id).findFirst();
                    // Setting uploaded keeps the row out of the next change send, whose query asks
                    // for uploaded false.
                    tp.setUploaded(true);
                    if (!isChange) {
                        tp.setChanged(false);
                    }
                }
            }
        });
    }

    /**
     * {"DetailList":[{"DayNumber":"05","ShiftName":"m","MeetingPlace":..,"ShiftType":..,"SetTime":..,
     * "AllowanceNature":..,"SubDetailList":[{"InstitutionCode":..,"EmpIDWkType":..}]}, ...]}, one
     * entry per shift.
     */
    public String getTPJson(List<TPForReceive> tpList) {
        List<TPForSend> sendList = new ArrayList<>();
        for (TPForReceive tp : tpList) {
            TPForSend send = new TPForSend();
            // Day text "5" is sent as "05".
            send.setDayNumber(String.format(Locale.US, "%02d", Integer.parseInt(tp.getDay())));
            send.setShift(tp.getShift());
            send.setMeetingPlace(tp.getContactPlace());
            send.setShiftType(tp.getShiftType());
            send.setSetTime(tp.getReportTime());
            send.setAllowanceNature(tp.getnDA());
            List<RealmPlace> places = new ArrayList<>();
            // Places are found by the shift's localId, the tpId the editors stored them under.
            for (RealmTPPlace place : r.where(RealmTPPlace.class).equalTo(RealmTPPlace.COL_TP_ID, tp.getLocalId()).findAll()) {
                RealmPlace realmPlace = new RealmPlace();
                realmPlace.setCode(place.getCode());
                realmPlace.setAlongWith(place.getAlongWith());
                places.add(realmPlace);
            }
            send.setSubDetailList(places);
            sendList.add(send);
        }
        // Gson turns each TPForSend into an object, and the array is wrapped under the single key
        // DetailList.
        JsonArray array = new GsonBuilder().create().toJsonTree(sendList).getAsJsonArray();
        JsonObject object = new JsonObject();
        object.add("DetailList", array);
        return object.toString();
    }

    /**
     * Replaces the shown month's plan with the one the server holds (GetTmRsmApproveTP).
     */
    public void getTPFromServer() {
        if (!ConnectionUtils.isNetworkConnected(context)) {
            ToastUtils.longToast(StringConstants.INTERNET_CONNECTION);
            return;
        }
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        compositeDisposable.add(apiServices.getTPList(userModel.getLocCode(), String.valueOf(year), DateTimeUtils.getMonthNumber(month))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<TPForSend>>() {
                    @Override
                    public void onNext(ResponseDetail<TPForSend> response) {
                        // A null or empty list counts as no plan, and the local rows are left
                        // unchanged.
                        if (response.getStatus() != null && response.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)
                                && response.getDataModelList() != null && response.getDataModelList().size() > 0) {
                            saveServerTP(response.getDataModelList());
                            ToastUtils.longToast("Tour plan received");
                            setupMonth();
                        } else {
                            ToastUtils.longToast("No tour plan found on the server");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast(StringConstants.SERVER_ERROR_MSG);
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    public void saveServerTP(List<TPForSend> tpList) {
        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Taken once before the loop and incremented across all shifts, so ids stay unique
                // within the batch and above every stored place. With 40 stored and two shifts of
                // two places each, the new ids are 41 to 44.
                long placeId = TourPlanUtils.getPrevIdForPlace(realm);
                for (TPForSend send : tpList) {
                    // Parsing drops the padding, so the server's "05" matches the local day text
                    // "5".
                    String day = String.valueOf(Integer.parseInt(send.getDayNumber()));
                    // Any shift other than m, in either case, is taken as the evening.
                    String shift = send.getShift().equalsIgnoreCase("m") ? "m" : "e";
                    long localId = getTpId(Integer.parseInt(day), shift);
                    // Only serverId and type are carried over from the old row; every other field
                    // comes from the server or is set below.
                    TPForReceive old = realm.where(TPForReceive.class).equalTo("localId", localId).findFirst();

                    TPForReceive tp = new TPForReceive();
                    tp.setLocalId(localId);
                    tp.setServerId(old != null ? old.getServerId() : "");
                    tp.setType(old != null ? old.getType() : "");
                    tp.setDay(day);
                    tp.setMonth(month);
                    tp.setYear(year);
                    // cCell is found by matching the day in days, so refreshDays must already hold
                    // this month. A day that is not in the grid leaves cCell unset.
                    for (int i = 0; i < 35; i++) {
                        if (days[i].equals(day)) {
                            tp.setcCell(String.valueOf(i));
                        }
                    }
                    tp.setShift(shift);
                    tp.setContactPlace(send.getMeetingPlace() != null ? send.getMeetingPlace() : "");
                    tp.setReportTime(send.getSetTime());
                    tp.setShiftType(send.getShiftType());
                    tp.setnDA(send.getAllowanceNature());
                    // Approved only when the approval status equals the approved constant,
                    // ignoring case; a null status gives false.
                    tp.setApproved(StringConstants.APPROVED_STATUS_APPROVED.equalsIgnoreCase(send.getApprovalStatus()));
                    tp.setReviewStatus(send.getChangeStatus() != null ? send.getChangeStatus() : "");
                    // A fetched shift counts as sent and unchanged, so it shows no "*" and stays
                    // out of change sends until it is edited.
                    tp.setChanged(false);
                    tp.setUploaded(true);

                    // The shift's places are replaced with the server's, while shifts missing from
                    // the response keep their rows and places.
                    realm.where(RealmTPPlace.class).equalTo(RealmTPPlace.COL_TP_ID, localId).findAll().deleteAllFromRealm();
                    if (send.getSubDetailList() != null) {
                        for (RealmPlace place : send.getSubDetailList()) {
                            RealmTPPlace tpPlace = new RealmTPPlace();
                            tpPlace.setId(++placeId);
                            tpPlace.setTpId(localId);
                            tpPlace.setShift(shift);
                            tpPlace.setCode(place.getCode());
                            tpPlace.setAlongWith(place.getAlongWith());
                            realm.insertOrUpdate(tpPlace);
                        }
                    }
                    // If any write throws, the whole transaction is cancelled and no shift of this
                    // response is saved.
                    realm.insertOrUpdate(tp);
                }
            }
        });
    }
}
