/*
 * Shows a physical stock report per TM for one month. onCreateView reads month, year,
 * "market_code" and "designation" from the arguments and, when online, fetches the report through
 * apiServices on an IO thread, handling the answer on the main thread. refreshList turns each
 * returned master into one row, matching its mpo to a local Colleagues record by locCode and
 * grouping its detail lines by date into PSCDateModel entries. Missing arguments, no network or no
 * stored user make it call onBackPressed on the host activity, and onDestroyView disposes the
 * request and closes the loading dialog.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.models.response.PhysicalStockGet;
import com.jalroza.edcr.tm.models.response.PhysicalStockGetMaster;
import com.jalroza.edcr.tm.models.ui.IPhysicalStockMaster;
import com.jalroza.edcr.tm.modules.stockcheck.PSCDateModel;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.ResponseMaster;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class TMWisePhysicalStockFragment extends Fragment {


    public static final String TAG = "PhysicalStockFragment";
    /**
     * Set in onAttach and used as the host activity; the casts to AppCompatActivity assume the
     * host is one.
     */
    Context context;
    @BindView(R.id.pscList)
    RecyclerView pscList;

    @BindView(R.id.txtNoItems)
    TextView txtNoItems;

    @Inject
    Realm r;

    @Inject
    APIServices apiServices;

    UserModel userModel;
    LoadingDialog loadingDialog;


    FastItemAdapter<IPhysicalStockMaster> fastItemAdapter;

    /**
     * A new one is created per fetch in syncMarketDVRList and disposed in onDestroyView, so that
     * callbacks stop once the views are gone.
     */
    private CompositeDisposable mCompositeDisposable;


    /**
     * Taken from the arguments and turned into the request's date string by
     * DateTimeUtils.getMonthYear.
     */
    int month;
    int year;

    /**
     * Request parameters; they start as empty strings and are replaced by the "market_code" and
     * "designation" argument values, which are null if those keys are absent.
     */
    String userID = "";
    String tmDesignation = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * With no UserModel stored it calls onBackPressed on the host, and the caller keeps running
     * afterwards.
     */
    public void setUserModel() {

        userModel = r.where(UserModel.class).findFirst();
        if (userModel == null) {
            ((AppCompatActivity) context).onBackPressed();
        }
    }


    /**
     * Injection comes first because setUserModel and the fetch use the injected fields; views are
     * bound before the fetch so that its callbacks can change them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Inject
        App.getComponent().inject(this);

        View view = inflater.inflate(R.layout.fragment_report_tm_wise_physical_stock, container, false);

        //init butterknife
        ButterKnife.bind(this, view);

        setUserModel();

        if (getArguments() != null) {
            month = getArguments().getInt("month");
            year = getArguments().getInt("year");
            userID = getArguments().getString("market_code");
            tmDesignation = getArguments().getString("designation");
            // The fetch starts only when ConnectionUtils reports a network; otherwise a toast is
            // shown and the screen is left.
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


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Shows the loading dialog, then subscribes to one request for userID, tmDesignation and the
     * month-year string; the dialog is dismissed in onComplete or onError, and onNext chooses
     * between the list and the empty message.
     */
    public void syncMarketDVRList() {

        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();

        // onDestroyView disposes only the latest CompositeDisposable made here.
        mCompositeDisposable = new CompositeDisposable();


        String date = DateTimeUtils.getMonthYear(month, year);


        mCompositeDisposable.add(apiServices.getTMWisePhysicalStock(userID, tmDesignation,
                date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseMaster<PhysicalStockGetMaster>>() {
                    @Override
                    public void onComplete() {
                        MyLog.show(TAG, "onComplete doctors coverage sync");

                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast(StringConstants.SERVER_ERROR_MSG);
                        txtNoItems.setVisibility(View.VISIBLE);
                        pscList.setVisibility(View.GONE);

                    }

                    @Override
                    public void onNext(ResponseMaster<PhysicalStockGetMaster> doctorsResponse) {

                        // A null response, a status other than
                        // StringConstants.SERVICE_RESPONSE_STATUS (compared ignoring case) or an
                        // empty data list all show the empty message instead of the list.
                        if (doctorsResponse != null && doctorsResponse.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {

                            if (doctorsResponse.getDataModelList() != null && doctorsResponse.getDataModelList().size() > 0) {

                                refreshList(doctorsResponse.getDataModelList());
                            } else {
                                txtNoItems.setVisibility(View.VISIBLE);
                                pscList.setVisibility(View.GONE);
                            }

                        } else {
                            txtNoItems.setVisibility(View.VISIBLE);
                            pscList.setVisibility(View.GONE);
                        }
                    }
                }));
    }


    /**
     * Builds a new adapter on every call. Masters whose mpo matches no Colleagues locCode are
     * skipped, so there can be fewer rows than masters, and ids count only the kept rows, starting
     * from 0.
     */
    public void refreshList(List<PhysicalStockGetMaster> physicalStockGetMasterList) {

        List<IPhysicalStockMaster> physicalStockMasterList = new ArrayList<>();

        long i = 0;
        for (PhysicalStockGetMaster physicalStockGetMaster : physicalStockGetMasterList) {

            // Sorts the detail lines in place by product name in reverse, o2 before o1, so names
            // starting with Z come before A; the grouping below keeps that order inside each date.
            if (physicalStockGetMaster.getDetailList() != null && physicalStockGetMaster.getDetailList().size() > 0)
                Collections.sort(physicalStockGetMaster.getDetailList(), new Comparator<PhysicalStockGet>() {
                    @Override
                    public int compare(PhysicalStockGet o1, PhysicalStockGet o2) {
                        return o2.getProductName().compareTo(o1.getProductName());
                    }
                });


            // The master's mpo is matched against locCode, and only the first matching colleague
            // is used.
            Colleagues colleague = r.where(Colleagues.class).equalTo("locCode", physicalStockGetMaster.getMpo()).findFirst();


            if (colleague != null) {
                IPhysicalStockMaster iPhysicalStockMaster = new IPhysicalStockMaster();

                iPhysicalStockMaster.setAppCompatActivity((AppCompatActivity) context);

                iPhysicalStockMaster.setId(i);

                // Labels take the form name(code): market M with loc code 12 gives "M(12)".
                iPhysicalStockMaster.setMarketLocCode(colleague.getMarketName() + "(" + colleague.getLocCode() + ")");

                iPhysicalStockMaster.setNameID(colleague.getName() + "(" + colleague.getEmpID() + ")");

                HashMap<String, List<PhysicalStockGet>> datesList = new HashMap<>();

                List<PSCDateModel> pscDateModelList = new ArrayList<>();


                if (physicalStockGetMaster.getDetailList() != null)
                for (PhysicalStockGet physicalStockGet : physicalStockGetMaster.getDetailList()) {

                    // group items by date
                    List<PhysicalStockGet> physicalStockGetList = new ArrayList<>();

                    // Reuses the date's list when it already has entries, otherwise starts a new
                    // one; dates D1, D2, D1 give D1 two lines and D2 one.
                    if (datesList.get(physicalStockGet.getDate()) != null && datesList.get(physicalStockGet.getDate()).size() > 0) {
                        physicalStockGetList = datesList.get(physicalStockGet.getDate());
                    }
                    physicalStockGetList.add(physicalStockGet);

                    datesList.put(physicalStockGet.getDate(), physicalStockGetList);

                }

                // HashMap key order is unspecified, so the date entries are not in date order.
                for (String date : datesList.keySet()) {

                    PSCDateModel pscDateModel = new PSCDateModel();
                    pscDateModel.setDate(date);
                    pscDateModel.setPhysicalStockGetList(datesList.get(date));
                    // Every date entry starts unselected and unclicked.
                    pscDateModel.withSetSelected(false);

                    pscDateModel.setClicked(false);
                    pscDateModelList.add(pscDateModel);
                }


                iPhysicalStockMaster.setPscDateModels(pscDateModelList);

                physicalStockMasterList.add(iPhysicalStockMaster);
                i++;
            }
        }


        fastItemAdapter = new FastItemAdapter<>();
        // The list is shown and the empty message hidden whenever refreshList runs, including when
        // every master was skipped.
        txtNoItems.setVisibility(View.GONE);
        pscList.setVisibility(View.VISIBLE);
        fastItemAdapter.add(physicalStockMasterList);
        fastItemAdapter.withSelectable(true);
        fastItemAdapter.setHasStableIds(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        pscList.setLayoutManager(layoutManager);
        pscList.setAdapter(fastItemAdapter);


    }


    /**
     * Disposing before super stops pending callbacks from writing to pscList, txtNoItems and the
     * dialog; the null checks cover paths where no fetch was started.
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
}
