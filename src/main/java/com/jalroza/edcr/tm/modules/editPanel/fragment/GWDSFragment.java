/*
 * Loads one user's GWDS for a given year and month from the server, shows it as an expandable list
 * of products with their doctors, lets the user change those doctors, and posts an approval.
 * newInstance packs the arguments, onCreate reads them, and onViewCreated starts the request with
 * this fragment as listener, so the reply comes back through getGWDSListener. setData builds
 * headerModels and listHashMap, both indexed by product position, and sets the approval state.
 * addListener and deleteListener edit listHashMap, prepareData serializes it for the approve
 * request, and getGWDSApprovedListener ends the screen through a dialog.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.fcm.FCMSendNotification;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.editPanel.activitys.DoctorsSelectionActivity;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.gwds.GWDS;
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

public class GWDSFragment extends Fragment implements
        CallBackListener.GWDSListener, CallBackListener.GWDSApprovedListener,
        CallBackListener.add, CallBackListener.delete, CallBackListener.EligiblePolicy{

    /**
     * Bundle keys shared by newInstance and onCreate; ARG_PARAM4 holds the report flag and
     * ARG_PARAM5 the market code, so the key numbers do not follow the parameter order.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";

    /**
     * Both flags are set together in setData; accessEdit decides whether addListener and
     * deleteListener may change anything.
     */
    boolean isApproved=false;
    boolean accessEdit=true;
    private MenuItem item;

    /**
     * Keyed by product position 0..n-1, the same index as headerModels; a value is null when that
     * product's detail list came back null.
     */
    SparseArray<List<DetailList>> listHashMap;
    List<HeaderModel> headerModels;
    private PGWDSAdapter gwdsAdapter;

    /**
     * hasData decides whether the approve action sends a request; isReport hides the options menu
     * entirely.
     */
    private boolean hasData,isReport;

    @BindView(R.id.expandableList)
    ExpandableListView expandableList;
    private int year,month;
    String userID,marketCode;
    private Context mContext;
    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;
    /**
     * Kept from onCreateOptionsMenu so setData can relabel the approve item; it is null if the
     * data arrives before the menu is built, hence the null checks there.
     */
    private Menu menuAccess;
    DateModel dateModel;


    public GWDSFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param year month userID marketCode Report
     * @return A new instance of fragment GWDSFragment.
     */
    public static GWDSFragment newInstance(int year, int month, String userID, String marketCode,boolean Report) {
        GWDSFragment fragment = new GWDSFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, year);
        args.putInt(ARG_PARAM2, month);
        args.putString(ARG_PARAM3, userID);
        args.putString(ARG_PARAM5, marketCode);
        args.putBoolean(ARG_PARAM4, Report);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments there is nothing to load, so the fragment asks the host to go back;
        // the cast requires an AppCompatActivity host.
        if (getArguments() != null) {
            year = getArguments().getInt(ARG_PARAM1);
            month=getArguments().getInt(ARG_PARAM2);
            userID = getArguments().getString(ARG_PARAM3);
            marketCode = getArguments().getString(ARG_PARAM5);
            isReport= getArguments().getBoolean(ARG_PARAM4);

        }else {
            ((AppCompatActivity) mContext).onBackPressed();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // In report mode no menu is shown, so there is no approve action.
        if(isReport) setHasOptionsMenu(false);else setHasOptionsMenu(true);
        // Nothing is requested offline; the user is told and sent back.
        if(ConnectionUtils.isNetworkConnected(mContext)){
            getLiveGWDSData();
        }else {
            ToastUtils.longToast("No Internet Connection!!");
            ((AppCompatActivity) mContext).onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must happen here, before onViewCreated calls getLiveGWDSData, which needs
        // requestServices and apiServices; injecting later would leave them null.
        App.getComponent().inject(this);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_gwds, container, false);
    }

    public void getLiveGWDSData() {
        dateModel= DCRUtils.getToday();
        dateModel.getDay();
        DateTimeUtils.getMonthNumber(dateModel.getMonth());
        dateModel.getYear();
        // The request uses the year and month from the arguments, not today's date; the month is
        // converted with DateTimeUtils.getMonthNumber and the fragment passes itself as the
        // listener.
        requestServices.getSupGetGWDS(userID,String.valueOf(this.year),DateTimeUtils.getMonthNumber(month),this,mContext,apiServices);
    }

    @Override
    public void getGWDSListener(ResponseMaster<GWDS> list) {
        // Status is matched case-insensitively against "TRUE"; a success with a null or empty list
        // still clears hasData, so approval is refused.
        if (list.getStatus().equalsIgnoreCase("TRUE")) {
            if (list.getDataModelList()!=null&&list.getDataModelList().size() > 0) {
                setData(list.getDataModelList());
                hasData=true;
            } else {
                hasData=false;
                ToastUtils.longToast("Operation success but No data found");
            }
        } else {
            // On failure the server's message is shown if present, otherwise a generic one; either
            // way hasData is cleared.
            if (list.getMessage()!=null){
                ToastUtils.longToast(list.getMessage());
                hasData=false;
            }else {
                ToastUtils.longToast("No data found");
                hasData=false;
            }
        }
    }

    /**
     * Expects at least one product. The approval state is taken from the first detail of the first
     * product only; a first product without doctors counts as not approved.
     */
    public void setData(List<GWDS> list) {
        // An answer that arrives after the user left has no screen to fill.
        if (!isAdded()) return;

        // Approval is read only from the first doctor of the first product, matching "Approved" in
        // any case; approved data clears accessEdit, which locks adding and deleting.
        if (list.get(0).getDetailList()!=null && !list.get(0).getDetailList().isEmpty() && list.get(0).getDetailList().get(0).getDetailStatus().equalsIgnoreCase("Approved")){
            isApproved=true;
            accessEdit=false;
            if (menuAccess!=null){
                menuAccess.findItem(R.id.approved).setTitle("Approved");
                menuAccess.findItem(R.id.approved).setIcon(R.drawable.ic_done_all_black_36dp);
                menuAccess.findItem(R.id.approved).setShowAsAction(6);
            }
        }else {
            isApproved=false;
            accessEdit=true;
            if (menuAccess!=null){
                menuAccess.findItem(R.id.approved).setTitle("Approve");
            }
        }

        // Both collections are rebuilt on each load so products from an earlier answer cannot
        // linger; index i ties each header to its details.
        headerModels=new ArrayList<>();
        listHashMap=new SparseArray<>();

        for (int i=0;i< list.size();i++){

            HeaderModel model=new HeaderModel();
            model.setProductCode(list.get(i).getProductCode());
            model.setProductName(list.get(i).getProductName());
            model.setProductPackSize(list.get(i).getPackSize());
            // A null detail list counts as zero children.
            model.setChildCount(list.get(i).getDetailList()!=null ? list.get(i).getDetailList().size() : 0);
            model.setTotalQty(list.get(i).getTotalQty());
            headerModels.add(model);
            listHashMap.put(i,list.get(i).getDetailList());
        }

        // The adapter is built from the same headerModels and listHashMap objects that later edits
        // change, which is why notifyDataSetChanged is enough after an edit.
        gwdsAdapter = new PGWDSAdapter(3,getContext(),headerModels,listHashMap);
        expandableList.setAdapter(gwdsAdapter);
        // The fragment implements both CallBackListener.add and CallBackListener.delete, whose
        // callbacks are addListener and deleteListener.
        gwdsAdapter.setListeners(this,this);
    }


    /**
     * Moves the group indicator to the right edge, from 50 dp to 10 dp before the screen width; at
     * 1080 px and density 3 the bounds are 930 to 1050.
     */
    public void changeSize(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        expandableList.setIndicatorBounds(width-GetPixelFromDips(50), width-GetPixelFromDips(10));
    }
    /**
     * Converts dp to pixels, rounding half up through the added 0.5 and int truncation: 50 dp at
     * density 1.5 gives 75.5, stored as 75.
     */
    public int GetPixelFromDips(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }


    @Override
    public void getGWDSApprovedListener(ResponseDetail<String> list) {
        // Each part of the reply is null-checked before the status is compared; both branches open
        // the finish dialog, whose OK closes the activity.
        if (list!=null && list.getStatus()!=null && list.getStatus().equalsIgnoreCase("TRUE")){
            ToastUtils.longToast(list.getMessage());
            setFinishDialog(list.getMessage());
            // MONTH_NAME is indexed with month - 1, so month must be 1..12; month 1 picks index 0.
            FCMSendNotification fcmSendNotification = new FCMSendNotification("GWDS of "+ MonthUtils.MONTH_NAME[month - 1]+" is approved.","GWDS Approved",userID,month,year,false);
        }else {
            setFinishDialog("GWDS Not Approved.Please call customer support");
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.edit_panel_approved_menu, menu);
        // Kept so setData can update the approve item when data arrives after the menu was built.
        menuAccess=menu;
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        item= menu.findItem(R.id.add);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Approval is only posted when the last load produced data; the body comes from
        // prepareData, reflecting any edits made since.
        if (id == R.id.approved) {
            if (hasData){
                requestServices.setPostApproveGWDS(userID,String.valueOf(year), month,prepareData(),this,getContext(),apiServices);
            }else {
                ToastUtils.longToast("No Data to Approved");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one PWDS per header with new DetailList objects that carry only doctor IDs, and wraps
     * the Gson array under "MasterList"; two products with 3 and 0 doctors give an array of two
     * entries, the second with an empty detail list.
     */
    public String prepareData() {
        List<PWDS> pwdsLists=new ArrayList<>();
        if (headerModels!=null&&listHashMap!=null){
            for (int i=0;i<headerModels.size();i++){
                PWDS pwdsList=new PWDS();
                pwdsList.setProductCode(headerModels.get(i).getProductCode());
                List<DetailList> detailLists=new ArrayList<>();
                // listHashMap.get(i) is null for a product whose detail list came back null; it is
                // sent with no doctors.
                for (int j=0;listHashMap.get(i)!=null&&j<listHashMap.get(i).size();j++){
                    DetailList detailList=new DetailList();
                    detailList.setDoctorID(listHashMap.get(i).get(j).getDoctorID());
                    detailLists.add(detailList);
                }
                pwdsList.setDetailList(detailLists);
                pwdsLists.add(pwdsList);
            }
        }
        //to build jsonObject from List Object
        String jsonData=null;
        // With no headers, such as before any data loaded, the result stays null.
        if (pwdsLists.size()>0){
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gsonObject = gsonBuilder.create();
            JsonElement listJson = gsonObject.toJsonTree(pwdsLists);
            JsonArray array = listJson.getAsJsonArray();

            JsonObject jsonObject1 = new JsonObject();
            jsonObject1.add("MasterList",array);
            jsonData= jsonObject1.toString();
        }
        return jsonData;
    }
    /**
     * Whatever the message, pressing OK finishes the host activity, so this dialog ends the
     * screen.
     */
    public void setFinishDialog(String message){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(message);
        builder.setTitle("GWDS Approved Status");
        builder.setIcon(R.drawable.ic_message_black_36dp);
        //Setting message manually and performing action on button click
        builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (mContext!=null){
                    ((Activity)mContext).finish();
                }
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();

        alert.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the reply from DoctorsSelectionActivity started in addListener with request code
        // 10; the extras carry the new doctor list under "result" and the product index under
        // "position", which defaults to 0.
        if (requestCode==10 & resultCode==Activity.RESULT_OK & data!=null){
            if (data.getSerializableExtra("result")!=null){
                List<DetailList> dataList= (List<DetailList>) data.getSerializableExtra("result");
                int position=data.getIntExtra("position",0);

                // setValueAt takes an index, not a key; since setData put keys 0..n-1 in order,
                // the index matches the product position.
                listHashMap.setValueAt(position,dataList);

                gwdsAdapter.notifyDataSetChanged();
                // An empty returned list means every doctor was removed for that product, and the
                // message says so.
                if (dataList!=null&&dataList.size()>0){
                    ToastUtils.longToast("The doctors of this product "+headerModels.get(position).getProductName()+"  have been changed ");
                }else {
                    ToastUtils.longToast("The doctors of this product "+headerModels.get(position).getProductName()+"  have been deleted ");
                }
            }

        }else if (requestCode==10 & resultCode==Activity.RESULT_CANCELED){

            // A canceled selection leaves the product's doctors unchanged.
            ToastUtils.longToast("No Doctor's has been added.Operation Canceled");
        }
    }

    @Override
    public void addListener(int groupPosition) {
        // accessEdit starts true, and setData clears it when the loaded data is approved.
        if (accessEdit){
            // Carries the product's identity, its position and its current doctors;
            // onActivityResult reads "position" back to know which list to replace.
            Bundle bnd=new Bundle();
            bnd.putString("userId",userID);
            bnd.putString("marketCode",marketCode);
            bnd.putString("productCode",headerModels.get(groupPosition).getProductCode());
            bnd.putString("productName",headerModels.get(groupPosition).getProductName());
            bnd.putInt("position",groupPosition);
            // The cast assumes the stored list is Serializable; a null list is passed as null.
            bnd.putSerializable("data", (Serializable) listHashMap.get(groupPosition));

            Intent i=new Intent(mContext, DoctorsSelectionActivity.class);
            i.putExtra("ncData", bnd);
            startActivityForResult(i, 10);
        }else {
            ToastUtils.longToast("You can't edit at this time.Time OUT !!!");
        }


    }
    /**
     * OK removes one doctor from the live list and refreshes the view; cancel only closes the
     * dialog. Later doctors in that product shift down one position.
     */
    public void crudAlert(String message, String title, int parentPosition, int childPosition){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(message);
        builder.setTitle(title);
        builder.setIcon(R.drawable.ic_message_black_36dp);
        //Setting message manually and performing action on button click
        builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // The list is changed in place, so the removed doctor is also left out of the next
                // prepareData payload.
                listHashMap.get(parentPosition).remove(childPosition);
                gwdsAdapter.notifyDataSetChanged();

                dialog.dismiss();
            }
        });
        builder.setNegativeButton("cancel",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();

        alert.show();

    }

    @Override
    public void deleteListener(int groupPosition, int childPosition) {
        // Deletion is refused once data is approved; before any data is loaded, the null check
        // makes a delete do nothing.
        if (accessEdit){
            if (headerModels!=null&&listHashMap!=null){
                String message="Dear Concern,\n Do you want to delete "+
                        listHashMap.get(groupPosition).get(childPosition).getDoctorName()+"?";
                String title="Delete Alert";
                crudAlert(message,title,groupPosition,childPosition);

            }
        }else {
            ToastUtils.longToast("You can't edit at this time.Time OUT !!!");
        }

    }


    @Override
    public void getEligiblePolicy(String message) {

    }
}
