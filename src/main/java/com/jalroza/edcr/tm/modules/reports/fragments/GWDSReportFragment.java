/*
 * Shows a GWDS report for one user, year and month as an expandable list and, outside report mode,
 * offers an option to approve it. onCreate reads the arguments that newInstance packed, services
 * are injected in onCreateView, and onViewCreated starts the fetch with this fragment as the
 * listener. getGWDSListener takes the reply, records hasData and passes the rows to setData, which
 * builds the group headers and child lists and reads the approval state. The approve menu item
 * checks hasData and isTPApproved before sending the approval. getGWDSApprovedListener then ends
 * in setFinishDialog, whose OK button finishes the host activity.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.gwds.GWDS;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.DetailList;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.HeaderModel;
import com.jalroza.edcr.tm.modules.reports.models.PGWDSAdapter.PGWDSReportAdapter;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.networking.ResponseMaster;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements both listener interfaces so the same instance can be handed to RequestServices for
 * the fetch and for the approval call.
 */
public class GWDSReportFragment extends Fragment implements CallBackListener.GWDSListener, CallBackListener.GWDSApprovedListener {

    /**
     * Bundle keys shared by newInstance and onCreate: param1 holds the year, param2 the month,
     * param3 userID and param4 isReport.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    @BindView(R.id.expandableList)
    ExpandableListView expandableList;
    private PGWDSReportAdapter gwdsAdapter;
    private Context mContext;
    private int year;
    private int month;
    String userID;
    /**
     * When true the fragment only displays data, because no options menu is created and so
     * approval can never be started.
     */
    private boolean isReport;
    /**
     * Set in getGWDSListener and true only after a successful reply with at least one row;
     * onOptionsItemSelected checks it before any approval request.
     */
    private boolean hasData;
    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;
    /**
     * Set in setData from the status of the first product's first detail row; it decides whether
     * the approve item sends a request or reports that approval already happened.
     */
    boolean isTPApproved = false;
    private MenuItem item;
    /**
     * Kept from onCreateOptionsMenu so setData can retitle the approve item; it stays null in
     * report mode or until the menu is built, which setData checks.
     */
    private Menu menuAccess;

    /**
     * Puts the four values in the arguments Bundle so the framework keeps them when it recreates
     * the fragment.
     */
    public static GWDSReportFragment newInstance(int year, int month,String userID,boolean isReport) {
        GWDSReportFragment fragment = new GWDSReportFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, year);
        args.putInt(ARG_PARAM2, month);
        args.putString(ARG_PARAM3, userID);
        args.putBoolean(ARG_PARAM4, isReport);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments there is nothing to query, so the fragment backs out through its host.
        // onAttach has already set mContext, and the cast requires an AppCompatActivity host.
        if (getArguments() != null) {
            year = getArguments().getInt(ARG_PARAM1);
            month = getArguments().getInt(ARG_PARAM2);
            userID = getArguments().getString(ARG_PARAM3);
            isReport = getArguments().getBoolean(ARG_PARAM4);
        }else {
            ((AppCompatActivity) mContext).onBackPressed();
        }

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Only the editing mode gets the approve menu; report mode stays read-only.
        if (isReport){
            setHasOptionsMenu(false);
        }else {
            setHasOptionsMenu(true);
        }

        // The fetch starts as soon as the view exists; without a connection the screen is left at
        // once instead of showing an empty list.
        if (ConnectionUtils.isNetworkConnected(mContext)) {
            getLiveGWDSData();
        } else {
            ToastUtils.longToast("No Internet Connection!!");
            ((AppCompatActivity) mContext).onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection must happen here, before onViewCreated calls getLiveGWDSData, which uses
        // requestServices and apiServices.
        App.getComponent().inject(this);
        return inflater.inflate(R.layout.fragment_gwds, container, false);
    }


    public void getLiveGWDSData() {
        // The year is sent as text and the month goes through DateTimeUtils.getMonthNumber; this
        // fragment is passed as the listener for the reply.
        requestServices.getSupGetGWDS(userID, String.valueOf(year), DateTimeUtils.getMonthNumber(month), this, mContext, apiServices);
    }


    @Override
    public void getGWDSListener(ResponseMaster<GWDS> responseMaster) {
        // The status is compared to TRUE ignoring case. Any other value takes the error branch,
        // which prefers the server's message over the generic text.
        if (responseMaster.getStatus().equalsIgnoreCase("TRUE")) {
            if (responseMaster.getDataModelList() != null && responseMaster.getDataModelList().size() > 0) {
                // setData runs before hasData is set, so if its isAdded check skips drawing,
                // hasData still becomes true.
                setData(responseMaster.getDataModelList());
               hasData=true;
            } else {
                hasData = false;
                ToastUtils.longToast("Operation success but No data found");
            }


        } else {
            if (responseMaster.getMessage() != null) {
                ToastUtils.longToast(responseMaster.getMessage());
                hasData = false;
            } else {
                ToastUtils.longToast("No data found");
                hasData = false;
            }
        }


    }

