/*
 * Lists promotional items for one user, sorted by product name and searchable from the action bar.
 * Tapping an item requests its execute data through getItemExecute and shows the result in a
 * dialog. newInstance packs the user, flag, month and item list into the arguments; onCreate reads
 * them back and builds dateModel from the parent fragment's month and year. onViewCreated turns
 * each item into a PIModelAdapter row and wires the click handler and the name filter, which the
 * search view drives. getDoctors runs each request in a CompositeDisposable that a new tap or
 * onDestroyView disposes.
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
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.modules.editPanel.model.PromoItem;
import com.jalroza.edcr.tm.modules.editPanel.modelAdapter.PIModelAdapter;
import com.jalroza.edcr.tm.modules.reports.models.iwd.ItemExecuteModel;
import com.jalroza.edcr.tm.modules.reports.models.iwd.StatementDialogFragment;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class ItemWiseDoctorCountFragment extends Fragment {



    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    @BindView(R.id.iwsRecycler)
    RecyclerView iwsRecycler;
    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;
    FastItemAdapter<PIModelAdapter> fastAdapter;
    /**
     * Rebuilt by each generateAdapterData call; it holds the rows last handed to the adapter.
     */
    private List<PIModelAdapter> piModelAdapters;
    Context mContext;
    /**
     * Holds the running getDoctors request. getDoctors replaces it on each tap, and both
     * getDoctors and onDestroyView dispose it.
     */
    private  CompositeDisposable mCompositeDisposable;
    private DateModel dateModel;
    private String UserID;
    private int flag;
    /**
     * Filled from the value that newInstance received as month, stored under param4; it stays 0
     * when there are no arguments.
     */
    int position = 0;
    List<PromoItem> promoItems;


    /**
     * The item list is cast to Serializable, so the list passed in must implement that interface
     * or the cast throws ClassCastException. ArrayList does implement it.
     */
    public static ItemWiseDoctorCountFragment newInstance(String UserID, int flag, int month, List<PromoItem> promoItems ) {
        ItemWiseDoctorCountFragment fragment = new ItemWiseDoctorCountFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, UserID);
        args.putInt(ARG_PARAM2, flag);
        args.putInt(ARG_PARAM4, month);
        args.putSerializable(ARG_PARAM3, (Serializable) promoItems);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first. The next line needs a parent fragment that has arguments, and a
        // missing month or year key reads as 0.
        App.getComponent().inject(this);
        // The doctor query uses the month and year the parent ItemWiseDoctorFragment was opened for.
        dateModel = new DateModel(1, getParentFragment().getArguments().getInt("month"), getParentFragment().getArguments().getInt("year"), 0, 0);
        if (getArguments() != null) {
            UserID = getArguments().getString(ARG_PARAM1);
            flag = getArguments().getInt(ARG_PARAM2);
            position = getArguments().getInt(ARG_PARAM4);
            // This is an unchecked cast: whatever list newInstance stored is read back as
            // List<PromoItem>.
            promoItems = (List<PromoItem>) getArguments().getSerializable(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_iws, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        fastAdapter = new FastItemAdapter<>();
        iwsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The sort runs before generateAdapterData so the identifiers follow the sorted order.
        // String.compareTo is case-sensitive, so uppercase names come first; for example, Zinc
        // sorts ahead of acid.
        if (promoItems !=null && promoItems.size() > 0) {
            Collections.sort(promoItems, new Comparator<PromoItem>() {
                @Override
                public int compare(PromoItem lhs, PromoItem rhs) {
                    return lhs.getProductName().compareTo(rhs.getProductName());
                }
            });
            fastAdapter.add(generateAdapterData());
        }

        // Stable ids rely on the identifiers set in generateAdapterData, which are each row's
        // index after sorting.
        fastAdapter.setHasStableIds(true);
        PIModelAdapter.key = 1;
        iwsRecycler.setAdapter(fastAdapter);

        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<PIModelAdapter>() {
            @Override
            public boolean onClick(View v, IAdapter<PIModelAdapter> adapter, PIModelAdapter item, int position) {
                try {
                    if (ConnectionUtils.isNetworkConnected(mContext)) {
                        // A parse failure lands in the catch below, which only logs it, and the
                        // tap still returns true as handled. For example, "3" starts a fetch while
                        // "abc" shows nothing to the user.
                        int executeQty = Integer.parseInt(item.getExecuteQty());
                        // Zero and negative values show the not-executed message.
                        if (executeQty>0){
                            getDoctors(item.getProductCode(), item.getProductName()

                            );
                        }else {
                            ToastUtils.shortToast(StringConstants.YOU_DID_NOT_EXECUTE);
                        }

                    } else {
                        ToastUtils.shortToast(StringConstants.INTERNET_CONNECTION);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }
        });

        // Matching ignores case and finds the query anywhere in the name. An empty query is
        // contained in every name, so this predicate then keeps all rows. For example, "para"
        // keeps Paracetamol and drops Zinc.
        fastAdapter.getItemAdapter().withFilterPredicate(new IItemAdapter.Predicate<PIModelAdapter>() {
            @Override
            public boolean filter(PIModelAdapter item, CharSequence constraint) {
                //return true if we should filter it out
                return !item.getProductName().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

    }

    /**
     * Copies each PromoItem into a new PIModelAdapter field by field and uses its list index as
     * the identifier. It expects promoItems to be non-null, which onViewCreated checks before
     * calling.
     */
    public List<PIModelAdapter> generateAdapterData() {
        piModelAdapters = new ArrayList<>();
        Log.d("PISampleFragment", "generateAdapterData: " + promoItems.size());
        for (int i = 0; i < promoItems.size(); i++) {
            PIModelAdapter itemModelAdapter = new PIModelAdapter();
            itemModelAdapter.setBalanceQty(promoItems.get(i).getBalanceQty());
            itemModelAdapter.setExecuteQty(promoItems.get(i).getExecuteQty());
            itemModelAdapter.setGenericName(promoItems.get(i).getGenericName());
            itemModelAdapter.setGivenQty(promoItems.get(i).getGivenQty());
            itemModelAdapter.setTotalQty(promoItems.get(i).getTotalQty());
            itemModelAdapter.setProductName(promoItems.get(i).getProductName());
            itemModelAdapter.setProductCode(promoItems.get(i).getProductCode());
            itemModelAdapter.setItemFor(promoItems.get(i).getItemFor());
            itemModelAdapter.setItemType(promoItems.get(i).getItemType());
            itemModelAdapter.setMonthNumber(promoItems.get(i).getMonthNumber());
            itemModelAdapter.setYear(promoItems.get(i).getYear());
            itemModelAdapter.setRestQty(promoItems.get(i).getRestQty());
            itemModelAdapter.withIdentifier(i);
            piModelAdapters.add(itemModelAdapter);
        }
        Log.d("PISampleFragment", "generateAdapterData:new " + piModelAdapters.size());
        return piModelAdapters;
    }

    private void getDoctors(String productCode, String productName) {

        // Each tap disposes the previous disposable container before replacing it, so earlier
        // requests stop.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        // Each call shows its own loading dialog, and the callbacks below and doOnDispose all
        // dismiss that same instance.
        LoadingDialog dialog = LoadingDialog.newInstance(mContext, "Please Wait...");
        dialog.show();

        // A new container is needed because a disposed CompositeDisposable immediately disposes
        // anything added to it later.
        mCompositeDisposable = new CompositeDisposable();
        // Network work runs on the io scheduler and results arrive on the main thread, where the
        // toasts and dialogs are shown. Disposal by a later tap or by onDestroyView also dismisses
        // the loading dialog through doOnDispose.
        mCompositeDisposable.add(apiServices
                .getItemExecute(UserID, String.valueOf(dateModel.getYear()),
                        DateTimeUtils.getMonthNumber(dateModel.getMonth()),productCode)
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
                    public void onComplete() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        ToastUtils.longToast("Data not found");
                    }

                    @Override
                    public void onNext(ResponseDetail<ItemExecuteModel> responseMaster) {
                        // The dialog opens only when the status equals True ignoring case and the
                        // list is non-empty. A null status or an empty list gives the no-data
                        // toast instead.
                        if (responseMaster.getStatus() != null && responseMaster.getStatus().equalsIgnoreCase("True") && responseMaster.getDataModelList()!=null && responseMaster.getDataModelList().size()>0) {
                            try {
                                StatementDialogFragment infoDialog = StatementDialogFragment.newInstance(productName,"IWD",  responseMaster.getDataModelList());
                                // Any exception while building or showing the dialog is caught and
                                // dropped, so the user sees nothing in that case.
                                infoDialog.show(getFragmentManager(), "dialog");
                            }catch (Exception e){e.getStackTrace();}

                        }else {
                            ToastUtils.shortToast(StringConstants.NO_DATA_FOUND_MSG);
                        }

                    }
                })
        );


    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.global_report_menu, menu);

        // The search view is configured from the host activity's searchable info. Every submit and
        // every keystroke then re-runs the item filter.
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
                if (fastAdapter != null) {
                    fastAdapter.getItemAdapter().filter(query);
                }
                // Returning false leaves the default SearchView handling in place.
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
    public void onDestroyView() {
        // Stops an in-flight request so that its callbacks show no toast or dialog for a view that
        // is gone; doOnDispose also closes the loading dialog.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

        }

        return super.onOptionsItemSelected(item);
    }
}
