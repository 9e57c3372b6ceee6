/*
 * Builds and sends one day's bill for the signed-in user. Picking a date calls setDate, and
 * setDate fetches that day's plan through getBillInfo. setBill copies the plan into fields and
 * views, and setRates takes from Realm the DA and TA rates in effect on that day. updateBill
 * recomputes the amounts whenever the holiday box, the MC/City or mileage choice, or the distance
 * changes. sendBill posts the amounts updateBill computed last. The fields shared by these steps
 * link them, so a date must load before any amount or send makes sense.
 */
package com.jalroza.edcr.tm.modules.bill.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.DANatureModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.TARate;
import com.jalroza.edcr.tm.modules.bill.model.BillEditMaster;
import com.jalroza.edcr.tm.modules.bill.model.BillEditResponse;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.StringUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;
import com.jalroza.edcr.tm.utils.ui.AButton;
import com.jalroza.edcr.tm.utils.ui.ARadioGroup;
import com.jalroza.edcr.tm.utils.ui.ATextView;
import com.jalroza.edcr.tm.utils.ui.AnEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One day's bill of the user: the date is picked (DatePickerFragment), the day's places and nature
 * of DA come from the server (Json/GetMpoTmRsmDAnTABill), the DA and TA amounts from the rates the
 * sync stored (DANatureModel, TARate), and Send posts the bill (Json/PostBillTmRsmBody).
 */
public class DetailsFragment extends Fragment {

    @Inject
    Realm r;
    @Inject
    APIServices apiServices;

