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
import com.jalroza.edcr.tm.modules.reports.models.DCRAccompany;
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
 * Lists who accompanied a colleague on which day of the month (GetAccompany).
 */
public class DCRAccompanyFragment extends Fragment {

    Context context;
    RecyclerView accompanyList;
    @Inject
    APIServices apiServices;
    @Inject
    Realm r;
    LoadingDialog loadingDialog;
    private CompositeDisposable mCompositeDisposable;
    int month, year;
    String userID = "", designation = "";
    final FastItemAdapter<DCRAccompany> fastAdapter = new FastItemAdapter<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_report_accompany, container, false);
        accompanyList = view.findViewById(R.id.accompanyList);
        if (getArguments() != null) {
            month = getArguments().getInt("month");
            year = getArguments().getInt("year");
            userID = getArguments().getString("market_code");
            designation = getArguments().getString("designation");
            if (ConnectionUtils.isNetworkConnected(context)) {
                syncAccompany();
            } else {
                ToastUtils.longToast("No Internet Connection!!");
                ((AppCompatActivity) context).onBackPressed();
            }
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }
        return view;
    }

    public void syncAccompany() {
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.getDCRAccompany(userID, designation, DateTimeUtils.getMonthYear(month, year))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<DCRAccompany>>() {
                    @Override
                    public void onNext(ResponseDetail<DCRAccompany> result) {
                        if (result != null && result.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)
                                && result.getDataModelList() != null && result.getDataModelList().size() > 0) {
                            fastAdapter.set(result.getDataModelList());
                            fastAdapter.setHasStableIds(false);
                            accompanyList.setLayoutManager(new LinearLayoutManager(context));
                            accompanyList.setAdapter(fastAdapter);
                        } else {
                            ToastUtils.longToast("No Accompany Found");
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
