/*
 * Lets the user pick doctors for one product from the doctors stored for a market, then hands the
 * picked list back to the screen that started it. onCreate reads the launch bundle, queries Realm,
 * and wraps each doctor in a row model whose checkbox starts ticked when its ID appears in the
 * incoming data list. Checkbox taps, closing the search and collapsing it with back all re-sort
 * the rows so ticked ones lead, while search text hides rows by name. Saving, or choosing Review,
 * opens a preview dialog; when that dialog calls setDoctorList, the ticked rows are returned with
 * RESULT_OK along with the received position.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.jalroza.edcr.tm.models.response.Doctors;
import com.jalroza.edcr.tm.modules.editPanel.dialogs.PGWDSDialogFragment;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.DetailList;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.DoctorListDialogAdapter;
import com.jalroza.edcr.tm.modules.editPanel.modelAdapter.DoctorListAdapter;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;

public class DoctorsSelectionActivity extends AppCompatActivity implements CallBackListener.DoctorList {
    @BindView(R.id.rvDoctors)
    RecyclerView rv;
    @Inject
    Realm r;
    FastItemAdapter<DoctorListAdapter> fastItemAdapter;

    /**
     * Row models built in onCreate; the click hook and both result builders read the tick state
     * from this list.
     */
    List<DoctorListAdapter> doctorListAdapters;
    List<Doctors> doctorsList;
    String userID;
    String marketCode;
    String productCode;
    String productName;
    /**
     * Taken from the launch bundle and put back unchanged into the result intent by setDoctorList.
     */
    int position;
    /**
     * Doctors already chosen for this product; check() consults it to pre-tick rows. It stays null
     * when the bundle is missing.
     */
    List<DetailList> data;

    private SearchView searchView;
    /**
     * True while the search view is expanded; onBackPressed uses it to collapse the search instead
     * of prompting.
     */
    boolean isOpen =false;
    private MenuItem mSearchMenu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctors_selection);
        ButterKnife.bind(this);
        App.getComponent().inject(this);
        // All inputs arrive in one bundle under the "ncData" extra. Without it a toast is shown
        // and the back flow starts, and setup continues with a null market code and null data.
        Bundle bundle= getIntent().getBundleExtra("ncData");
        if (bundle!=null){
            userID=bundle.getString("userId");
            marketCode=bundle.getString("marketCode");
            productCode=bundle.getString("productCode");
            productName=bundle.getString("productName");
            position=bundle.getInt("position");
            data= (List<DetailList>) bundle.getSerializable("data");
        }else {
            ToastUtils.longToast(getString(R.string.input_failed_message));
            onBackPressed();

        }

        fastItemAdapter=new FastItemAdapter<>();
        fastItemAdapter.withSelectable(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        doctorsList=new ArrayList<>();

        // Doctors for this market, one per doctor ID, ordered by name. The loop index below
        // therefore follows name order and becomes each row's identifier.
        doctorsList.addAll(r.where(Doctors.class).equalTo(Doctors.COL_MARKET_CODE,marketCode).distinct(Doctors.COL_DID).sort(Doctors.COL_NAME).findAll());
        if (doctorsList!=null && doctorsList.size()>0){
            doctorListAdapters=new ArrayList<>();
            for (int i = 0; i <doctorsList.size() ; i++) {
                DoctorListAdapter doctorListAdapter=new DoctorListAdapter();
                // Pre-ticks the row when this doctor ID is already in data, matched
                // case-insensitively by check().
                doctorListAdapter.setCkIsSelected(check(doctorsList.get(i).getdId()));
                doctorListAdapter.setTxtDoctorName(doctorsList.get(i).getName());
                doctorListAdapter.setTxtDoctorDeg(doctorsList.get(i).getDegree());
                doctorListAdapter.setTxtDoctorID(doctorsList.get(i).getdId());
                doctorListAdapter.setTxtDoctorSP(doctorsList.get(i).getSpecial());
                doctorListAdapter.setTxtAddress(doctorsList.get(i).getAddress());
                doctorListAdapter.withIdentifier(i);
                doctorListAdapters.add(doctorListAdapter);
            }
            fastItemAdapter.add(doctorListAdapters);

            rv.setAdapter(fastItemAdapter);
            // Moves the pre-ticked rows to the top before the list is first seen.
            sortList();
            fastItemAdapter.withItemEvent(new ClickEventHook<DoctorListAdapter>() {
                @Override
                public void onClick(View v, int position, FastAdapter<DoctorListAdapter> fastAdapter, DoctorListAdapter item) {
                    // Finds the tapped row in doctorListAdapters rather than using the adapter
                    // position, because sorting and filtering change the order the adapter shows.
                    int pos=doctorListAdapters.indexOf(item);
                    boolean isChecked=((CheckBox)v).isChecked();
                    doctorListAdapters.get(pos).setCkIsSelected(isChecked);
                    // Re-sorts at once, so a newly ticked row joins the top block and an unticked
                    // one drops below it.
                    sortList();
                }
                CheckBox selectItem;
                @Override
                public View onBind(RecyclerView.ViewHolder viewHolder) {
                    if (viewHolder instanceof DoctorListAdapter.ViewHolder) {

                        // Attaches the hook to the row's checkbox only, so only checkbox taps
                        // reach onClick.
                        return selectItem=((DoctorListAdapter.ViewHolder)viewHolder).selectItem;
                    }
                    return null;
                }
            });

            fastItemAdapter.getItemAdapter().withFilterPredicate(new IItemAdapter.Predicate<DoctorListAdapter>() {
                @Override
                public boolean filter(DoctorListAdapter item, CharSequence constraint) {
                    // True when the name lacks the query text, ignoring case. For the query "an",
                    // a name containing "AN" gives false and a name without it gives true.
                    return ((!item.getTxtDoctorName().toLowerCase().contains(constraint.toString().toLowerCase())));
                }
            });
        }else {
            ToastUtils.longToast("Please sync doctor first");
        }
    }

    /**
     * Reorders the adapter's items so ticked rows come first. Collections.sort is stable, so each
     * group keeps its name order: rows A, B (ticked), C, D (ticked) become B, D, A, C. It does
     * nothing when there are no rows.
     */
    public void sortList(){
        if (fastItemAdapter!=null && fastItemAdapter.getAdapterItems().size()>0){
            Log.d("DoctorsActivity", "onQueryTextSubmit: check ="+fastItemAdapter.getAdapterItems().size());
            Collections.sort(fastItemAdapter.getAdapterItems(),new Comparator<DoctorListAdapter>() {
                public int compare(DoctorListAdapter c1, DoctorListAdapter c2) {
                    // Rows with the same tick state compare as equal, which lets the stable sort
                    // keep the existing order within each group.
                    if (c1.isCkIsSelected() == c2.isCkIsSelected()) return 0;
                    if (c1.isCkIsSelected()) return -1; // selected items first
                    if (c2.isCkIsSelected()) return 1;
                    return 0;
                }
            });
            fastItemAdapter.notifyAdapterDataSetChanged();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.pwds_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchMenu=menu.findItem(R.id.action_search);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        EditText editText=(EditText) searchView.findViewById(R.id.search_src_text);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Typing and submitting apply the same name filter. Returning false leaves the
        // SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (fastItemAdapter != null) {

                    fastItemAdapter.getItemAdapter().filter(query);

                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (fastItemAdapter != null) {

                    fastItemAdapter.getItemAdapter().filter(newText);

                }

                return false;
            }
        });
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOpen=true;
            }
        });
        // isOpen must be cleared here, or the next back press would try to collapse the search
        // again instead of prompting.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                isOpen=false;
                sortList();
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The save item only opens the preview dialog; the result is returned once that dialog
        // calls back.
        if (id == R.id.save) {
            dialogEnter();

            return super.onOptionsItemSelected(item);
        }



        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Back first collapses an expanded search and re-sorts. Only when the search is closed, or
        // the menu isn't built yet, does it ask whether to leave without review.
        if(searchView!=null && mSearchMenu!=null) {
            if (isOpen) {
                searchView.onActionViewCollapsed();
                mSearchMenu.collapseActionView();
                isOpen=false;
                sortList();
            } else
                reviewAlert("Warning", "Exit without Review?");
        }
        else {
            reviewAlert("Warning", "Exit without Review?");

        }
    }

    /**
     * True when data holds an entry whose doctor ID equals id, ignoring case; for example, id
     * "d01" matches an entry with "D01".
     */
    public boolean check(String id){
        Collection<DetailList> pl=CollectionUtils.select(data, new Predicate<DetailList>() {
            @Override
            public boolean evaluate(DetailList pro) {
                return pro.getDoctorID().equalsIgnoreCase(id);
            }
        });

        return pl.size() > 0;
    }

    public void dialogEnter(){
        // With nothing ticked there is nothing to preview, so the dialog is not opened.
        if (prepareForDialog().size()==0){
            ToastUtils.longToast("Please select at least one doctor to preview");
            return;
        }
        try {
            FragmentManager ft = getSupportFragmentManager();
            if (ft == null) return;
            FragmentTransaction tr = ft.beginTransaction();
            getFragmentManager().executePendingTransactions();

            // Any earlier dialog under the same tag is removed in the same transaction, so at most
            // one preview is showing.
            Fragment prev = getSupportFragmentManager().findFragmentByTag("newDialog");
            if (prev != null) {
                tr.remove(prev);
            }
            // Adding to the back stack lets back dismiss the dialog and undo this transaction.
            tr.addToBackStack(null);
            // Create and show the dialog.
            PGWDSDialogFragment newFragment = PGWDSDialogFragment.newInstance(productName,"",prepareForDialog());
            // Registers this activity so the dialog can call setDoctorList.
            newFragment.setDoctorList(this);
            newFragment.show(tr, "newDialog");
        } catch (Exception e) {
            // Failures are only printed; the user stays on the list.
            e.printStackTrace();
        }
    }

    /**
     * Builds preview rows from every ticked row in doctorListAdapters, in that list's order. It
     * returns an empty list when no rows were built, which dialogEnter treats as nothing selected.
     */
    public List<DoctorListDialogAdapter> prepareForDialog(){
        List<DoctorListDialogAdapter> list=new ArrayList<>();
        if (doctorListAdapters == null) return list;

        for (int i = 0; i <doctorListAdapters.size() ; i++) {
            if (doctorListAdapters.get(i).isCkIsSelected()){
                DoctorListDialogAdapter doctorsList=new DoctorListDialogAdapter();
                doctorsList.setDeg(doctorListAdapters.get(i).getTxtDoctorDeg());
                doctorsList.setDoctorID(doctorListAdapters.get(i).getTxtDoctorID());
                doctorsList.setDoctorName(doctorListAdapters.get(i).getTxtDoctorName());
                doctorsList.setProductCode(productCode);
                doctorsList.setAddress(doctorListAdapters.get(i).getTxtAddress());
                list.add(doctorsList);
            }

        }
        return list;
    }

    /**
     * Builds the DetailList result from the same ticked rows that prepareForDialog previews. It
     * needs doctorListAdapters to be non-null, which holds whenever the preview dialog could have
     * been opened.
     */
    public List<DetailList> prepareForLists(){
        List<DetailList> list=new ArrayList<>();

        for (int i = 0; i <doctorListAdapters.size() ; i++) {
            if (doctorListAdapters.get(i).isCkIsSelected()){
                DetailList detailList=new DetailList();
                detailList.setDegree(doctorListAdapters.get(i).getTxtDoctorDeg());
                detailList.setDoctorID(doctorListAdapters.get(i).getTxtDoctorID());
                detailList.setDoctorName(doctorListAdapters.get(i).getTxtDoctorName());
                detailList.setSpecialization(doctorListAdapters.get(i).getTxtDoctorSP());
                detailList.setAddress(doctorListAdapters.get(i).getTxtAddress());
                list.add(detailList);
            }

        }
        return list;
    }

    @Override
    public void setDoctorList() {
        // Reuses the launching intent, so its extras, including the ncData bundle, travel back
        // along with "result" and "position".
        Intent intent=getIntent();
        intent.putExtra("result", (Serializable) prepareForLists());
        intent.putExtra("position",position);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Three-way prompt: Review opens the preview, Cancel stays on the list, and Exit finishes with
     * RESULT_CANCELED and an empty intent.
     */
    public void reviewAlert(String title, String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // positive button logic
                dialog.dismiss();
                dialogEnter();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // negative button logic
                dialog.dismiss();
            }
        });
        builder.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // neutral button logic
                dialog.dismiss();
                setResult(RESULT_CANCELED,new Intent());
                finish();
            }

        });
        builder.show();
    }
}
