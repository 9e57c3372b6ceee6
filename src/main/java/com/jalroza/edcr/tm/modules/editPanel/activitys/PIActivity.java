/*
 * Shows promo items for one market across four tabs backed by PiPagerAdapter. onCreate reads the
 * market code and name from the intent's "data" bundle, builds a month-year key from today's date
 * and asks RequestServices for two lists. The replies come back through the two CallBackListener
 * methods: the promo item list goes into the pager adapter, and the new product list is stored in
 * the shared PromoHolder singleton. The injected services must be present before
 * getPromoItemFromServer runs, which is why injection comes first in onCreate.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.PromoHolder;
import com.jalroza.edcr.tm.modules.editPanel.model.PromoItem;
import com.jalroza.edcr.tm.modules.editPanel.modelAdapter.pagerAdapters.PiPagerAdapter;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import javax.inject.Inject;

public class PIActivity extends AppCompatActivity implements CallBackListener.PromoItemListener, CallBackListener.PromoNewItemListener {

    DateModel dateModel;
    /**
     * Matches the four tabs added in onCreate; it is both the page count handed to the adapter
     * with the items and the off-screen page limit, so all four pages stay alive.
     */
    int PAGE = 4;    //number of pages in this view pager
    String userID;
    private String monthYear;
    String name;
    @BindView(R.id.pi_tabLayout)
    TabLayout piTabLayout;
    @BindView(R.id.pi_pager)
    ViewPager piPager;
    PiPagerAdapter piPagerAdapter;
    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pi);
        ButterKnife.bind(this);
        // Fills requestServices and apiServices; this must happen before getPromoItemFromServer at
        // the end of onCreate, or both would still be null there.
        App.getComponent().inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bundle = getIntent().getBundleExtra("data");

        if (bundle != null && !bundle.isEmpty()) {
            // userID holds the "marketCode" value; it is used both for the adapter and as the user
            // key in both server requests.
            userID = bundle.getString("marketCode");
            name = bundle.getString("name");
            getSupportActionBar().setTitle("PI of " + name);
        }

        piTabLayout.addTab(piTabLayout.newTab().setText(PiPagerAdapter.nameOfTab[0]));
        piTabLayout.addTab(piTabLayout.newTab().setText(PiPagerAdapter.nameOfTab[1]));
        piTabLayout.addTab(piTabLayout.newTab().setText(PiPagerAdapter.nameOfTab[2]));
        piTabLayout.addTab(piTabLayout.newTab().setText(PiPagerAdapter.nameOfTab[3]));

        piTabLayout.setupWithViewPager(piPager);

        // The adapter is created before any data arrives; its pages get their items later in
        // getPromoItem.
        piPagerAdapter = new PiPagerAdapter(getSupportFragmentManager(), userID, 0);
        piPager.setAdapter(piPagerAdapter);

        dateModel = DCRUtils.getToday();
        // Joins DateTimeUtils.getMonthNumber of today's month and today's year with a hyphen; both
        // requests use this same key.
        monthYear = DateTimeUtils.getMonthNumber(dateModel.getMonth()) + "-" + dateModel.getYear();

        getPromoItemFromServer();
    }

    /**
     * Issues both requests for the same user and month key; their results are handled in
     * getPromoItem and getPromoNewItem respectively.
     */
    public void getPromoItemFromServer() {
        requestServices.getPromoItemFromServer(userID, monthYear, this, this, apiServices);
        requestServices.getNewProduct(userID, monthYear, this, this, apiServices);
    }

    @Override
    public void getPromoItem(ResponseDetail<PromoItem> promoItemResponse) {
        Log.d("PIActivity", "getPromoItem: " + promoItemResponse);
        // When the adapter exists, the full list is handed over with the page count, the adapter
        // is told to refresh, and the off-screen limit is raised to PAGE.
        if (piPagerAdapter != null) {
            piPagerAdapter.setPromoItems(promoItemResponse.getDataModelList(), PAGE);
            piPagerAdapter.notifyDataSetChanged();
            piPager.setOffscreenPageLimit(PAGE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getPromoNewItem(ResponseDetail<PromoItem> promoItemResponse) {
        // Only a non-null reply whose status is "TRUE" in any letter case and whose list has at
        // least one item is kept; anything else leaves PromoHolder unchanged and shows a toast.
        if (promoItemResponse != null
                && promoItemResponse.getStatus().equalsIgnoreCase("TRUE")
                && promoItemResponse.getDataModelList() != null
                && promoItemResponse.getDataModelList().size() > 0) {
            // PromoHolder is reached through getInstance, so any other code reading it sees the
            // list stored here.
            PromoHolder.getInstance().setPromoItems(promoItemResponse.getDataModelList());

        } else {
            ToastUtils.longToast("New Promo Item not found.Add promo item not workable");
        }
    }
}