    @BindView(R.id.date)
    ATextView date;
    @BindView(R.id.totalBill)
    ATextView totalBill;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.llDA)
    LinearLayout llDA;
    @BindView(R.id.llTA)
    LinearLayout llTA;
    @BindView(R.id.txtMorningPlace)
    ATextView txtMorningPlace;
    @BindView(R.id.llMorningPlace)
    LinearLayout llMorningPlace;
    @BindView(R.id.txtEveningPlace)
    ATextView txtEveningPlace;
    @BindView(R.id.llEveningPlace)
    LinearLayout llEveningPlace;
    @BindView(R.id.txtNDA)
    ATextView txtNDA;
    @BindView(R.id.txtDAAmount)
    ATextView txtDAAmount;
    @BindView(R.id.rgMileage)
    ARadioGroup rgMileage;
    @BindView(R.id.txtFixedTAAmount)
    ATextView txtFixedTAAmount;
    @BindView(R.id.rbMcCity)
    RadioButton rbMcCity;
    @BindView(R.id.rbMileage)
    RadioButton rbMileage;
    @BindView(R.id.etDistance)
    AnEditText etDistance;
    @BindView(R.id.txtTotalTAAmount)
    ATextView txtTotalTAAmount;
    @BindView(R.id.send)
    AButton send;
    @BindView(R.id.cbHolidayWork)
    CheckBox cbHolidayWork;
    @BindView(R.id.txtTAAmountMileage)
    ATextView txtTAAmountMileage;
    @BindView(R.id.etRemarks)
    AnEditText etRemarks;
    @BindView(R.id.txtSupervisorRemark)
    ATextView txtSupervisorRemark;

    CompositeDisposable compositeDisposable = new CompositeDisposable();
    UserModel userModel;

    /**
     * All zero until setDate runs, and getDateText, setRates and sendBill all read them.
     */
    int day, month, year;
    /**
     * The DA nature of each half, or "NA" for a half on leave. morningDA stays null until a plan
     * loads, and updateBill returns early while it is null.
     */
    String morningDA, eveningDA;
    boolean isHoliday, isMileage;
    /**
     * Holds the rounded distance on mileage and 1 on MC/City. sendBill posts it as the TA
     * distance.
     */
    double distance;
    /**
     * Set only by updateBill, and sendBill posts these stored values rather than recomputing them.
     */
    double mDAmount, eDAmount, mcAmount, milageAmount, billAmount;
    /**
     * TA rates in effect on the picked day, set by setRates. They stay 0 when no stored row
     * applies.
     */
    double fuelPrice, mileageRate, regionRate;
    /**
     * Maps each nature short name to its DA rate on the picked day. setRates rebuilds it for every
     * loaded plan.
     */
    Map<String, Double> daMap = new HashMap<>();

    public DetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        // The stored user supplies location, designation, login and name for every request.
        // onCreateView also reads its designation.
        userModel = r.where(UserModel.class).findFirst();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_details, container, false);
        ButterKnife.bind(this, view);
        // Until a date is picked there is nothing to show or send.
        showBill(false);

        // An RSM may not claim mileage.
        rbMileage.setEnabled(!userModel.getDesignation().equalsIgnoreCase("RSM"));
        // Each radio listener acts only when its button becomes checked, so one switch runs
        // updateBill once rather than once for each button.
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
        // Ticking or clearing the box changes the DA factor, so the bill is recomputed either way.
        cbHolidayWork.setOnCheckedChangeListener((compoundButton, b) -> {
            isHoliday = b;
            updateBill();
        });
        // Every edit to the distance recomputes the bill. setBill's own setText on this field also
        // triggers a recompute.
        etDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateBill();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    @OnClick({R.id.date, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date:
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                // setTargetFragment is how the picker finds this fragment to call setDate. The
                // request code 0 is not read.
                datePickerFragment.setTargetFragment(this, 0);
                datePickerFragment.show(getParentFragmentManager(), "datePicker");
                break;
            case R.id.send:
                sendBill();
                break;
        }
    }

    /**
     * Called by DatePickerFragment with the picked day; month is 1-based.
     */
    public void setDate(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
        // The date text is shown before the fetch, so it stays visible even when no plan is found.
        date.setText(getDateText());
        getBillInfo();
    }

    private String getDateText() {
        // Day, month and year joined with hyphens. The same text is shown on screen, named in the
        // no-plan message and sent as the request date.
        return StringUtils.apendZero(day) + "-" + StringUtils.apendZero(month) + "-" + year;
    }

    private void showBill(boolean show) {
        // GONE removes the sections from the layout entirely rather than leaving empty space.
        int visibility = show ? View.VISIBLE : View.GONE;
        llMorningPlace.setVisibility(visibility);
        llEveningPlace.setVisibility(visibility);
        llDA.setVisibility(visibility);
        llTA.setVisibility(visibility);
        send.setVisibility(visibility);
    }

    /**
     * Loads the picked day's places, nature of DA, holiday flag, distance and remarks.
     */
    public void getBillInfo() {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(getContext(), "Please wait...");
        loadingDialog.show();
        // The user's locCode is passed for both location arguments of getBillForEdit, with the
        // designation and the date text.
        compositeDisposable.add(apiServices.getBillForEdit(userModel.getLocCode(), userModel.getLocCode(),
                userModel.getDesignation(), getDateText())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BillEditResponse>() {
                    @Override
                    public void onNext(BillEditResponse response) {
                        // Only the first master row is used, and a successful reply with an empty
                        // list counts as no plan.
                        if (response.getStatus() != null
                                && response.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)
                                && response.getMasterList() != null && response.getMasterList().size() > 0) {
                            setBill(response.getMasterList().get(0));
                        } else {
                            // Hiding the sections also hides Send, so a previous day's figures
                            // cannot be posted under the new date.
                            showBill(false);
                            ToastUtils.longToast("No plan found on " + getDateText());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        showBill(false);
                        ToastUtils.longToast("Error occured during bill fetch!!");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    public void setBill(BillEditMaster masterData) {
        // "morning, evening"; a half on leave has no DA.
        String[] nDa = masterData.getnDA().split(", ");
        morningDA = masterData.getmPlace().equalsIgnoreCase("leave") ? "NA" : nDa[0];
        eveningDA = masterData.getePlace().equalsIgnoreCase("leave") ? "NA" : nDa[nDa.length - 1];
        // Any value other than "no", in any letter case and including an empty one, counts as
        // holiday work.
        isHoliday = !masterData.getIsHoliday().equalsIgnoreCase("no");
        distance = masterData.getDistance();
        // A distance of 1 stands for MC/City.
        isMileage = distance != 1;

        // Rates depend on the picked day, so they are refreshed before the updateBill call at the
        // end uses them.
        setRates();

        txtMorningPlace.setText(masterData.getmPlace());
        txtEveningPlace.setText(masterData.getePlace());
        txtNDA.setText(morningDA + ", " + eveningDA);
        txtSupervisorRemark.setText(masterData.getSuperRemarks());
        etRemarks.setText(masterData.getRemarks());
        // On mileage the distance shows rounded, so 12.6 shows as 13, and on MC/City the field is
        // blanked. This setText already runs updateBill through the watcher.
        etDistance.setText(isMileage ? String.valueOf(Math.round(distance)) : "");
        cbHolidayWork.setChecked(isHoliday);
        // Checking a radio fires its listener, which calls updateBill. The explicit call below
        // covers the case where the button was already checked and no listener fires.
        if (isMileage) {
            rbMileage.setChecked(true);
        } else {
            rbMcCity.setChecked(true);
        }
        showBill(true);
        updateBill();
    }

    /**
     * Takes the DA rate of each nature and the TA rates in effect on the picked day.
     */
    public void setRates() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the time fields so billDate is the start of the day. A rate effective on
        // the bill day itself then compares equal, and it is kept because only dates strictly
        // after are skipped.
        calendar.clear();
        // Calendar months start at 0 while month here starts at 1.
        calendar.set(year, month - 1, day);
        Date billDate = calendar.getTime();

        // Rows that take effect after the day are left out; of the rest the latest one counts.
        daMap = new HashMap<>();
        Map<String, Date> daEffect = new HashMap<>();
        // For example, with rows for nature A at 100 from an earlier date and 120 from a later
        // one, both on or before the bill day, A takes 120. If the later date falls after the day,
        // A takes 100. For two rows with the same effect date, the first one found is kept.
        for (DANatureModel da : r.where(DANatureModel.class).findAll()) {
            Date effect = da.getEffectDate();
            if (effect == null || effect.after(billDate)) {
                continue;
            }
            Date taken = daEffect.get(da.getShortName());
            if (taken == null || effect.after(taken)) {
                daMap.put(da.getShortName(), da.getRate());
                daEffect.put(da.getShortName(), effect);
            }
        }

        // Reset first, so a day before every TA row leaves all three rates at 0 and the TA comes
        // to 0.
        fuelPrice = 0;
        mileageRate = 0;
        regionRate = 0;
        Date taTaken = null;
        // A single TA row, the latest in effect, supplies all three rates together.
        for (TARate ta : r.where(TARate.class).findAll()) {
            Date effect = ta.getEffectDate();
            if (effect == null || effect.after(billDate)) {
                continue;
            }
            if (taTaken == null || effect.after(taTaken)) {
                fuelPrice = ta.getFuelPrice();
                mileageRate = ta.getMileageRate();
                regionRate = ta.getRegionRate();
                taTaken = effect;
            }
        }
    }

    private double daRate(String nature) {
        Double rate = daMap.get(nature);
        // A nature missing from daMap, such as one with no rate in effect yet, yields 0 DA.
        return rate == null ? 0 : rate;
    }

    /**
     * The same reckoning as the supervisor's bill edit: holiday work pays DA × 1.5; MC/City pays
     * workFactor × fuelPrice × regionRate, mileage pays distance × mileageRate × fuelPrice; a day
     * with both halves "NA" pays no TA.
     */
    public void updateBill() {
        // Watcher and radio events can fire before any plan has loaded, and this guard keeps them
        // from computing with no natures.
        if (morningDA == null) {
            return;
        }
        // For example, a holiday with a DA rate of 200 gives 300 per half.
        double holidayFactor = isHoliday ? 1.5 : 1;
        mDAmount = daRate(morningDA) * holidayFactor;
        eDAmount = daRate(eveningDA) * holidayFactor;

        double workFactor = 1;
        // One half "NA" halves the work factor and both halves "NA" make it 0. For example,
        // fuelPrice 100 and regionRate 2 with one half on leave give round(0.5 × 100 × 2) = 100.
        if (morningDA.equalsIgnoreCase("na") || eveningDA.equalsIgnoreCase("na")) {
            workFactor = 0.5;
        }
        if (morningDA.equalsIgnoreCase("na") && eveningDA.equalsIgnoreCase("na")) {
            workFactor = 0;
        }

        mcAmount = 0;
        milageAmount = 0;
        if (isMileage) {
            etDistance.setVisibility(View.VISIBLE);
            String text = etDistance.getText().toString();
            // Empty text or a lone "." counts as 0, and any other text is parsed and rounded, so
            // 12.4 becomes 12. For example, 12 × mileageRate 0.1 × fuelPrice 100 gives 120.
            distance = TextUtils.isEmpty(text) || text.equals(".") ? 0 : Math.round(Double.parseDouble(text));
            if (workFactor != 0) {
                // Mileage is not scaled by workFactor: a half day pays the full distance amount,
                // and only a day with both halves "NA" pays nothing.
                milageAmount = Math.round(distance * mileageRate * fuelPrice);
            }
        } else {
            etDistance.setVisibility(View.INVISIBLE);
            // A distance of 1 marks MC/City in the posted TA, which is how setBill reads it back
            // when the plan reloads.
            distance = 1;
            if (workFactor != 0) {
                mcAmount = Math.round(workFactor * fuelPrice * regionRate);
            }
        }
        // For example, DA of 300 per half plus an MC/City amount of 200 gives 800.0.
        billAmount = mDAmount + eDAmount + mcAmount + milageAmount;

        // String.valueOf on a double always shows a decimal part, so 600 appears as "600.0".
        txtDAAmount.setText(String.valueOf(mDAmount + eDAmount));
        txtFixedTAAmount.setText(String.valueOf(mcAmount));
        txtTAAmountMileage.setText(String.valueOf(milageAmount));
        txtTotalTAAmount.setText(String.valueOf(mcAmount + milageAmount));
        totalBill.setText(String.valueOf(billAmount));
    }

    /**
     * Posts the day's bill: DA {AllowanceNature, Amount, IsHoliday, Remarks} and TA {Distance,
     * Amount} as JSON, the same keys the supervisor's bill edit posts.
     */
    public void sendBill() {
        JSONObject jsonObjectDA = new JSONObject();
        JSONObject jsonObjectTA = new JSONObject();
        try {
            // The nature is rebuilt in the same "morning, evening" form that setBill splits.
            jsonObjectDA.put("AllowanceNature", morningDA + ", " + eveningDA);
            jsonObjectDA.put("Amount", String.valueOf(mDAmount + eDAmount));
            jsonObjectDA.put("IsHoliday", isHoliday ? "Yes" : "No");
            jsonObjectDA.put("Remarks", etRemarks.getText().toString());
            // Distance is posted as a number: 1 on MC/City, or the rounded distance on mileage.
            jsonObjectTA.put("Distance", distance);
            jsonObjectTA.put("Amount", String.valueOf(mcAmount + milageAmount));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LoadingDialog loadingDialog = LoadingDialog.newInstance(getContext(), "Please wait...");
        loadingDialog.show();
        // Month and day go through StringUtils.apendZero, like the month in the list request.
        compositeDisposable.add(apiServices.sendBill(userModel.getLocCode(), userModel.getDesignation(),
                userModel.getLoginID(), userModel.getName(), String.valueOf(year), StringUtils.apendZero(month),
                StringUtils.apendZero(day), jsonObjectDA.toString(), jsonObjectTA.toString(), "0", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                    @Override
                    public void onNext(ResponseDetail<String> response) {
                        if (response.getStatus() != null
                                && response.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            ToastUtils.longToast("Bill sent");
                            // Popping returns to BillListFragment, whose recreated view fetches
                            // the month again and lists the new bill.
                            getParentFragmentManager().popBackStack();
                        } else {
                            // Shows the server's message when it sends one, and a fixed text
                            // otherwise.
                            ToastUtils.longToast(response.getMessage() != null ? response.getMessage() : "Bill not sent");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete is not called after an error, so the dialog is closed here,
                        // and the form stays as it was so Send can be tried again.
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Bill not sent");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }
}
