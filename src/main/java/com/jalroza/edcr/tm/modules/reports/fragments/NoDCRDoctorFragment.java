/*
 * Lists records from APIServices.getNoDCRDoctors for one market code and month in a RecyclerView.
 * onCreateView injects services, binds views, reads month, year and market_code, derives a short
 * market prefix and starts the request when online. The call runs on an io thread and reports on
 * the main thread; matching results go to refreshList, and the loading dialog closes on completion
 * or error. onDestroyView disposes the subscription and closes the dialog.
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
import com.jalroza.edcr.tm.modules.reports.models.NoDCRDoctor;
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

import java.util.List;

import javax.inject.Inject;

public class NoDCRDoctorFragment extends Fragment {
  Context context;
  @BindView(R.id.noDCRList)
  RecyclerView dcrList;
  @Inject
  APIServices apiServices;
  LoadingDialog loadingDialog;
  private CompositeDisposable mCompositeDisposable;
  public static final String TAG = "NoDCRDoctorFragment";

  int month, year;
  String userID = "", marketCode = "";
  /**
   * Created once per fragment instance, so items added to it stay for as long as this fragment
   * object lives.
   */
  final FastItemAdapter<NoDCRDoctor> fastAdapter = new FastItemAdapter<>();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    App.getComponent().inject(this);
    View view = inflater.inflate(R.layout.fragment_report_no_dcr_doctor, container, false);
    ButterKnife.bind(this, view);
    if (getArguments() != null) {
      month = getArguments().getInt("month");
      year = getArguments().getInt("year");
      userID = getArguments().getString("market_code");
      // market_code must be non-null and at least three characters long; ids shorter than seven
      // characters keep their first three, longer ones their first four, so a six-character id
      // gives three and a seven-character id gives four.
      if (userID.length() < 7) {
        marketCode = userID.substring(0, 3);
      } else {
        marketCode = userID.substring(0, 4);
      }
      if (ConnectionUtils.isNetworkConnected(context)) {
        syncNoDCRDoctor();
      } else {
        ToastUtils.longToast("No Internet Connection!!");
        ((AppCompatActivity) context).onBackPressed();
      }
    } else {
      ((AppCompatActivity) context).onBackPressed();
    }
    return view;
  }

  public void syncNoDCRDoctor() {
    // The dialog is dismissed by onComplete or onError, or by onDestroyView if the view goes
    // first.
    loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
    loadingDialog.show();
    mCompositeDisposable = new CompositeDisposable();
    DisposableObserver<ResponseDetail<NoDCRDoctor>> subscribeWith = apiServices.getNoDCRDoctors(userID, marketCode, String.valueOf(year), DateTimeUtils.getMonthNumber(month))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).
            subscribeWith(new DisposableObserver<ResponseDetail<NoDCRDoctor>>() {
              @Override
              public void onNext(ResponseDetail<NoDCRDoctor> result) {
                // Only a non-null result whose status equals SERVICE_RESPONSE_STATUS, ignoring
                // case, with a non-empty list reaches refreshList; anything else leaves the list
                // as it was.
                if (result != null) {
                  if (result.getStatus() != null && result.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                    if (result.getDataModelList() != null && result.getDataModelList().size() > 0) {
                      refreshList(result.getDataModelList());
                    }
                  }
                }
              }

              @Override
              public void onError(Throwable e) {
                // Errors only close the dialog; the user sees no message.
                loadingDialog.dismiss();
              }

              @Override
              public void onComplete() {
                MyLog.show(NoDCRDoctorFragment.TAG, "onComplete doctors coverage sync");
                loadingDialog.dismiss();
              }
            });
    // Kept in the composite so onDestroyView can cancel a request still in flight before its
    // callbacks touch the view.
    mCompositeDisposable.add(subscribeWith);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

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
   * Appends to the existing adapter items instead of replacing them, then sets a new vertical
   * layout manager and reattaches the adapter on each call.
   */
  public void refreshList(List<NoDCRDoctor> doctors) {
    fastAdapter.add(doctors);
    fastAdapter.withSelectable(true);
    fastAdapter.setHasStableIds(false);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
    dcrList.setLayoutManager(layoutManager);
    dcrList.setAdapter(fastAdapter);
  }
}
