/*
 * Shows a PWDS report for one user, year and month as an expandable list of products, each with
 * its detail rows, and optionally lets the user approve it. Arguments are read in onCreate,
 * services injected in onCreateView and the request started in onViewCreated; RequestServices
 * answers through getPWDSListener, which fills the list via setData. setData and the menu
 * callbacks share hasData, isApproved and the stored menu, which decide what the approve item
 * does. Each approval response, and an attempt to approve data already approved, ends in a dialog
 * whose OK button closes the hosting activity.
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
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.DetailList;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.HeaderModel;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.PWDS;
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

public class PWDSReportFragment extends Fragment implements CallBackListener.PWDSListener,
    CallBackListener.PWDSApprovedListener {
  /**
   * Argument keys for year, month, userID and isReport, in that order, written by newInstance and
   * read back in onCreate.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  private static final String ARG_PARAM3 = "param3";
  private static final String ARG_PARAM4 = "param4";
  @BindView(R.id.expandableList)
  ExpandableListView expandableList;
  DateModel dateModel;
  @Inject
  RequestServices requestServices;
  @Inject
  APIServices apiServices;
  private Context mContext;
  private int year;
  private int month;
  /**
   * Taken from the first detail row's status in setData; when true, the approve item only reports
   * that the data is already approved.
   */
  boolean isApproved = false;
  String userID;
  /**
   * Stays null until onCreateOptionsMenu runs, and in report mode that menu is never requested, so
   * setData must check it.
   */
  private Menu menuAccess;
  private MenuItem item;
  private PGWDSReportAdapter PGWDSAdapter;
  private String mParam1;
  private String mParam2;
  /**
   * True only after a successful load with at least one product; gates the approve request.
   */
  private boolean hasData;
  boolean isReport = false;

  public PWDSReportFragment() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mContext = context;
  }

  /**
   * isReport true gives a read-only view with no options menu; false adds the approve action.
   */
  public static PWDSReportFragment newInstance(int year, int month, String userID, boolean isReport) {
    PWDSReportFragment fragment = new PWDSReportFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_PARAM1, year);
    args.putInt(ARG_PARAM2, month);
    args.putString(ARG_PARAM3, userID);
    args.putBoolean(ARG_PARAM4, isReport);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments the fragment backs out, and year, month and userID stay at their defaults.
    if (getArguments() != null) {
      year = getArguments().getInt(ARG_PARAM1);
      month = getArguments().getInt(ARG_PARAM2);
      userID = getArguments().getString(ARG_PARAM3);
      isReport = getArguments().getBoolean(ARG_PARAM4);
    } else {
      ((AppCompatActivity) mContext).onBackPressed();
      return;
    }

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    if (isReport) {
      setHasOptionsMenu(false);
    } else {
      setHasOptionsMenu(true);
    }
    if (ConnectionUtils.isNetworkConnected(mContext)) {
      getLivePWDSData();
    } else {
      ToastUtils.longToast("No Internet Connection!!");
      ((AppCompatActivity) mContext).onBackPressed();
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Injection happens here because onViewCreated, which runs right after, already uses
    // requestServices.
    App.getComponent().inject(this);
    return inflater.inflate(R.layout.fragment_pwd, container, false);
  }

  public void getLivePWDSData() {
    // The month goes through DateTimeUtils.getMonthNumber and the year is sent as a string; the
    // result arrives in getPWDSListener.
    requestServices.getSupGetPWDS(userID, String.valueOf(year), DateTimeUtils.getMonthNumber(month), this, mContext, apiServices);
  }

  @Override
  public void getPWDSListener(ResponseMaster<PWDS> responseMaster) {
    // A case-insensitive TRUE status with products loads the list; every other outcome sets
    // hasData false and shows the server message or a fixed text.
    if (responseMaster.getStatus().equalsIgnoreCase("TRUE")) {
      if (responseMaster.getDataModelList() != null && responseMaster.getDataModelList().size() > 0) {
        setData(responseMaster.getDataModelList());
        hasData = true;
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

  public void setData(List<PWDS> offlinePWDS) {
    // An answer that arrives after the user left has no screen to fill.
    if (!isAdded()) return;

    // The caller only checks that the outer list is non-empty; a first product without doctors
    // counts as not approved.
    if (offlinePWDS.get(0).getDetailList() != null && !offlinePWDS.get(0).getDetailList().isEmpty()
        && offlinePWDS.get(0).getDetailList().get(0).getDetailStatus().equalsIgnoreCase("Approved")) {
      isApproved = true;
      // If the menu is not built yet, its item keeps the title and icon from the menu resource.
      if (menuAccess != null) {
        menuAccess.findItem(R.id.approved).setTitle("Approved");
        menuAccess.findItem(R.id.approved).setIcon(R.drawable.ic_done_all_black_36dp);
      }
    } else {
      isApproved = false;
      if (menuAccess != null) {
        menuAccess.findItem(R.id.approved).setTitle("Approve");
      }
    }
    // headerModels and pwdsList run in parallel: the header at position i owns the detail list
    // under key i, so products with 2, 0 and 5 rows give headers with child counts 2, 0 and 5
    // under keys 0, 1 and 2.
    HeaderModel headerModel;
    List<HeaderModel> headerModels = new ArrayList<>();
    SparseArray<List<DetailList>> pwdsList = new SparseArray<>();
    for (int i = 0; i < offlinePWDS.size(); i++) {
      headerModel = new HeaderModel();
      headerModel.setProductCode(offlinePWDS.get(i).getProductCode());
      headerModel.setProductName(offlinePWDS.get(i).getProductName());
      headerModel.setProductPackSize(offlinePWDS.get(i).getPackSize());
      headerModel.setTotalQty(offlinePWDS.get(i).getTotalQty());
      // A missing detail list is treated as an empty one.
      List<DetailList> detailList = offlinePWDS.get(i).getDetailList() != null ? offlinePWDS.get(i).getDetailList() : new ArrayList<DetailList>();
      headerModel.setChildCount(detailList.size());
      headerModels.add(headerModel);
      pwdsList.put(i, detailList);
    }
    PGWDSAdapter = new PGWDSReportAdapter(2, getContext(), headerModels, pwdsList);

    expandableList.setAdapter(PGWDSAdapter);
    // Called after the adapter is set, so the group indicators move to the right edge of the list.
    changeSize();
  }

  public void changeSize() {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    int width = displayMetrics.widthPixels;
    // Puts the indicator between 50dp and 10dp from the right edge; on a 1080-pixel-wide screen at
    // density 3 that is pixels 930 to 1050.
    expandableList.setIndicatorBounds(width - GetPixelFromDips(50), width - GetPixelFromDips(10));
  }

  // Convert dips to pixels
  public int GetPixelFromDips(float pixels) {// Get the screen's density scale
    final float scale = getResources().getDisplayMetrics().density;// Convert the dps to pixels, based on density scale
    // Adding 0.5 rounds to the nearest pixel instead of truncating: 5dp at density 1.5 gives 7.5 +
    // 0.5 = 8 rather than 7.
    return (int) (pixels * scale + 0.5f);
  }

  @Override
  public void getPWDSApprovedListener(ResponseDetail<String> responseDetail) {
    // Success shows the server message as a toast and in the dialog; a null response, a null
    // status or any other status shows the fixed failure text.
    if (responseDetail != null && responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase("TRUE")) {
      ToastUtils.longToast(responseDetail.getMessage());
      setFinishDialog(responseDetail.getMessage());
    } else {
      setFinishDialog("PWDS Not Approved.Please call customer support");
    }
  }

  // Override the onCreateOption for create option menu
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.edit_panel_approved_menu, menu);
    // Kept so setData can later retitle the approve item after the data arrives.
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
    switch (item.getItemId()) {
      case R.id.approved:
        // Approval is requested only with loaded, unapproved data; otherwise loaded data means it
        // is already approved, and no data gives a toast.
        if (hasData && !isApproved) {
          requestServices.setSupApprovePWDS(userID, String.valueOf(year), month, this, getContext(), apiServices);

        } else {
          if (hasData) {
            setFinishDialog("PWDS already Approved");
          } else {
            ToastUtils.longToast("No Data to Approved");
          }
        }
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  public void setFinishDialog(String msg) {
    AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
    ab.setMessage(msg);
    ab.setTitle("PWDS Approved Status");
    ab.setIcon(R.drawable.ic_message_black_36dp);
    ab.setPositiveButton("OK", new DialogInterface.OnClickListener() {

      // Confirming closes the hosting activity, so every path that shows this dialog ends the
      // screen, including a failed approval.
      public void onClick(DialogInterface dialog, int which) {
        if (mContext != null) {
          ((Activity) mContext).finish();
        }
        dialog.dismiss();
      }
    });
    ab.show();
  }
}
