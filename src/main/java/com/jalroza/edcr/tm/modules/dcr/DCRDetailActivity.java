/*
 * Shows one day's DCR records from Realm. onCreate reads the day, month and year extras that start
 * puts in the intent. setUpTitle then looks up the chemist count and the day's DCRSendModel rows,
 * tallies DCR against new entries and turns each row into a DCRDetail for setupList. Tapping a
 * row's info area opens DCRInfoDialogFragment. getUserInfo and setUpTitle both use the injected
 * Realm r, so injection must come first.
 */
package com.jalroza.edcr.tm.modules.dcr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.Chemist;
import com.jalroza.edcr.tm.models.realm.DCRSendModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.DCRDetail;
import com.jalroza.edcr.tm.utils.DateTimeUtils;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class DCRDetailActivity extends AppCompatActivity {
  public static final String TAG = "DCRDetailActivity";
  List<DCRDetail> dcrDetailList = new ArrayList<>();
  List<DCRSendModel> dcrList = new ArrayList<>();
  @BindView(R.id.rvDCRSummary)
  RecyclerView rvDCRSummary;
  @BindView(R.id.day)
  TextView tvDay;
  @BindView(R.id.dcrCount)
  TextView dcrCount;
  @BindView(R.id.newDCRCount)
  TextView newDCRCount;
  @BindView(R.id.chemistCount)
  TextView chemistCount;
  FastItemAdapter<DCRDetail> fastItemAdapter;
  /**
   * Set from the intent extras; month is 1-based, as formatDate subtracts one for Calendar.
   */
  int day = 0;
  int month = 0;
  int year = 0;
  public UserModel userModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection and binding must precede getUserInfo and setUpTitle, which read r and the bound
    // views.
    App.getComponent().inject(this);
    setContentView(R.layout.activity_dcr_summary);
    ButterKnife.bind(this);
    setTitle("DCR Summary");
    getUserInfo();
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    day = getIntent().getIntExtra("DAY", 22);
    month = getIntent().getIntExtra("MONTH", 8);
    year = getIntent().getIntExtra("YEAR", 2020);
    setUpTitle();
  }

  public void getUserInfo() {
    userModel = r.where(UserModel.class).findFirst();
  }

  public void setupList() {
    fastItemAdapter = new FastItemAdapter<>();
    fastItemAdapter.add(dcrDetailList);
    fastItemAdapter.withSelectable(false);
    fastItemAdapter.setHasStableIds(false);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    rvDCRSummary.setLayoutManager(linearLayoutManager);
    rvDCRSummary.setAdapter(fastItemAdapter);
    // The hook's onBind returns rlInfo only for DCRDetail view holders, so only that area of a row
    // reacts to clicks.
    fastItemAdapter.withItemEvent(new ClickEventHook<DCRDetail>() {
      @Override
      public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof DCRDetail.ViewHolder) {
          return ((DCRDetail.ViewHolder) viewHolder).rlInfo;
        }
        return null;
      }

      @Override
      public void onClick(View v, int position, FastAdapter<DCRDetail> fastAdapter, DCRDetail item) {
        // An intern subtype shows the intern count instead of the degree (noOfInterns "3" gives
        // "Intern[3]"), and empty fields become fixed texts; the "Single" fallback also stops the
        // dialog from looking up accompany names.
        DCRInfoDialogFragment
          .newInstance(item
            .getDcrSubType()
            .equalsIgnoreCase("intern") ?
            "Intern[" + item.getNoOfInterns() + "]" : item.getDegree(),
            TextUtils.isEmpty(item.getAddressWord()) ? "Not found!" : (item.getAddressWord()),
            TextUtils.isEmpty(item.getAccompany()) ? "Single" : item.getAccompany(),
            TextUtils.isEmpty(item.getRemarks()) ? "No remarks" : item.getRemarks())
          .show(getSupportFragmentManager(), "dialogDCRInfo");
      }
    });
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // Returns true for every item, so all menu selections are treated as handled here.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return true;
  }

  public void setUpTitle() {
    /*title*/
    tvDay.setText(formatDate());

    // The chemist lookup key comes from getDCRId, built from the extras' day, month and year.
    Chemist chemist = r.where(Chemist.class)
      .equalTo("chemistDay", getDCRId())
      .findFirst();
    // With no Chemist record for that key the count shows 0.
    if (chemist != null) {
      String chemistT = "Chemist count: " + chemist.getCount();
      chemistCount.setText(chemistT);
    } else {
      chemistCount.setText("Chemist count: 0");
    }
    /*dcr list*/
    dcrList = r.where(DCRSendModel.class)
      .equalTo("day", day)
      .equalTo("month", month)
      .equalTo("year", year)
      .sort("dcrID")
      .findAll();
    // The day's records come back sorted by dcrID ascending; each lands in exactly one tally by
    // isDCR, so three records with two DCRs show DCR count 2 and New DCR count 1.
    int dcr = 0;
    int newDCR = 0;
    for (DCRSendModel model : dcrList) {
      DCRDetail dcrDetail = new DCRDetail();
      if (model.isDCR()) {
        dcr++;
      } else {
        newDCR++;
      }
      dcrDetail.setAccompany(model.getAccompany());
      dcrDetail.setAddressWord(model.getAddressWord());
      dcrDetail.setCallType(model.isSingle() ? "Single" : "Double");
      dcrDetail.setDcrID(model.getDcrID() + "");
      dcrDetail.setDcrSubType(model.getDcrSubType());
      dcrDetail.setDegree(model.getDegree());
      dcrDetail.setKeyDoctorName(model.getKeyDoctorName());
      dcrDetail.setDoctorID(model.getDoctorID());
      dcrDetail.setNoOfInterns(model.getNoOfInterns() + "");
      dcrDetail.setRemarks(model.getRemarks());
      dcrDetail.setTpFollowed(model.isTPFollowed() ? "TP Followed" : "TP Not Followed");
      dcrDetail.setRemarks(model.getRemarks());
      dcrDetail.setShiftName(model.isMorning() ? "Morning" : "Evening");
      dcrDetail.setDcrType(model.isDCR() ? "DCR" : "NEW");
      dcrDetailList.add(dcrDetail);
    }
    String dcrCountText = "DCR count: " + dcr;
    String newDCRCountText = "New DCR count: " + newDCR;
    dcrCount.setText(dcrCountText);
    newDCRCount.setText(newDCRCountText);
    // Called last so the adapter is created once dcrDetailList holds every row.
    setupList();
  }

  public String formatDate() {
    Calendar calendar = Calendar.getInstance();
    // Calendar months are 0-based, so month 8 maps to index 7; for 22, 8, 2020 the pattern yields
    // "Sat, 22 Aug" in an English locale.
    calendar.set(year, month - 1, day);
    Date date = calendar.getTime();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE, d MMM");
    return simpleDateFormat.format(date);
  }

  public long getDCRId() {
    // Joins year, getMonthNumber's text and day as a string before parsing, so 2020 and 22 give a
    // number beginning 2020 and ending 22; parseLong throws if the text is not all digits.
    return Long.parseLong(year + DateTimeUtils.getMonthNumber(month) + day);
  }

  public String getDate() {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateTimeUtils.FORMAT9, Locale.ENGLISH);
    // Starts from the current date and replaces only the day of month, so month and year are
    // today's, not the extras'; formatting uses FORMAT9 in English.
    Calendar c = Calendar.getInstance();
    c.set(Calendar.DAY_OF_MONTH, day);
    return simpleDateFormat.format(c.getTime());
  }

  /**
   * Realm instance supplied by Dagger through DCRDetailActivity_MembersInjector.
   */
  @Inject
  Realm r;

  /**
   * Only builds the intent; the caller must start it. The extra keys match those read in onCreate,
   * and month should be 1-based.
   */
  public static Intent start(Context context, int day, int month, int year) {
    Intent intent = new Intent(context, DCRDetailActivity.class);
    intent.putExtra("DAY", day);
    intent.putExtra("MONTH", month);
    intent.putExtra("YEAR", year);
    return intent;
  }
}
