/*
 * Shows one user's tour plan for a month as one list row per day, and lets an edit-panel user
 * approve it. onCreate reads the year, the 1-based month, the user ID and two flags from the
 * arguments. onCreateView injects the services and Realm, and onViewCreated binds the
 * RecyclerView, enables the options menu only in edit-panel mode and asks RequestServices to fetch
 * the plan with this fragment as the listener. The fetch callbacks turn TPModel or TPForSend
 * entries into ITPList rows and set hasData and isTPApproved. Approving runs only when data exists
 * and the plan is not yet approved, and both approval outcomes end in a dialog whose OK closes the
 * host activity.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.jalroza.edcr.tm.fcm.FCMSendNotification;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.PlaceModel;
import com.jalroza.edcr.tm.modules.editPanel.model.TPModel;
import com.jalroza.edcr.tm.modules.editPanel.modelAdapter.ITPList;
import com.jalroza.edcr.tm.modules.tp.model.RealmPlace;
import com.jalroza.edcr.tm.modules.tp.model.TPForSend;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.MonthUtils;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TPFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TPFragment extends Fragment implements CallBackListener.TPListener, CallBackListener.TPApprovedListener {
    /**
     * Argument keys, in order: year, 1-based month, user ID, super flag and edit-panel flag.
     * newInstance writes them and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";

    /**
     * Set by the inject call in onCreateView, so both services exist before onViewCreated starts
     * the fetch.
     */
    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;

    /**
     * Injected with the other fields and queried in getSuperTourPlanForList to map a place's
     * along-with code to a colleague's market name.
     */
    @Inject
    Realm r;
    @BindView(R.id.recyclerTP)
    RecyclerView recyclerTP;

    /**
     * The year and the 1-based month select the plan to fetch, and formatDate and the approval
     * request use them too.
     */
    private int year;
    private int month;
    private MenuItem item;
    /**
     * The fetch callbacks set hasData, which gates the approve action. isTPApproved comes from the
     * approval status of the first sorted entry.
     */
    boolean hasData = false;
    boolean isTPApproved = false;
    /**
     * isSuper and userID go to both the fetch and the approval request. isEditPanel decides
     * whether the fragment shows an options menu.
     */
    boolean isSuper = false;
    private boolean isEditPanel = false;
    private String userID;
    /**
     * Holds the host activity, set in onViewCreated. setFinishDialog casts it to Activity to
     * finish it.
     */
    Context mContext;
    /**
     * Kept from onCreateOptionsMenu so the list builders can retitle the approve item. It stays
     * null when no menu was created, which is why every use checks it first.
     */
    Menu menuAccess;

    public TPFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment TPFragment.
     */
    public static TPFragment newInstance(int param1, int param2, String userID, boolean isSuper, boolean isEditPanel) {
        TPFragment fragment = new TPFragment();
        Bundle args = new Bundle();
        // Example: newInstance(y, 3, id, false, true) stores month 3, which formatDate turns into
        // Calendar month index 2.
        args.putInt(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, userID);
        args.putBoolean(ARG_PARAM4, isSuper);
        args.putBoolean(ARG_PARAM5, isEditPanel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the fields keep their defaults: year and month 0, userID null.
        if (getArguments() != null) {
            year = getArguments().getInt(ARG_PARAM1);
            month = getArguments().getInt(ARG_PARAM2);
            userID = getArguments().getString(ARG_PARAM3);
            isSuper = getArguments().getBoolean(ARG_PARAM4);
            isEditPanel = getArguments().getBoolean(ARG_PARAM5);

        }
    }

    /**
     * Injection happens here, before inflating, because onViewCreated runs next and uses
     * requestServices and apiServices at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        App.getComponent().inject(this);
        View root = inflater.inflate(R.layout.fragment_t, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before getLiveTPData so that recyclerTP is set when a response builds
        // the list.
        ButterKnife.bind(this, view);


        // The menu, and with it the approve action and menuAccess, exists only in edit-panel mode.
        setHasOptionsMenu(isEditPanel);

        mContext = getActivity();
        getLiveTPData();
    }

    /**
     * Passes the fragment's year, month, user and super flag to RequestServices with this fragment
     * as listener. Results come back through the TPListener callbacks below.
     */
    public void getLiveTPData() {
        requestServices.getTpFromServer(userID, year, month, isSuper, this, mContext, apiServices);
    }

    /**
     * Builds a new adapter from the converted rows and replaces any adapter the list already had,
     * so a repeated response redraws the whole list.
     */
    public void generateMPOTpRecycler(List<TPModel> tpModels) {

        FastItemAdapter<ITPList> fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.add(getMPOTourPlanForList(tpModels));
        fastItemAdapter.withSelectable(true);
        // Returning false reports the click as not consumed, and no row action is taken here.
        fastItemAdapter.withOnClickListener(new FastAdapter.OnClickListener<ITPList>() {
            @Override
            public boolean onClick(View v, IAdapter<ITPList> adapter, ITPList item, int position) {
                return false;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerTP.setLayoutManager(layoutManager);
        // Keeps up to 100 off-screen row views cached instead of rebinding them while scrolling.
        recyclerTP.setItemViewCacheSize(100);
        recyclerTP.setAdapter(fastItemAdapter);
    }

    /**
     * Same setup as generateMPOTpRecycler, but the TPForSend entries go through
     * getSuperTourPlanForList.
     */
    public void generateSuperTpRecycler(List<TPForSend> tpForSends) {

        FastItemAdapter<ITPList> fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.add(getSuperTourPlanForList(tpForSends));
        fastItemAdapter.withSelectable(true);
        fastItemAdapter.withOnClickListener(new FastAdapter.OnClickListener<ITPList>() {
            @Override
            public boolean onClick(View v, IAdapter<ITPList> adapter, ITPList item, int position) {
                return false;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerTP.setLayoutManager(layoutManager);
        recyclerTP.setItemViewCacheSize(100);
        recyclerTP.setAdapter(fastItemAdapter);
    }

    /**
     * Builds one row per day from a list of per-shift entries. The list is sorted in place, so the
     * caller's list is reordered. Any exception, such as an unparsable day number or a null shift,
     * ends the loop with an error toast and returns the rows built so far.
     */
    public List<ITPList> getMPOTourPlanForList(List<TPModel> tpList) {
        // This sort is skipped for a null list. Day numbers compare as
        // numbers, in calendar order.
        if (tpList != null) Collections.sort(tpList, new Comparator<TPModel>() {
            @Override
            public int compare(final TPModel object1, final TPModel object2) {
                return Integer.compare(Integer.parseInt(object1.getDayNumber()), Integer.parseInt(object2.getDayNumber()));
            }
        });
        // Stays empty for a null or empty input.
        List<ITPList> tpLists = new ArrayList<>();

        if (tpList != null) {
            try {
                if (tpList.size() > 0) {
                    // Only the first entry after sorting decides approval for the whole month. The
                    // menu item is retitled only when the menu exists.
                    if (tpList.get(0).getApprovalStatus() != null && tpList.get(0).getApprovalStatus().equalsIgnoreCase("Approved")) {
                        isTPApproved = true;
                        if (menuAccess != null) {
                            menuAccess.findItem(R.id.approved).setTitle("Approved");
                            menuAccess.findItem(R.id.approved).setIcon(R.drawable.ic_done_all_black_36dp);
                        }
                    } else {
                        isTPApproved = false;
                        if (menuAccess != null) {
                            menuAccess.findItem(R.id.approved).setTitle("Approve");
                        }
                    }


                    // Entries come in pairs per day (morning and evening shift)
                    for (int i = 0; i < tpList.size(); i += (i + 1 < tpList.size() && tpList.get(i).getDayNumber().equals(tpList.get(i + 1).getDayNumber())) ? 2 : 1) {
                        TPModel tpModel = tpList.get(i);
                        ITPList iTourPlanList = new ITPList();

                        // formatDate resolves the day number against the fragment's year and
                        // month.
                        iTourPlanList.setDate(formatDate(Integer.parseInt(tpModel.getDayNumber())));
                        iTourPlanList.setDay(Integer.parseInt(tpModel.getDayNumber()));
                        Log.d("TPFragment", "getTourPlanForList: " + i + "DAY=" + tpModel.getDayNumber());
                        // On the last row, j stops at the end of the list, so a day with a single
                        // entry is still added.
                        for (int j = i; j <= i + 1 && j < tpList.size(); j++) {
                            TPModel secondLineTpModel = tpList.get(j);
                            // When a day has a single entry, j = i + 1 belongs to the next day, so
                            // this check keeps that entry out of the current row.
                            if (tpModel.getDayNumber().equals(secondLineTpModel.getDayNumber())) {
                                // A shift of "m" in any case fills the morning half, and every
                                // other shift value fills the evening half. An entry whose meeting
                                // place is null or empty leaves its half unset.
                                if (secondLineTpModel.getShift().equalsIgnoreCase("m")) {
                                    if (secondLineTpModel.getMeetingPlace() != null && !TextUtils.isEmpty(secondLineTpModel.getMeetingPlace())) {
                                        iTourPlanList.setMorningShiftType(secondLineTpModel.getShiftType());
                                        iTourPlanList.setMorningContact(secondLineTpModel.getMeetingPlace());
                                        iTourPlanList.setMorningRT(secondLineTpModel.getSetTime());
                                        iTourPlanList.setMorningNDA(secondLineTpModel.getAllowanceNature());
                                        // Either shift can set the TP-changed flag, and the
                                        // evening entry overwrites the morning's value. A null
                                        // change status counts as unchanged.
                                        boolean tpChange = StringConstants.APPROVED_STATUS_APPROVED.equalsIgnoreCase(secondLineTpModel.getChangeStatus()) || StringConstants.YES.equalsIgnoreCase(secondLineTpModel.getChangeStatus());
                                        iTourPlanList.setTPChanged(tpChange);
                                        StringBuilder sb = new StringBuilder();
                                        String prefix = "";
                                        // Writes the prefix before each code, so codes A, B, C
                                        // give "A, B, C" and an empty list gives an empty string.
                                        for (PlaceModel placeModel : secondLineTpModel.getSubDetailList()) {
                                            sb.append(prefix);
                                            sb.append(placeModel.getInstitutionCode());
                                            prefix = ", ";
                                        }
                                        iTourPlanList.setMorningPlacelist(sb.toString());
                                        // The MPO conversion has no work-with value, so the field
                                        // is set to an empty string.
                                        iTourPlanList.setMorningWorkWith("");
                                    }

                                } else {
                                    if (secondLineTpModel.getMeetingPlace() != null && !TextUtils.isEmpty(secondLineTpModel.getMeetingPlace())) {
                                        iTourPlanList.setEveningShiftType(secondLineTpModel.getShiftType());
                                        iTourPlanList.setEveningContact(secondLineTpModel.getMeetingPlace());
                                        iTourPlanList.setEveningRT(secondLineTpModel.getSetTime());
                                        iTourPlanList.setEveningNDA(secondLineTpModel.getAllowanceNature());
                                        boolean tpChange = StringConstants.APPROVED_STATUS_APPROVED.equalsIgnoreCase(secondLineTpModel.getChangeStatus()) || StringConstants.YES.equalsIgnoreCase(secondLineTpModel.getChangeStatus());
                                        iTourPlanList.setTPChanged(tpChange);
                                        StringBuilder sb = new StringBuilder();
                                        String prefix = "";
                                        for (PlaceModel placeModel : secondLineTpModel.getSubDetailList()) {
                                            sb.append(prefix);
                                            sb.append(placeModel.getInstitutionCode());
                                            prefix = ", ";
                                        }
                                        iTourPlanList.setEveningPlacelist(sb.toString());
                                        iTourPlanList.setEveningWorkWith("");
                                    }

                                }
                            }
                        }
                        tpLists.add(iTourPlanList);
                    }
                }
            } catch (Exception ex) {
                // The full stack trace is logged, while the user sees only the generic server
                // error message.
                Log.e("TPFragment", "getMPOTourPlanForList", ex);
                ToastUtils.longToast(StringConstants.SERVER_ERROR_MSG);
            }
        }


        return tpLists;
    }

    /**
     * Same day-per-row conversion as getMPOTourPlanForList, applied to TPForSend entries, plus a
     * work-with list resolved through Realm. The list is sorted in place.
     */
    public List<ITPList> getSuperTourPlanForList(List<TPForSend> tpList) {
        // Collections.sort is stable, so entries for the same day keep their incoming order.
        Collections.sort(tpList, new Comparator<TPForSend>() {
            @Override
            public int compare(final TPForSend object1, final TPForSend object2) {
                return Integer.compare(Integer.parseInt(object1.getDayNumber()), Integer.parseInt(object2.getDayNumber()));
            }
        });
        List<ITPList> tpLists = new ArrayList<>();

        if (tpList != null) {
            try {
                if (tpList.size() > 0) {
                    if (tpList.get(0).getApprovalStatus() != null && tpList.get(0).getApprovalStatus().equalsIgnoreCase("Approved")) {
                        isTPApproved = true;
                        if (menuAccess != null) {
                            menuAccess.findItem(R.id.approved).setTitle("Approved");
                            menuAccess.findItem(R.id.approved).setIcon(R.drawable.ic_done_all_black_36dp);
                        }
                    } else {
                        isTPApproved = false;
                        if (menuAccess != null) {
                            menuAccess.findItem(R.id.approved).setTitle("Approve");
                        }
                    }


                    // Entries come in pairs per day (morning and evening shift)
                    for (int i = 0; i < tpList.size(); i += (i + 1 < tpList.size() && tpList.get(i).getDayNumber().equals(tpList.get(i + 1).getDayNumber())) ? 2 : 1) {
                        TPForSend tpModel = tpList.get(i);
                        ITPList iTourPlanList = new ITPList();

                        iTourPlanList.setDate(formatDate(Integer.parseInt(tpModel.getDayNumber())));
                        iTourPlanList.setDay(Integer.parseInt(tpModel.getDayNumber()));
                        Log.d("TPFragment", "getTourPlanForList: " + i + "DAY=" + tpModel.getDayNumber());
                        for (int j = i; j <= i + 1 && j < tpList.size(); j++) {
                            TPForSend secondLineTpModel = tpList.get(j);
                            if (tpModel.getDayNumber().equals(secondLineTpModel.getDayNumber())) {
                                if (secondLineTpModel.getShift().equalsIgnoreCase("m")) {
                                    if (secondLineTpModel.getMeetingPlace() != null && !TextUtils.isEmpty(secondLineTpModel.getMeetingPlace())) {
                                        iTourPlanList.setMorningShiftType(secondLineTpModel.getShiftType());
                                        iTourPlanList.setMorningContact(secondLineTpModel.getMeetingPlace());
                                        iTourPlanList.setMorningRT(secondLineTpModel.getSetTime());
                                        iTourPlanList.setMorningNDA(secondLineTpModel.getAllowanceNature());
                                        // In the morning half, the changed flag is set directly.
                                        // The evening half below can only set it to true.
                                        boolean tpChange = StringConstants.APPROVED_STATUS_APPROVED.equalsIgnoreCase(secondLineTpModel.getChangeStatus()) || StringConstants.YES.equalsIgnoreCase(secondLineTpModel.getChangeStatus());
                                        iTourPlanList.setTPChanged(tpChange);
                                        StringBuilder sb = new StringBuilder();
                                        StringBuilder sbWorkingWith = new StringBuilder();
                                        // Along-with names are collected in a HashSet, so each
                                        // name appears once and the output order need not follow
                                        // the place order.
                                        HashSet<String> hashSet = new HashSet<>();

                                        String prefix = "";
                                        for (RealmPlace realmPlace : secondLineTpModel.getSubDetailList()) {
                                            sb.append(prefix);
                                            sb.append(realmPlace.getCode());
                                            // Finds the first colleague whose locCode equals the
                                            // place's along-with code. Its market name is used
                                            // when found, otherwise the raw code.
                                            Colleagues colleagues = r.where(Colleagues.class).equalTo("locCode", realmPlace.getAlongWith()).findFirst();
                                            if (colleagues != null) {
                                                hashSet.add(colleagues.getMarketName());
                                            } else {
                                                hashSet.add(realmPlace.getAlongWith());
                                            }
                                            prefix = ", ";
                                        }

                                        // Example: places P1 and P2, both along with L1, where L1
                                        // matches a colleague, give the place list "P1, P2" and a
                                        // work-with list holding that colleague's market name
                                        // once.
                                        prefix = "";
                                        for (String alongWith : hashSet) {
                                            sbWorkingWith.append(prefix);
                                            sbWorkingWith.append(alongWith);
                                            prefix = ", ";
                                        }

                                        iTourPlanList.setMorningPlacelist(sb.toString());
                                        iTourPlanList.setMorningWorkWith(sbWorkingWith.toString());
                                    }

                                } else {
                                    if (secondLineTpModel.getMeetingPlace() != null && !TextUtils.isEmpty(secondLineTpModel.getMeetingPlace())) {
                                        iTourPlanList.setEveningShiftType(secondLineTpModel.getShiftType());
                                        iTourPlanList.setEveningContact(secondLineTpModel.getMeetingPlace());
                                        iTourPlanList.setEveningRT(secondLineTpModel.getSetTime());
                                        iTourPlanList.setEveningNDA(secondLineTpModel.getAllowanceNature());
                                        boolean tpChange = StringConstants.APPROVED_STATUS_APPROVED.equalsIgnoreCase(secondLineTpModel.getChangeStatus()) || StringConstants.YES.equalsIgnoreCase(secondLineTpModel.getChangeStatus());
                                        // A changed evening marks the day; it does not clear a
                                        // changed morning.
                                        if (tpChange) iTourPlanList.setTPChanged(true);


                                        // The evening half builds its place list and work-with
                                        // list the same way as the morning half.
                                        StringBuilder sb = new StringBuilder();
                                        StringBuilder sbWorkingWith = new StringBuilder();
                                        HashSet<String> hashSet = new HashSet<>();

                                        String prefix = "";
                                        for (RealmPlace realmPlace : secondLineTpModel.getSubDetailList()) {
                                            sb.append(prefix);
                                            sb.append(realmPlace.getCode());
                                            Colleagues colleagues = r.where(Colleagues.class).equalTo("locCode", realmPlace.getAlongWith()).findFirst();
                                            if (colleagues != null) {
                                                hashSet.add(colleagues.getMarketName());
                                            } else {
                                                hashSet.add(realmPlace.getAlongWith());
                                            }
                                            prefix = ", ";
                                        }

                                        prefix = "";
                                        for (String alongWith : hashSet) {
                                            sbWorkingWith.append(prefix);
                                            sbWorkingWith.append(alongWith);
                                            prefix = ", ";
                                        }
                                        iTourPlanList.setEveningPlacelist(sb.toString());
                                        iTourPlanList.setEveningWorkWith(sbWorkingWith.toString());
                                    }

                                }
                            }
                        }
                        tpLists.add(iTourPlanList);
                    }
                }
            } catch (Exception ex) {
                // As in the MPO path, an exception keeps the rows built so far and shows the
                // server error toast.
                Log.e("TPFragment", "getSuperTourPlanForList", ex);
                ToastUtils.longToast(StringConstants.SERVER_ERROR_MSG);
            }
        }
        return tpLists;
    }

    /**
     * Formats a day of the fragment's month as abbreviated weekday, comma and two-digit day, in
     * the default locale. Calendar months are 0-based, hence month - 1. Calendar.getInstance is
     * lenient by default, so a day past the month's end rolls into the next month instead of
     * failing.
     */
    public String formatDate(int day) {
        String date = "";
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        Date d = calendar.getTime();
        SimpleDateFormat sd = new SimpleDateFormat("EE, dd");
        date = sd.format(d);
        return date;
    }

    /**
     * Runs only after setHasOptionsMenu(true), that is in edit-panel mode. It stores the menu so
     * the list builders can update the approve item later.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_panel_approved_menu, menu);
        this.menuAccess = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        item = menu.findItem(R.id.add);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Approval is requested only when a plan is loaded and not yet approved, with the year
        // sent as a string and the month as a 1-based int. An already approved plan opens the
        // closing dialog, and no data shows a toast.
        switch (item.getItemId()) {
            case R.id.approved:
                if (hasData && !isTPApproved) {
                    requestServices.approveTourPlan(userID, String.valueOf(year), month, isSuper, this, getContext(), apiServices);
                } else if (hasData) {
                    setFinishDialog("TP Already Approved");
                } else {
                    ToastUtils.longToast("No Data to Approved");
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void getMPOTPListener(ResponseDetail<TPModel> responseDetail) {
        // A status of "true" (any case) counts as success. A null status shows the toast.
        if (responseDetail != null && responseDetail.getStatus() != null && !responseDetail.getStatus().isEmpty() && responseDetail.getStatus().equalsIgnoreCase("true")) {
            // The list is built before hasData is set. A null data list gives an empty list and
            // still sets hasData.
            generateMPOTpRecycler(responseDetail.getDataModelList());
            hasData = true;
        } else {
            ToastUtils.longToast("NO TP for this month");
            hasData = false;
        }
    }

    /**
     * Same handling as getMPOTPListener, for super entries.
     */
    @Override
    public void getSuperTPListener(ResponseDetail<TPForSend> responseDetail) {
        if (responseDetail != null && responseDetail.getStatus() != null && !responseDetail.getStatus().isEmpty() && responseDetail.getStatus().equalsIgnoreCase("true")) {
            generateSuperTpRecycler(responseDetail.getDataModelList());
            hasData = true;
        } else {
            ToastUtils.longToast("NO TP for this month");
            hasData = false;
        }
    }

    @Override
    public void getTPApprovedListener(ResponseDetail<String> responseDetail) {
        // Success needs the status "true" in any case. The server message is shown as a toast and
        // in the closing dialog, and then a notification object is built for userID.
        // MONTH_NAME[month - 1] requires month in 1..12.
        if (responseDetail != null && responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase("TRUE")) {
            ToastUtils.longToast(responseDetail.getMessage());
            setFinishDialog(responseDetail.getMessage());
            new FCMSendNotification(
                    "TP of " + MonthUtils.MONTH_NAME[month - 1] + " is approved.",
                    "TP Approved",
                    userID,
                    month,
                    year, false
            );
        } else {
            // A null response or any other status shows a retry message in the same dialog, so OK
            // still closes the activity.
            setFinishDialog("TP Not Approved. Try Again!!");
        }
    }

    /**
     * Shows the approval-status dialog. OK finishes the host activity when mContext is set and
     * then dismisses the dialog. getActivity() must be non-null, so call this only while the
     * fragment is attached.
     */
    public void setFinishDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg);
        builder.setTitle("TP Approved Status");
        builder.setIcon(R.drawable.ic_message_black_36dp);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (mContext != null) {
                    ((Activity) mContext).finish();
                }
                dialog.dismiss();

            }
        });
        builder.show();
    }
}
