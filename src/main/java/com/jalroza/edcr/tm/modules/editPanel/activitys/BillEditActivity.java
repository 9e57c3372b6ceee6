/*
 * A screen where a supervisor reviews one colleague's bill for a single day. It loads the rates
 * and the saved bill from the server and recomputes the DA and TA amounts on every input change.
 * It then either approves the bill as it is or sends the edited values. The data path runs:
 * onCreate reads the intent extras and calls getBill. getBill's onNext stores the rates and calls
 * setBill to snapshot the loaded bill into mainBill, then setInitialUI to fill and wire the
 * widgets, then updateBill to compute editedBill. isEditedBySuper compares the two bills to decide
 * whether Approve or Edit is shown. After either server request reports back, a notification is
 * posted and the screen closes.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.bill.model.BillEditDA;
import com.jalroza.edcr.tm.modules.bill.model.BillEditMaster;
import com.jalroza.edcr.tm.modules.bill.model.BillEditResponse;
import com.jalroza.edcr.tm.modules.bill.model.BillEditTA;
import com.jalroza.edcr.tm.modules.bill.model.TempEditBill;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passing this as the BillApproveListener to requestServices is how approveBill and editBill
 * receive their results, through getBillApproveListener and getBillEditAndApproveListener.
 */
public class BillEditActivity extends AppCompatActivity implements CallBackListener.BillApproveListener {

