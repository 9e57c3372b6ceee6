/*
 * Shows a month's DCR summary rows for a user and designation, with totals across all rows.
 * onCreateView reads month, year, user and designation from the arguments and, when online,
 * syncTMSummary fetches the rows. refreshList sorts them, sums each count into the header views
 * and fills the list. Tapping a row whose accompany value is not Single asks the server for the
 * accompany names and shows them in AccompanyDialog.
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
import com.jalroza.edcr.tm.modules.reports.models.DCRSummaryTM;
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

public class DCRTMSummaryFragment extends Fragment {

    public static final String TAG = "DCRMPOFragment";
    int month;
    int year;
    Context context;
    LoadingDialog loadingDialog;
    @BindView(R.id.txtMcCR)
    TextView txtMcCR;

    @BindView(R.id.txtEcCR)
    TextView txtEcCR;

    @BindView(R.id.txtNoOfCaVisit)
    TextView txtNoOfCaVisit;

    @BindView(R.id.dCall)
    TextView dCall;

    @BindView(R.id.sCall)
    TextView sCall;

    @BindView(R.id.iDoc)
    TextView iDoc;

    @BindView(R.id.newDCR)
    TextView newDCR;

    @BindView(R.id.other)
    TextView other;

    /**
     * These sums are reset at the start of refreshList and then added onto.
     */
    int txtMcCRi = 0;
    int txtEcCRi = 0;
    int txtNoOfCaVisiti = 0;
    int dCalli = 0;
    int sCalli = 0;
    int iDoci = 0;
    int newDCRi = 0;
    int otheri = 0;
    int total = 0;

    int totalMDot = 0;
    int totalMPlan = 0;
    int totalMNew = 0;
    int totalMAbsent = 0;
    int totalMDCR = 0;

    int totalEDot = 0;
    int totalEPlan = 0;
    int totalENew = 0;
    int totalEAbsent = 0;
    int totalEDCR = 0;

    String userID = "";
    @BindView(R.id.dcrList)
    RecyclerView dcrList;
    @Inject
    APIServices apiServices;
    @Inject
    RequestServices requestServices;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Created once with the fragment, so refreshList replaces its contents rather than building a
     * new adapter.
     */
    final FastItemAdapter<DCRSummaryTM> fastAdapter = new FastItemAdapter<>();

    private String designation = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.getComponent().inject(this);

        View rootView = inflater.inflate(R.layout.fragment_report_dcr_tm_summary, container, false);
        ButterKnife.bind(this, rootView);

        // Missing arguments or no network skip the request and ask the host activity to go back.
        if (getArguments() != null) {
            month = getArguments().getInt("month");
            year = getArguments().getInt("year");
            userID = getArguments().getString("market_code");
            designation = getArguments().getString("designation");

            if (ConnectionUtils.isNetworkConnected(context)) {
                syncTMSummary();
            } else {
                ToastUtils.longToast("No Internet Connection!!");
                ((AppCompatActivity) context).onBackPressed();
            }
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }

        return rootView;
    }

    /**
     * Shows a loading dialog, then requests the rows on the IO scheduler and handles them on the
     * main thread because refreshList updates views; onDestroyView disposes the request.
     */
    public void syncTMSummary() {
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();

        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.getDcrSummaryTmRsm(userID, designation, String.valueOf(year), DateTimeUtils.getMonthNumber(month))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<DCRSummaryTM>>() {
                    @Override
                    public void onNext(ResponseDetail<DCRSummaryTM> dcrSummaryResponseDetail) {
                        // Only a successful, non-empty response reaches refreshList; otherwise the
                        // header views and list keep whatever they already show.
                        if (dcrSummaryResponseDetail != null && dcrSummaryResponseDetail.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            if (dcrSummaryResponseDetail.getDataModelList() != null && dcrSummaryResponseDetail.getDataModelList().size() > 0) {
                                refreshList(dcrSummaryResponseDetail.getDataModelList());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not run after an error, so the dialog is closed here.
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Can't fetch data");
                    }

                    @Override
                    public void onComplete() {
                        MyLog.show(TAG, "DCR list Sync");
                        loadingDialog.dismiss();
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        // Disposing stops a pending response from reaching refreshList after the view is
        // destroyed.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Sorts the list in place by comparing c2's date string to c1's, so rows come out in
     * descending string order of date.
     */
    public void refreshList(List<DCRSummaryTM> dcrSummaryTMList) {
        if (dcrSummaryTMList != null && dcrSummaryTMList.size() > 0) {
            Collections.sort(dcrSummaryTMList, new Comparator<DCRSummaryTM>() {
                public int compare(DCRSummaryTM c1, DCRSummaryTM c2) {
                    return c2.getDate().compareTo(c1.getDate());
                }
            });
        }

        txtMcCRi = 0;
        txtEcCRi = 0;
        txtNoOfCaVisiti = 0;
        dCalli = 0;
        sCalli = 0;
        iDoci = 0;
        newDCRi = 0;
        otheri = 0;
        total = 0;
        // The only caller passes a non-empty list. Every count field must hold a decimal integer
        // string, since Integer.parseInt throws NumberFormatException otherwise. Example: two rows
        // with morning counts 3 and 4 show "M.DCR: 7".
        for (int i = 0; i < dcrSummaryTMList.size(); i++) {
            DCRSummaryTM dcrSummary = dcrSummaryTMList.get(i);
            txtMcCRi += Integer.parseInt(dcrSummary.getMorningDCR());
            txtEcCRi += Integer.parseInt(dcrSummary.getEveningDCR());
            txtNoOfCaVisiti += Integer.parseInt(dcrSummary.getNoOfChemist());

            dCalli += Integer.parseInt(dcrSummary.getDoubleCall());
            sCalli += Integer.parseInt(dcrSummary.getSingleCall());
            iDoci += Integer.parseInt(dcrSummary.getInternDoctorDCR());
            newDCRi += Integer.parseInt(dcrSummary.getNewDoctorDCR());
            otheri += Integer.parseInt(dcrSummary.getOtherDCR());
            total += Integer.parseInt(dcrSummary.getTotalDCR());
        }

        txtMcCR.setText("M.DCR: " + txtMcCRi);
        txtEcCR.setText("E.DCR: " + txtEcCRi);
        txtNoOfCaVisit.setText("Chemist visit: " + txtNoOfCaVisiti);

        // The five call-type counts are shown as bare numbers, unlike the three labelled header
        // values above.
        dCall.setText(dCalli + "");
        sCall.setText(sCalli + "");
        iDoc.setText(iDoci + "");
        newDCR.setText(newDCRi + "");
        other.setText(otheri + "");

        // Items replace the adapter's current rows, so loading again does not repeat them.
        fastAdapter.set(dcrSummaryTMList);

        // The layout manager, adapter and click listener are set again on every refresh, but the
        // adapter is the same object each time.
        fastAdapter.withSelectable(true);
        fastAdapter.setHasStableIds(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        dcrList.setLayoutManager(mLayoutManager);
        dcrList.setAdapter(fastAdapter);
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<DCRSummaryTM>() {
            @Override
            public boolean onClick(View v, IAdapter<DCRSummaryTM> adapter, DCRSummaryTM item, int position) {

                // An empty accompany value or the value Single in any case leads only to a toast;
                // any other value is looked up together with the row's date.
                if (!TextUtils.isEmpty(item.getAccompany()) && !item.getAccompany().equalsIgnoreCase("Single")) {
                    getAccompanyData(item.getAccompany(), item.getDate());
                } else {
                    Toast.makeText(context, "No Accompany Found", Toast.LENGTH_SHORT).show();
                }

                return false;
            }
        });

    }

    /**
     * Passes the accompany value through StringUtils.deleteWhiteSpace and asks RequestServices for
     * the matching names. A status of "true" in any case opens AccompanyDialog, titled Accompany
     * with the row's date in parentheses. Any other status or a failure shows a toast.
     */
    public void getAccompanyData(String loginID, String date) {
        requestServices.getAccompanyNames(getContext(), apiServices, StringUtils.deleteWhiteSpace(loginID), new ResponseListener<ResponseDetail<AccompanyServerModel>>() {
            @Override
            public void onSuccess(ResponseDetail<AccompanyServerModel> result) {
                if (result.getStatus().equalsIgnoreCase("true")) {
                    final AccompanyDialog accompanyDialog = AccompanyDialog.newInstance("Accompany" + "(" + date + ")", result.getDataModelList());
                    // Using the child fragment manager ties the dialog to this fragment.
                    accompanyDialog.show(getChildFragmentManager(), "dialog");
                } else {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the reply arrives.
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
