/*
 * Lets the current user view, edit and re-upload today's work plan of the user given by userID.
 * start packs three strings into a "DATA" bundle, and onCreate injects its services and reads
 * them. When online, onCreate asks RequestServices for today's plan, with this activity as the
 * WPListener. getWP groups the returned plan entries by doctor and shift into the WPModelMap
 * singleton and then shows WPFragment. The upload menu item reads the plan for marketCode from
 * WPUtils, wraps it as {"DetailList": [...]}, asks the user to confirm and posts it. On success it
 * sends a notification and closes the screen. A missing bundle, no network or a failed fetch shows
 * a dialog whose OK leaves the screen.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.fcm.FCMSendNotification;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.editPanel.WPUtils;
import com.jalroza.edcr.tm.modules.editPanel.fragment.wp.WPFragment;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.dvr.model.GetDVR;
import com.jalroza.edcr.tm.modules.editPanel.model.dvr.model.GetDVRDoctor;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPForGet;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPModel;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPModelList;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPModelMap;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPResponse;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class EditPanelWorkPlanActivity extends AppCompatActivity implements CallBackListener.WPListener {
    /**
     * Filled from param1 to param3: userID keys both the fetch and the upload, marketCode selects
     * the plan to send, and name appears in the title.
     */
    String userID, marketCode, name;

    /**
     * These keys are shared by start and onCreate, so a change must be made in both places.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    @Inject
    APIServices apiServices;

    @Inject
    Realm r;
    @Inject
    RequestServices requestServices;

    /**
     * Callers pass, in order, the user id, the market code and the display name, because onCreate
     * reads them back in that order.
     */
    public static void start(Activity activity, String param1, String param2, String param3) {
        Intent starter = new Intent(activity, EditPanelWorkPlanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, param1);
        bundle.putString(ARG_PARAM2, param2);
        bundle.putString(ARG_PARAM3, param3);
        starter.putExtra("DATA", bundle);
        activity.startActivity(starter);
    }

    /**
     * Today's date, set in getLivePWDSData for the fetch. uploadWorkPlan(String) declares its own
     * local DateModel and does not read this field.
     */
    DateModel dateModel;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_panel_work_plan);
        // Injection must run before getLivePWDSData, which uses requestServices and apiServices.
        App.getComponent().inject(this);
        if (getIntent().getBundleExtra("DATA") != null) {
            Bundle bundle = getIntent().getBundleExtra("DATA");
            userID = bundle.getString(ARG_PARAM1);
            marketCode = bundle.getString(ARG_PARAM2);
            name = bundle.getString(ARG_PARAM3);
            // Calls the String overload below, which writes straight to the support action bar,
            // for example "Plan of " + name.
            setTitle("Plan of " + name);
            if (ConnectionUtils.isNetworkConnected(this)) {
                getLivePWDSData();
            } else {
                setFinishDialog("No Internet Connection!!");
            }
        } else {
            setFinishDialog(getString(R.string.input_failed_message));
        }
    }

    public void getLivePWDSData() {
        dateModel = DCRUtils.getToday();
        // This activity is passed both as the context and as the listener, so the results come
        // back to getWP or onError.
        requestServices.getWPAndDVR(this, dateModel, apiServices, userID, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void onBackPressed() {
        // getWP adds the first fragment to the back stack, so a count of 1 means only the plan
        // fragment is showing. Back then finishes the activity instead of leaving an empty
        // container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // The upload item starts the send flow. The method returns true whether or not an item
        // matched.
        if (id == R.id.action_upload) {
            uploadWorkPlan();
        }

        return true;
    }

    public void setFinishDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle("Work Plan");
        builder.setIcon(R.drawable.ic_message_black_36dp);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Before any fragment has been added the back stack is empty, so this finishes the
                // activity.
                onBackPressed();
                dialog.dismiss();

            }
        });
        builder.show();
    }


    public void uploadWorkPlan() {
        // A raw List for the market. When it is empty nothing is sent and only the error dialog
        // appears.
        List productWithDoctorsList = WPUtils.getWPForSend(marketCode);
        MyLog.show("productWithDoctorsList", productWithDoctorsList.size() + "");
        if (productWithDoctorsList.size() > 0) {
            // Gson serializes each element into a JSON array, which becomes the value of
            // "DetailList".
            JsonArray jsonArray = new GsonBuilder().create().toJsonTree(productWithDoctorsList)
                    .getAsJsonArray();
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("DetailList", jsonArray);
            displayWorkplanUploadAlert(jsonObject.toString());
        } else {
            displayWorkplanErrorAlert();
        }
    }

    public void displayWorkplanErrorAlert() {
        AlertDialog.Builder wpUploadAlert = new AlertDialog.Builder(this);
        wpUploadAlert.setMessage("No work plan found to upload.");
        wpUploadAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing but close the dialog
                dialog.dismiss();
            }
        });
        wpUploadAlert.show();
    }


    /**
     * jsonString is final so the Yes listener can capture it; the post starts only after the user
     * confirms.
     */
    public void displayWorkplanUploadAlert(final String jsonString) {
        AlertDialog.Builder wpUploadAlert = new AlertDialog.Builder(this);
        wpUploadAlert.setMessage("You are trying to upload work plan! Would you like to continue ?");
        wpUploadAlert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                uploadWorkPlan(jsonString);

            }
        });
        wpUploadAlert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing but close the dialog
                dialog.dismiss();
            }
        });

        // Showing Alert Dialog
        wpUploadAlert.show();
    }

    public void uploadWorkPlan(String jsonString) {
        ToastUtils.shortToast(StringConstants.UPLOADING_MSG);
        DateModel dateModel = DCRUtils.getToday();
        // Joins day, month and year with hyphens, passing day and month through
        // DateTimeUtils.getMonthNumber first.
        String date = DateTimeUtils.getMonthNumber(dateModel.getDay()) + "-" + DateTimeUtils.getMonthNumber(dateModel.getMonth()) + "-" + dateModel.getYear();
        // The loading dialog stays on screen until the stream completes or fails.
        LoadingDialog dialog = LoadingDialog.newInstance(this, "Please Wait...");

        dialog.show();
        // The upload is held in the activity's CompositeDisposable, which is disposed when the
        // activity is destroyed.
        compositeDisposable.add(apiServices.postWorkPlanPlain(userID, date, jsonString).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<ResponseDetail<String>>() {

                    // Completion only closes the dialog; the outcome toast is shown in onNext.
                    @Override
                    public void onComplete() {
                        Log.e("Upload WP", "OnComplete: work plan upload");
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not call onComplete after onError, so the dialog must also
                        // be dismissed here.
                        ToastUtils.shortToast(StringConstants.UPLOAD_FAIL_MSG);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(ResponseDetail<String> wpResponseResponseDetail) {
                        // Success needs a non-null status that equals SERVICE_RESPONSE_STATUS,
                        // ignoring case. A null status counts as a failure.
                        if (wpResponseResponseDetail.getStatus() != null &&
                                wpResponseResponseDetail.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            ToastUtils.shortToast(StringConstants.UPLOAD_SUCCESS_MSG);
                            // The notification is addressed to userID with the month and year of
                            // the local DateModel.
                            new FCMSendNotification("Today's work plan is revised by your supervisor.",
                                    "Work Plan Revised",userID,dateModel.getMonth(),dateModel.getYear(),false);
                            // With only the plan fragment on the back stack, this finishes the
                            // activity after a successful upload.
                            onBackPressed();
                        } else {
                            ToastUtils.shortToast(StringConstants.UPLOAD_FAIL_MSG);
                        }
                    }
                }));
    }

    @Override
    public void getWP(WPResponse wpResponse) {
        // One map per shift, each keyed by doctor ID and holding that doctor's plan entries.
        HashMap<String, List<WPModel>> mDoctorMap = new HashMap<>();
        HashMap<String, List<WPModel>> eDoctorMap = new HashMap<>();
        WPModelList wpModelList = new WPModelList();

        // Only shifts "m" and "e" are used, ignoring case. A doctor listed twice in the same shift
        // just overwrites the key with an equal list, because getWPModelByID depends only on the
        // ID and the shift.
        for (GetDVR dvr : wpResponse.getDvrList()) {
            if (dvr.getShift().equalsIgnoreCase("m")) {
                for (GetDVRDoctor doctor : dvr.getDvrDoctorList()) {
                    mDoctorMap.put(doctor.getDoctorID(), getWPModelByID(wpResponse, doctor.getDoctorID(), "m"));
                }
            }
            if (dvr.getShift().equalsIgnoreCase("e")) {
                for (GetDVRDoctor doctor : dvr.getDvrDoctorList()) {
                    eDoctorMap.put(doctor.getDoctorID(), getWPModelByID(wpResponse, doctor.getDoctorID(), "e"));
                }
            }

        }
        // The maps must be stored in the singleton before the fragment is created, because that is
        // where WPFragment gets them.
        WPModelMap wpModelMap = WPModelMap.getInstance();
        wpModelMap.seteDoctorMap(eDoctorMap);
        wpModelMap.setmDoctorMap(mDoctorMap);
        WPFragment fragment = WPFragment.newInstance(userID, marketCode, name);
        // replace plus addToBackStack leaves the back stack count at 1, which onBackPressed treats
        // as the last screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.WPContainer, fragment).addToBackStack("work_plan").commit();
    }

    @Override
    public void onError() {
        // A failed fetch shows a dialog whose OK leaves the screen.
        setFinishDialog("Synced Failed!!");
    }

    /**
     * Scans every plan entry and keeps those whose doctor ID and shift match, ignoring case. For
     * example, doctor D1 with two "m" entries yields two WPModels. Integer.parseInt throws
     * NumberFormatException on a non-numeric quantity.
     */
    public List<WPModel> getWPModelByID(WPResponse response, String doctorId, String shiftName) {
        List<WPModel> wpModelList = new ArrayList<>();
        for (WPForGet wpForGet : response.getWpForGetList()) {
            if (wpForGet.getDoctorID().equalsIgnoreCase(doctorId) && wpForGet.getShiftName().equalsIgnoreCase(shiftName)) {
                WPModel wpModel = new WPModel();
                wpModel.setDoctorID(wpForGet.getDoctorID());
                wpModel.setShift(wpForGet.getShiftName());
                wpModel.setCount(Integer.parseInt(wpForGet.getQuantity()));
                wpModel.setProductID(wpForGet.getProductCode());
                wpModel.setProductName(wpForGet.getProductName());
                wpModel.setFlag(wpForGet.getItemType());
                wpModel.setInstituteCode(wpForGet.getInstiCode());
                wpModelList.add(wpModel);
            }
        }
        return wpModelList;
    }
}
