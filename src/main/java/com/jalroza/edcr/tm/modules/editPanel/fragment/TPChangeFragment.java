/*
 * Shows one user's change tour plan for a given year and month as one row per day, and lets the
 * user approve it from a menu item. Arguments from newInstance are read in onCreate. onCreateView
 * injects the request services and Realm. onViewCreated binds the list view and sends the fetch,
 * passing the fragment itself as the listener whose getMPOTPListener or getSuperTPListener takes
 * the reply. Those handlers build the rows and set two shared flags, hasData and isTPApproved. The
 * approve menu handler reads both flags to decide what to do, and every dialog it leads to closes
 * the hosting activity.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
 * Acts as its own callback for both the plan fetch and the approval request, so replies come back
 * into these overridden listener methods.
 */
public class TPChangeFragment extends Fragment implements CallBackListener.TPListener, CallBackListener.TPApprovedListener {


    /**
     * Bundle keys for the five newInstance arguments: year, month, user ID, designation and
     * supervisor flag, in that order.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";

    @BindView(R.id.recyclerTP)
    RecyclerView recyclerTP;


    private String userID;
    private int year;
    /**
     * Month is one-based (1-12). formatDate and the notification text both subtract one to get a
     * zero-based index.
     */
    private int month;
    /**
     * Passed to both the fetch and the approval request.
     */
    boolean isSuper = false;

    /**
     * Holds the menu from onCreateOptionsMenu and stays null until then. The row builders check it
     * before retitling the approve item.
     */
    Menu menuAccess;
    private MenuItem item;
    /**
     * Set to the hosting activity in onViewCreated. setFinishDialog casts it to Activity to finish
     * the screen.
     */
    Context mContext;
    /**
     * True only after a successful fetch reply whose rows were built without an exception.
     * Approval is refused while it is false.
     */
    boolean hasData = false;
    /**
     * Taken from the first sorted entry's approval status, or set after a successful approval
     * reply. It picks RESULT_OK or RESULT_CANCELED when the screen closes.
     */
    boolean isTPApproved = false;

    /**
     * These three fields are filled by the inject call in onCreateView, so they are null before
     * that runs.
     */
    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;
    private String deg;
    /**
     * Used only by getSuperTourPlanForList, to turn a colleague's location code into a market
     * name.
     */
    @Inject
    Realm r;


    public TPChangeFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment for the given plan.
     *
     * @param param1 Year of the tour plan.
     * @param param2 Month of the tour plan (1-12).
     * @param param3 User ID.
     * @param param4 Designation.
     * @param param5 Whether the user is a supervisor.
     * @return A new instance of fragment TPChangeFragment.
     */
    public static TPChangeFragment newInstance(int param1, int param2, String param3, String param4, boolean param5) {
        TPChangeFragment fragment = new TPChangeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        args.putBoolean(ARG_PARAM5, param5);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, year and month stay 0 and the strings stay null, and the fetch is
        // still sent with those values.
        if (getArguments() != null) {
            year = getArguments().getInt(ARG_PARAM1);
            month = getArguments().getInt(ARG_PARAM2);
            userID = getArguments().getString(ARG_PARAM3);
            deg = getArguments().getString(ARG_PARAM4);
            isSuper = getArguments().getBoolean(ARG_PARAM5);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection has to happen here, before onViewCreated uses requestServices.
        App.getComponent().inject(this);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_change_tp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before getLiveTPData, because the reply fills recyclerTP.
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        mContext = getActivity();


        getLiveTPData();


    }

    public void getLiveTPData() {

        // The fragment passes itself as the listener. The reply reaches one of the two list
        // listeners, which set hasData and build the rows.
        requestServices.getChangeTPFromServer(userID, year, month, deg, isSuper, this, mContext, apiServices);

    }


    /**
     * Builds a fresh adapter on each call and replaces the one already on the recycler. The click
     * listener returns false, so clicks are not consumed.
     */
    public void generateMPOTpRecycler(List<TPModel> tpList) {

        FastItemAdapter fastAdapter = new FastItemAdapter();
        fastAdapter.add(getMPOTourPlanForList(tpList));
        fastAdapter.withSelectable(true);
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<ITPList>() {
            @Override
            public boolean onClick(View view, IAdapter<ITPList> adapter, ITPList item, int position) {

                return false;
            }
        });


        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(mContext);
        recyclerTP.setLayoutManager(filterLayoutManager);
        // Keeps up to 100 off-screen row views cached, so scrolling back does not rebind them.
        recyclerTP.setItemViewCacheSize(100);
        recyclerTP.setAdapter(fastAdapter);

    }

