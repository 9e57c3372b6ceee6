/*
 * Fetches a doctor coverage summary for one market and month from the server and shows it as a
 * list of category and value rows. onCreateView injects APIServices, reads month, year and
 * market_code from the arguments and starts the request only when the network is up; otherwise, or
 * when there are no arguments, it backs out of the host activity. The RxJava call runs on an io
 * thread and reports on the main thread. A response with a matching status stores its first
 * DoctorCoverage, and refreshList then turns it into rows through getDoctorCoverage. The loading
 * dialog opened before the call is closed on completion, on error, or when the view is destroyed.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.reports.models.DoctorCoverage;
import com.jalroza.edcr.tm.modules.reports.models.IDoctorCoverage;
import com.jalroza.edcr.tm.networking.APIServices;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VisitGapInfoFragment extends Fragment {

    public static final String TAG = "DVREveningFragment";
    LoadingDialog loadingDialog;
    /**
     * Host context saved in onAttach and used for the dialog, the network check and the layout
     * manager. It is also cast to AppCompatActivity to back out, so the host must be one.
     */
    Context context;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Report period and market, read from the arguments; month is converted through
     * DateTimeUtils.getMonthNumber before it is sent.
     */
    int year, month;
    String userID = "";
    @Inject
    APIServices apiServices;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Latest coverage record; it stays null until a matching response arrives, and while it is
     * null getDoctorCoverage yields an empty list.
     */
    DoctorCoverage doctorCoverage = null;

    /**
     * One adapter lives as long as the fragment; refreshList replaces its contents rather than
     * building a new adapter.
     */
    final FastItemAdapter<IDoctorCoverage> fastAdapter = new FastItemAdapter<>();


    public VisitGapInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to happen before syncMarketDVRList, which calls apiServices.
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_report_doctor_coverage, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            month = getArguments().getInt("month");
            year = getArguments().getInt("year");
            userID = getArguments().getString("market_code");
            if (ConnectionUtils.isNetworkConnected(context)) {
                syncMarketDVRList();
            } else {
                ToastUtils.longToast("No Internet Connection!!");
                ((AppCompatActivity) context).onBackPressed();
            }
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }
        return view;
    }

    /**
     * Shows the dialog, then subscribes to getDoctorCoverage with the user id, the year as text
     * and the converted month. Results arrive on the main thread, so onNext can update rv
     * directly. The subscription goes into a new CompositeDisposable, which onDestroyView disposes
     * so callbacks stop once the view is gone.
     */
    public void syncMarketDVRList() {
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.getDoctorCoverage(userID, String.valueOf(year), DateTimeUtils.getMonthNumber(month))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<DoctorCoverage>>() {
                    @Override
                    public void onNext(ResponseDetail<DoctorCoverage> responseDetail) {
                        // The list is updated only by a non-null response whose status equals
                        // SERVICE_RESPONSE_STATUS (case ignored) and that holds at least one
                        // record; only the first record is used. Any other response leaves the
                        // screen unchanged and shows no message.
                        if (responseDetail != null && responseDetail.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)
                                && responseDetail.getDataModelList() != null && responseDetail.getDataModelList().size() > 0) {
                            doctorCoverage = responseDetail.getDataModelList().get(0);
                            refreshList();
                        }
                    }

                    // The stream ends with either onError or onComplete, so the dialog is
                    // dismissed in both.
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Failed to load doctor coverage!!");
                    }

                    @Override
                    public void onComplete() {
                        MyLog.show(TAG, "onComplete doctors coverage sync");
                        loadingDialog.dismiss();
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Disposing first keeps pending callbacks from reaching destroyed views; dismissing the dialog
     * covers a request still in flight when the user leaves.
     */
    @Override
    public void onDestroyView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Replaces the adapter's items with the rows from getDoctorCoverage and attaches a new
     * vertical layout manager and the adapter; this runs on every accepted response.
     */
    public void refreshList() {
        fastAdapter.set(getDoctorCoverage());
        fastAdapter.withSelectable(true);
        fastAdapter.setHasStableIds(false);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        rv.setLayoutManager(llm);
        rv.setAdapter(fastAdapter);
    }

    /**
     * Builds fourteen fixed rows in display order, each pairing a label with the matching
     * DoctorCoverage value and carrying identifiers 1 to 14. Planned, Doctor Coverage and Plan
     * Execution Percentage append "%" to their values, so a planned value of 75 shows as "75%".
     * The list is empty if no coverage has been received.
     */
    public List<IDoctorCoverage> getDoctorCoverage() {
        List<IDoctorCoverage> list = new ArrayList<>();
        if (doctorCoverage != null) {
            IDoctorCoverage item = new IDoctorCoverage();
            item.setCategory("Total Doctor");
            item.setValue(doctorCoverage.getTotalDoctor());
            item.withIdentifier(1);
            list.add(item);

            IDoctorCoverage item2 = new IDoctorCoverage();
            item2.setCategory("Total Planned Doctor");
            item2.setValue(doctorCoverage.getTotalPlannedDoctor());
            item2.withIdentifier(2);
            list.add(item2);

            IDoctorCoverage item3 = new IDoctorCoverage();
            item3.setCategory("Planned");
            item3.setValue(doctorCoverage.getPlanned() + "%");
            item3.withIdentifier(3);
            list.add(item3);

            IDoctorCoverage item4 = new IDoctorCoverage();
            item4.setCategory("Total Doctor Visited");
            item4.setValue(doctorCoverage.getTotalDoctorVisited());
            item4.withIdentifier(4);
            list.add(item4);

            IDoctorCoverage item5 = new IDoctorCoverage();
            item5.setCategory("Doctor Coverage");
            item5.setValue(doctorCoverage.getDoctorCoverage() + "%");
            item5.withIdentifier(5);
            list.add(item5);

            IDoctorCoverage item6 = new IDoctorCoverage();
            item6.setCategory("Total no of DOT Plan");
            item6.setValue(doctorCoverage.getTotalNoOfDOTPlan());
            item6.withIdentifier(6);
            list.add(item6);

            IDoctorCoverage item7 = new IDoctorCoverage();
            item7.setCategory("Total Execution of DOT Plan");
            item7.setValue(doctorCoverage.getTotalExecutionOfDOTPlan());
            item7.withIdentifier(7);
            list.add(item7);

            IDoctorCoverage item8 = new IDoctorCoverage();
            item8.setCategory("Total Visit of DOT Planned Doctor without Plan");
            item8.setValue(doctorCoverage.getTotalVisitOfDOTPlannedDoctorWithoutPlan());
            item8.withIdentifier(8);
            list.add(item8);

            IDoctorCoverage item9 = new IDoctorCoverage();
            item9.setCategory("Plan Execution Percentage");
            item9.setValue(doctorCoverage.getPlanExecution() + "%");
            item9.withIdentifier(9);
            list.add(item9);

            IDoctorCoverage item10 = new IDoctorCoverage();
            item10.setCategory("Total Visit Of Unplanned Doctor");
            item10.setValue(doctorCoverage.getTotalVisitOfUnplannedDoctor());
            item10.withIdentifier(10);
            list.add(item10);

            IDoctorCoverage item11 = new IDoctorCoverage();
            item11.setCategory("Total No Of Non DOT Doctor Visited");
            item11.setValue(doctorCoverage.getTotalNoOfNonDOTDoctorVisited());
            item11.withIdentifier(11);
            list.add(item11);

            IDoctorCoverage item12 = new IDoctorCoverage();
            item12.setCategory("Total Execution Of NewDoctor");
            item12.setValue(doctorCoverage.getTotalExecutionOfNewDoctor());
            item12.withIdentifier(12);
            list.add(item12);

            IDoctorCoverage item13 = new IDoctorCoverage();
            item13.setCategory("Total Visit Of New Doctor");
            item13.setValue(doctorCoverage.getTotalVisitOfNewDoctor());
            item13.withIdentifier(13);
            list.add(item13);

            IDoctorCoverage item14 = new IDoctorCoverage();
            item14.setCategory("Total Visit Of Intern Doctor");
            item14.setValue(doctorCoverage.getTotalVisitOfInterDoctor());
            item14.withIdentifier(14);
            list.add(item14);
        }
        return list;
    }
}
