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

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.reports.models.DoctorWiseItemModel;
import com.jalroza.edcr.tm.networking.APIServices;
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

import javax.inject.Inject;

/**
 * Lists the items an MPO gave one doctor in a month (GetDCRItemExecution). Arguments: month, year,
 * market_code and doctor_id.
 */
public class DoctorWiseItemFragment extends Fragment {

    Context context;
    RecyclerView rvListDoctorItem;
    @Inject
    APIServices apiServices;
    @Inject
    Realm r;
    LoadingDialog loadingDialog;
    private CompositeDisposable mCompositeDisposable;
    int month, year;
    String userID = "", doctorID = "";
    final FastItemAdapter<DoctorWiseItemModel> fastAdapter = new FastItemAdapter<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_report_doctor_wise_item, container, false);
        rvListDoctorItem = view.findViewById(R.id.rvListDoctorItem);
        if (getArguments() != null) {
            month = getArguments().getInt("month");
            year = getArguments().getInt("year");
            userID = getArguments().getString("market_code");
            doctorID = getArguments().getString("doctor_id");
            if (ConnectionUtils.isNetworkConnected(context)) {
                syncDoctorItems();
            } else {
                ToastUtils.longToast("No Internet Connection!!");
                ((AppCompatActivity) context).onBackPressed();
            }
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }
        return view;
    }

    public void syncDoctorItems() {
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.getDoctorWiseItem(userID, DateTimeUtils.getMonthYear(month, year), doctorID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<DoctorWiseItemModel>>() {
                    @Override
                    public void onNext(ResponseDetail<DoctorWiseItemModel> result) {
                        if (result != null && result.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)
                                && result.getDataModelList() != null && result.getDataModelList().size() > 0) {
                            fastAdapter.set(result.getDataModelList());
                            fastAdapter.setHasStableIds(false);
                            rvListDoctorItem.setLayoutManager(new LinearLayoutManager(context));
                            rvListDoctorItem.setAdapter(fastAdapter);
                        } else {
                            ToastUtils.longToast("No data found");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }
}
