/*
 * Lets the user view and record a paper audit for one market in one fortnight, kept in Realm as a
 * FortAudit keyed by fortnight ID and market code. start passes the fortnight ID, date range and
 * month name as extras, and onCreate reads them, sets the title and fills the market spinner from
 * stored Colleagues whose designation is MPO or SMPO. Choosing a market calls setData, which loads
 * that market's saved audit into the three text fields or blanks them. Save runs saveAudit, which
 * updates the matching record or inserts a new one in one Realm transaction and then clears the
 * fields.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.FortAudit;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AuditActivity extends AppCompatActivity {

    private final String TAG = "AuditActivity";
    @BindView(R.id.spMarket)
    AppCompatSpinner spMarket;
    @BindView(R.id.etPapersAudited)
    TextInputEditText etPapersAudited;
    @BindView(R.id.etProblems)
    TextInputEditText etProblems;
    @BindView(R.id.etComments)
    TextInputEditText etComments;
    /**
     * Set by injection at the start of onCreate; every query and the write transaction go through
     * it, so nothing may touch it before that call.
     */
    @Inject
    Realm r;
    /**
     * Read from the launching intent in onCreate; fortNightId is half of every FortAudit lookup
     * key, while monthName and dateRange only build the title.
     */
    String fortNightId, monthName, dateRange;
    List<Colleagues> marketList = new ArrayList<>();
    boolean isSaved;
    private AuditActivity activity = this;

    /**
     * The extra keys must match the ones onCreate reads; e.g. month "March" and range "1 - 15"
     * give the title "Fortnight for - March (1 - 15)".
     */
    public static void start(Activity activity, String fortNightId, String dateRange, String monthName) {
        Intent intent = new Intent(activity, AuditActivity.class);
        intent.putExtra("FORTNIGHT_ID", fortNightId);
        intent.putExtra("DATE_RANGE", dateRange);
        intent.putExtra("MONTH_NAME", monthName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        setContentView(R.layout.activity_fortnight_audit);

        // Must follow setContentView, because the bound views and the Cancel/Save buttons are
        // looked up in the inflated layout.
        ButterKnife.bind(this);

        getSupportActionBar().setHomeButtonEnabled(true);
        // Without extras the activity backs out, but marketList keeps its initial empty list, so
        // the adapter below still receives a non-null list.
        if (getIntent().getExtras() != null) {
            fortNightId = getIntent().getStringExtra("FORTNIGHT_ID");
            monthName = getIntent().getStringExtra("MONTH_NAME");
            dateRange = getIntent().getStringExtra("DATE_RANGE");
            setTitle("Fortnight for - " + monthName + " (" + dateRange + ")");
            marketList = getColleagueList();
        } else {
            onBackPressed();
        }

        // A plain ArrayAdapter shows each Colleagues entry through its toString.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, marketList);
        spMarket.setAdapter(arrayAdapter);
        // Position 0 is the first market in query order; the spinner normally reports this initial
        // selection once laid out, so the first market's audit loads without a tap.
        spMarket.setSelection(0);
        spMarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The cast holds because the adapter is built only from Colleagues.
                Colleagues colleague = (Colleagues) adapterView.getSelectedItem();
                setData(colleague.getMarketCode());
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
        // Every menu item is reported as handled; only the home button closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Matches designation exactly against MPO or SMPO and copies the result objects into an
     * ArrayList; when nothing matches it shows a sync prompt and returns an empty list.
     */
    public List<Colleagues> getColleagueList() {

        List<Colleagues> list = new ArrayList<>();
        RealmResults<Colleagues> colleagues = r.where(Colleagues.class)
                .equalTo("designation", "MPO")
                .or()
                .equalTo("designation", "SMPO")
                .findAll();
        if (colleagues != null && colleagues.size() > 0) {
            for (Colleagues colleagues1 : colleagues) {
                list.add(colleagues1);
            }

        } else {
            ToastUtils.shortToast("Colleague not available. Please sync All data");
        }

        return list;
    }

    /**
     * Looks up the audit with both fortNightId and marketCode. When none exists the fields are
     * cleared, so switching from a market with a saved audit to one without leaves no stale text
     * behind.
     */
    public void setData(String marketCode) {

        FortAudit fortAudit = r.where(FortAudit.class).equalTo("fortnightID", fortNightId)
                .equalTo("marketCode", marketCode)
                .findFirst();

        if (fortAudit != null) {
            etComments.setText(fortAudit.getRemarks());
            etPapersAudited.setText(fortAudit.getPapersAudited());
            etProblems.setText(fortAudit.getProblems());
        } else {
            etComments.setText("");
            etPapersAudited.setText("");
            etProblems.setText("");
            ToastUtils.longToast("No paper audit saved for " + marketCode);
        }

    }


    /**
     * Both buttons share this handler and are told apart by view id.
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
     * Each field defaults to "" and takes the typed text when it is non-empty. The record is found
     * with the same fortnight and market key as setData, then updated or created.
     * executeTransaction runs on the calling thread and commits when execute returns.
     */
    public void saveAudit() {

        if (spMarket.getSelectedItem() == null) {
            ToastUtils.shortToast("Colleague not available. Please sync All data");
            return;
        }

        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {

                String papersAudited = "";
                if (TextUtils.isEmpty(etPapersAudited.getText().toString())) {
                } else {
                    papersAudited = etPapersAudited.getText().toString();
                }

                String problems = "";
                if (TextUtils.isEmpty(etProblems.getText().toString())) {
                } else {
                    problems = etProblems.getText().toString();
                }

                String remarks = "";
                if (TextUtils.isEmpty(etComments.getText().toString())) {
                } else {
                    remarks = etComments.getText().toString();
                }

                // The market currently shown in the spinner; with fortNightId it forms the lookup
                // key.
                String marketCode = ((Colleagues) spMarket.getSelectedItem()).getMarketCode();

                FortAudit fortAudit = r.where(FortAudit.class).equalTo("fortnightID", fortNightId)
                        .equalTo("marketCode", marketCode)
                        .findFirst();


                // The found record is changed in place inside the transaction, and insertOrUpdate
                // writes it back under the same key.
                if (fortAudit != null) {
                    fortAudit.setPapersAudited(papersAudited);
                    fortAudit.setProblems(problems);
                    fortAudit.setRemarks(remarks);
                    r.insertOrUpdate(fortAudit);
                } else {

                    // The new record carries both key fields, so setData and later saves find it
                    // again.
                    FortAudit fortAudit1 = new FortAudit();
                    fortAudit1.setFortnightID(fortNightId);
                    fortAudit1.setMarketCode(marketCode);
                    fortAudit1.setPapersAudited(papersAudited);
                    fortAudit1.setProblems(problems);
                    fortAudit1.setRemarks(remarks);
                    r.insertOrUpdate(fortAudit1);
                }

                // The fields are cleared after saving; choosing the market again reloads the saved
                // values through setData.
                ToastUtils.longToast("Saved Successfully");
                etComments.setText("");
                etPapersAudited.setText("");
                etProblems.setText("");
            }
        });

    }
}
