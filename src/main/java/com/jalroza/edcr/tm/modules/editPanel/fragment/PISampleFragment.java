/*
 * Shows promotional items, sorted by product name, in a searchable RecyclerView, and lets the user
 * edit a row or add a new one through PIEditDialog. Items arrive in the fragment arguments and are
 * copied into PIModelAdapter rows by generateAdapterData. The search box filters those rows by
 * product name. When the dialog reports a change through setPromoItem, the fragment posts a
 * one-item JSON request through RequestServices and keeps the row, its position, the action point
 * and today's date in fields. getPromoItem reads those fields to update, remove or insert the row,
 * so it depends on setPromoItem having run first.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Point;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.jalroza.edcr.tm.fcm.FCMSendNotification;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.editPanel.dialogs.PIEditDialog;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.PromoItem;
import com.jalroza.edcr.tm.modules.editPanel.modelAdapter.PIModelAdapter;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PISampleFragment extends Fragment implements CallBackListener.SinglePromoItemListener, CallBackListener.PromoItemListenerChange {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String TAG = "PISampleFragment";
    @BindView(R.id.piRecycler)
    RecyclerView piRecycler;
    FastItemAdapter<PIModelAdapter> fastAdapter;
    /**
     * Together with pos and actionPoint, this holds the last change sent by setPromoItem so that
     * getPromoItem can apply it after the server answers.
     */
    PIModelAdapter SinglePiModelAdapter;
    Context mContext;
    /**
     * Set by the injection call in onCreate and read only by setPromoItem.
     */
    @Inject
    APIServices apiServices;
    @Inject
    RequestServices requestServices;
    int pos;
    Point actionPoint;
    List<PromoItem> promoItems;
    private String UserID;
    private DateModel dateModel;
    private SearchView searchView;
    private MenuItem item;
    /**
     * Passed unchanged to every PIEditDialog this fragment opens.
     */
    private int flag;
    private List<PIModelAdapter> piModelAdapters;
    int position = 0;

    /**
     * Packs the user ID, flag, position and item list into the bundle that onCreate reads back.
     * The list is cast to Serializable, so a List type that is not Serializable throws
     * ClassCastException; an ArrayList passes.
     */
    public static PISampleFragment newInstance(String param1, int param2, int position, List<PromoItem> promoItems) {
        PISampleFragment pISampleFragment = new PISampleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        args.putInt(ARG_PARAM4, position);
        args.putSerializable(ARG_PARAM3, (Serializable) promoItems);
        pISampleFragment.setArguments(args);
        return pISampleFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);

        // Without arguments, every field keeps its default and promoItems stays null, so
        // onViewCreated shows an empty list.
        if (getArguments() != null) {
            UserID = getArguments().getString(ARG_PARAM1);
            flag = getArguments().getInt(ARG_PARAM2);
            position = getArguments().getInt(ARG_PARAM4);

            promoItems = (List<PromoItem>) getArguments().getSerializable(ARG_PARAM3);

        }
        // Required for the options-menu callbacks below to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pi, container, false);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        fastAdapter = new FastItemAdapter<PIModelAdapter>();
        piRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Sorting comes before generateAdapterData, so the identifiers follow alphabetical order.
        // For example, Zinc and Aspirin become Aspirin with id 0 and Zinc with id 1. A null
        // product name makes compareTo throw.
        if (promoItems != null && promoItems.size() > 0) {
            Collections.sort(promoItems, new Comparator<PromoItem>() {
                @Override
                public int compare(PromoItem promoItem, PromoItem t1) {
                    return promoItem.getProductName().compareTo(t1.getProductName());
                }
            });
            fastAdapter.add(generateAdapterData());
        }
        fastAdapter.setHasStableIds(true);
        PIModelAdapter.key = 0;
        piRecycler.setAdapter(fastAdapter);
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<PIModelAdapter>() {
            @Override
            public boolean onClick(View v, IAdapter<PIModelAdapter> adapter, PIModelAdapter item, int position) {

                try {
                    // A null manager returns false without opening anything. Otherwise any
                    // fragment tagged dialog is removed and the transaction goes on the back stack
                    // before the new dialog is shown.
                    FragmentManager manager = getFragmentManager();
                    if (manager == null) {
                        return false;
                    }
                    FragmentTransaction ft = manager.beginTransaction();
                    Fragment prev = getFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);
                    // Passes the clicked row, its adapter position, 0 as the third argument (the
                    // add action passes 1), the flag and all current rows.
                    PIEditDialog dialogFragment = PIEditDialog.newInstance(item, fastAdapter.getAdapterPosition(item), 0, flag, fastAdapter.getAdapterItems());
                    dialogFragment.setSinglePromoItemListener(PISampleFragment.this);
                    dialogFragment.show(ft, "dialog");

                    Log.d(TAG, "onViewCreated:pcode1 " + item.getProductCode() + " pName: " + item.getProductName() + " | " + item.getPackSize());
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        fastAdapter.getItemAdapter().withFilterPredicate(new IItemAdapter.Predicate<PIModelAdapter>() {
            @Override
            public boolean filter(PIModelAdapter item, CharSequence constraint) {

                // Returns true when the lower-cased name does not contain the lower-cased query.
                // For Aspirin, the query PIR gives false and zin gives true. An empty query is
                // contained in every name, so every row gives false.
                return !item.getProductName().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
    }

    /**
     * Rebuilds piModelAdapters on each call, copying the quantity, name and period fields of each
     * PromoItem into a new row whose identifier is its list index. promoItems must not be null;
     * onViewCreated calls this only for a non-empty list.
     */
    public List<PIModelAdapter> generateAdapterData() {
        piModelAdapters = new ArrayList<>();
        Log.d(TAG, "generateAdapterData: " + promoItems.size());
        for (int index = 0; index < promoItems.size(); index++) {
            PIModelAdapter app = new PIModelAdapter();
            app.setBalanceQty(promoItems.get(index).getBalanceQty());
            app.setPackSize(promoItems.get(index).getPackSize());
            app.setExecuteQty(promoItems.get(index).getExecuteQty());
            app.setGenericName(promoItems.get(index).getGenericName());
            app.setGivenQty(promoItems.get(index).getGivenQty());
            app.setTotalQty(promoItems.get(index).getTotalQty());
            app.setProductName(promoItems.get(index).getProductName());
            app.setProductCode(promoItems.get(index).getProductCode());
            app.setItemFor(promoItems.get(index).getItemFor());
            app.setItemType(promoItems.get(index).getItemType());
            app.setMonthNumber(promoItems.get(index).getMonthNumber());
            app.setYear(promoItems.get(index).getYear());
            app.setRestQty(promoItems.get(index).getRestQty());
            app.withIdentifier(index);
            piModelAdapters.add(app);
        }
        Log.d(TAG, "generateAdapterData:new " + piModelAdapters.size());
        return piModelAdapters;
    }

    @Override
    public void setPromoItem(PIModelAdapter app, int position, Point actionItem, String remarks, String statusCause) {
        SinglePiModelAdapter = app;
        pos = position;
        actionPoint = actionItem;
        try {
            JSONObject request = new JSONObject();
            JSONArray itemList = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("ProductCode", app.getProductCode());
            object.put("StatusCause", statusCause);
            object.put("Remarks", remarks);
            // actionItem.x chooses the field that receives actionItem.y. Values 1 and 2 send it as
            // LossQty, and 0 and 3 send it as GainQty, with the other field set to 0. For example,
            // x=0 and y=5 give LossQty 0 and GainQty 5. Any other x sends neither field.
            if (actionItem.x == 1) {
                object.put("LossQty", actionItem.y);
                object.put("GainQty", 0);
            } else if (actionItem.x == 0) {
                object.put("LossQty", 0);
                object.put("GainQty", actionItem.y);
            } else if (actionItem.x == 2) {
                object.put("LossQty", actionItem.y);
                object.put("GainQty", 0);
            } else if (actionItem.x == 3) {
                object.put("LossQty", 0);
                object.put("GainQty", actionItem.y);
            }
            itemList.put(object);
            // The request has the shape {ItemList:[{ProductCode, StatusCause, Remarks, LossQty,
            // GainQty}]} and always holds one item.
            request.put("ItemList", itemList);
            Log.d(TAG, "setPromoItem: " + request.toString());

            // Year and month come from today's date, not from the item's own MonthNumber and Year.
            // dateModel is kept so that getPromoItem can use it for the notification.
            dateModel = DCRUtils.getToday();
            requestServices.setPostPromotionalItem(UserID, String.valueOf(dateModel.getYear()), DateTimeUtils.getMonthNumber(dateModel.getMonth()), request.toString(), this, getActivity(), apiServices);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPromoItem(ResponseDetail<String> data) {
        // The status must equal TRUE, ignoring case. A null status or any other value shows a
        // failure toast and leaves the list unchanged.
        if (data.getStatus() != null && data.getStatus().equalsIgnoreCase("TRUE")) {
            if (fastAdapter != null) {
                // An x of 2 removes the row at pos. An x of 1 or 0 copies the edited balance and
                // total quantities into the existing row, and 3 inserts the edited row at the top.
                // Any other x changes no row but still refreshes and notifies.
                if (actionPoint.x == 2) {
                    fastAdapter.remove(pos);
                } else if (actionPoint.x == 1 || actionPoint.x == 0) {
                    fastAdapter.getItemAdapter().getAdapterItem(pos).setBalanceQty(SinglePiModelAdapter.getBalanceQty());
                    fastAdapter.getItemAdapter().getAdapterItem(pos).setTotalQty(SinglePiModelAdapter.getTotalQty());
                } else if (actionPoint.x == 3) {
                    fastAdapter.add(0, SinglePiModelAdapter);
                }

                fastAdapter.notifyAdapterDataSetChanged();

                // Sent only after a successful response while the adapter exists, using the month
                // and year that setPromoItem saved.
                new FCMSendNotification("Promotional items are updated by your supervisor, please sync now.",
                        "Promotional Item", UserID, dateModel.getMonth(), dateModel.getYear(), false);
            }
        } else {
            ToastUtils.shortToast("Operation Failed.");
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.pi_add_menu, menu);
        item = menu.findItem(R.id.add);
        // The search view uses the activity's searchable configuration. Typing and submitting both
        // run the same name filter on the item adapter.
        final SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (fastAdapter != null) {
                    fastAdapter.getItemAdapter().filter(query);
                }
                // Returning false leaves the SearchView's default submit handling in place.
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

    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Each time the menu is prepared, the search box is emptied without submitting, unfocused
        // and collapsed.
        if (searchView != null) {
            searchView.setQuery("", false);
            searchView.clearFocus();
            searchView.setIconified(true);
            searchView.onActionViewCollapsed();
            Log.d(TAG, "onCreateOptionsMenu: ");
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Pending transactions are flushed first, so a just-shown newDialog can be found and
        // removed. A placeholder row with code 0, a default name and zero quantities is then
        // passed at position 0, with 1 as the third argument.
        if (item.getItemId() == R.id.add) {
            try {
                FragmentManager manager = getFragmentManager();
                if (manager == null) {
                    return false;
                }
                FragmentTransaction ft = manager.beginTransaction();
                getFragmentManager().executePendingTransactions();
                Fragment prev = getFragmentManager().findFragmentByTag("newDialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);
                PIModelAdapter app = new PIModelAdapter();
                app.setProductCode("0");
                app.setProductName("Product Name");
                app.setTotalQty("0");
                app.setExecuteQty("0");
                app.setBalanceQty("0");
                app.setRestQty("0");
                app.setGivenQty("0");

                PIEditDialog dialogFragment = PIEditDialog.newInstance(app, 0, 1, flag, fastAdapter.getAdapterItems());
                dialogFragment.setSinglePromoItemListener(this);
                dialogFragment.show(ft, "newDialog");
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
