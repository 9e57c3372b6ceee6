/*
 * Lets the user view and edit one remarks entry per colleague for a given fortnight and type,
 * stored in Realm as FortOthers records. start packs the fortnight id, date range, month name,
 * type and title into the intent, and onCreate reads them back. onCreate then fills the colleague
 * spinner from Realm, and each selection loads the matching remarks through setData. Saving looks
 * up the record by fortnight id, market code and type, then updates it or creates it inside a
 * Realm transaction. The Realm field must be injected before any of these queries run.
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
import com.jalroza.edcr.tm.models.realm.FortOthers;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.utils.ToastUtils;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OthersActivity extends AppCompatActivity {
    private final String TAG = OthersActivity.class.getSimpleName();
    private OthersActivity activity;
    @BindView(R.id.spMarket)
    AppCompatSpinner spMarket;
    @BindView(R.id.etRemarks)
    TextInputEditText etRemarks;
    @BindView(R.id.txtTitle)
    ATextView txtTitle;
    /**
     * Shared by every query and write in this activity; it is null until the inject call in
     * onCreate.
     */
    @Inject
    Realm r;


    /**
     * Starts as an empty list so the spinner adapter always has a list, even when the intent
     * carries no extras.
     */
    List<Colleagues> marketList = new ArrayList<>();
    /**
     * fortNightId and type, together with a colleague's market code, form the key that both
     * setData and saveAudit use to find a FortOthers record.
     */
    String fortNightId, monthName, dateRange, type, title;

    public OthersActivity() {
        activity = this;
    }


    /**
     * The extra keys written here must match the ones onCreate reads, or those fields stay null.
     */
    public static void start(Activity activity, String fortNightId, String dateRange, String monthName, String type, String title) {
        Intent intent = new Intent(activity, OthersActivity.class);
        intent.putExtra("FORTNIGHT_ID", fortNightId);
        intent.putExtra("DATE_RANGE", dateRange);
        intent.putExtra("MONTH_NAME", monthName);
        intent.putExtra("TYPE", type);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before getColleagueList below, which queries the injected Realm.
        App.getComponent().inject(this);
        setContentView(R.layout.activity_fortnight_vo_rc_ip_feedback);
        // Binding needs the views that setContentView has just inflated, so it must follow it.
        ButterKnife.bind(this);

        getSupportActionBar().setHomeButtonEnabled(true);

        if (getIntent().getExtras() != null) {
            fortNightId = getIntent().getStringExtra("FORTNIGHT_ID");
            monthName = getIntent().getStringExtra("MONTH_NAME");
            dateRange = getIntent().getStringExtra("DATE_RANGE");
            type = getIntent().getStringExtra("TYPE");
            title = getIntent().getStringExtra("TITLE");
            setTitle("Fortnight for - " + monthName + " (" + dateRange + ")");
            txtTitle.setText(title);

            marketList = getColleagueList();

        } else {
            // Calling onBackPressed does not return from onCreate, so the spinner below is still
            // set up, with the empty list.
            onBackPressed();
        }


        // The ArrayAdapter shows each Colleagues entry using its toString text.
        ArrayAdapter<Colleagues> adapter = new ArrayAdapter<Colleagues>(this, android.R.layout.simple_spinner_dropdown_item, marketList);
        spMarket.setAdapter(adapter);
        spMarket.setSelection(0);
        // The spinner also reports its first selection once it is laid out, so the first
        // colleague's remarks load as soon as the screen opens.
        spMarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter holds only Colleagues, so this cast matches what the spinner
                // returns.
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
        // Returns true for every item, so all menu items count as handled, and only Home closes
        // the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }


    /**
     * Copies the colleagues whose designation is MPO or SMPO into a plain list for the adapter.
     * When none match, it shows a toast and returns an empty list, which leaves the spinner with
     * no selection, and saveAudit later blocks on that.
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
     * Uses findFirst, so if several records share the same fortnight id, market code and type,
     * only the first one is shown. When none is found, the box is cleared so the previous
     * colleague's text does not remain. For example, a title "X" and code "M01" give the toast "No
     * X for M01".
     */
    public void setData(String mCode) {
        FortOthers obj = r.where(FortOthers.class).equalTo("fortnightID", fortNightId).equalTo("marketCode", mCode).equalTo("type", type).findFirst();

        if (obj != null) {
            etRemarks.setText(obj.getRemarks());


        } else {
            etRemarks.setText("");

            ToastUtils.longToast("No " + title + " for " + mCode);
        }


    }


    /**
     * Both buttons share this handler, and the view id picks the action.
     */
    @OnClick({R.id.btnCancel, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSave:
                saveAudit();
                break;
        }
    }

    /**
     * Writes the remarks for the selected colleague under the current fortnight id and type,
     * replacing any text saved earlier for that same key.
     */
    public void saveAudit() {

        if (spMarket.getSelectedItem() == null) {
            ToastUtils.shortToast("Colleague not available. Please sync All data");
            return;
        }

        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // Empty input is stored as an empty string.
                String remarks = TextUtils.isEmpty(etRemarks.getText().toString()) ? "" : etRemarks.getText().toString();
                // The spinner has a selection here, since saving returns early when the colleague
                // list is empty.
                String marketCode = ((Colleagues) spMarket.getSelectedItem()).getMarketCode();

                // Uses the same three-field key as setData, so a saved entry is found again when
                // the colleague is reselected.
                FortOthers obj = r.where(FortOthers.class).equalTo("fortnightID", fortNightId).equalTo("marketCode", marketCode).equalTo("type", type).findFirst();

                if (obj != null) {

                    // The found record is changed in place within the transaction, so only its
                    // remarks change.
                    obj.setRemarks(remarks);
                    r.insertOrUpdate(obj);
                } else {
                    // A new record gets the full key (fortnight id, market code and type) so that
                    // setData can find it later.
                    FortOthers obj1 = new FortOthers();
                    obj1.setFortnightID(fortNightId);
                    obj1.setMarketCode(marketCode);
                    obj1.setRemarks(remarks);
                    obj1.setType(type);

                    r.insertOrUpdate(obj1);
                }


                ToastUtils.longToast("Saved Successfully");
                // The box is cleared after saving, and selecting the colleague again reloads the
                // saved text through setData.
                etRemarks.setText("");
            }
        });
    }


}