    @BindView(R.id.etDistance)
    EditText etDistance;
    @BindView(R.id.cbIsHoliday)
    CheckBox cbIsHoliday;
    /**
     * Filled by the Dagger component in onCreate; editBill and approveBill need it.
     */
    @Inject
    RequestServices requestServices;
    @BindView(R.id.txtFixedTAAmount)
    TextView txtFixedTAAmount;
    @BindView(R.id.txtTAAmountMileage)
    TextView txtTAAmountMileage;
    @BindView(R.id.txtTotalBill)
    TextView txtTotalBill;
    @BindView(R.id.spMorningNDA)
    AppCompatSpinner spMorningNDA;
    @BindView(R.id.spEveningNDA)
    AppCompatSpinner spEveningNDA;
    @BindView(R.id.txtMorningPlaces)
    TextView txtMorningPlaces;
    @BindView(R.id.txtEveningPlaces)
    TextView txtEveningPlaces;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.rgMileage)
    RadioGroup rgMileage;
    @BindView(R.id.rbMcCity)
    RadioButton rbMcCity;
    @BindView(R.id.rbMileage)
    RadioButton rbMileage;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnApprove)
    Button btnApprove;
    @BindView(R.id.txtMorningDA)
    TextView txtMorningDA;
    @BindView(R.id.txtEveningDA)
    TextView txtEveningDA;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.txtRemark)
    TextView txtRemark;
    /**
     * Filled by the same inject call; used for the bill fetch and the notification post.
     */
    @Inject
    APIServices apiServices;

    // compositeDisposable
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    // Variables
    private String date;
    /**
     * Identity and context values copied from the "data" bundle in onCreate; userID, targetDeg and
     * superID are sent with every request.
     */
    private String userID;
    private String name;
    private String marketCode;
    private String targetDeg;

    // array
    String[] strDateArr;

    private String superLoc;
    private String superID;
    private String empID;
    String colleagueRemark;
    String remarks;
    /**
     * Built once by setBill from the loaded values; it is the baseline for change detection and
     * holds the master id used by editBill.
     */
    private TempEditBill mainBill = new TempEditBill();
    /**
     * Rebuilt by every updateBill call from the current widget state.
     */
    private TempEditBill editedBill = new TempEditBill();
    private boolean isSuper, isChangedBySuper;

    /**
     * DA short names for each half of the day, used as keys into daMap. They are "NA" when that
     * half's place is leave.
     */
    String eveningDA;
    String morningDA;
    String mPlaces = "";
    String ePlaces = "";
    double mDAmount;
    double eDAmount;
    boolean isHoliday;
    boolean isMileage;
    double distance;
    /**
     * Only updateBill and setBill lower this, to 0.5 or 0. The spinner listeners reset it to 1
     * before recomputing, so a new selection can raise it back.
     */
    double workFactor = 1;
    /**
     * 1.5 on a holiday, otherwise 1; it scales both DA amounts but not TA.
     */
    double holidayFactor = 1;
    /**
     * Only one of these is non-zero after a computation with a non-zero work factor; the other is
     * cleared.
     */
    double mcAmount = 0, milageAmount = 0;

    // Loaded Values
    double fuelPrice, mileageLimit;

    double mileageRate;
    double regionRate;

    /**
     * daShortName keeps the server order for both spinners. daMap maps each short name to its
     * rate. A repeated name appears twice in the list, but the map keeps the last rate.
     */
    List<String> daShortName = new ArrayList<>();
    Map<String, Double> daMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_edit);

        // Injection comes before getBill so apiServices is set when the request is built.
        App.getComponent().inject(this);

        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Bill Edit");

        Bundle extra = getIntent().getBundleExtra("data");

        if (extra != null && !extra.isEmpty()) {

            userID = extra.getString("userID");
            targetDeg = extra.getString("deg");
            name = extra.getString("name");
            superID = extra.getString("superID");
            superLoc = extra.getString("superLOC");
            empID = extra.getString("empID");
            marketCode = extra.getString("marketCode");
            date = extra.getString("date");
            // Split here so approveBill and postNotification can index it later.
            strDateArr = date.split("-");
            isSuper = extra.getBoolean("isSuper");

            txtTitle.setText("Bill for " + name + " on " + date);
            // Without a connection the screen closes at once instead of waiting on a request.
            if (ConnectionUtils.isNetworkConnected(this)) {
                getBill();
            } else {
                ToastUtils.longToast(getString(R.string.internet_not_available));
                onBackPressed();
            }

        } else {
            ToastUtils.longToast(getString(R.string.input_failed_message));
            onBackPressed();
        }

    }

    public void getBill() {

        // The dialog is dismissed in both onComplete and onError, so it closes whether the fetch
        // succeeds or fails.
        LoadingDialog loadingDialog = LoadingDialog.newInstance(this,
                "Please wait...");
        loadingDialog.show();

        // Work runs on the io scheduler and results come back on the main thread, so onNext can
        // touch views. Adding the subscription to compositeDisposable lets onDestroy cancel it.
        compositeDisposable.add(apiServices.getBillForEdit(userID, marketCode, targetDeg, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BillEditResponse>() {
                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch closes the screen, since nothing can be edited without
                        // the loaded rates.
                        ToastUtils.longToast("Error occured during bill fetch!!");
                        loadingDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onNext(BillEditResponse billEditResponse) {

                        // If the status doesn't match, nothing is filled in; onComplete still
                        // dismisses the dialog and the screen stays open but empty.
                        if (billEditResponse.getStatus() != null &&
                                billEditResponse.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {

                            if (billEditResponse.getTaList() != null && billEditResponse.getTaList().size() > 0) {

                                BillEditTA taData = billEditResponse.getTaList().get(0);
                                fuelPrice = taData.getFuelPrice();
                                mileageLimit = taData.getMileageLimit();
                                mileageRate = taData.getMileageRate();
                                regionRate = taData.getRegionRate();

                            }

                            if (billEditResponse.getDaList() != null && billEditResponse.getDaList().size() > 0) {

                                // Both collections are replaced, not appended to, so a repeated
                                // fetch would not duplicate spinner items.
                                daShortName = new ArrayList<>();
                                daMap = new HashMap<>();

                                for (BillEditDA data : billEditResponse.getDaList()) {
                                    daShortName.add(data.getnDA());
                                    daMap.put(data.getnDA(), data.getRate());
                                }

                            }

                            if (billEditResponse.getMasterList() != null && billEditResponse.getMasterList().size() > 0) {

                                // Only the first master entry is used.
                                BillEditMaster masterData = billEditResponse.getMasterList().get(0);
                                colleagueRemark = masterData.getRemarks();
                                remarks = masterData.getSuperRemarks();
                                mPlaces = masterData.getmPlace();
                                ePlaces = masterData.getePlace();
                                // Any value other than "no", in any case, counts as a holiday.
                                if (masterData.getIsHoliday().equalsIgnoreCase("no")) {
                                    isHoliday = false;
                                } else {
                                    isHoliday = true;
                                }

                                // The stored DA pair is "morning, evening" joined by comma-space;
                                // for "A, B" the morning gets "A" and the evening "B". The same
                                // format is rebuilt in editBill.
                                String[] nDa = masterData.getnDA().split(", ");
                                // A leave place forces "NA" no matter what the stored pair says.
                                // This is also why a non-leave evening needs a second element in
                                // nDa.
                                if (masterData.getmPlace().equalsIgnoreCase("leave")) {
                                    morningDA = "NA";
                                } else {
                                    morningDA = nDa[0];
                                }

                                if (masterData.getePlace().equalsIgnoreCase("leave")) {
                                    eveningDA = "NA";
                                } else {
                                    eveningDA = nDa[1];
                                }

                                distance = masterData.getDistance();

                                // A distance of exactly 1 is read as the MC option, the value
                                // updateBill sends for MC. Any other value, including 0, is read
                                // as mileage.
                                if (distance == 1) {
                                    isMileage = false;
                                } else {
                                    isMileage = true;
                                }
                                // The order matters. setBill must snapshot mainBill before
                                // updateBill fills editedBill, or isEditedBySuper would compare
                                // against empty values. setInitialUI must put the distance into
                                // etDistance before updateBill reads it.
                                setBill(masterData.getMasterId());
                                setInitialUI();
                                updateBill();
                            }
                        }
                    }
                })
        );

    }

    public void setInitialUI() {

        cbIsHoliday.setChecked(isHoliday);
        // This text is set before the TextWatcher is added below, so it does not trigger an extra
        // recompute.
        etDistance.setText(String.valueOf(distance));

        txtMorningPlaces.setText(mPlaces);
        txtEveningPlaces.setText(ePlaces);
        if (!TextUtils.isEmpty(remarks)) {
            etRemarks.setText(remarks);
        }

        // For an RSM target the mileage option can't be chosen; a bill loaded as mileage still
        // shows it checked.
        if (targetDeg.equalsIgnoreCase("RSM")) {
            rbMileage.setEnabled(false);
        } else {
            rbMileage.setEnabled(true);
        }

        // The radio buttons are checked here before their listeners are attached, so this does not
        // call updateBill.
        if (isMileage) {
            rbMileage.setChecked(true);
        } else {
            rbMcCity.setChecked(true);
        }

        spMorningNDA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Resetting to 1 first lets updateBill lower it again only if a half is still
                // "NA"; without this, choosing a real DA after "NA" would keep the 0.5 factor.
                workFactor = 1;
                morningDA = adapterView.getSelectedItem().toString();
                updateBill();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spEveningNDA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                workFactor = 1;
                eveningDA = adapterView.getSelectedItem().toString();
                updateBill();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Both adapters wrap the same daShortName list, so both spinners offer the same choices.
        ArrayAdapter morningAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, daShortName);
        ArrayAdapter eveningAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, daShortName);

        spEveningNDA.setAdapter(eveningAdapter);
        eveningAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spMorningNDA.setAdapter(morningAdapter);
        morningAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Each spinner starts at the index of its loaded DA name, so the first selection callback
        // reproduces the loaded values.
        spEveningNDA.setSelection(daShortName.indexOf(eveningDA));
        spMorningNDA.setSelection(daShortName.indexOf(morningDA));

        cbIsHoliday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    isHoliday = true;
                } else {
                    isHoliday = false;
                }
                updateBill();
            }
        });

        // Only the checked event acts. Switching options fires unchecked on one button and checked
        // on the other, and this keeps the switch to a single recompute.
        rbMcCity.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b) {
                isMileage = false;
                updateBill();
            }
        });

        rbMileage.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b) {
                isMileage = true;
                updateBill();
            }
        });

        etDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A leading '.' replaces the whole text with "0.". That setText re-enters this
                // watcher, but the new text starts with '0', so it does not loop.
                if (!TextUtils.isEmpty(s)) {
                    if (s.charAt(0) == '.') {
                        etDistance.setText("0.");
                    }
                }
                updateBill();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Recomputes every amount from the current fields and widgets, stores them in editedBill, and
     * refreshes the labels and which action button is visible. setBill mirrors these rules for
     * mainBill and must stay in step with them. If the two differ, an untouched bill would be
     * treated as edited.
     */
    public void updateBill() {

        //Set holiday factor
        if (isHoliday) {
            holidayFactor = 1.5;
        } else {
            holidayFactor = 1;
        }
        // Set Morning and Evening DA
        double totalBill = 0;

        // Both DA names must be keys of daMap, including "NA" when a half is leave. A missing key
        // gives null, which fails when unboxed. For example, a rate of 200 on a holiday gives 200
        // × 1.5 = 300.
        mDAmount = daMap.get(morningDA) * holidayFactor;
        totalBill += mDAmount;
        eDAmount = daMap.get(eveningDA) * holidayFactor;
        totalBill += eDAmount;

        //Calculate work factor
        if (morningDA.equalsIgnoreCase("na") || eveningDA.equalsIgnoreCase("na")) {
            workFactor = 0.5;
        }

        // Checked after the one-sided test, so both halves being "NA" overrides 0.5 with 0.
        if (morningDA.equalsIgnoreCase("na") && eveningDA.equalsIgnoreCase("na")) {
            workFactor = 0;
        }

        // Check for mileage
        if (isMileage) {
            // mileage chosen
            etDistance.setVisibility(View.VISIBLE);
            mcAmount = 0;

            double dist;

            if (TextUtils.isEmpty(etDistance.getText().toString())) {
                dist = 0;
            } else {
                // Distance is rounded to a whole number before use; "12.6" becomes 13.
                dist = Math.round(Double.parseDouble(etDistance.getText().toString()));
            }

            // Stored so the rounded distance is what gets compared and sent.
            distance = dist;

            if (workFactor == 0) {
                milageAmount = 0;
            } else {
                // The mileage TA is not scaled by the work factor; only a factor of 0 removes it.
                // For example, distance 13, mileageRate 0.1 and fuelPrice 100 give round(130) =
                // 130.
                milageAmount = Math.round(dist * mileageRate * fuelPrice);
                totalBill += milageAmount;
            }

        } else {
            // MC chosen
            etDistance.setVisibility(View.INVISIBLE);
            // Storing 1 keeps editedBill and the TA request consistent with how getBill reads a
            // distance of 1.
            distance = 1;

            if (workFactor == 0) {
                mcAmount = 0;
            } else {
                // For example, a half day (0.5) with fuelPrice 100 and regionRate 3 gives
                // round(150) = 150; a full day gives 300.
                mcAmount = Math.round(workFactor * fuelPrice * regionRate);
                milageAmount = 0;
                totalBill += mcAmount;
            }
        }
        editedBill.setTaMileage(milageAmount);
        editedBill.setTaMC(mcAmount);
        editedBill.setMillage(isMileage);
        editedBill.setmNDA(morningDA);
        editedBill.setmDAmount(mDAmount);
        editedBill.setHoliday(isHoliday);
        editedBill.seteNDA(eveningDA);
        editedBill.seteDAmount(eDAmount);
        editedBill.setDistance(distance);
        editedBill.setBillAmount(totalBill);
        // Any difference from the loaded bill swaps Approve for Edit, so an unchanged bill can
        // only be approved as is.
        if (isEditedBySuper()) {
            btnApprove.setVisibility(View.GONE);
            btnEdit.setVisibility(View.VISIBLE);
        } else {
            btnApprove.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.GONE);
        }
        txtEveningDA.setText(String.valueOf(eDAmount));
        txtMorningDA.setText(String.valueOf(mDAmount));
        txtFixedTAAmount.setText(String.valueOf(mcAmount));
        txtTAAmountMileage.setText(String.valueOf(milageAmount));
        txtTotalBill.setText(String.valueOf(totalBill));
        txtRemark.setText(colleagueRemark);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item reports handled; only the home arrow acts.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes any pending fetch or notification, so their callbacks don't run
        // against a destroyed activity.
        compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Applies the same rules as updateBill to the values just loaded, but leaves the widgets
     * alone. It uses the distance exactly as loaded. It also records masterID, which editBill
     * sends back as MasterSL.
     */
    public void setBill(String masterID) {

        //Set holiday factor
        if (isHoliday) {
            holidayFactor = 1.5;
        } else {
            holidayFactor = 1;
        }
        // Set Morning and Evening DA
        double totalBill = 0;

        mDAmount = daMap.get(morningDA) * holidayFactor;
        totalBill += mDAmount;
        eDAmount = daMap.get(eveningDA) * holidayFactor;
        totalBill += eDAmount;

        //Calculate work factor
        if (morningDA.equalsIgnoreCase("na") || eveningDA.equalsIgnoreCase("na")) {
            workFactor = 0.5;
        }

        if (morningDA.equalsIgnoreCase("na") && eveningDA.equalsIgnoreCase("na")) {
            workFactor = 0;
        }

        // Check for mileage
        if (isMileage) {
            // mileage chosen

            mcAmount = 0;

            if (workFactor == 0) {
                milageAmount = 0;
            } else {
                // The mileage amount is computed from the stored distance rather than from
                // etDistance text, because the widgets are not filled yet at this point.
                milageAmount = Math.round(distance * mileageRate * fuelPrice);
                totalBill += milageAmount;
            }

        } else {
            // MC chosen

            if (workFactor == 0) {
                mcAmount = 0;
            } else {
                mcAmount = Math.round(workFactor * fuelPrice * regionRate);
                milageAmount = 0;
                totalBill += mcAmount;
            }
        }
        mainBill.setTaMileage(milageAmount);
        mainBill.setTaMC(mcAmount);
        mainBill.setMillage(isMileage);
        mainBill.setmNDA(morningDA);
        mainBill.setmDAmount(mDAmount);
        mainBill.setHoliday(isHoliday);
        mainBill.seteNDA(eveningDA);
        mainBill.seteDAmount(eDAmount);
        mainBill.setDistance(distance);
        mainBill.setBillAmount(totalBill);
        mainBill.setMasterSl(masterID);
    }

    /**
     * Compares the baseline bill with the edited bill field by field. Doubles must be exactly
     * equal, and DA names are compared without regard to case. The DA amounts and the total are
     * not checked directly because they follow from the names and the holiday flag.
     */
    public boolean isEditedBySuper() {

        if (mainBill.isHoliday() != editedBill.isHoliday()) {
            return true;
        }

        if (mainBill.getDistance() != editedBill.getDistance()) {
            return true;
        }

        if (!mainBill.geteNDA().equalsIgnoreCase(editedBill.geteNDA())) {
            return true;
        }

        if (!mainBill.getmNDA().equalsIgnoreCase(editedBill.getmNDA())) {
            return true;
        }

        if (mainBill.isMillage() != editedBill.isMillage()) {
            return true;
        }

        if (mainBill.getTaMC() != editedBill.getTaMC()) {
            return true;
        }

        if (mainBill.getTaMileage() != editedBill.getTaMileage()) {
            return true;
        }
        return false;
    }

    /**
     * ButterKnife routes all three buttons here; the view id picks the action.
     */
    @OnClick({R.id.btnCancel, R.id.btnApprove, R.id.btnEdit})
    public void onClickBtn(View view) {

        int id = view.getId();
        switch (id) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnApprove:
                approveBill();
                break;
            case R.id.btnEdit:
                editBill();
                break;
        }

    }

    /**
     * Sends the edited bill as two JSON strings: the bill part with the DA amounts and remarks,
     * and the TA part with the distance and TA amount. The result arrives in
     * getBillEditAndApproveListener.
     */
    public void editBill() {

        // The pair is joined in the same "morning, evening" form that getBill splits.
        String strNDA = editedBill.getmNDA() + ", " + editedBill.geteNDA();
        // Only the two DA amounts go here; the TA total is sent separately in the TA object.
        double billAmount = editedBill.geteDAmount() + editedBill.getmDAmount();
        double ta = editedBill.getTaMC() + editedBill.getTaMileage();
        String remarks = "";
        if (!TextUtils.isEmpty(etRemarks.getText().toString())) {
            remarks = etRemarks.getText().toString();
        }

        JSONObject jsonObjectBill = new JSONObject();
        JSONObject jsonObjectTa = new JSONObject();

        try {
            jsonObjectBill.put("MasterSL", mainBill.getMasterSl());
            jsonObjectBill.put("AllowanceNature", strNDA);
            jsonObjectBill.put("Amount", String.valueOf(billAmount));
            jsonObjectBill.put("IsHoliday", (editedBill.isHoliday() ? "Yes" : "No"));
            jsonObjectBill.put("Remarks", remarks);
            // For MC this sends distance 1, the value getBill reads back as MC.
            jsonObjectTa.put("Distance", editedBill.getDistance());
            jsonObjectTa.put("Amount", String.valueOf(ta));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String billJson = jsonObjectBill.toString();
        String taJson = jsonObjectTa.toString();

        requestServices.billEditAndApproveBySuper(userID, targetDeg, superID, billJson,
                taJson, this, this, apiServices);

    }

    /**
     * Approves the bill unchanged, as a one-element DetailList for this user and day. The remarks
     * text is sent as Recommend. The result arrives in getBillApproveListener.
     */
    public void approveBill() {

        // Setting Parent and Child JsonObject
        JSONObject object = new JSONObject();
        JSONArray innerArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LocCode", userID.trim());
            jsonObject.put("DayNumber", strDateArr[0]);
            jsonObject.put("Recommend", etRemarks.getText().toString());
            jsonObject.put("ReviewStatus", "No");
            innerArray.put(jsonObject);
            object.put("DetailList", innerArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The date parts at indexes 2 and 1 are passed separately from the day at index 0.
        requestServices.billApproveBySuper(userID, targetDeg, superID, strDateArr[2], strDateArr[1],
                object.toString(), this, this, apiServices);

    }

    @Override
    public void getBillApproveListener(ResponseDetail<String> responseDetail) {

        // The response contents are not checked; reaching this callback is treated as success.
        ToastUtils.longToast("Bill Approved");
        String title = "Bill Approved";
        String msg = "Bill on " + date + " Approved by " + superID;

        postNotification(msg, title);
    }

    @Override
    public void getBillEditAndApproveListener(ResponseDetail<String> responseDetail) {

        ToastUtils.longToast("Bill Edited and Approved");
        String title = "Bill Edit and Approved";
        String msg = "Bill on " + date + " Edited and Approved by " + superID;

        postNotification(msg, title);
    }

    /**
     * Posts a notification about the outcome and closes the screen once the request ends, whether
     * it succeeds or fails. The same title is passed for two parameters, and the date parts are
     * parsed to integers, which fails on non-numeric parts.
     */
    public void postNotification(String message, String title) {

        LoadingDialog loadingDialog = LoadingDialog.newInstance(this, "Please wait...");
        loadingDialog.show();

        compositeDisposable.add(
                apiServices.postNotification(userID, title, title, message,
                        DateTimeUtils.getMonthNumber(Integer.parseInt(strDateArr[2])),
                        String.valueOf(Integer.parseInt(strDateArr[1])),
                        superLoc)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                            @Override
                            public void onNext(ResponseDetail<String> stringResponseDetail) {

                                // The response is only logged; closing happens in onComplete or
                                // onError.
                                Log.d("TAG", "onNext: " + stringResponseDetail);
                            }

                            @Override
                            public void onError(Throwable e) {

                                loadingDialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onComplete() {

                                loadingDialog.dismiss();
                                finish();
                            }
                        })
        );

    }
}
