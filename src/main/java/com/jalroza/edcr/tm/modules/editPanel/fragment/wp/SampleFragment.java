/*
 * Shows a searchable list of products for one doctor or intern in a work plan page and lets the
 * user raise or lower each product's planned count. newInstance stores the inputs in the argument
 * Bundle, and onCreateView reads them back and calls refreshList. refreshList loads the products
 * through WPUtils, sorts them, and wires the plus icon, the minus icon and the search box. Each
 * count change goes to the hosting WPViewPager through addProduct and sets the shared
 * WPUtils.IS_CHANGED flag. onAttach casts getParentFragment to WPViewPager, so the fragment must
 * be placed inside one.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment.wp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.editPanel.WPUtils;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPProductsModel;
import com.jalroza.edcr.tm.utils.ui.AnEditText;

import java.util.Collections;
import java.util.List;

public class SampleFragment extends Fragment {
    /**
     * Argument keys: param1 holds isIntern, param2 docID, param3 itemType, param4 isMorning and
     * param5 institute. This order differs from the newInstance parameters, so writers and readers
     * must both go through these constants.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";

    @BindView(R.id.rvTodayProducts)
    RecyclerView rv;
    @BindView(R.id.searchEditText)
    AnEditText searchEditText;
    @BindView(R.id.llSearchLayout)
    LinearLayout llSearchLayout;

    /**
     * Set in onAttach; used later for the list's layout manager and for the back press when
     * arguments are missing.
     */
    Context context;
    boolean isIntern, isMorning;
    /**
     * The WPViewPager that hosts this page; a fragment recreated by the system takes its new host
     * in onAttach.
     */
    WPViewPager listener;
    String docID, itemType, institute;

    public SampleFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        listener = (WPViewPager) getParentFragment();
    }

    public static SampleFragment newInstance(boolean isMorning, String docID, String institute, String itemType, boolean isIntern, WPViewPager listener) {
        SampleFragment fragment = new SampleFragment();
        // This listener lives only on this object. When the system recreates the fragment, only
        // the Bundle survives, and onAttach supplies the host again.
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isIntern);
        args.putString(ARG_PARAM2, docID);
        args.putString(ARG_PARAM3, itemType);
        args.putString(ARG_PARAM5, institute);
        args.putBoolean(ARG_PARAM4, isMorning);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_today_doctor_promoted, container, false);
        ButterKnife.bind(this, view);
        // Without arguments no products can be loaded, so the activity is sent back and the empty
        // layout is returned.
        if (getArguments() != null) {
            isIntern = getArguments().getBoolean(ARG_PARAM1);
            isMorning = getArguments().getBoolean(ARG_PARAM4);
            docID = getArguments().getString(ARG_PARAM2);
            itemType = getArguments().getString(ARG_PARAM3);
            institute = getArguments().getString(ARG_PARAM5);
            // refreshList passes the five fields read above to WPUtils, so they must be set before
            // this call.
            refreshList();
            llSearchLayout.setVisibility(View.VISIBLE);
        } else {
            ((Activity) context).onBackPressed();
        }
        return view;
    }

    private void refreshList() {
        List<WPProductsModel> list = WPUtils.getWPProductModel(isMorning, docID, institute, isIntern, itemType, listener);
        // Collections.sort is stable, so sorting by name and then by count descending keeps equal
        // counts in name order. For example, counts A=2, B=5, C=2 end up as B, A, C.
        Collections.sort(list, (lhs, rhs) -> lhs.getName().compareTo(rhs.getName()));
        Collections.sort(list, (lhs, rhs) -> {
            Integer q1 = lhs.getCount();
            Integer q2 = rhs.getCount();
            return q2.compareTo(q1);
        });
        // Each call builds a new adapter with its own click hooks and filter, replacing whatever
        // the RecyclerView showed before.
        FastItemAdapter fastItemAdapter = new FastItemAdapter();
        fastItemAdapter.add(list);
        fastItemAdapter.withSelectable(true);
        fastItemAdapter.setHasStableIds(false);
        fastItemAdapter.withItemEvent(new ClickEventHook<WPProductsModel>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                // Binding the hook to ivPlus means only the plus icon of a row fires this onClick;
                // other holder types get no hook.
                if (viewHolder instanceof WPProductsModel.ViewHolder) {
                    return ((WPProductsModel.ViewHolder) viewHolder).ivPlus;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<WPProductsModel> fastAdapter, WPProductsModel item) {
                int quantity = item.getCount();
                int available = item.getBalance();
                // The count rises only while the item's quantity is at least its balance and the
                // count is still below that balance. With a balance of 3 and a count of 2, one
                // press gives 3 and further presses do nothing.
                if (item.getQuantity() >= available) {
                    if (quantity < available) {
                        item.setCount(++quantity);
                        item.setPlanned(item.getPlanned() + 1);
                        // addProduct receives the new total count, not the step of one, along with
                        // this page's item type and institute.
                        listener.addProduct(item.getCode(), itemType, quantity, item.getName(), institute);
                        WPUtils.IS_CHANGED = true;
                        fastAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        fastItemAdapter.withItemEvent(new ClickEventHook<WPProductsModel>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof WPProductsModel.ViewHolder) {
                    return ((WPProductsModel.ViewHolder) viewHolder).ivMinus;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<WPProductsModel> fastAdapter, WPProductsModel item) {
                // This guard keeps the count from going below zero; at 0 a minus press changes
                // nothing and the host is not called.
                if (item.getCount() > 0) {
                    item.setCount(item.getCount() - 1);
                    item.setPlanned(item.getPlanned() - 1);
                    // Like the plus press, this path marks WPUtils.IS_CHANGED.
                    listener.addProduct(item.getCode(), itemType, item.getCount(), item.getName(), institute);
                    WPUtils.IS_CHANGED = true;
                    fastAdapter.notifyDataSetChanged();
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rv.setLayoutManager(manager);
        rv.setAdapter(fastItemAdapter);
        // The predicate returns true for items to hide, so an item stays when its name contains
        // the typed text, ignoring case. For example, "par" keeps "Paracetamol". An empty
        // constraint is contained in every name, so the full list shows.
        fastItemAdapter.getItemAdapter().withFilterPredicate(new IItemAdapter.Predicate<WPProductsModel>() {
            @Override
            public boolean filter(WPProductsModel item, CharSequence constraint) {
                //return true to exclude the item from the adapter
                return !item.getName().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke, so each change of the search text re-applies
                // the predicate above.
                fastItemAdapter.getItemAdapter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only calls super; nothing set up in this fragment is released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
