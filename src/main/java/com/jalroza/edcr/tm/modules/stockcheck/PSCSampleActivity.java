/*
 * Loads the sample items for one market's current month from the server, shows them in four tabs,
 * then collects the items the user selects and forwards them to PSCUploadActivity. onCreate reads
 * the name, market code and market name from the "data" Bundle, builds the tabs and an empty pager
 * adapter, and computes monthYear from today's date before requesting the items. The response
 * comes back through getPSCSampleItem, which hands the list to the adapter. Selections arrive
 * through onAdd and onRemove keyed by item code, and the static pscUploadListener lets code that
 * holds it call onUploadPSC, which finishes this activity.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.listener.PSCUploadListener;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.RedirectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PSCSampleActivity extends AppCompatActivity implements PSCSampleListener, PSCSelectedListener, PSCUploadListener {
    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;

    @BindView(R.id.pi_pager)
    ViewPager pscPager;
    @BindView(R.id.pi_tabLayout)
    TabLayout pscTabLayout;
    @BindView(R.id.txtSelect)
    TextView txtSelect;

    /**
     * Used both as the page count given to the adapter and as the offscreen page limit, so all
     * four tab fragments stay alive once loaded.
     */
    int PAGE = 4;
    PSCPagerAdapter pscPagerAdapter;
    private Bundle bundle;
    private String monthYear;
    String name, userID, marketName;
    /**
     * Static reference to the current activity; it is cleared when that activity is destroyed.
     */
    public static PSCUploadListener pscUploadListener;

    DateModel dateModel;
    /**
     * Keyed by item code, so adding the same code again replaces the earlier entry and leaves the
     * count unchanged.
     */
    private Map<String, PSCSelected> pscSelectedHashMap = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_stock);
        ButterKnife.bind(this);
        // Must come before getPromoItemFromServer, which uses requestServices and apiServices.
        App.getComponent().inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pscUploadListener = this;
        bundle = getIntent().getBundleExtra("data");
        // Without a non-empty bundle, userID, name and marketName stay null and the request is
        // sent with a null market code.
        if (bundle != null && !bundle.isEmpty()) {

            userID = bundle.getString("marketCode");

            name = bundle.getString("name");

            marketName = bundle.getString("marketName");


            getSupportActionBar().setTitle("PSC of " + marketName);
        }
        //setTab
        pscTabLayout.addTab(pscTabLayout.newTab().setText("SAMPLE"));
        pscTabLayout.addTab(pscTabLayout.newTab().setText("SELECTED"));
        pscTabLayout.addTab(pscTabLayout.newTab().setText("GIFT"));
        pscTabLayout.addTab(pscTabLayout.newTab().setText("INTERN"));
        pscTabLayout.setupWithViewPager(pscPager);
        //set Adapter
        pscPagerAdapter = new PSCPagerAdapter(getSupportFragmentManager(), userID);
        pscPager.setAdapter(pscPagerAdapter);
        dateModel = DCRUtils.getToday();
        // Formed as the month number, a hyphen, then the year.
        monthYear = DateTimeUtils.getMonthNumber(dateModel.getMonth()) + "-" + dateModel.getYear();

        getPromoItemFromServer();

    }

    public void getPromoItemFromServer() {
        // This activity is passed twice as callback arguments; the response returns through
        // getPSCSampleItem.
        requestServices.getPSCSampleItemFromServer(userID, monthYear, this, this, apiServices);
    }

    @Override
    public void getPSCSampleItem(ResponseDetail<PSCSampleItem> responseDetail) {
        Log.d("PIActivity", "getPromoItem: " + responseDetail);
        if (pscPagerAdapter != null) {

            // Sets the item list and count together. notifyDataSetChanged makes the pager read
            // getCount again, which now goes from 0 to 4.
            pscPagerAdapter.setPromoItems(responseDetail.getDataModelList(), PAGE);
            pscPagerAdapter.notifyDataSetChanged();
            pscPager.setOffscreenPageLimit(PAGE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onAdd(String itemCode, PSCSelected pscSelected) {
        pscSelectedHashMap.put(itemCode, pscSelected);
        // Shows the number of distinct item codes, for example "Selected(3)" after three different
        // items are added.
        String txt = "Selected(" + pscSelectedHashMap.size() + ")";
        txtSelect.setText(txt);

    }

    @Override
    public void onRemove(String itemCode) {
        pscSelectedHashMap.remove(itemCode);
        String txt = "Selected(" + pscSelectedHashMap.size() + ")";
        txtSelect.setText(txt);
    }


    @OnClick(R.id.txtNext)
    public void onViewClicked() {
        // Tapping next with nothing selected does nothing.
        if (pscSelectedHashMap.size() > 0) {

            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("marketCode", userID);
            bundle.putString("marketName", marketName);
            List<PSCSelected> pscSelectedArrayList = new ArrayList<>();

            // Only the values are sent, in HashMap iteration order rather than the order of
            // selection.
            for (Map.Entry<String, PSCSelected> entry : pscSelectedHashMap.entrySet()) {
                pscSelectedArrayList.add(entry.getValue());
            }
            // ArrayList is Serializable, so the cast holds; the PSCSelected elements must be
            // serializable too for the Bundle to be written.
            bundle.putSerializable("SELECTED", (Serializable) pscSelectedArrayList);
            RedirectUtils.goWithBundle(this, PSCUploadActivity.class, false, bundle);
        }
    }

    @Override
    public void onUploadPSC() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points to this instance, so a newer
        // instance that has already registered is not unset.
        if (pscUploadListener == this) {
            pscUploadListener = null;
        }
        super.onDestroy();
    }
}