    /**
     * Same as generateMPOTpRecycler, but the rows come from supervisor entries and include the
     * work-with column.
     */
    public void generateSuperTpRecycler(List<TPForSend> tpList) {

        FastItemAdapter fastAdapter = new FastItemAdapter();
        fastAdapter.add(getSuperTourPlanForList(tpList));
        fastAdapter.withSelectable(true);
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<ITPList>() {
            @Override
            public boolean onClick(View view, IAdapter<ITPList> adapter, ITPList item, int position) {

                return false;
            }
        });


        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(mContext);
        recyclerTP.setLayoutManager(filterLayoutManager);
        recyclerTP.setItemViewCacheSize(100);
        recyclerTP.setAdapter(fastAdapter);

    }

    /**
     * Turns day-sorted entries into one ITPList per day by taking at most two neighbouring entries
     * per row. Example with days 1,1,2,3,3: at i=0, entries 0 and 1 form the day 1 row and i jumps
     * to 2. At i=2, entry 3 is day 3, so the day 2 row gets only its own entry and i becomes 3. At
     * i=3, entries 3 and 4 form the day 3 row. That gives three rows from five entries.
     */
    public List<ITPList> getMPOTourPlanForList(List<TPModel> tpList) {
        // The sort runs before the null check below, so a null list throws here. Day numbers are
        // Strings and are compared by their numeric value.
        Collections.sort(tpList, new Comparator<TPModel>() {
            @Override
            public int compare(TPModel o1, TPModel o2) {
                return compareDays(o1.getDayNumber(), o2.getDayNumber());
            }
        });
        List<ITPList> itpListList = new ArrayList<>();

        if (tpList != null) {
            try {
                // An empty list returns no rows and leaves isTPApproved and the menu unchanged.
                if (tpList.size() > 0) {
                    // Only the first entry after sorting decides the approval state for the whole
                    // plan. The match ignores case.
                    if (tpList.get(0).getApprovalStatus() != null && tpList.get(0).getApprovalStatus().equalsIgnoreCase("Approved")) {
                        isTPApproved = true;
                        // If the reply arrives before the menu exists, the title is not changed
                        // here.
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


                    // Entries come in pairs per day: morning and evening shift
                    for (int i = 0; i < tpList.size(); ) {

                        TPModel model = tpList.get(i);
                        ITPList itpList = new ITPList();
                        // A day number that is not numeric throws here. The catch below then stops
                        // the loop but keeps the rows already built.
                        itpList.setDate(formatDate(Integer.valueOf(model.getDayNumber())));
                        itpList.setDay(Integer.parseInt(model.getDayNumber()));


                        Log.d("TPFragment", "getTourPlanForList: " + i + "DAY=" + model.getDayNumber());


                        // Looks at entry i and at most the next one, and never goes past the end
                        // of the list.
                        for (int j = i; j <= i + 1 && j < tpList.size(); j++) {

                            TPModel model2 = tpList.get(j);

                            // This guards against the pair spanning two different days. The second
                            // entry is then left to start the next day's row.
                            if (model.getDayNumber().equals(model2.getDayNumber())) {
                                // A shift of "m" in any case fills the morning columns. Any other
                                // shift value fills the evening columns.
                                if (model2.getShift().equalsIgnoreCase("m")) {
                                    // An entry with a null or empty meeting place leaves that
                                    // shift's columns unset.
                                    if ((model2.getMeetingPlace() != null && !TextUtils.isEmpty(model2.getMeetingPlace()))) {

                                        itpList.setMorningShiftType(model2.getShiftType());
                                        itpList.setMorningContact(model2.getMeetingPlace());
                                        itpList.setMorningRT(model2.getSetTime());
                                        itpList.setMorningNDA(model2.getAllowanceNature());

                                        StringBuilder placeList = new StringBuilder();
                                        String seperator = "";

                                        // Joins the institution codes with ", ", so two places
                                        // give "X, Y". An empty sub-list gives an empty string.
                                        for (PlaceModel sub : model2.getSubDetailList()) {

                                            placeList.append(seperator).append(sub.getInstitutionCode());

                                            seperator = ", ";
                                        }
                                        itpList.setMorningPlacelist(placeList.toString());

                                        // This path has no colleague data, so work-with stays
                                        // blank.
                                        itpList.setMorningWorkWith("");

                                    }
                                } else {
                                    if ((model2.getMeetingPlace() != null && !TextUtils.isEmpty(model2.getMeetingPlace()))) {

                                        itpList.setEveningShiftType(model2.getShiftType());
                                        itpList.setEveningContact(model2.getMeetingPlace());
                                        itpList.setEveningRT(model2.getSetTime());
                                        itpList.setEveningNDA(model2.getAllowanceNature());

                                        StringBuilder placeList = new StringBuilder();
                                        String seperator = "";

                                        for (PlaceModel sub : model2.getSubDetailList()) {

                                            placeList.append(seperator).append(sub.getInstitutionCode());

                                            seperator = ", ";
                                        }
                                        itpList.setEveningPlacelist(placeList.toString());
                                        itpList.setEveningWorkWith("");

                                    }
                                }
                            }
                        }


                        itpListList.add(itpList);
                        // Skips two entries when the next one has the same day, otherwise one.
                        // This keeps a lone morning or evening entry from using up the next day's
                        // first entry.
                        i = (i + 1 < tpList.size() && model.getDayNumber().equals(tpList.get(i + 1).getDayNumber())) ? i + 2 : i + 1;
                    }
                }
            } catch (Exception ex) {
                Log.e("TPChangeFragment", "getMPOTourPlanForList failed", ex);
                hasData = false;
            }
        }


        return itpListList;
    }

    /**
     * Same pairing and advancing as getMPOTourPlanForList. Each place's along-with value is also
     * looked up in Realm to fill the work-with column. Here too the sort runs before the null
     * check.
     */
    public List<ITPList> getSuperTourPlanForList(List<TPForSend> tpList) {
        Collections.sort(tpList, new Comparator<TPForSend>() {
            @Override
            public int compare(TPForSend o1, TPForSend o2) {
                return compareDays(o1.getDayNumber(), o2.getDayNumber());
            }
        });
        List<ITPList> itpListList = new ArrayList<>();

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


                    // Entries come in pairs per day: morning and evening shift
                    for (int i = 0; i < tpList.size(); ) {

                        TPForSend model = tpList.get(i);
                        ITPList itpList = new ITPList();
                        itpList.setDate(formatDate(Integer.valueOf(model.getDayNumber())));
                        itpList.setDay(Integer.parseInt(model.getDayNumber()));


                        Log.d("TPFragment", "getTourPlanForList: " + i + "DAY=" + model.getDayNumber());


                        for (int j = i; j <= i + 1 && j < tpList.size(); j++) {

                            TPForSend model2 = tpList.get(j);

                            if (model.getDayNumber().equals(model2.getDayNumber())) {
                                if (model2.getShift().equalsIgnoreCase("m")) {
                                    if ((model2.getMeetingPlace() != null && !TextUtils.isEmpty(model2.getMeetingPlace()))) {

                                        itpList.setMorningShiftType(model2.getShiftType());
                                        itpList.setMorningContact(model2.getMeetingPlace());
                                        itpList.setMorningRT(model2.getSetTime());
                                        itpList.setMorningNDA(model2.getAllowanceNature());

                                        StringBuilder placeList = new StringBuilder();
                                        StringBuilder workWith = new StringBuilder();
                                        // The set keeps each colleague once, even when several
                                        // places share them. HashSet order is not fixed, so names
                                        // may not follow place order.
                                        HashSet<String> workSet = new HashSet<>();

                                        String seperator = "";

                                        for (RealmPlace sub : model2.getSubDetailList()) {

                                            placeList.append(seperator).append(sub.getCode());

                                            // Takes the first Colleagues record whose locCode
                                            // equals the place's along-with value. Its market name
                                            // is shown, or the raw value when there is no match.
                                            Colleagues colleagues = r.where(Colleagues.class).equalTo("locCode", sub.getAlongWith()).findFirst();


                                            if (colleagues != null) {
                                                workSet.add(colleagues.getMarketName());
                                            } else {
                                                workSet.add(sub.getAlongWith());
                                            }


                                            seperator = ", ";
                                        }

                                        String seperator2 = "";
                                        // Joins the unique names with ", ", the same way as the
                                        // place list.
                                        for (String str : workSet) {
                                            workWith.append(seperator2).append(str);
                                            seperator2 = ", ";
                                        }

                                        itpList.setMorningPlacelist(placeList.toString());
                                        itpList.setMorningWorkWith(workWith.toString());

                                    }
                                } else {
                                    if ((model2.getMeetingPlace() != null && !TextUtils.isEmpty(model2.getMeetingPlace()))) {

                                        itpList.setEveningShiftType(model2.getShiftType());
                                        itpList.setEveningContact(model2.getMeetingPlace());
                                        itpList.setEveningRT(model2.getSetTime());
                                        itpList.setEveningNDA(model2.getAllowanceNature());

                                        StringBuilder placeList = new StringBuilder();
                                        StringBuilder workWith = new StringBuilder();
                                        HashSet<String> workSet = new HashSet<>();

                                        String seperator = "";

                                        for (RealmPlace sub : model2.getSubDetailList()) {

                                            placeList.append(seperator).append(sub.getCode());


                                            Colleagues colleagues = r.where(Colleagues.class).equalTo("locCode", sub.getAlongWith()).findFirst();


                                            if (colleagues != null) {
                                                workSet.add(colleagues.getMarketName());
                                            } else {
                                                workSet.add(sub.getAlongWith());
                                            }


                                            seperator = ", ";
                                        }


                                        String seperator2 = "";
                                        for (String str : workSet) {
                                            workWith.append(seperator2).append(str);
                                            seperator2 = ", ";
                                        }


                                        itpList.setEveningPlacelist(placeList.toString());
                                        itpList.setEveningWorkWith(workWith.toString());
                                    }
                                }
                            }
                        }


                        itpListList.add(itpList);
                        // Same advance rule as the morning and evening pairing above: two entries
                        // when the next has the same day, otherwise one.
                        i = (i + 1 < tpList.size() && model.getDayNumber().equals(tpList.get(i + 1).getDayNumber())) ? i + 2 : i + 1;
                    }
                }
            } catch (Exception ex) {
                Log.e("TPChangeFragment", "getSuperTourPlanForList failed", ex);
                hasData = false;
            }
        }


        return itpListList;
    }

    /**
     * Builds the date from the fragment's year, month minus one (Calendar months start at zero)
     * and the given day. It formats it as a short weekday and a two-digit day in the default
     * locale, such as "Mon, 05" in English. The default Calendar is lenient, so day 32 rolls into
     * the next month.
     */
    public String formatDate(int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, day);

        Date date = cal.getTime();


        return new SimpleDateFormat("EE, dd").format(date);
    }

    /**
     * Compares numerically when both strings parse, so "9" sorts before "10". Otherwise it falls
     * back to string order, where "10" would come before "9".
     */
    private static int compareDays(String a, String b) {
        try {
            return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_panel_approved_menu, menu);
        // Kept so the row builders can later retitle the approve item once the plan's status is
        // known.
        menuAccess = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        item = menu.findItem(R.id.add);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With data and not yet approved, it sends the approval. With data already approved, it
        // shows a dialog that closes the screen. Without data, it only shows a toast.
        if (item.getItemId() == R.id.approved) {

            if (hasData && !isTPApproved) {
                // The year goes as a String and the month as an int. The reply comes back through
                // getTPApprovedListener.
                requestServices.approveChangeTourPlan(userID, String.valueOf(year), month, isSuper, this, getContext(), apiServices);
            } else if (hasData) {
                setFinishDialog("ChangeTP Already Approved");
            } else {
                ToastUtils.longToast("No Data to Approved");
            }

        }
        // The result of the super call is returned for every item, including the approve item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getTPApprovedListener(ResponseDetail<String> detail) {

        // Any case of "TRUE" counts as success. isTPApproved is set before the dialog, so its OK
        // button returns RESULT_OK.
        if (detail != null && detail.getStatus() != null && detail.getStatus().equalsIgnoreCase("TRUE")) {
            ToastUtils.longToast(detail.getMessage());
            isTPApproved = true;
            setFinishDialog(detail.getMessage());

            // The month indexes the name table from zero, so month 1 reads index 0.
            new FCMSendNotification("Change TP of " + MonthUtils.MONTH_NAME[month - 1] + " is approved.", "Change TP Approved", userID, month, year, false);

        } else if (detail != null && detail.getMessage() != null) {
            setFinishDialog(detail.getMessage());
        } else {
            setFinishDialog("Change TP Not Approved.Please call customer support");
        }
    }

    /**
     * The dialog cannot be cancelled. Its OK button closes the hosting activity, so every outcome
     * that shows it ends the screen; the result is RESULT_OK only when the change TP is approved.
     */
    public void setFinishDialog(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage(msg);
        dialog.setTitle("Change TP Approved Status");
        dialog.setIcon(R.drawable.ic_message_black_36dp);
        dialog.setCancelable(false);
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent();
                // The caller removes the colleague from its list on RESULT_OK.
                getActivity().setResult(isTPApproved ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
                // If the fragment never reached onViewCreated, mContext is null and the activity
                // is not finished here.
                if (mContext != null) {
                    ((Activity) mContext).finish();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void getMPOTPListener(ResponseDetail<TPModel> detail) {
        // Only a non-empty status equal to "true" in any case counts as a plan. A null reply, null
        // status or any other value falls to the toast.
        if (detail != null && detail.getStatus() != null && !detail.getStatus().isEmpty() && detail.getStatus().equalsIgnoreCase("true")) {

            // Set before the recycler is built, so an error while building the rows clears it.
            hasData = true;
            generateMPOTpRecycler(detail.getDataModelList());
        } else {
            ToastUtils.longToast("NO  Change TP for this month");
            // Cleared so that selecting approve shows the no-data toast instead of sending a
            // request.
            hasData = false;
        }
    }

    @Override
    public void getSuperTPListener(ResponseDetail<TPForSend> detail) {
        // Same rule as getMPOTPListener, but for supervisor entries built by
        // generateSuperTpRecycler.
        if (detail != null && detail.getStatus() != null && !detail.getStatus().isEmpty() && detail.getStatus().equalsIgnoreCase("true")) {

            hasData = true;
            generateSuperTpRecycler(detail.getDataModelList());
        } else {
            ToastUtils.longToast("NO  Change TP for this month");
            hasData = false;
        }
    }
}