    public void setData(List<GWDS> gwdsList) {
        // An answer that arrives after the user left has no screen to fill.
        if (!isAdded()) return;

        // Approval is read from one row only, the first detail of the first product. If that
        // status equals Approved ignoring case, the item shows Approved with the done-all icon;
        // otherwise it reads Approve and isTPApproved is false.
        if (gwdsList.get(0).getDetailList()!=null&&!gwdsList.get(0).getDetailList().isEmpty()&&gwdsList.get(0).getDetailList().get(0).getDetailStatus().equalsIgnoreCase("Approved")){
            isTPApproved = true;
            if (menuAccess!=null){
                menuAccess.findItem(R.id.approved).setTitle("Approved");
                menuAccess.findItem(R.id.approved).setIcon(R.drawable.ic_done_all_black_36dp);
            }

        }else {
            isTPApproved=false;
            if (menuAccess!=null){
                menuAccess.findItem(R.id.approved).setTitle("Approve");
            }
        }

        // Group i of the list is header.get(i) and its children are content.get(i), so the loop
        // index ties each header to its children. For example, three products with 2, 0 and 5
        // details give child counts of 2, 0 and 5.
        List<HeaderModel> header = new ArrayList<>();
        SparseArray<List<DetailList>> content = new SparseArray<>();
        for (int i = 0; i < gwdsList.size(); i++) {
            HeaderModel headerModel = new HeaderModel();
            headerModel.setProductCode(gwdsList.get(i).getProductCode());
            headerModel.setProductName(gwdsList.get(i).getProductName());
            headerModel.setProductPackSize(gwdsList.get(i).getPackSize());
            headerModel.setTotalQty(gwdsList.get(i).getTotalQty());
            // A missing detail list is treated as an empty one.
            List<DetailList> detailList = gwdsList.get(i).getDetailList() != null ? gwdsList.get(i).getDetailList() : new ArrayList<DetailList>();
            headerModel.setChildCount(detailList.size());
            header.add(headerModel);
            content.put(i, detailList);
        }


        // Each reply builds a fresh adapter that replaces the previous one.
        gwdsAdapter = new PGWDSReportAdapter(3, getContext(), header, content);
        expandableList.setAdapter(gwdsAdapter);

        // The indicator bounds are set after the adapter is attached, on every reply.
        changeSize();


    }


    /**
     * Moves the group indicator to the right edge, from 50 dp to 10 dp short of the screen width.
     * For example, a width of 1080 px at density 3 gives bounds of 930 to 1050.
     */
    public void changeSize() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        expandableList.setIndicatorBounds(width - GetPixelFromDips(50), width - GetPixelFromDips(10));

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10 dp at density
     * 1.5 gives 15.5, which becomes 15; at density 2.75 it gives 28.0, which becomes 28.
     */
    public int GetPixelFromDips(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    @Override
    public void getGWDSApprovedListener(ResponseDetail<String> responseDetail) {
        // A null reply or a missing status counts as a failure. On success the server's message
        // appears twice, as a toast and in the dialog. Both outcomes end in the dialog that closes
        // the activity.
        if (responseDetail != null && responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase("TRUE")) {
            ToastUtils.longToast(responseDetail.getMessage());
            setFinishDialog(responseDetail.getMessage());
        }else {
            setFinishDialog("GWDS Not Approved.Please call customer support");
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_panel_approved_menu, menu);
        // If a reply arrives before this runs, setData finds menuAccess null and its title change
        // is lost, so the inflated default title shows.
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
        int id = item.getItemId();
        switch (id) {
            case R.id.approved:
                // There are three outcomes. Data that is not yet approved sends the approval for
                // the same user, year and month; data already approved shows the closing dialog;
                // with no data the fragment only shows a toast and keeps the screen open.
                if (hasData&&!isTPApproved){
                    requestServices.setSupApproveGWDS(userID,String.valueOf(year),month,this,getContext(),apiServices);
                } else if (hasData){
                    setFinishDialog("GWDS Already Approved");
                }else {
                    ToastUtils.longToast("No Data to Approved");
                }
                break;

        }

        // The approve item is not reported as handled here; whatever the superclass returns is
        // passed on.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the dialog on getActivity(), so it must run while the fragment is attached. OK
     * finishes the host activity when mContext is set, then dismisses the dialog.
     */
    public void setFinishDialog(String msg){
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setMessage(msg);
        alert.setTitle("GWDS Approved Status");
        alert.setIcon(R.drawable.ic_message_black_36dp);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {
                if (mContext != null)
                    ((Activity) mContext).finish();
                dialog.dismiss();
            }
        });
        alert.show();
    }



}
