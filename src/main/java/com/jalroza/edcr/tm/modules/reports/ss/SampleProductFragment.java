/*
 * Lists one kind of product from the SampleStatementResponse singleton and, on a tap, fetches the
 * doctors who received that product. onCreateView reads month, year and market_code from the
 * arguments and fills a FastItemAdapter from getItems(), which each tab subclass overrides with
 * its own codes. On a tap it checks the network. getDoctors then calls getItemExecute on an io
 * thread and opens StatementDialogFragment on the main thread. Only one request is kept at a time:
 * mCompositeDisposable is replaced on each tap and disposed in onDestroyView.
 */
package com.jalroza.edcr.tm.modules.reports.ss;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.jalroza.edcr.tm.modules.reports.models.iwd.ItemExecuteModel;
import com.jalroza.edcr.tm.modules.reports.models.iwd.StatementDialogFragment;
import com.jalroza.edcr.tm.modules.reports.ss.models.SampleStatementModel;
import com.jalroza.edcr.tm.modules.reports.ss.models.SampleStatementResponse;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

/**
 * Sample tab of the sample statement: the regular sample products of the loaded
 * SampleStatementResponse. Tapping a product lists the doctors who got it in the month.
 */
public class SampleProductFragment extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView; it is null before that call.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Inject
    Realm r;
    @Inject
    APIServices apiServices;
    Context context;
    /**
     * Holds the request in flight. It is recreated for each tap because a disposed
     * CompositeDisposable immediately disposes anything added to it later.
     */
    CompositeDisposable mCompositeDisposable;
    /**
     * The month is kept as stored in the arguments. DateTimeUtils.getMonthNumber converts it when
     * the request is built.
     */
    int month, year;
    /**
     * Filled from the market_code argument and sent as the user id of getItemExecute.
     */
    String userID = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come before the first tap, which uses apiServices.
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_ss_items, container, false);
        ButterKnife.bind(this, view);
        // getArguments() must be non-null here. SampleStatementFragment gives each tab a copy of
        // its own arguments.
        month = getArguments().getInt("month");
        year = getArguments().getInt("year");
        userID = getArguments().getString("market_code");

        FastItemAdapter<SampleStatementModel> fastAdapter = new FastItemAdapter<>();
        // getItems() reads the singleton only once, at view creation, so the statement must
        // already be loaded. SampleStatementFragment builds the tabs only after getSamples
        // receives it.
        fastAdapter.add(getItems());
        fastAdapter.setHasStableIds(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(fastAdapter);
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<SampleStatementModel>() {
            @Override
            public boolean onClick(View v, IAdapter<SampleStatementModel> adapter, SampleStatementModel item, int position) {
                // Offline taps only show a toast and start no request and no dialog.
                if (ConnectionUtils.isNetworkConnected(context)) {
                    getDoctors(item.getProductCode(), item.getProductName());
                } else {
                    ToastUtils.shortToast(StringConstants.INTERNET_CONNECTION);
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        super.onDestroyView();
    }

    public List<SampleStatementModel> getItems() {
        return SampleStatementResponse.getInstance().getSampleStatementModelList("SM", "R");
    }

    /**
     * Shows a loading dialog, cancels any earlier request and asks for the doctors who got
     * productCode in the selected month. If data comes back, it opens the result dialog titled
     * with productName.
     */
    private void getDoctors(String productCode, String productName) {
        LoadingDialog dialog = LoadingDialog.newInstance(context, "Please Wait...");
        dialog.show();
        // A quick second tap cancels the first request. Its doOnDispose closes its own dialog, so
        // only the new loading dialog stays open.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.getItemExecute(userID, String.valueOf(year), DateTimeUtils.getMonthNumber(month), productCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(new Action() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                })
                .subscribeWith(new DisposableObserver<ResponseDetail<ItemExecuteModel>>() {
                    @Override
                    public void onNext(ResponseDetail<ItemExecuteModel> responseDetail) {
                        // The dialog opens only for the status "True" (in any case) and a
                        // non-empty list. A null status or list, or zero rows, leads to the
                        // no-data toast instead.
                        if (responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase("True")
                                && responseDetail.getDataModelList() != null && responseDetail.getDataModelList().size() > 0) {
                            // The child fragment manager ties the result dialog to this tab
                            // fragment.
                            StatementDialogFragment.newInstance(productName, "SS", responseDetail.getDataModelList())
                                    .show(getChildFragmentManager(), "dialog");
                        } else {
                            ToastUtils.shortToast(StringConstants.NO_DATA_FOUND_MSG);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failure the observer gets onError and never onComplete, so the
                        // dialog has to be closed here as well.
                        dialog.dismiss();
                        ToastUtils.longToast("Data not found");
                    }

                    @Override
                    public void onComplete() {
                        // Closes the loading dialog after the single response. The result dialog
                        // opened in onNext stays open.
                        dialog.dismiss();
                    }
                }));
    }
}
