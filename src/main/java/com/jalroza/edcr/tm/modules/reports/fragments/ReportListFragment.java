/*
 * Template for month reports shown as one list. onCreateView calls inject, inflates the subclass's
 * layout, finds its list by id, reads month, year and market_code, then calls readArguments, and,
 * if online, calls load. load subscribes to request on the io scheduler and observes on the main
 * thread. There, a non-empty successful result replaces fastAdapter's items, attaches the adapter
 * and calls onListed. onDestroyView releases the subscription and the loading dialog.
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

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * A month report of one market shown as one list (DCRAccompanyFragment, DoctorWiseItemFragment,
 * DoctorWiseItemGivenFragment): reads month, year, market_code and the report's own arguments,
 * loads the rows if online (else goes back) and lists them, or toasts emptyText when none came.
 */
public abstract class ReportListFragment<Item extends IItem> extends Fragment {

    /**
     * Set in onAttach and cast to AppCompatActivity when going back, so the host must be one.
     */
    Context context;
    RecyclerView list;
    @Inject
    APIServices apiServices;
    LoadingDialog loadingDialog;
    private CompositeDisposable mCompositeDisposable;
    int month, year;
    String userID = "";
    /**
     * One adapter for the fragment's whole life, so subclasses can register listeners on it in
     * onListed; set replaces its items on each load.
     */
    final FastItemAdapter<Item> fastAdapter = new FastItemAdapter<>();
    private final int layout, listId;
    private final String emptyText;

    /**
     * layout is the fragment's layout resource, listId the RecyclerView inside it, and emptyText
     * the toast shown when a load brings no rows.
     */
    ReportListFragment(int layout, int listId, String emptyText) {
        this.layout = layout;
        this.listId = listId;
        this.emptyText = emptyText;
    }

    /** App.getComponent().inject(this) with the report's own type. */
    abstract void inject();

    /**
     * Runs after month, year and userID are read and before request, so request can use the values
     * stored here.
     */
    abstract void readArguments(Bundle arguments);

    /**
     * Called on the main thread from load; the Observable it returns is subscribed on the io
     * scheduler.
     */
    abstract Observable<ResponseDetail<Item>> request();

    /** Called once the rows are listed. */
    void onListed() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs first so that apiServices is set before load calls request.
        inject();
        View view = inflater.inflate(layout, container, false);
        list = view.findViewById(listId);
        if (getArguments() != null) {
            month = getArguments().getInt("month");
            year = getArguments().getInt("year");
            userID = getArguments().getString("market_code");
            readArguments(getArguments());
            if (ConnectionUtils.isNetworkConnected(context)) {
                load();
            } else {
                ToastUtils.longToast("No Internet Connection!!");
                ((AppCompatActivity) context).onBackPressed();
            }
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }
        return view;
    }

    public void load() {
        // Each load replaces loadingDialog, and onDestroyView dismisses only the latest one.
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(request()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<Item>>() {
                    @Override
                    public void onNext(ResponseDetail<Item> result) {
                        if (result != null && result.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)
                                && result.getDataModelList() != null && result.getDataModelList().size() > 0) {
                            // The list only gets an adapter and layout manager here, so nothing is
                            // shown until the first non-empty successful result.
                            fastAdapter.set(result.getDataModelList());
                            fastAdapter.setHasStableIds(false);
                            list.setLayoutManager(new LinearLayoutManager(context));
                            list.setAdapter(fastAdapter);
                            // Called after the adapter is attached, so listeners a subclass adds
                            // go on the adapter already shown; this happens after every successful
                            // load.
                            onListed();
                        } else {
                            // A null, unsuccessful or empty result only toasts emptyText; items
                            // listed earlier stay, and the dialog closes in onComplete.
                            ToastUtils.longToast(emptyText);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so the dialog is dismissed
                        // here as well.
                        loadingDialog.dismiss();
                        ToastUtils.longToast(StringConstants.SERVER_ERROR_MSG);
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Disposing first stops delivery to views being destroyed. Because disposal fires neither
        // onError nor onComplete, the dialog is then dismissed here.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }
}
