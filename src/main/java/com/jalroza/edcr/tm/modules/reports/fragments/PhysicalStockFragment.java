/*
 * Shows the physical stock checks for one market and month. onCreateView injects, binds the views
 * and, if arguments exist and the network is up, calls getPhysicalStock; otherwise it sends the
 * host back. getPhysicalStock fetches on the io scheduler and passes a successful result to
 * setAdapter on the main thread. setAdapter groups the rows by date into listHashMap and shows one
 * selectable chip per date in a horizontal list. Tapping a chip gives that date's rows to
 * generatePSCList for the lower list and fills the date and comment texts.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.jalroza.edcr.tm.models.response.PhysicalStockGet;
import com.jalroza.edcr.tm.modules.stockcheck.PSCDateModel;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.LoadingDialog;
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

/**
 * The physical stock checks the user made on an MPO's market in the chosen month, as in
 * PSCActivity: one chip per check date; tapping a date lists that date's items and its comment.
 */
public class PhysicalStockFragment extends Fragment {

    @BindView(R.id.llNoPsc)
    LinearLayout llNoPsc;
    @BindView(R.id.pscDateRecycler)
    RecyclerView pscDateRecycler;
    @BindView(R.id.pscRecycler)
    RecyclerView pscRecycler;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtComments)
    TextView txtComments;
    @Inject
    APIServices apiServices;
    @Inject
    Realm r;

    /**
     * Set in onAttach and used for the network check, the dialog, the layout managers and going
     * back; it is cast to AppCompatActivity, so the host must be one.
     */
    Context context;
    CompositeDisposable mCompositeDisposable;
    /**
     * Read from the arguments and combined by DateTimeUtils.getMonthYear for the request.
     */
    int month, year;
    /**
     * userID holds the market_code argument and is the last request parameter; tmID and
     * tmDesignation are sent as the first two.
     */
    String userID = "", tmID = "", tmDesignation = "";
    /**
     * Maps each date string to that date's rows in the order they arrived; it is cleared at the
     * start of every setAdapter call.
     */
    HashMap<String, List<PhysicalStockGet>> listHashMap = new HashMap<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come before getPhysicalStock, which uses apiServices.
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_report_physical_stock, container, false);
        // Binding must happen before any result arrives, because setAdapter and the chip click
        // handler write to the bound views.
        ButterKnife.bind(this, view);
        // Without arguments there is nothing to request, so the host activity is sent back.
        if (getArguments() != null) {
            month = getArguments().getInt("month");
            year = getArguments().getInt("year");
            userID = getArguments().getString("market_code");
            tmID = getArguments().getString("tm_id");
            tmDesignation = getArguments().getString("tm_designation");
            if (ConnectionUtils.isNetworkConnected(context)) {
                getPhysicalStock();
            } else {
                // With no connection, no request is made: the toast is shown and the host activity
                // goes back.
                ToastUtils.longToast("No Internet Connection!!");
                ((AppCompatActivity) context).onBackPressed();
            }
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }
        return view;
    }

    public void getPhysicalStock() {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please Wait...");
        loadingDialog.show();
        // Each call makes a new container, and onDestroyView disposes whichever one the field
        // holds at that time.
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.getPhysicalStock(tmID, tmDesignation, DateTimeUtils.getMonthYear(month, year), userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(loadingDialog::dismiss)
                .subscribeWith(new DisposableObserver<ResponseDetail<PhysicalStockGet>>() {
                    @Override
                    public void onNext(ResponseDetail<PhysicalStockGet> responseDetail) {
                        // Only an exact, case-sensitive "True" is accepted. Any other status, or a
                        // null one, leaves the screen unchanged with no message, and the dialog
                        // then closes in onComplete.
                        if (responseDetail.getStatus() != null && responseDetail.getStatus().equals("True")) {
                            setAdapter(responseDetail.getDataModelList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so the dialog has to be
                        // dismissed here too.
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Failed to load physical stock!!");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Groups rows by getDate and keeps each date's rows in arrival order. For example, rows dated
     * A, B, A give A with the first and third rows and B with the second row.
     */
    public void setAdapter(List<PhysicalStockGet> data) {
        // Clearing first keeps a second call from merging into the groups of the first.
        listHashMap.clear();
        if (data != null && data.size() > 0) {
            for (PhysicalStockGet psc : data) {
                List<PhysicalStockGet> physicalStockGetList = listHashMap.get(psc.getDate());
                if (physicalStockGetList == null) {
                    physicalStockGetList = new ArrayList<>();
                    listHashMap.put(psc.getDate(), physicalStockGetList);
                }
                physicalStockGetList.add(psc);
            }

            // HashMap keys come out in no fixed order, so they are sorted as plain strings. This
            // is chronological only when the date text is written year first with zero-padded
            // parts.
            List<String> dates = new ArrayList<>(listHashMap.keySet());
            Collections.sort(dates);
            List<PSCDateModel> pscDateModelList = new ArrayList<>();
            for (String date : dates) {
                PSCDateModel pscDateModel = new PSCDateModel();
                pscDateModel.setDate(date);
                // The chip's comment is the first row's remarks for that date; remarks on later
                // rows of the same date are not shown.
                pscDateModel.setComments(listHashMap.get(date).get(0).getRemarks());
                pscDateModel.setPhysicalStockGetList(listHashMap.get(date));
                // Every chip starts unselected and unclicked, so the lower list stays empty until
                // a chip is tapped.
                pscDateModel.withSetSelected(false);
                pscDateModel.setClicked(false);
                pscDateModelList.add(pscDateModel);
            }

            FastItemAdapter<PSCDateModel> dateItemAdapter = new FastItemAdapter<>();
            dateItemAdapter.add(pscDateModelList);
            // Selectable with multi-select off, so selecting one chip clears the previous one.
            dateItemAdapter.withSelectable(true);
            dateItemAdapter.withMultiSelect(false);
            pscDateRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            pscDateRecycler.setAdapter(dateItemAdapter);
            // The empty-state layout is hidden only once at least one date exists.
            llNoPsc.setVisibility(View.GONE);

            dateItemAdapter.withOnClickListener(new FastAdapter.OnClickListener<PSCDateModel>() {
                @Override
                public boolean onClick(View v, IAdapter<PSCDateModel> adapter, PSCDateModel item, int position) {
                    generatePSCList(item.getPhysicalStockGetList());
                    txtDate.setText(item.getDate());
                    txtComments.setText(item.getComments());
                    // Returning false lets FastAdapter go on with its own selection handling for
                    // the tapped chip.
                    return false;
                }
            });
        } else {
            // With no rows, only the item list is hidden; llNoPsc keeps the visibility it has in
            // the layout.
            pscRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops delivery of a pending response to views that are being destroyed; the null check
        // covers the case where no request was started.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        super.onDestroyView();
    }

    public void generatePSCList(List<PhysicalStockGet> list) {
        // Sorts the given list in place by product name in descending order, because s2 is
        // compared to s1, so names starting with Z come before names starting with A. A null
        // product name on either side throws.
        Collections.sort(list, new Comparator<PhysicalStockGet>() {
            public int compare(PhysicalStockGet s1, PhysicalStockGet s2) {
                return s2.getProductName().compareTo(s1.getProductName());
            }
        });
        // A new adapter is made on every tap and replaces whatever the list showed before.
        FastItemAdapter<PhysicalStockGet> fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.add(list);
        fastItemAdapter.withSelectable(false);
        fastItemAdapter.setHasStableIds(false);
        pscRecycler.setLayoutManager(new LinearLayoutManager(context));
        pscRecycler.setAdapter(fastItemAdapter);
    }
}
