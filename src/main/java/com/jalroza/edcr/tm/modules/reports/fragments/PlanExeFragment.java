/*
 * Shows a plan-versus-execution list for one market code and month in a searchable RecyclerView.
 * onCreateView reads month, year and market_code from the arguments. getPwdsGwps then fetches the
 * PWDS and GWDS lists in parallel and zips them into itemResponse. Whether that succeeds or fails,
 * syncMarketDVRList then fetches the plan rows. refreshList uses itemResponse to rewrite each
 * row's star and gift text, sorts the rows and hands them to fastAdapter, whose filter predicate
 * the options-menu SearchView drives. Both request subscriptions live in CompositeDisposables that
 * onDestroyView disposes.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.editPanel.model.gwds.GWDS;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.PWDS;
import com.jalroza.edcr.tm.modules.reports.models.IPlanExeModel;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.networking.ResponseMaster;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DataSeparation;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.ItemResponse;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class PlanExeFragment extends Fragment {

    /**
     * Created once with the fragment and reused: refreshList replaces its items and the search
     * listener filters it, so both work on the same adapter.
     */
    final FastItemAdapter<IPlanExeModel> fastAdapter = new FastItemAdapter<>();
    /**
     * Holds the plan request subscription; a new container is made on each syncMarketDVRList call,
     * and onDestroyView disposes it.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Holds the zipped PWDS/GWDS subscription, disposed in onDestroyView.
     */
    private CompositeDisposable mCompositeDisposableItem;
    /**
     * Filled by App.getComponent().inject(this) in onCreateView; package-private so the members
     * injector can assign it directly.
     */
    @Inject
    APIServices apiServices;
    /**
     * Shown while the plan request runs; dismissed in onComplete, onError or onDestroyView.
     */
    LoadingDialog loadingDialog;
    /**
     * Set in onAttach and cast to AppCompatActivity to leave the screen, so the host must be an
     * AppCompatActivity.
     */
    Context context;
    /**
     * Taken from the market_code argument and sent as the user id in all three requests; getString
     * yields null if the key is absent, and that null is passed on as-is.
     */
    String userID = "";
    /**
     * Raw ints from the arguments; DateTimeUtils converts them for each request, and year is also
     * sent as its decimal string.
     */
    int month;
    int year;
    @BindView(R.id.rvPlanExe)
    RecyclerView rvPlanExe;
    /**
     * Set only inside the zip function, so it stays null until both PWDS and GWDS responses have
     * arrived; refreshList skips the star/gift rewrite while it is null.
     */
    ItemResponse itemResponse;
    public static final String TAG = "PlanExeFragment";

    public PlanExeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Injection runs before any request because both fetch methods call apiServices, and
     * ButterKnife.bind runs before any response can reach refreshList, which uses rvPlanExe.
     * Without arguments, or with no network, the host activity is sent back and no request is
     * made.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_dcr_plan_exe, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            month = getArguments().getInt("month");
            year = getArguments().getInt("year");
            userID = getArguments().getString("market_code");
            if (ConnectionUtils.isNetworkConnected(context)) {
                // The plan is loaded once PWDS and GWDS are in, so refreshList can colour it.
                getPwdsGwps();
            } else {
                ToastUtils.longToast("No Internet Connection!!");
                ((AppCompatActivity) context).onBackPressed();
            }
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }

        // Needed for onCreateOptionsMenu to be called, which is where the search box is wired to
        // the adapter filter.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Fetches the plan rows for the market and the month string from DateTimeUtils.getMonthYear on
     * an IO thread and delivers them on the main thread. Only a response whose status equals
     * SERVICE_RESPONSE_STATUS (ignoring case) and has at least one row reaches refreshList; any
     * other response leaves the list as it was.
     */
    public void syncMarketDVRList() {

        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();

        // Created here rather than in onCreateView, so it exists only once a plan request has
        // started; onDestroyView checks it for null.
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(
                apiServices.getPlanVsExe(userID, DateTimeUtils.getMonthYear(month, year))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                new DisposableObserver<ResponseDetail<IPlanExeModel>>() {
                                    @Override
                                    public void onNext(ResponseDetail<IPlanExeModel> response) {
                                        if (response != null && response.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                                            if (response.getDataModelList() != null && response.getDataModelList().size() > 0) {

                                                refreshList(response.getDataModelList());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        MyLog.show(TAG, "onError plan exe sync: " + e);
                                        // onComplete is not called after onError, so the dialog
                                        // has to be dismissed here as well.
                                        loadingDialog.dismiss();
                                        ToastUtils.longToast("Try again!!");
                                    }

                                    @Override
                                    public void onComplete() {
                                        MyLog.show(TAG, "onComplete doctors coverage sync");
                                        loadingDialog.dismiss();
                                    }
                                }
                        )
        );

    }

    /**
     * Requests PWDS and GWDS for the same user, year and month number. Each subscribes on its own
     * new thread, so the two calls run at the same time, and zip pairs their results into one
     * ItemResponse. syncMarketDVRList runs from both onComplete and onError, so a failed PWDS or
     * GWDS call does not stop the plan from loading; it only leaves the rows uncoloured if
     * itemResponse is still null.
     */
    public void getPwdsGwps() {
        mCompositeDisposableItem = new CompositeDisposable();
        Observable<ResponseMaster<PWDS>> pwdsListRetrofitObservable = apiServices.getSupGetPWDS(userID, String.valueOf(year)
                , DateTimeUtils.getMonthNumber(month))
                .subscribeOn(Schedulers.newThread());
        Observable<ResponseMaster<GWDS>> responseGWDSObserver = apiServices.getGWDS(userID, String.valueOf(year), DateTimeUtils.getMonthNumber(month))
                .subscribeOn(Schedulers.newThread());

        mCompositeDisposableItem.add(
                Observable.zip(pwdsListRetrofitObservable, responseGWDSObserver,
                        new BiFunction<ResponseMaster<PWDS>, ResponseMaster<GWDS>, ItemResponse>() {
                            @Override
                            public ItemResponse apply(ResponseMaster<PWDS> responsePWDS, ResponseMaster<GWDS> responseGWDS) throws Exception {
                                // Both lists start empty, so a failed or empty response gives an
                                // empty list rather than null, and refreshList's non-null check
                                // passes once this function has run.
                                itemResponse = ItemResponse.getInstance();
                                itemResponse.setGwdsList(new ArrayList<>());
                                itemResponse.setPwdsList(new ArrayList<>());
                                // A list replaces the empty default only when its status matches
                                // SERVICE_RESPONSE_STATUS and it has at least one entry. The GWDS
                                // and PWDS checks are independent, so one list can be filled while
                                // the other stays empty.
                                if (responseGWDS != null && responseGWDS.getStatus() != null && responseGWDS.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                                    if (responseGWDS.getDataModelList() != null && responseGWDS.getDataModelList().size() > 0) {
                                        itemResponse.setGwdsList(responseGWDS.getDataModelList());
                                    }
                                }
                                if (responsePWDS != null && responsePWDS.getStatus() != null && responsePWDS.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                                    if (responsePWDS.getDataModelList() != null && responsePWDS.getDataModelList().size() > 0) {
                                        itemResponse.setPwdsList(responsePWDS.getDataModelList());
                                    }
                                }

                                return itemResponse;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<ItemResponse>() {
                            @Override
                            public void onNext(ItemResponse itemResponse) {
                                // Nothing is displayed here; the result is used later through the
                                // itemResponse field, which holds the same object, when
                                // refreshList runs.
                                if (itemResponse == null)
                                    ToastUtils.longToast("Try again!!");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("PlanExeFragment", "onError: " + e);
                                syncMarketDVRList();
                            }

                            @Override
                            public void onComplete() {
                                Log.e("PlanExeFragment", "onComplete: ");
                                syncMarketDVRList();

                            }
                        }));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Disposing both subscriptions keeps late responses from calling syncMarketDVRList or
     * refreshList after rvPlanExe's view is gone. Dismissing the dialog keeps it from outliving
     * the view.
     */
    @Override
    public void onDestroyView() {
        if (mCompositeDisposableItem != null)
            mCompositeDisposableItem.dispose();
        if (mCompositeDisposable != null)
            mCompositeDisposable.dispose();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        super.onDestroyView();
    }

    /**
     * Called on the main thread from the plan observer, after the PWDS/GWDS step has finished or
     * failed.
     */
    public void refreshList(List<IPlanExeModel> dataModelList) {

        // Skipped when PWDS/GWDS never arrived, which leaves dcrStar and dcrGift as the server
        // sent them. Otherwise each non-empty dcrStar is replaced by what DataSeparation computes
        // from that text, the row's doctor name and the PWDS list. Each non-empty dcrGift is
        // handled the same way against the GWDS list.
        if (itemResponse != null && itemResponse.getPwdsList() != null && itemResponse.getGwdsList() != null) {
            for (IPlanExeModel dcrActivityModel : dataModelList) {

                if (!TextUtils.isEmpty(dcrActivityModel.getDcrStar()))
                    dcrActivityModel.setDcrStar(new DataSeparation().setProductSeparator(dcrActivityModel.getDcrStar())
                            .setDoctorSeparator(dcrActivityModel.getDoctorName())
                            .calculatePwdsData(itemResponse.getPwdsList()));

                if (!TextUtils.isEmpty(dcrActivityModel.getDcrGift()))
                    dcrActivityModel.setDcrGift(new DataSeparation().setProductSeparator(dcrActivityModel.getDcrGift())
                            .setDoctorSeparator(dcrActivityModel.getDoctorName())
                            .calculateGwdsData(itemResponse.getGwdsList()));
            }
        }

        // Two sorts in sequence: first by shift descending, then by date descending.
        // Collections.sort keeps equal elements in order, so the result is newest date first and,
        // within one date, the higher shift first. Example: rows (d1,A),(d2,A),(d2,B) with d2 > d1
        // and B > A end as (d2,B),(d2,A),(d1,A). Both keys are compared as strings, so the order
        // follows the characters of the text.
        if (dataModelList != null && dataModelList.size() > 0)
            Collections.sort(dataModelList, new Comparator<IPlanExeModel>() {
                @Override
                public int compare(IPlanExeModel p1, IPlanExeModel p2) {
                    return p2.getShift().compareTo(p1.getShift());
                }
            });

        if (dataModelList != null && dataModelList.size() > 0)
            Collections.sort(dataModelList, new Comparator<IPlanExeModel>() {
                @Override
                public int compare(IPlanExeModel p1, IPlanExeModel p2) {
                    return p2.getDate().compareTo(p1.getDate());
                }
            });
        // Replaces any earlier items; the layout manager and adapter are set again on every call.
        fastAdapter.set(dataModelList);

        fastAdapter.withSelectable(true);

        fastAdapter.setHasStableIds(false);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        rvPlanExe.setLayoutManager(llm);
        rvPlanExe.setAdapter(fastAdapter);

        //set our filter predicate to the ItemAdapter
        fastAdapter.getItemAdapter().withFilterPredicate(new IItemAdapter.Predicate<IPlanExeModel>() {
            // Matches the search text as a case-insensitive substring of the doctor name or the
            // date. A match on either returns false, anything else returns true. Example: query
            // "ab" against name "Abc" returns false. An empty query is contained in every string,
            // so it returns false for every item.
            @Override
            public boolean filter(IPlanExeModel item, CharSequence constraint) {

                if (item.getDoctorName().toLowerCase().contains(constraint.toString().toLowerCase()))
                    return false;

                if (item.getDate().toLowerCase().contains(constraint.toString().toLowerCase()))
                    return false;

                return true;
            }
        });

    }

    /**
     * The search box filters fastAdapter on submit and on every text change, so results follow the
     * typing. Returning false leaves the SearchView's own handling in place. The action_search
     * item of global_report_menu must use a SearchView action view for the cast to hold.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.global_report_menu, menu);
        SearchManager searchManager =
                (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hints));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (fastAdapter != null)
                    fastAdapter.getItemAdapter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (fastAdapter != null)
                    fastAdapter.getItemAdapter().filter(newText);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

}
