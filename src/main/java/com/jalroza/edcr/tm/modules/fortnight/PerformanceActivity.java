/*
 * Records an overall performance entry per colleague for a fortnight: sales achieved, market
 * share, a Y/N leadership flag and remarks, stored in Realm as FortPerformance. start passes the
 * fortnight id, date range and month name. onCreate fills the colleague spinner from Realm and a
 * fixed Y/N leadership spinner, and each colleague selection loads that colleague's saved values
 * through setData. Unlike the others screen, records are keyed by fortnight id and market code
 * only, with no type. savePerformance reads all four inputs and updates or creates the record
 * inside a Realm transaction.
 */
package com.jalroza.edcr.tm.modules.fortnight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.FortPerformance;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class PerformanceActivity extends AppCompatActivity {
    private final String TAG = PerformanceActivity.class.getSimpleName();
    private PerformanceActivity activity;
    @BindView(R.id.spMarket)
    AppCompatSpinner spMarket;
    @BindView(R.id.spLeaderShip)
    AppCompatSpinner spLeaderShip;
    @BindView(R.id.etSalesAchieve)
    TextInputEditText etSalesAchieve;
    @BindView(R.id.etMarketShare)
    TextInputEditText etMarketShare;
    @BindView(R.id.etRemarks)
    TextInputEditText etRemarks;
    /**
     * Used by every query and write here; it is null until the inject call in onCreate.
     */
    @Inject
    Realm r;


    /**
     * Starts empty so the adapter still gets a list when the intent has no extras.
     */
    List<Colleagues> marketList = new ArrayList<>();
    /**
     * Position 0 is "Y" and position 1 is "N". setData and the reset after saving select by these
     * positions, so the order must not change.
     */
    List<String> leadershipList = new ArrayList<>(Arrays.asList("Y", "N"));
    String fortNightId, monthName, dateRange;

    public PerformanceActivity() {
        activity = this;
    }


    /**
     * These extra keys must match the ones read in onCreate.
     */
    public static void start(Activity activity, String fortNightId, String dateRange, String monthName) {
        Intent intent = new Intent(activity, PerformanceActivity.class);
        intent.putExtra("FORTNIGHT_ID", fortNightId);
        intent.putExtra("DATE_RANGE", dateRange);
        intent.putExtra("MONTH_NAME", monthName);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before getColleagueList, which queries the injected Realm.
        App.getComponent().inject(this);
        setContentView(R.layout.activity_fortnight_overall_performance);
        // Binding follows setContentView so that the views exist.
        ButterKnife.bind(this);

        getSupportActionBar().setHomeButtonEnabled(true);

        if (getIntent().getExtras() != null) {
            fortNightId = getIntent().getStringExtra("FORTNIGHT_ID");
            monthName = getIntent().getStringExtra("MONTH_NAME");
            dateRange = getIntent().getStringExtra("DATE_RANGE");
            setTitle("Fortnight for - " + monthName + " (" + dateRange + ")");
            marketList = getColleagueList();

        } else {
            // onCreate keeps running after this call, so both spinners are still given adapters.
            onBackPressed();
        }


        // The leadership spinner starts on "Y".
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, leadershipList);
        spLeaderShip.setAdapter(adapter);
        spLeaderShip.setSelection(0);

        ArrayAdapter<Colleagues> adapter1 = new ArrayAdapter<Colleagues>(this, android.R.layout.simple_spinner_dropdown_item, marketList);
        spMarket.setAdapter(adapter1);
        spMarket.setSelection(0);
        // The initial selection is also reported once the spinner is laid out, which loads the
        // first colleague's saved values on open.
        spMarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Colleagues obj = (Colleagues) adapterView.getSelectedItem();
                setData(obj.getMarketCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item returns true, and only Home finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }


    /**
     * Lists the colleagues whose designation is MPO or SMPO. When none match, it shows a toast and
     * returns an empty list, and savePerformance then stops at its null-selection check.
     */
    public List<Colleagues> getColleagueList() {
        List<Colleagues> data = new ArrayList<>();
        RealmResults<Colleagues> marketData = r.where(Colleagues.class).equalTo("designation", "MPO").or().equalTo("designation", "SMPO").findAll();
        if (marketData != null && marketData.size() > 0) {
            for (Colleagues obj : marketData) {
                data.add(obj);
            }
        } else {
            ToastUtils.shortToast("Colleague not available. Please sync All data");
        }
        return data;
    }

    /**
     * Matches on fortnight id and market code, so each colleague has at most one loaded entry per
     * fortnight, the first found. When nothing is found, every input is reset so no values carry
     * over from the previously selected colleague.
     */
    public void setData(String mCode) {
        FortPerformance obj = r.where(FortPerformance.class).equalTo("fortnightID", fortNightId).equalTo("marketCode", mCode).findFirst();

        if (obj != null) {


            etRemarks.setText(obj.getRemarks());
            etSalesAchieve.setText(obj.getSalesAchieved());
            etMarketShare.setText(obj.getMarketShare());
            // A stored "Y" selects position 0 and "N" selects position 1. Any stored text
            // containing Y also maps to Y.
            spLeaderShip.setSelection(obj.getLaderShip().contains("Y") ? 0 : 1);


        } else {
            etRemarks.setText("");
            etSalesAchieve.setText("");
            etMarketShare.setText("");
            // Resets the leadership spinner to "Y", the first entry in leadershipList.
            spLeaderShip.setSelection(0);
            ToastUtils.longToast("No overall performance saved for " + mCode);
        }


    }


    /**
     * Both buttons share this handler, and the view id decides between closing the screen and
     * saving.
     */
    @OnClick({R.id.btnCancel, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSave:
                savePerformance();
                break;
        }
    }

    /**
     * Saves the four inputs for the selected colleague and fortnight, replacing the values stored
     * earlier for that pair.
     */
    public void savePerformance() {
        if (spMarket.getSelectedItem() == null) {
            ToastUtils.shortToast("Colleague not available. Please sync All data");
            return;
        }

        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {


                // Empty text fields are stored as empty strings.
                String sales = TextUtils.isEmpty(etSalesAchieve.getText().toString()) ? "" : etSalesAchieve.getText().toString();
                String market = TextUtils.isEmpty(etMarketShare.getText().toString()) ? "" : etMarketShare.getText().toString();
                // Always "Y" or "N", because the leadership spinner holds only the two fixed
                // entries.
                String leadership = spLeaderShip.getSelectedItem().toString();
                String remarks = TextUtils.isEmpty(etRemarks.getText().toString()) ? "" : etRemarks.getText().toString();
                // A market is always selected here; savePerformance returns early when none is.
                String marketCode = ((Colleagues) spMarket.getSelectedItem()).getMarketCode();

                // Uses the same key as setData, so what is saved here is what setData loads for
                // this colleague.
                FortPerformance obj = r.where(FortPerformance.class).equalTo("fortnightID", fortNightId).equalTo("marketCode", marketCode).findFirst();

                // An existing record is overwritten field by field, in place, within the
                // transaction.
                if (obj != null) {
                    obj.setSalesAchieved(sales);
                    obj.setMarketShare(market);
                    obj.setRemarks(remarks);
                    obj.setLaderShip(leadership);
                    r.insertOrUpdate(obj);
                } else {
                    // A new record takes the fortnight id and market code as its key, together
                    // with all four values.
                    FortPerformance obj1 = new FortPerformance();
                    obj1.setFortnightID(fortNightId);
                    obj1.setMarketCode(marketCode);
                    obj1.setSalesAchieved(sales);
                    obj1.setMarketShare(market);
                    obj1.setRemarks(remarks);
                    obj1.setLaderShip(leadership);

                    r.insertOrUpdate(obj1);
                }


                ToastUtils.longToast("Saved Successfully");
                // After saving, the form returns to the same blank state that setData shows for a
                // colleague with no saved record.
                etRemarks.setText("");
                etSalesAchieve.setText("");
                etMarketShare.setText("");
                spLeaderShip.setSelection(0);
            }
        });
    }


}
