/*
 * Shows a list of product sample items in a RecyclerView, sorted by product name, and lets the
 * user toggle each item in or out of a selection. newInstance packs the user ID, flag, position
 * and item list into the fragment arguments, and onCreate reads them back. onViewCreated sorts the
 * items, turns each one into a PSCModelAdapter row through generateAdapterData, and installs a
 * click handler. Each click reports an add or a remove to the host, which onAttach requires to be
 * a PSCSelectedListener, and then flips the row's selected state.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
import com.jalroza.edcr.tm.models.realm.DateModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PSCSampleFragment extends Fragment {
    /**
     * Argument keys: the item list goes under the third key and the position under the fourth.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    FastItemAdapter<PSCModelAdapter> fastAdapter;
    List<PSCSampleItem> pscSampleItems;
    Context mContext;
    PSCSelectedListener pscSelectedListener;
    int position = 0;
    @BindView(R.id.piRecycler)
    RecyclerView pscRecycler;
    private List<PSCModelAdapter> pscModelAdapters;
    private String UserID;

    private int flag;
    private DateModel dateModel;

    public PSCSampleFragment() {
        // Required empty public constructor
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List implementation
     * such as ArrayList, or the cast throws ClassCastException.
     */
    public static PSCSampleFragment newInstance(String UserID, int flag, int position, List<PSCSampleItem> sampleItemList) {
        PSCSampleFragment fragment = new PSCSampleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, UserID);
        args.putInt(ARG_PARAM2, flag);
        args.putInt(ARG_PARAM4, position);
        args.putSerializable(ARG_PARAM3, (Serializable) sampleItemList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        // Without arguments the fields keep their defaults (flag and position 0, item list null),
        // so the view shows no rows.
        if (getArguments() != null) {
            UserID = getArguments().getString(ARG_PARAM1);
            flag = getArguments().getInt(ARG_PARAM2);
            position = getArguments().getInt(ARG_PARAM4);
            pscSampleItems = (List<PSCSampleItem>) getArguments().getSerializable(ARG_PARAM3);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_psc_sample, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because pscRecycler is used on the following lines.
        ButterKnife.bind(this, view);
        fastAdapter = new FastItemAdapter<>();
        pscRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The sort changes the argument list in place. String.compareTo is case-sensitive, so
        // "Zinc" comes before "apple". Every product name must be non-null.
        if (pscSampleItems != null && pscSampleItems.size() > 0) {
            Collections.sort(pscSampleItems, new Comparator<PSCSampleItem>() {
                @Override
                public int compare(PSCSampleItem o1, PSCSampleItem o2) {
                    return o1.getProductName().compareTo(o2.getProductName());
                }
            });
            // Rows get their identifiers from the sorted order, so the row for "Alpha" gets id 0
            // ahead of "Beta" with id 1.
            fastAdapter.add(generateAdapterData());
        }
        // Stable ids depend on the per-index identifiers from generateAdapterData being unique
        // within the list.
        fastAdapter.setHasStableIds(true);
        pscRecycler.setAdapter(fastAdapter);
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<PSCModelAdapter>() {
            @Override
            public boolean onClick(View v, IAdapter<PSCModelAdapter> adapter, PSCModelAdapter item, int position) {
                // The branch is chosen from the state before the toggle below. A selected row is
                // removed by its product code. An unselected row gets a new PSCSelected whose
                // actual balance and balance both start at the row's balance quantity.
                if (item.isSelectedForPSC()) {
                    pscSelectedListener.onRemove(item.getProductCode());

                } else {
                    PSCSelected pscSelected = new PSCSelected();
                    pscSelected.setProductCode(item.getProductCode());
                    pscSelected.setActualBalance(item.getBalanceQty());
                    pscSelected.setBalance(item.getBalanceQty());
                    pscSelected.setItemFor(item.getItemFor());
                    pscSelected.setItemType(item.getItemType());
                    pscSelected.setPackSize(item.getPackSize());
                    pscSelected.setExecuteQty(item.getExecuteQty());
                    pscSelected.setGivenQty(item.getGivenQty());
                    pscSelected.setRestQty(item.getRestQty());
                    pscSelected.setTotalQty(item.getTotalQty());
                    pscSelected.setProductName(item.getProductName());
                    pscSelectedListener.onAdd(item.getProductCode(), pscSelected);
                }
                // The flip runs after the listener call on both paths, and returning true marks
                // the click as handled.
                item.setSelectedForPSC(!item.isSelectedForPSC());
                // All rows are refreshed so that the changed selection state is redrawn.
                fastAdapter.notifyAdapterDataSetChanged();
                return true;
            }
        });
    }

    /**
     * Builds a fresh list that replaces pscModelAdapters on each call. Each row copies one sample
     * item's fields, starts unselected, and takes its index (0, 1, 2, ...) as its identifier.
     * pscSampleItems must be non-null.
     */
    public List<PSCModelAdapter> generateAdapterData() {
        pscModelAdapters = new ArrayList<>();
        Log.d("PISampleFragment", "generateAdapterData: " + pscSampleItems.size());
        for (int i = 0; i < pscSampleItems.size(); i++) {
            PSCModelAdapter modelAdapter = new PSCModelAdapter();
            modelAdapter.setBalanceQty(pscSampleItems.get(i).getBalanceQty());
            modelAdapter.setRestQty(pscSampleItems.get(i).getRestQty());
            modelAdapter.setExecuteQty(pscSampleItems.get(i).getExecuteQty());
            modelAdapter.setGenericName(pscSampleItems.get(i).getGenericName());
            modelAdapter.setGivenQty(pscSampleItems.get(i).getGivenQty());
            modelAdapter.setTotalQty(pscSampleItems.get(i).getTotalQty());
            modelAdapter.setPackSize(pscSampleItems.get(i).getPackSize());
            modelAdapter.setProductName(pscSampleItems.get(i).getProductName());
            modelAdapter.setProductCode(pscSampleItems.get(i).getProductCode());
            modelAdapter.setItemFor(pscSampleItems.get(i).getItemFor());
            modelAdapter.setItemType(pscSampleItems.get(i).getItemType());
            modelAdapter.setMonthNumber(pscSampleItems.get(i).getMonthNumber());
            modelAdapter.setYear(pscSampleItems.get(i).getYear());
            modelAdapter.setSelectedForPSC(false);
            modelAdapter.withIdentifier(i);
            pscModelAdapters.add(modelAdapter);

        }
        Log.d("PISampleFragment", "generateAdapterData:new " + pscModelAdapters.size());
        return pscModelAdapters;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement PSCSelectedListener. Otherwise attaching fails at
        // once with a RuntimeException that names the context.
        if (context instanceof PSCSelectedListener) {
            pscSelectedListener = (PSCSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement PSCSelectedListener");
        }

    }
}
