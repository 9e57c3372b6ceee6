/*
 * Shows one month's sample statement for the market code, month and year passed in the arguments.
 * onViewCreated hands this fragment to requestServices as the listener, and the result arrives in
 * getPromoItem. There the items are narrowed through PromoHolder, sorted by product name, turned
 * into ReportSampleAdapter rows by generateAdapterData and added to the FastItemAdapter built in
 * onViewCreated. Tapping a row calls getDoctors, which fetches that product's execution details
 * and shows them in a StatementDialogFragment. The search box in the options menu filters the rows
 * by product name.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.PromoHolder;
import com.jalroza.edcr.tm.modules.editPanel.model.PromoItem;
import com.jalroza.edcr.tm.modules.reports.models.iwd.ItemExecuteModel;
import com.jalroza.edcr.tm.modules.reports.models.iwd.StatementDialogFragment;
import com.jalroza.edcr.tm.modules.reports.models.sampleStatment.ReportSampleAdapter;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class SampleStatementFragment extends Fragment implements CallBackListener.PromoItemListener {
    private static final String TAG = "SampleStatementFragment";
    /** Holds every tap's request; cleared with the view. */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Filled from the "market_code" argument and sent with both the list request and each
     * per-product request.
     */
    String userID = "";
    /**
     * Month and year come from the arguments. The month is always passed through
     * DateTimeUtils.getMonthNumber before it is sent.
     */
    int month;
    int year;
    @Inject
    APIServices apiServices;
    @Inject
    RequestServices requestServices;
    /**
     * Built in onViewCreated as the formatted month, a dash and the year, and used only for the
     * list request.
     */
    private String monthYear;
    /**
     * Replaced in getPromoItem by the PromoHolder result, then read by generateAdapterData.
     */
    List<PromoItem> sampleItemModels = new ArrayList<>();
    /**
     * Empty when first added to the adapter. generateAdapterData assigns a new list on each call.
     */
    List<ReportSampleAdapter> reportSampleAdapters = new ArrayList<>();
    /**
     * Set in onAttach and cleared in onDetach. It is used for the network check, the loading
     * dialog, the layout manager and the back-press casts, so those need the fragment to be
     * attached.
     */
    Context context;
    /**
     * Stays null when there are no arguments or no network, so the search listeners check it
     * before filtering.
     */
    FastItemAdapter<ReportSampleAdapter> fastAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onDestroyView() {
        // Clearing before super means a pending request cannot deliver to views that are being
        // torn down.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sample_statement, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must run before requestServices and apiServices are used a few lines below.
        App.getComponent().inject(this);
        ButterKnife.bind(this, view);
        // Without arguments there is nothing to load, so the fragment leaves through the
        // activity's back press.
        if (getArguments() != null) {
            month = getArguments().getInt("month");
            year = getArguments().getInt("year");
            userID = getArguments().getString("market_code");
            if (ConnectionUtils.isNetworkConnected(context)) {
                monthYear = DateTimeUtils.getMonthNumber(month) + "-" + year;
                // Passing this as the listener routes the response back into getPromoItem.
                requestServices.getPromoItemFromServer(userID,
                        monthYear, this, context, apiServices);

                fastAdapter = new FastItemAdapter<>();
                rv.setLayoutManager(new LinearLayoutManager(context));
                // The list is still empty here. Rows appear only when getPromoItem adds them.
                fastAdapter.add(reportSampleAdapters);
                // Stable ids rely on the per-index identifiers set in generateAdapterData.
                fastAdapter.setHasStableIds(true);
                rv.setAdapter(fastAdapter);
                fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<ReportSampleAdapter>() {
                    @Override
                    public boolean onClick(View v, IAdapter<ReportSampleAdapter> adapter, ReportSampleAdapter item, int position) {
                        // A row tap starts a per-product request. Returning true marks the click
                        // as handled.
                        getDoctors(item.getProductCode(), item.getProductName());
                        return true;
                    }
                });
                // Lets the host call onCreateOptionsMenu, which sets up the search box.
                setHasOptionsMenu(true);

                fastAdapter.getItemAdapter().withFilterPredicate(new IItemAdapter.Predicate<ReportSampleAdapter>() {
                    @Override
                    public boolean filter(ReportSampleAdapter item, CharSequence constraint) {
                        // The result is true when the product name does not contain the query,
                        // ignoring case. For example, "Cal" matches "Calcium" and "calcium" alike.
                        return !item.getProductName().toLowerCase().contains(constraint.toString().toLowerCase());
                    }
                });
            } else {
                // With no connection nothing is requested, and the user is told before the
                // fragment closes.
                ToastUtils.longToast("No Internet Connection!!");
                ((AppCompatActivity) context).onBackPressed();
            }
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }
    }

    /**
     * Shows a loading dialog, then asks apiServices for one product's execution details using
     * userID, the year as text, the formatted month and the product code. The work runs on the io
     * scheduler and the result is handled on the main thread. The dialog is dismissed on
     * completion, on error or on disposal.
     */
    private void getDoctors(String itemCode, String productName) {
        final LoadingDialog dialog = LoadingDialog.newInstance(context, "Please Wait...");
        dialog.show();
        Observable<ResponseDetail<ItemExecuteModel>> getItem =
                apiServices.getItemExecute(userID, String.valueOf(year), DateTimeUtils.getMonthNumber(month),
                        itemCode);
        mCompositeDisposable.add(
                getItem
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnDispose(dialog::dismiss)
                        .subscribeWith(new DisposableObserver<ResponseDetail<ItemExecuteModel>>() {
                            @Override
                            public void onNext(ResponseDetail<ItemExecuteModel> responseDetail) {
                                // Success needs a status equal to "True" in any letter case and a
                                // non-empty list. Anything else shows the no-data message instead
                                // of a dialog.
                                if (responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase("True")
                                        && responseDetail.getDataModelList() != null && responseDetail.getDataModelList().size() > 0) {
                                    try {
                                        // The dialog receives the product name, the fixed "SS"
                                        // argument and the returned list.
                                        StatementDialogFragment dialogFragment = StatementDialogFragment.newInstance(productName, "SS", responseDetail.getDataModelList());
                                        dialogFragment.show(getFragmentManager(), "dialog");
                                    } catch (Exception e) {
                                        e.getStackTrace();
                                    }
                                } else {
                                    ToastUtils.shortToast(StringConstants.NO_DATA_FOUND_MSG);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request closes the loading dialog and reports that no
                                // data was found.
                                dialog.dismiss();
                                ToastUtils.longToast("Data not found");
                            }

                            @Override
                            public void onComplete() {
                                // After a normal completion the loading dialog is dismissed here.
                                dialog.dismiss();
                            }
                        })
        );
    }

    /**
     * Builds a new row list from sampleItemModels by copying each field one-to-one, and uses the
     * list index as the row identifier. Because getPromoItem sorts first, identifier 0 is the
     * first name in sort order. An empty source gives an empty list.
     */
    public List<ReportSampleAdapter> generateAdapterData() {
        reportSampleAdapters = new ArrayList<>();
        Log.d("PISampleFragment", "generateAdapterData: " + sampleItemModels.size());
        for (int i = 0; i < sampleItemModels.size(); i++) {
            ReportSampleAdapter reportSampleAdapter = new ReportSampleAdapter();
            reportSampleAdapter.setBalanceQty(sampleItemModels.get(i).getBalanceQty());
            reportSampleAdapter.setExecuteQty(sampleItemModels.get(i).getExecuteQty());
            reportSampleAdapter.setGenericName(sampleItemModels.get(i).getGenericName());
            reportSampleAdapter.setGivenQty(sampleItemModels.get(i).getGivenQty());
            reportSampleAdapter.setTotalQty(sampleItemModels.get(i).getTotalQty());
            reportSampleAdapter.setProductName(sampleItemModels.get(i).getProductName());
            reportSampleAdapter.setProductCode(sampleItemModels.get(i).getProductCode());
            reportSampleAdapter.setItemFor(sampleItemModels.get(i).getItemFor());
            reportSampleAdapter.setItemType(sampleItemModels.get(i).getItemType());
            reportSampleAdapter.setMonthNumber(sampleItemModels.get(i).getMonthNumber());
            reportSampleAdapter.setYear(sampleItemModels.get(i).getYear());
            reportSampleAdapter.setRestQty(sampleItemModels.get(i).getRestQty());
            // Identifiers run 0, 1, 2… within one call, which keeps them unique for the stable ids
            // set on the adapter.
            reportSampleAdapter.withIdentifier(i);
            reportSampleAdapters.add(reportSampleAdapter);
        }
        return reportSampleAdapters;
    }

    /**
     * Called back by requestServices with the list response. A null response, a status other than
     * "TRUE" in any case, an empty list or an empty PromoHolder result each end in the same
     * "Sample statement not found" toast.
     */
    @Override
    public void getPromoItem(ResponseDetail<PromoItem> responseDetail) {
        if (responseDetail != null) {
            // status is checked for null before equalsIgnoreCase.
            String status = responseDetail.getStatus();
            if (status != null && status.equalsIgnoreCase("TRUE") && responseDetail.getDataModelList() != null && responseDetail.getDataModelList().size() > 0) {
                // The holder's result may be null, which the checks below handle.
                sampleItemModels = PromoHolder.getInstance().itemWisePromo(
                        responseDetail.getDataModelList(), 0);
                if (sampleItemModels != null && sampleItemModels.size() > 0) {
                    // String.compareTo orders by character code, so the sort is case-sensitive:
                    // "Zinc" comes before "antacid" because uppercase letters sort first.
                    Collections.sort(sampleItemModels, new Comparator<PromoItem>() {
                        public int compare(PromoItem one, PromoItem other) {
                            return one.getProductName().compareTo(other.getProductName());
                        }
                    });
                }
                if (sampleItemModels != null && sampleItemModels.size() > 0) {
                    // add appends the new rows to whatever the adapter already holds.
                    fastAdapter.add(generateAdapterData());
                    fastAdapter.notifyAdapterDataSetChanged();
                } else {
                    ToastUtils.longToast("Sample statement not found");
                }
            } else {
                ToastUtils.longToast("Sample statement not found");
            }
        } else {
            ToastUtils.longToast("Sample statement not found");
        }

    }

    /**
     * Inflates the report menu and connects its SearchView to the adapter's filter. Both submit
     * and each text change re-run the filter with the current text.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.global_report_menu, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hints));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (fastAdapter != null) {
                    fastAdapter.getItemAdapter().filter(query);
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (fastAdapter != null) {
                    fastAdapter.getItemAdapter().filter(newText);
                }
                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every item is passed on to the superclass unchanged.
        menuItem.getItemId();

        return super.onOptionsItemSelected(menuItem);
    }
}
