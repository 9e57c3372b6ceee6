/*
 * Shows one user's PWDS for a chosen year and month as an expandable list of products, each with
 * its doctors, and lets the user edit and approve it. newInstance packs the year, month, user,
 * market code and report flag into arguments that onCreate reads. onViewCreated then asks
 * requestServices for the data, and the answer comes back through getPWDSListener, which passes it
 * to setData to build headerModels and listHashMap. Until the data is approved, add and delete
 * actions change listHashMap in place, through DoctorsSelectionActivity or a confirm dialog. The
 * approve menu item posts prepareData's JSON, and getPWDSApprovedListener shows the outcome in a
 * dialog that closes the activity.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.fcm.FCMSendNotification;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.editPanel.activitys.DoctorsSelectionActivity;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.DetailList;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.HeaderModel;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.PWDS;
import com.jalroza.edcr.tm.modules.editPanel.modelAdapter.pwdsAdapter.PGWDSAdapter;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.networking.ResponseMaster;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.MonthUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * PWDS related work here
 *
 */
public class PWDSFragment extends Fragment implements CallBackListener.PWDSListener
        , CallBackListener.PWDSApprovedListener,
        CallBackListener.add, CallBackListener.delete, CallBackListener.EligiblePolicy {


    private static final String TAG = "PWDSFragment";
    /**
     * The argument keys do not follow newInstance's parameter order: param4 holds the report flag
     * and param5 the market code.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private int year;
    /**
     * month is 1-based, as getPWDSApprovedListener indexes MONTH_NAME with month - 1.
     */
    private int month;
    private String mParam1;
    private String mParam2;

    @Inject
    APIServices apiServices;
    @Inject
    RequestServices requestServices;

    @BindView(R.id.expandableList)
    ExpandableListView expandableList;

    /**
     * headerModels and listHashMap stay parallel: the doctors of header i are stored under key i,
     * and the keys run 0..n-1 in insertion order.
     */
    List<HeaderModel> headerModels;

    private SparseArray<List<DetailList>> listHashMap;

    private PGWDSAdapter pgwdsAdapter;
    String userID, marketCode;
    DateModel dateModel;

    boolean isApproved = false,isReport = false;
    /**
     * Gates addListener and deleteListener; setData sets it again on each load.
     */
    boolean accessEdit = true;
    private MenuItem item;
    private Context mContext;

    public PWDSFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so mContext is already set when onCreate's error branch
        // casts it.
        this.mContext = context;
    }

    public static PWDSFragment newInstance(int year, int month, String userId, String marketCode,boolean isReport) {
        PWDSFragment fragment = new PWDSFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, year);
        args.putInt(ARG_PARAM2, month);
        args.putString(ARG_PARAM3, userId);
        args.putBoolean(ARG_PARAM4,isReport);
        args.putString(ARG_PARAM5, marketCode);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments there is nothing to load, so the fragment shows an error and backs
        // out.
        if (getArguments() != null) {
            year = getArguments().getInt(ARG_PARAM1);
            month = getArguments().getInt(ARG_PARAM2);
            userID = getArguments().getString(ARG_PARAM3);
            marketCode = getArguments().getString(ARG_PARAM5);
            isReport = getArguments().getBoolean(ARG_PARAM4);
        } else {
            ToastUtils.longToast(getString(R.string.input_failed_message));
            ((AppCompatActivity) mContext).onBackPressed();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // In report mode no options menu is created, so the approve action and menuAccess never
        // exist.
        if(isReport){
            setHasOptionsMenu(false);
        }else {
            setHasOptionsMenu(true);
        }

        // With no network the screen is left at once rather than showing an empty list.
        if (ConnectionUtils.isNetworkConnected(mContext))
            getLivePWDSData();
        else {
            ToastUtils.longToast("No Internet Connection!!");
            ((AppCompatActivity) mContext).onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection happens here because onCreateView runs before onViewCreated, which calls
        // getLivePWDSData and needs requestServices.
        App.getComponent().inject(this);
        return inflater.inflate(R.layout.fragment_pwd, container, false);
    }

    public void getLivePWDSData() {
        dateModel = DCRUtils.getToday();

        // Passes this fragment as the listener, so the response arrives in getPWDSListener.
        requestServices.getSupGetPWDS(userID,String.valueOf(year),DateTimeUtils.getMonthNumber(month),this,mContext,apiServices);

    }

    @Override
    public void getPWDSListener(ResponseMaster<PWDS> responseMaster) {
        // Status is matched case-insensitively against "TRUE"; every failure path clears hasData,
        // which blocks approval.
        if (responseMaster.getStatus().equalsIgnoreCase("TRUE")) {
            if (responseMaster.getDataModelList() != null && responseMaster.getDataModelList().size() > 0) {
                // setData runs before hasData is set, so approval stays blocked if setData throws.
                setData((List<PWDS>) responseMaster.getDataModelList());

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

    public void setData(List<PWDS> pwdsList) {
        // An answer that arrives after the user left has no screen to fill.
        if (!isAdded()) return;
        // Approval is read only from the first detail of the first product. If it is "Approved",
        // editing is locked and the menu item changes to show that. menuAccess is null in report
        // mode or before the menu exists, and then the title is left unchanged.
        if (pwdsList.get(0).getDetailList() != null && !pwdsList.get(0).getDetailList().isEmpty()
                && pwdsList.get(0).getDetailList().get(0).getDetailStatus().equalsIgnoreCase("Approved")) {
            isApproved = true;
            accessEdit = false;
            if(menuAccess!=null){
                menuAccess.findItem(R.id.approved).setTitle("Approved");
                menuAccess.findItem(R.id.approved).setIcon(R.drawable.ic_done_all_black_36dp);
                menuAccess.findItem(R.id.approved).setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        } else {
            isApproved = false;
            accessEdit = true;
            if(menuAccess!=null) {
                menuAccess.findItem(R.id.approved).setTitle("Approve");
            }
        }

        // Both structures are rebuilt from scratch on each load. A product with a null detail list
        // gets a child count of 0.
        headerModels = new ArrayList<>();
        listHashMap = new SparseArray<>();
        for (int i = 0; i < pwdsList.size(); i++) {
            HeaderModel headerModel = new HeaderModel();
            headerModel.setProductCode(pwdsList.get(i).getProductCode());
            headerModel.setProductName(pwdsList.get(i).getProductName());
            headerModel.setProductPackSize(pwdsList.get(i).getPackSize());
            headerModel.setTotalQty(pwdsList.get(i).getTotalQty());
            headerModel.setChildCount(pwdsList.get(i).getDetailList()!=null ? pwdsList.get(i).getDetailList().size() : 0);
            headerModels.add(headerModel);
            // The response's own list objects are stored, so deletes and replacements change them
            // in place, and prepareData later reads that edited state.
            listHashMap.put(i, pwdsList.get(i).getDetailList());
        }

        pgwdsAdapter = new PGWDSAdapter(2, getContext(), headerModels, listHashMap);

        expandableList.setAdapter(pgwdsAdapter);

        pgwdsAdapter.setListeners(this,  this);



    }

    /**
     * Moves the group indicator near the right edge. For example, with a 1080 px wide screen and a
     * density of 2.0, the bounds are 1080 - 100 = 980 to 1080 - 20 = 1060.
     */
    public void changeSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        expandableList.setIndicatorBounds(width - GetPixelFromDips(50), width - GetPixelFromDips(10));
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example, 50
     * dp at a density of 1.5 gives 75.5, which truncates to 75.
     */
    public int GetPixelFromDips(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    @Override
    public void getPWDSApprovedListener(ResponseDetail<String> pwdsApproveResponseDetail) {
        // A null response, a null status or any status other than "TRUE" counts as failure.
        if (pwdsApproveResponseDetail != null && pwdsApproveResponseDetail.getStatus() != null && pwdsApproveResponseDetail.getStatus().equalsIgnoreCase("TRUE")) {
            ToastUtils.longToast(pwdsApproveResponseDetail.getMessage());
            setFinishDialog(pwdsApproveResponseDetail.getMessage());
            // Month 3, for example, reads MONTH_NAME[2] for the notification text.
            new FCMSendNotification("PWDS of " + MonthUtils.MONTH_NAME[month-1]+" is approved.", "PWDS Approved",
                    userID,
                    month, year, false);
        } else {
            // Both branches open setFinishDialog, so the screen closes whatever the outcome.
            setFinishDialog("PWDS Not Approved.Please call customer support");
        }
    }

    /**
     * Stays false until a load succeeds with a non-empty list; onOptionsItemSelected checks it
     * before posting approval.
     */
    boolean hasData = false;
    /**
     * Kept so setData can relabel the approve item. The data may arrive before or after the menu
     * is created, hence the null checks there.
     */
    private android.view.Menu menuAccess;

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater) {
        MenuInflater menuInflater = inflater;
        menuInflater.inflate(R.menu.edit_panel_approved_menu, menu);
        // Stored before super runs, so setData can use it as soon as the menu is inflated.
        menuAccess = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onPrepareOptionsMenu(android.view.Menu menu) {

        item = menu.findItem(R.id.add);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Approval sends the current, possibly edited lists. Here the month is passed as the raw
        // int, while the fetch formats it through DateTimeUtils.getMonthNumber.
        if (item.getItemId() == R.id.approved) {
            if (hasData) {
                requestServices.setPostApprovePWDS(userID,String.valueOf(year),month,prepareData(),this,getContext(),apiServices);
            } else {
                ToastUtils.longToast("No Data to Approved");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies only product codes and doctor IDs into fresh PWDS objects. With product A holding
     * doctors d1 and d2 and product B holding none, the result is {"MasterList":[A with detailList
     * [d1, d2], B with an empty detailList]}. It returns null when no headers are loaded. Fields
     * that are not copied keep their defaults, and Gson's default settings leave null fields out
     * of the JSON.
     */
    public String prepareData() {
        List<PWDS> pwdsList = new ArrayList<>();

        if (headerModels != null && listHashMap != null)
            for (int i = 0; i < headerModels.size(); i++) {
                PWDS pwds = new PWDS();
                pwds.setProductCode(headerModels.get(i).getProductCode());
                List<DetailList> detailLists = new ArrayList<>();
                if (listHashMap.get(i) != null) {
                    for (int j = 0; j < listHashMap.get(i).size(); j++) {
                        DetailList detailList = new DetailList();
                        detailList.setDoctorID(listHashMap.get(i).get(j).getDoctorID());
                        detailLists.add(detailList);
                    }
                }
                pwds.setDetailList(detailLists);
                pwdsList.add(pwds);
            }
        String approvedList = null;
        if (pwdsList.size() > 0) {
            JsonArray jsonArray = new GsonBuilder().create().toJsonTree(pwdsList).getAsJsonArray();
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("MasterList", jsonArray);
            approvedList = jsonObject.toString();
        }
        return approvedList;
    }

    public void setFinishDialog(String message) {
        // Built on getActivity(), while the OK handler finishes the activity through mContext.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(message);
        alertDialog.setTitle("PWDS Approved Status");
        alertDialog.setIcon(R.drawable.ic_message_black_36dp);

        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishing the host activity ends this screen after either approval
                        // outcome.
                        if(mContext!=null)
                        ((Activity) mContext).finish();
                        dialog.dismiss();
                    }
                });

        alertDialog.show();
    }


    @Override
    public void deleteListener(int index, int child) {
        // accessEdit starts true, and setData clears it when the loaded data is approved.
        if(accessEdit) {
            // The prompt names the doctor. Nothing is removed here; removal happens only when the
            // user confirms in crudAlert.
            if (headerModels != null && listHashMap != null)

                crudAlert("Dear Concern,\n Do you want to delete " + listHashMap.get(index).get(child).getDoctorName() + "?",
                        "Delete Alert", index, child);
        }else {
            ToastUtils.longToast("You cant edit after approved");
        }
    }


    @Override
    public void addListener(int index) {
        if(accessEdit) {
            // The bundle carries the product's current doctor list so the selection screen starts
            // from it.
            Bundle bundle = new Bundle();
            bundle.putString("userId", userID);
            bundle.putString("marketCode", marketCode);
            bundle.putString("productCode", headerModels.get(index).getProductCode());
            bundle.putString("productName", headerModels.get(index).getProductName());
            bundle.putInt("position", index);
            bundle.putSerializable("data", (Serializable) listHashMap.get(index));

            Intent intent = new Intent(mContext, DoctorsSelectionActivity.class);
            intent.putExtra("ncData", bundle);
            // Request code 10 is what onActivityResult checks to pick up the changed list.
            startActivityForResult(intent, 10);
        }else {
            ToastUtils.longToast("You can't edit at this time.Time OUT!!!");
        }
    }

    public void crudAlert(String msg, String title, int index, int child) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(msg);
        alertDialog.setTitle(title);
        alertDialog.setIcon(R.drawable.ic_message_black_36dp);

        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the doctor from the shared list in place, so the adapter and the
                        // next prepareData both leave it out.
                        listHashMap.get(index).remove(child);
                        pgwdsAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });

        // Cancel closes the dialog without touching the data.
        alertDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==10&resultCode==Activity.RESULT_OK & data!=null){
            if(data.getSerializableExtra("result")!=null) {
                List<DetailList> detailLists = (List<DetailList>) data.getSerializableExtra("result");
                // The product index is read from the "position" extra of the result and defaults
                // to 0 when absent.
                int index = data.getIntExtra("position",0);
                // setValueAt works by position, not key. Because setData inserted keys 0..n-1 in
                // order, position and product index match.
                listHashMap.setValueAt(index, detailLists);
                pgwdsAdapter.notifyDataSetChanged();
                // An empty returned list means every doctor was removed from that product.
                if(detailLists!=null && detailLists.size()>0){
                    ToastUtils.longToast("The doctors of this product "+headerModels.get(index).getProductName()+"  have been changed ");
                }else {
                    ToastUtils.longToast("The doctors of this product "+headerModels.get(index).getProductName()+"  have been deleted ");
                }
            }
        }else if (requestCode ==10&resultCode==Activity.RESULT_CANCELED){
            ToastUtils.longToast("No Doctor's has been added.Operation Canceled");
        }
    }

    @Override
    public void getEligiblePolicy(String policy) {

    }
}
