/*
 * When created with arguments and network, fetches the monthly DCR rows of an MPO with RxJava: the
 * request runs on an IO thread, the result is handled on the main thread, and a loading dialog
 * shows meanwhile. refreshList sorts the rows, sums thirteen counters into the morning, evening
 * and total text views, and fills the list. Tapping a row that has a named accompany fetches the
 * accompany names through RequestServices and shows them in an AccompanyDialog. onDestroyView
 * cancels the request and dismisses the dialog so a late result does not reach unbound views.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.jalroza.edcr.tm.modules.dcr.AccompanyServerModel;
import com.jalroza.edcr.tm.modules.reports.models.IDCRMPOModel;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.networking.ResponseListener;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.StringUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Monthly DCR summary of an MPO: sums the morning and evening counts of the per-day rows from the
 * server and lists the days newest first; tapping a day shows who accompanied the MPO.
 */
public class DCRMPOFragment extends Fragment {

    /**
     * Tag for the MyLog messages of the sync.
     */
    public static final String TAG = "DCRMPOFragment";
    int month;
    int year;
    /**
     * Saved in onAttach and cast to AppCompatActivity to back out, so the host must be one.
     */
    Context context;
    /**
     * Created anew by each syncMPOSummary; dismissed in onError, onComplete or onDestroyView,
     * whichever comes first.
     */
    LoadingDialog loadingDialog;
    @BindView(R.id.dcrList)
    RecyclerView dcrList;
    @BindView(R.id.txtSelected)
    TextView txtSelected;
    @BindView(R.id.txtSample)
    TextView txtSample;
    @BindView(R.id.txtGift)
    TextView txtGift;
    @BindView(R.id.txtMDCR)
    TextView txtMDCR;
    @BindView(R.id.txtMDot)
    TextView txtMDot;
    @BindView(R.id.txtMPlan)
    TextView txtMPlan;
    @BindView(R.id.txtMNew)
    TextView txtMNew;
    @BindView(R.id.txtMAbsent)
    TextView txtMAbsent;
    @BindView(R.id.txtEDCR)
    TextView txtEDCR;
    @BindView(R.id.txtEDot)
    TextView txtEDot;
    @BindView(R.id.txtEPlan)
    TextView txtEPlan;
    @BindView(R.id.txtENew)
    TextView txtENew;
    @BindView(R.id.txtEAbsent)
    TextView txtEAbsent;
    @BindView(R.id.txtTotalDCR)
    TextView txtTotalDCR;
    @BindView(R.id.txtTotalDot)
    TextView txtTotalDot;
    @BindView(R.id.txtTotalPlan)
    TextView txtTotalPlan;
    @BindView(R.id.txtTotalNew)
    TextView txtTotalNew;
    @BindView(R.id.txtTotalAbsent)
    TextView txtTotalAbsent;

    String userID = "";
    @Inject
    APIServices apiServices;
    @Inject
    RequestServices requestServices;
    /**
     * Holds the running request so onDestroyView can cancel it; null until the first sync.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Built once per fragment, so each refreshList replaces its items rather than creating a new
     * adapter.
     */
    final FastItemAdapter<IDCRMPOModel> fastAdapter = new FastItemAdapter<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come before syncMPOSummary, which uses apiServices.
        App.getComponent().inject(this);

        View rootView = inflater.inflate(R.layout.fragment_report_dcr_mpo, container, false);
        // Views must be bound before the response arrives, because refreshList writes to them.
        ButterKnife.bind(this, rootView);

        if (getArguments() != null) {
            month = getArguments().getInt("month");
            year = getArguments().getInt("year");
            // The market code is used as the MPO's user id in the request.
            userID = getArguments().getString("market_code");

            if (ConnectionUtils.isNetworkConnected(context)) {
                syncMPOSummary();
            } else {
                ToastUtils.longToast("No Internet Connection!!");
                ((AppCompatActivity) context).onBackPressed();
            }
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Disposing the subscription stops onNext from calling refreshList on views that are no
        // longer bound.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }

    public void syncMPOSummary() {
        // onNext does not dismiss the dialog; onComplete or onError does.
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();

        mCompositeDisposable = new CompositeDisposable();
        // subscribeOn keeps the network call off the main thread, and observeOn brings the
        // callbacks back to it so refreshList may touch views.
        mCompositeDisposable.add(apiServices.getDCRMonthlyForMPO(userID, DateTimeUtils.getMonthYear(month, year))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<IDCRMPOModel>>() {
                    @Override
                    public void onNext(ResponseDetail<IDCRMPOModel> responseDetail) {
                        // A row list is shown only if the response is non-null, its status matches
                        // SERVICE_RESPONSE_STATUS ignoring case, and the list is non-null and
                        // non-empty. Anything else gives the "No data found" toast.
                        if (responseDetail != null && responseDetail.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)
                                && responseDetail.getDataModelList() != null && responseDetail.getDataModelList().size() > 0) {
                            refreshList(responseDetail.getDataModelList());
                        } else {
                            ToastUtils.longToast("No data found");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyLog.show(TAG, "DCR summary of MPO Sync failed: " + e.getMessage());
                        // RxJava sends no onComplete after onError, so the dialog has to be
                        // dismissed here as well.
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Can't fetch data");
                    }

                    @Override
                    public void onComplete() {
                        MyLog.show(TAG, "DCR summary of MPO Sync");
                        loadingDialog.dismiss();
                    }
                }));
    }

