/*
 * Shows stock items handed in by the launching intent, lets the user adjust each item's counted
 * balance, and sends single adjustments or the whole list to the server. onCreate reads the "data"
 * bundle, getPhysicalStock turns each PSCSelected into a PhysicalStock, and setAdapter binds them
 * to the RecyclerView with plus, minus, update and row-click handlers. The update button goes
 * through displayConfirmationPopup to cal, which posts a loss or gain entry through
 * RequestServices, and the reply reaches getPromoItem. A row tap fetches execution details with
 * getDoctors, and the upload button asks for confirmation before uploadToServer posts every row.
 * All Rx requests share one CompositeDisposable, which onDestroy disposes.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.fcm.FCMSendNotification;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.PhysicalStock;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.reports.models.iwd.ItemExecuteModel;
import com.jalroza.edcr.tm.modules.reports.models.iwd.StatementDialogFragment;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the promo-item listener interface so that getPromoItem can receive the reply to the
 * request that cal starts, since cal passes this activity to setPostPromotionalItem.
 */
public class PSCUploadActivity extends AppCompatActivity implements CallBackListener.PromoItemListenerChange {
    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;
    /**
     * Read once in onCreate to fetch the first stored UserModel.
     */
    @Inject
    Realm r;
    @Inject
    App app;
    private Bundle bundle;
    @BindView(R.id.llNoPsc)
    LinearLayout llNoPsc;
    @BindView(R.id.pscRecycler)
    RecyclerView pscRecycler;
    @BindView(R.id.etComments)
    EditText etComments;
    /** Holds every request of this screen; disposed in onDestroy. */
    final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Stays null when the incoming list is empty, and setAdapter then returns before attaching any
     * handlers.
     */
    FastItemAdapter<PhysicalStock> fastItemAdapter;
    PhysicalStock newPhysicalStock;
    /**
     * Replaced in onCreate by the bundle's list. uploadToServer uses its size as the row count, so
     * it must match the adapter's item count.
     */
    List<PSCSelected> pscSelectedList = new ArrayList<>();
    /**
     * userID holds the bundle's marketCode value. It is sent as MPGroup and as the user key of the
     * item and update requests.
     */
    String userID, name, marketName;
    /**
     * Shared between cal and getPromoItem, so it always holds the case of the most recent update.
     */
    private Point point;
    private int pos=0;
    UserModel userModel;
    /**
     * Today's date, set at the end of onCreate. getDoctors, cal and getPromoItem take the year and
     * month from it.
     */
    private DateModel dateModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psc_upload);
        ButterKnife.bind(this);
        // Dependencies must be injected before r is read a few lines below, or the query would run
        // on a null field.
        App.getComponent().inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // findFirst returns the first stored user, and uploadToServer later reads its location
        // code.
        userModel = r.where(UserModel.class).findFirst();
        bundle = getIntent().getBundleExtra("data");

        // Without a non-empty bundle there is nothing to show, so the screen closes.
        if (bundle != null && !bundle.isEmpty()) {
            userID = bundle.getString("marketCode");
            name = bundle.getString("name");
            marketName = bundle.getString("marketName");
            // Unchecked cast of the Serializable value, so the caller must store a List of
            // PSCSelected under "SELECTED".
            pscSelectedList = (List<PSCSelected>) bundle.getSerializable("SELECTED");
            getSupportActionBar().setTitle("PSC of " + marketName);
                getPhysicalStock();
        } else {
            finish();
        }

        // Set after getPhysicalStock, which does not use it. Every reader of this field runs
        // later, on user action.
        dateModel = DCRUtils.getToday();

    }


    @Override
    protected void onDestroy() {
        // Disposing cancels requests still running, so their callbacks do not touch a finished
        // activity.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.psc_add_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        // The add action also just closes this screen.
        if (id == R.id.action_add) {
            finish();
        }
        // Returns true for every item, so no selection falls through to the default handling.
        return true;
    }

    /**
     * Copies each selected entry field by field into a new PhysicalStock, adds the market code as
     * group and an empty remark, and then shows the result. An empty list leaves the recycler
     * without an adapter.
     */
    public void getPhysicalStock() {
        List<PhysicalStock> tempList = new ArrayList<>();
        for (PSCSelected pscSelected : pscSelectedList) {
            PhysicalStock physicalStock = new PhysicalStock();
            physicalStock.setActualBalance(pscSelected.getActualBalance());
            physicalStock.setPackSize(pscSelected.getPackSize());
            physicalStock.setBalance(pscSelected.getBalance());
            physicalStock.setProductCode(pscSelected.getProductCode());
            physicalStock.setProductName(pscSelected.getProductName());
            physicalStock.setItemFor(pscSelected.getItemFor());
            physicalStock.setItemType(pscSelected.getItemType());
            physicalStock.setExecuteQty(pscSelected.getExecuteQty());
            physicalStock.setGivenQty(pscSelected.getGivenQty());
            physicalStock.setRestQty(pscSelected.getRestQty());
            physicalStock.setTotalQty(pscSelected.getTotalQty());
            physicalStock.setMpGroup(userID);
            physicalStock.setRemarks("");

            tempList.add(physicalStock);
        }

        setAdapter(tempList);
    }

    /**
     * Builds the adapter only for a non-empty list. Afterwards it attaches one ClickEventHook for
     * each button found in a PhysicalStock.ViewHolder, plus a row click listener.
     */
    public void setAdapter(List<PhysicalStock> tempList) {
        if (tempList != null && tempList.size() > 0) {
            fastItemAdapter = new FastItemAdapter<>();
            fastItemAdapter.add(tempList);
            fastItemAdapter.withSelectable(false);
            fastItemAdapter.setHasStableIds(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            pscRecycler.setLayoutManager(linearLayoutManager);
            pscRecycler.setAdapter(fastItemAdapter);
        }

        // If the first call gets an empty list, there is no adapter to attach handlers to.
        if (fastItemAdapter == null) {
            return;
        }

        // Plus button: parses the counted balance as an int, adds one and stores it back as text,
        // so "7" becomes "8". A non-numeric balance throws NumberFormatException.
        fastItemAdapter.withItemEvent(new ClickEventHook<PhysicalStock>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof PhysicalStock.ViewHolder) {
                    return ((PhysicalStock.ViewHolder) viewHolder).ivPlus;
                }
                return null;
            }

            @Override
            public void onClick(@NonNull View v, int position, @NonNull FastAdapter<PhysicalStock> fastAdapter, @NonNull PhysicalStock item) {
                int val = Integer.parseInt(item.getActualBalance());
                val = val + 1;
                item.setActualBalance("" + val);
                // Redraws all rows so that the new number appears.
                fastAdapter.notifyDataSetChanged();
            }
        });

        // Update button: opens the remarks dialog for this row.
        fastItemAdapter.withItemEvent(new ClickEventHook<PhysicalStock>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof PhysicalStock.ViewHolder) {
                    return ((PhysicalStock.ViewHolder) viewHolder).btnUpdateBal;
                }
                return null;
            }

            @Override
            public void onClick(@NonNull View v, int position, @NonNull FastAdapter<PhysicalStock> fastAdapter, @NonNull PhysicalStock item) {
                displayConfirmationPopup(position, item);
            }
        });

        // Minus button: the check keeps the balance at zero or above, so a tap at "0" changes
        // nothing.
        fastItemAdapter.withItemEvent(new ClickEventHook<PhysicalStock>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof PhysicalStock.ViewHolder) {
                    return ((PhysicalStock.ViewHolder) viewHolder).ivMinus;
                }
                return null;
            }

            @Override
            public void onClick(@NonNull View v, int position, @NonNull FastAdapter<PhysicalStock> fastAdapter, @NonNull PhysicalStock item) {
                int val = Integer.parseInt(item.getActualBalance());
                if (val > 0) {
                    val = val - 1;
                    item.setActualBalance("" + val);
                    fastAdapter.notifyDataSetChanged();
                }
            }
        });

        // Tapping the row itself loads that product's execution data, but only when a network is
        // available.
        fastItemAdapter.withOnClickListener(new FastAdapter.OnClickListener<PhysicalStock>() {
            @Override
            public boolean onClick(@Nullable View v, @NonNull IAdapter<PhysicalStock> adapter, @NonNull PhysicalStock item, int position) {
                if (ConnectionUtils.isNetworkConnected(PSCUploadActivity.this)) {
                    getDoctors(item.getProductCode(), item.getProductName());
                } else {
                    ToastUtils.shortToast(StringConstants.INTERNET_CONNECTION);
                }
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
    }

    /**
     * Requests execution data for one product for the current market, year and month. A loading
     * dialog stays up until the call completes or fails.
     */
    private void getDoctors(String pCode, String pName) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(this, "Please Wait...");
        loadingDialog.show();

        // The request runs on an io thread and the results arrive on the main thread, which the
        // dialog and toasts need.
        mCompositeDisposable.add(apiServices.getItemExecute(userID
                , String.valueOf(dateModel.getYear())
                , DateTimeUtils.getMonthNumber(dateModel.getMonth())
                , pCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<ItemExecuteModel>>() {
                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Data not found");
                    }

                    @Override
                    public void onNext(ResponseDetail<ItemExecuteModel> data) {
                        // A dialog appears only when the status equals "True" ignoring case and
                        // the list has at least one entry. Any other reply shows a no-data toast.
                        if (data.getStatus() != null && data.getStatus().equalsIgnoreCase("True") &&
                                data.getDataModelList() != null && data.getDataModelList().size() > 0) {
                            try {
                                StatementDialogFragment dialogFragment = StatementDialogFragment
                                        .newInstance(pName, "IWD", data.getDataModelList());

                                dialogFragment.show(getSupportFragmentManager(), "dialog");

                            } catch (Exception e) {
                                // A failure to show the dialog is logged and reported.
                                Log.e("PSCUploadActivity", "Unable to show statement dialog", e);
                                ToastUtils.shortToast("Unable to show statement");
                            }
                        } else {
                            ToastUtils.shortToast(StringConstants.NO_DATA_FOUND_MSG);
                        }
                    }
                })
        );
    }

    /**
     * Bound to the upload button. It asks before uploading and refuses when there is no network.
     */
    @OnClick(R.id.btnUpload)
    public void onViewClicked() {
        if (ConnectionUtils.isNetworkConnected(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Do you want to upload stock check of " + name + " to server?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    uploadToServer();

                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            ToastUtils.longToast("No Internet!!");
        }
    }

    /**
     * Builds one JSON entry per row with the product code, the market code, the stored balance as
     * LogicalQty, the counted balance as PhysicalQty and the shared comment. It wraps the entries
     * under DetailList and posts them.
     */
    public void uploadToServer() {
        // Takes a fresh value for today instead of using the field.
        DateModel dateModel = DCRUtils.getToday();
        // An empty comment box yields an empty string for every entry's Remarks.
        String comments = !TextUtils.isEmpty(etComments.getText().toString()) ? etComments.getText().toString() : "";
        JSONArray jsonArray = new JSONArray();
        PhysicalStock item;
        // Index i walks adapter positions, so pscSelectedList's size must equal the adapter's item
        // count.
        for (int i = 0; i < pscSelectedList.size(); i++) {
            try {
                item = fastItemAdapter.getAdapterItem(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ProductCode", item.getProductCode());
                jsonObject.put("MPGroup", userID);
                jsonObject.put("LogicalQty", item.getBalance());
                jsonObject.put("PhysicalQty", item.getActualBalance());
                jsonObject.put("Remarks", comments);

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject params = new JSONObject();
        try {
            params.put("DetailList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LoadingDialog loadingDialog = LoadingDialog.newInstance(this, "Please Wait...");
        loadingDialog.show();

        Log.d("UPLOAD PSC", "uploadToServer: " + params.toString());
        // The post uses the stored user's location code rather than the market code, together with
        // this year and month, and sends the JSON body as a string.
        mCompositeDisposable.add(apiServices.postPhysicalStock(userModel.getLocCode(),
                String.valueOf(dateModel.getYear()),
                DateTimeUtils.getMonthNumber(dateModel.getMonth()),
                params.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.shortToast(StringConstants.SERVER_ERROR_MSG);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResponseDetail<String> responseDetail) {
                        // Success is decided by comparing the status with the service constant,
                        // ignoring case.
                        if (responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            ToastUtils.shortToast(StringConstants.UPLOAD_SUCCESS_MSG);
                            FCMSendNotification fcmSendNotification = new FCMSendNotification("Physical stock checking of " + marketName + " is uploaded.", "Physical Stock Check", "RSM", dateModel.getMonth(), dateModel.getYear(), false);
                            // The screen closes first. After that, the static listener on
                            // PSCSampleActivity is told about the upload so that it can react.
                            // It is null once that screen has been destroyed.
                            finish();
                            if (PSCSampleActivity.pscUploadListener != null) {
                                PSCSampleActivity.pscUploadListener.onUploadPSC();
                            }
                        } else {
                            ToastUtils.shortToast(StringConstants.UPLOAD_FAIL_MSG);
                        }
                    }
                }));
    }

    /**
     * Shows the remarks dialog for one row. Yes passes the row's stored and counted balances to
     * cal, but only once a remark has been typed.
     */
    public void displayConfirmationPopup(int position, PhysicalStock physicalStocks) {
        // The buttons get null listeners here, and the real handlers are set in onShow, once the
        // buttons exist. Replacing the default handling keeps the dialog open when remarks are
        // empty.
        final AlertDialog dialog = new AlertDialog.Builder(PSCUploadActivity.this)
                .setPositiveButton("YES", null)
                .setNegativeButton("NO", null)
                .create();
        dialog.setTitle("Update Promotional Item");
        dialog.setMessage("Updating Product Name: " + physicalStocks.getProductName() + " And Balance will be: " + physicalStocks.getActualBalance());
        View view = LayoutInflater.from(this).inflate(R.layout.psc_dialog_layout, null);
        final EditText input = view.findViewById(R.id.etRemarks);
        input.setHint("Enter Remarks (Mandatory)");
        dialog.setView(view);
        dialog.setIcon(R.drawable.ic_product);
        // Back presses and outside taps cannot close the dialog, so only its two buttons can.
        dialog.setCancelable(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button btnLeft = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                btnLeft.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        String remarks = input.getText().toString();
                        if (!TextUtils.isEmpty(remarks)) {
                            // Both balances are parsed as ints. For example, balance "10" and
                            // counted "7" reach cal as 10 and 7.
                            cal(Integer.parseInt(physicalStocks.getBalance()),
                                    Integer.parseInt(physicalStocks.getActualBalance()), position, physicalStocks, remarks);
                            dialogInterface.dismiss();

                        } else
                            Toast.makeText(getApplicationContext(), "Please Enter remarks", Toast.LENGTH_SHORT).show();
                    }
                });

                Button btnRight = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_NEGATIVE);
                btnRight.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialogInterface.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    /*
    point.x: 0 = gain, 1 = loss, 2 = nothing left (loss), 3 = gain
    point.y: absolute difference between logical and actual balance
     */
    public void cal(int logical, int actual, int pos, PhysicalStock physicalStock, String remarks) {
        // Classifies the gap between the stored and counted balance and saves the case in point
        // and the row in pos. It then posts one ItemList entry whose LossQty or GainQty carries
        // the difference.
        newPhysicalStock = physicalStock;
        point = new Point();
        this.pos = pos;
        try {
            // A zero count is checked first, so it takes priority over the loss case: logical 10
            // and actual 0 give x 2 and y 10.
            if (actual == 0) {
                int x = Math.abs(logical - actual);
                point.x = 2;
                point.y = x;
            } else if (logical > actual) {
                int x = Math.abs(logical - actual);
                point.x = 1;
                point.y = x;
            } else {
                int x = Math.abs(logical - actual);
                point.x = 0;
                point.y = x;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            JSONObject object = new JSONObject();
            object.put("ProductCode", physicalStock.getProductCode());
            object.put("Remarks", remarks);

            // Cases 1 and 2 report a loss, cases 0 and 3 a gain, and the other quantity is sent as
            // 0.
            if (point.x == 1) {
                object.put("LossQty", point.y);
                object.put("GainQty", 0);
            } else if (point.x == 0) {
                object.put("LossQty", 0);
                object.put("GainQty", point.y);
            } else if (point.x == 2) {
                object.put("LossQty", point.y);
                object.put("GainQty", 0);
            } else if (point.x == 3) {
                object.put("LossQty", 0);
                object.put("GainQty", point.y);
            }
            jsonArray.put(object);
            jsonObject.put("ItemList", jsonArray);

            Log.d("PISampleFragment", "setPromoItem: " + jsonObject.toString());
            // Posts for the market code with this activity's year and month. The activity is
            // passed for both trailing arguments.
            requestServices.setPostPromotionalItem(userID, String.valueOf(dateModel.getYear()),
                    DateTimeUtils.getMonthNumber(dateModel.getMonth()), jsonObject.toString(), this, this, apiServices);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getPromoItem(ResponseDetail<String> responseDetail) {
        // A status of "TRUE", in any case, redraws the list, shows a success toast and builds a
        // notification addressed to the market code. Any other status shows a failure toast.
        if (responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase("TRUE")) {
            if (fastItemAdapter != null) {
                if (point.x == 2) {
                } else if (point.x == 1) {

                } else if (point.x == 0) {

                } else {
                }
                // Redraws every row. The plus and minus taps have already changed the counts in
                // the items themselves.
                fastItemAdapter.notifyAdapterDataSetChanged();

                ToastUtils.shortToast("Update Successful");
                FCMSendNotification fcmSendNotification = new FCMSendNotification("Promotional items are updated by your supervisor, please sync now.",
                        "Promotional Item", userID, dateModel.getMonth(), dateModel.getYear(), false);


            }
        } else {
            ToastUtils.shortToast("Operation Failed.");
        }
    }
}
