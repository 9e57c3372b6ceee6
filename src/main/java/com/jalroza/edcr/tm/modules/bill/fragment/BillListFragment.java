/*
 * Shows one month of the signed-in user's bills as fetched from the server. onCreate injects Realm
 * and the API, reads the first stored UserModel and starts on today's month, and onCreateView
 * binds the views and calls getBill. The arrow handlers move the month and year and call getBill
 * again. getBill shows a loading dialog and requests the month, then passes the returned list, or
 * an empty one, to setData. setData sorts the bills by day, sums their amounts and rebuilds the
 * adapter. Requests still pending are disposed in onDestroy.
 */
package com.jalroza.edcr.tm.modules.bill.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.modules.bill.model.Bill;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.MonthUtils;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.StringUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * One month of the user's own daily bills with their total; the arrows step the month and the add
 * button opens the entry of a day's bill.
 */
public class BillListFragment extends Fragment {

    @Inject
    Realm r;
    @Inject
    APIServices apiServices;

    @BindView(R.id.txtNoItem)
    ATextView txtNoItem;
    @BindView(R.id.rvBillList)
    RecyclerView rvBillList;
    @BindView(R.id.txtTotalBill)
    ATextView txtTotalBill;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.ivLeftArrow)
    ImageView ivLeftArrow;
    @BindView(R.id.ivRightArrow)
    ImageView ivRightArrow;
    @BindView(R.id.txtMonth)
    ATextView txtMonth;

    UserModel userModel;
    FastItemAdapter<Bill> fastItemAdapter;
    CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * month runs from 1 to 12, as the wrap in prevMonth and nextMonth shows. month and year
     * survive view recreation because they are set only in onCreate.
     */
    int month, year;

    public BillListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        // findFirst returns the stored user row, or null when none exists. getBill reads its
        // locCode, designation and loginID for every request.
        userModel = r.where(UserModel.class).findFirst();
        // DCRUtils.getToday gives a 1-based month, which DatePickerFragment also assumes when it
        // subtracts one for the picker.
        DateModel today = DCRUtils.getToday();
        month = today.getMonth();
        year = today.getYear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_list, container, false);
        ButterKnife.bind(this, view);
        rvBillList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBill();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every request still running so no callback touches the views later. The
        // container stays usable after clearing.
        mCompositeDisposable.clear();
    }

    @OnClick(R.id.ivLeftArrow)
    public void prevMonth(View view) {
        // January steps back to December of the previous year, so month 1 of year Y becomes month
        // 12 of Y-1. Every other month just decreases by one.
        if (month == 1) {
            month = 12;
            year--;
        } else {
            month--;
        }
        getBill();
    }

    @OnClick(R.id.ivRightArrow)
    public void nextMonth(View view) {
        // December steps forward to January of the next year, so month 12 of year Y becomes month
        // 1 of Y+1.
        if (month == 12) {
            month = 1;
            year++;
        } else {
            month++;
        }
        getBill();
    }

    @OnClick(R.id.flAddBill)
    public void addBill() {
        // replace swaps this list out of billContainer for DetailsFragment, and addToBackStack
        // lets back return here. On return the view is recreated, so onCreateView runs getBill
        // again for the same month and shows any bill just sent.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.billContainer, new DetailsFragment())
                .addToBackStack(null)
                .commit();
    }

    public void getBill() {
        // The label changes before the request, so it already names the new month while the fetch
        // runs or if it fails.
        txtMonth.setText(MonthUtils.monthName(month) + " " + year);

        // Each call opens its own dialog, and the matching observer closes it in onError or
        // onComplete.
        LoadingDialog loadingDialog = LoadingDialog.newInstance(getContext(), "Please Wait...");
        loadingDialog.show();
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the views may be touched. Year is sent as text and the month goes through
        // StringUtils.apendZero.
        mCompositeDisposable.add(apiServices.getMonthlyBill(userModel.getLocCode(), userModel.getDesignation(),
                userModel.getLoginID(), String.valueOf(year), StringUtils.apendZero(month))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<Bill>>() {
                    @Override
                    public void onNext(ResponseDetail<Bill> response) {
                        // A status other than the success constant, or a missing list, shows the
                        // month as empty instead of keeping the previous month's rows on screen.
                        if (response.getStatus() != null
                                && response.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)
                                && response.getDataModelList() != null) {
                            setData(response.getDataModelList());
                        } else {
                            setData(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog has to be closed here because onComplete is not called after
                        // onError.
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Error occured during bill fetch!!");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    public void setData(List<Bill> data) {
        // Sorts in place by ascending day so the rows read in date order. Bills on the same day
        // keep their order from the server.
        Collections.sort(data, new Comparator<Bill>() {
            @Override
            public int compare(Bill o1, Bill o2) {
                return Integer.compare(o1.getDay(), o2.getDay());
            }
        });

        // Amounts are summed as a double and shown unformatted. For example, bills of 150.0 and
        // 200.5 give "Total: 350.5", and an empty month gives "Total: 0.0".
        double total = 0;
        for (Bill bill : data) {
            total += bill.getBillAmount();
        }
        txtTotalBill.setText("Total: " + total);

        if (data.isEmpty()) {
            txtNoItem.setVisibility(View.VISIBLE);
            rvBillList.setVisibility(View.GONE);
        } else {
            txtNoItem.setVisibility(View.GONE);
            rvBillList.setVisibility(View.VISIBLE);
        }

        // A new adapter is built on each call, which replaces all rows at once instead of updating
        // the old adapter.
        fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.add(data);
        fastItemAdapter.withSelectable(false);
        rvBillList.setAdapter(fastItemAdapter);
    }
}