    public void refreshList(List<IDCRMPOModel> list) {
        // Sorts the server's list in place in descending order by comparing c2 to c1. Dates are
        // Strings, so the order is lexical: for values "b" and "a", "b" comes first.
        Collections.sort(list, new Comparator<IDCRMPOModel>() {
            public int compare(IDCRMPOModel c1, IDCRMPOModel c2) {
                return c2.getDate().compareTo(c1.getDate());
            }
        });

        // All counters are ints summed over every row. For example, two rows with morning DCR 3
        // and 4 and evening DCR 2 and 1 give txtMDCR 7, txtEDCR 3 and txtTotalDCR 10.
        int totalMDCR = 0, totalMDot = 0, totalMPlan = 0, totalMNew = 0, totalMAbsent = 0;
        int totalEDCR = 0, totalEDot = 0, totalEPlan = 0, totalENew = 0, totalEAbsent = 0;
        int totalSample = 0, totalSelected = 0, totalGift = 0;
        for (IDCRMPOModel model : list) {
            totalMDCR += model.getMorningDCR();
            totalMDot += model.getMorningDOT();
            totalMPlan += model.getMorningPlan();
            totalMNew += model.getMorningNew();
            totalMAbsent += model.getMorningAbsent();
            totalEDCR += model.getEveningDCR();
            totalEDot += model.getEveningDOT();
            totalEPlan += model.getEveningPlan();
            totalENew += model.getEveningNew();
            totalEAbsent += model.getEveningAbsent();
            totalSample += model.getSampleQty();
            totalSelected += model.getSelectedQty();
            totalGift += model.getGiftQty();
        }

        // The + "" turns each sum into text. Passing a bare int to setText would make Android
        // treat it as a string resource id.
        txtMDCR.setText(totalMDCR + "");
        txtMDot.setText(totalMDot + "");
        txtMPlan.setText(totalMPlan + "");
        txtMNew.setText(totalMNew + "");
        txtMAbsent.setText(totalMAbsent + "");
        txtEDCR.setText(totalEDCR + "");
        txtEDot.setText(totalEDot + "");
        txtEPlan.setText(totalEPlan + "");
        txtENew.setText(totalENew + "");
        txtEAbsent.setText(totalEAbsent + "");
        // Each total is the morning sum plus the evening sum of the same counter.
        txtTotalDCR.setText((totalMDCR + totalEDCR) + "");
        txtTotalDot.setText((totalMDot + totalEDot) + "");
        txtTotalPlan.setText((totalMPlan + totalEPlan) + "");
        txtTotalNew.setText((totalMNew + totalENew) + "");
        txtTotalAbsent.setText((totalMAbsent + totalEAbsent) + "");
        txtSample.setText("Sample: " + totalSample);
        txtSelected.setText("Selected: " + totalSelected);
        txtGift.setText("Gift: " + totalGift);

        // Replaces the adapter's items with the sorted list. The layout manager, adapter and click
        // listener below are set again on every refresh.
        fastAdapter.set(list);
        fastAdapter.withSelectable(true);
        fastAdapter.setHasStableIds(false);
        dcrList.setLayoutManager(new LinearLayoutManager(context));
        dcrList.setAdapter(fastAdapter);
        // Only one click listener is kept, so each refresh replaces the previous one.
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<IDCRMPOModel>() {
            @Override
            public boolean onClick(View v, IAdapter<IDCRMPOModel> adapter, IDCRMPOModel item, int position) {
                // An empty accompany, or "Single" in any letter case, means nobody came along.
                // Otherwise the accompany text is sent as the login id to look up names.
                if (!TextUtils.isEmpty(item.getAccompany()) && !item.getAccompany().equalsIgnoreCase("Single")) {
                    getAccompanyData(item.getAccompany(), item.getDate());
                } else {
                    Toast.makeText(context, "No Accompany Found", Toast.LENGTH_SHORT).show();
                }
                // Returning false leaves the click unconsumed, so FastAdapter goes on with its own
                // handling, such as selection.
                return false;
            }
        });
    }

    public void getAccompanyData(String loginID, String date) {
        // Whitespace is removed from the accompany text before it is sent as the login id.
        requestServices.getAccompanyNames(getContext(), apiServices, StringUtils.deleteWhiteSpace(loginID), new ResponseListener<ResponseDetail<AccompanyServerModel>>() {
            @Override
            public void onSuccess(ResponseDetail<AccompanyServerModel> result) {
                if (result.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                    // The dialog title carries the date of the tapped row, for example
                    // "Accompany(" + date + ")".
                    AccompanyDialog accompanyDialog = AccompanyDialog.newInstance("Accompany" + "(" + date + ")", result.getDataModelList());
                    accompanyDialog.show(getChildFragmentManager(), "dialog");
                } else {
                    Toast.makeText(requireContext(), "Can't fetch data", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(List<ResponseDetail<AccompanyServerModel>> result) {

            }

            @Override
            public void onFailed() {
                Toast.makeText(requireContext(), "Operation Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
