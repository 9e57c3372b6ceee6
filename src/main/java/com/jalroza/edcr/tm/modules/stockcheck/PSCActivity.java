/*
 * Shows one market's physical stock entries for the current month. onCreate reads the market code,
 * name and market name from the intent's data bundle, then getPhysicalStock fetches entries on an
 * IO thread and hands a successful result on the main thread to setAdapter. setAdapter groups
 * entries by date into a horizontal list of date items; tapping a date passes that date's entries
 * to generatePSCList, which fills the vertical stock list, and shows the date and its remarks. The
 * create menu action continues in PSCSampleActivity with the same market data.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.PhysicalStockGet;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.RedirectUtils;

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
import java.util.Set;

import javax.inject.Inject;

public class PSCActivity extends AppCompatActivity {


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
    Realm r;
    @Inject
    App app;
    @Inject
    APIServices apiServices;

    CompositeDisposable mCompositeDisposable;
    List<PSCDateModel> pscDateModelList = new ArrayList<>();
    FastItemAdapter<PhysicalStockGet> fastItemAdapter;
    FastItemAdapter<PSCDateModel> dateItemAdapter;
    DateModel dateModel;
    UserModel userModel;
    /**
     * userID holds the market code read from the bundle and is sent as the last argument of the
     * stock request.
     */
    String userID, name, marketName;
    int month, year;
    private Bundle bundle;

    /**
     * Maps a date string to the entries sharing that date; as a field it keeps its contents, so
     * entries from a further setAdapter call are appended to the existing groups.
     */
    HashMap<String, List<PhysicalStockGet>> listHashMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psc);

        ButterKnife.bind(this);
        // Injection must come before the Realm query below, since r is null until then.
        App.getComponent().inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userModel = r.where(UserModel.class).findFirst();
        bundle = getIntent().getBundleExtra("data");
        // Without the bundle there is no market to load, so the activity closes before any request
        // is made.
        if (bundle == null || bundle.isEmpty()) {
            finish();
        } else {
            userID = bundle.getString("marketCode");
            name = bundle.getString("name");
            marketName = bundle.getString("marketName");
            getSupportActionBar().setTitle("PSC of " + marketName);

            getPhysicalStock();
        }
    }

    public void getPhysicalStock() {

        dateModel = DCRUtils.getToday();
        mCompositeDisposable = new CompositeDisposable();
        // The month and year always come from today's date, so only the current month's stock is
        // requested.
        String monthYear = DateTimeUtils.getMonthYear(dateModel.getMonth(), dateModel.getYear());
        LoadingDialog loadingDialog = LoadingDialog.newInstance(this, "Please Wait...");
        loadingDialog.show();
        // The request runs on an IO thread and its callbacks run on the main thread, where the
        // dialog and views may be touched.
        mCompositeDisposable.add(apiServices.getPhysicalStock(userModel.getLocCode(), userModel.getDesignation(), monthYear, userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<PhysicalStockGet>>() {
                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request dismisses the dialog and shows a message; the lists
                        // stay as they were.
                        loadingDialog.dismiss();
                        Toast.makeText(PSCActivity.this, "Could not load stock, please try again", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResponseDetail<PhysicalStockGet> physicalStockResponseDetail) {

                        // Only an exact, case-sensitive status of True populates the lists; any
                        // other status leaves them untouched.
                        if (physicalStockResponseDetail.getStatus() != null && physicalStockResponseDetail.getStatus().equals("True")) {
                            setAdapter(physicalStockResponseDetail.getDataModelList());

                        }
                    }
                }));
    }

    public void setAdapter(List<PhysicalStockGet> data) {

        if (data != null && data.size() > 0) {

            // Group the stock entries by their date
            for (PhysicalStockGet psc : data
            ) {
                // A new list is used unless the date already has a non-empty group. Example:
                // entries dated A, A and B give A with two entries and B with one.
                List<PhysicalStockGet> physicalStockGetList = new ArrayList<>();
                if (listHashMap.get(psc.getDate()) != null && listHashMap.get(psc.getDate()).size() > 0) {
                    physicalStockGetList = listHashMap.get(psc.getDate());

                }
                physicalStockGetList.add(psc);
                listHashMap.put(psc.getDate(), physicalStockGetList);
            }

            // HashMap key order is unspecified, so the date items are not guaranteed to appear in
            // date order.
            Set<String> keys = listHashMap.keySet();
            for (String key : keys
            ) {
                PSCDateModel pscDateModel = new PSCDateModel();
                pscDateModel.setDate(key);
                // The comment shown for a date is the remarks of the first entry in its group.
                pscDateModel.setComments(listHashMap.get(key).get(0).getRemarks());
                pscDateModel.setPhysicalStockGetList(listHashMap.get(key));
                pscDateModel.withSetSelected(false);
                pscDateModel.setClicked(false);
                pscDateModelList.add(pscDateModel);

            }

            dateItemAdapter = new FastItemAdapter<>();
            dateItemAdapter.add(pscDateModelList);
            dateItemAdapter.withSelectable(true);
            dateItemAdapter.withMultiSelect(false);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PSCActivity.this, RecyclerView.HORIZONTAL, false);

            pscDateRecycler.setAdapter(dateItemAdapter);
            pscDateRecycler.setLayoutManager(linearLayoutManager);

            llNoPsc.setVisibility(View.GONE);

            dateItemAdapter.withOnClickListener(new FastAdapter.OnClickListener<PSCDateModel>() {
                @Override
                public boolean onClick(View v, IAdapter<PSCDateModel> adapter, PSCDateModel item, int position) {

                    generatePSCList(item.getPhysicalStockGetList());
                    setDateText(item.getDate(), item.getComments());

                    // Returning false leaves the click unconsumed, so the adapter's own
                    // single-selection handling still runs.
                    return false;
                }
            });

        } else {
            // With no data the stock list is hidden and the no-PSC view keeps whatever visibility
            // the layout gave it.
            pscRecycler.setVisibility(View.GONE);
        }

    }

    private void setDateText(String date, String comments) {
        txtDate.setText(date);
        txtComments.setText(comments);
    }

    public void generatePSCList(List<PhysicalStockGet> list) {

        if (list != null && list.size() > 0) {
            // Sorted by product name in descending order
            Collections.sort(list, new Comparator<PhysicalStockGet>() {
                public int compare(PhysicalStockGet s1, PhysicalStockGet s2) {
                    return s2.getProductName().compareTo(s1.getProductName());
                }
            });
        }

        // A fresh adapter is built on every date tap, replacing the previous one.
        fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.add(list);
        fastItemAdapter.withSelectable(false);
        fastItemAdapter.setHasStableIds(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PSCActivity.this);

        pscRecycler.setLayoutManager(linearLayoutManager);
        pscRecycler.setAdapter(fastItemAdapter);

    }

    public void createPSC() {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("marketCode", userID);
        bundle.putString("marketName", marketName);
        // The same three bundle values are passed on, and this activity finishes so back
        // navigation does not return to it.
        RedirectUtils.goWithBundle(this, PSCSampleActivity.class, false, bundle);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_psc, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_create) {
            createPSC();
        }
        if (id ==android.R.id.home) {
            finish();
        }
        // Returns true for every item, including ones matched by neither branch.
        return true;
    }
}
