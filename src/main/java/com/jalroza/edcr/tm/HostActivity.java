/*
 * Hosts one fragment at a time in R.id.container, chosen by the "flag" intent extra, and titles
 * the screen to match. onCreate stores today's DateModel in Realm, then setFragmentAndTitle clears
 * the back stack, installs the chosen fragment and sets nextFlag and prevFlag, which link the
 * flags into a fixed order. The month and year fields are set by getToday and by onMonthChange
 * from a CalendarFragment, and the list menu action reads them. onBackPressed finishes the
 * activity instead of popping the last back-stack entry, so the container is never left empty.
 */
package com.jalroza.edcr.tm;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.jalroza.edcr.tm.listener.MonthChangedListener;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.modules.tp.TPListFragment;
import com.jalroza.edcr.tm.modules.tp.fragment.CalendarFragment;
import com.jalroza.edcr.tm.utils.MyLog;

import io.realm.Realm;

import java.util.Calendar;

import javax.inject.Inject;

public class HostActivity extends AppCompatActivity implements MonthChangedListener {

  /**
   * Month is one-based (1 to 12), as written by getToday and onMonthChange, and is passed to
   * TPListFragment unchanged.
   */
  int month;
  int year;
  Resources res;
  Activity activity;
  String title;
  String flag;
  /**
   * Together with prevFlag, links the flags in this order: tp, dvr, pwds, gwds; stock follows pwds
   * and leads to wp; then wp, dss, ss. Null marks the first or last flag.
   */
  public String nextFlag;
  public String prevFlag;

  @Inject Realm r;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_host);
    // Injection must run before the transaction below, which uses r.
    App.getComponent().inject(this);
    ButterKnife.bind(this);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Writing today's record also sets month and year, because getToday updates them as a side
    // effect.
    r.executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        realm.insertOrUpdate(getToday());
      }
    });
    res = getResources();
    activity = this;
    flag = getIntent().getStringExtra("flag");
    MyLog.show("HostActivity","OnCreate called");
    Log.e("HostActivity", flag);
    setFragmentAndTitle(flag);
  }

  /**
   * flag must be non-null, because a switch on a null String throws NullPointerException. A flag
   * that matches no case keeps the default CalendarFragment, leaves the title and links unchanged,
   * and is still stored in this.flag.
   */
  public void setFragmentAndTitle(String flag) {
    Fragment fragment = new CalendarFragment();
    switch (flag) {
      case "tp":
        title = res.getString(R.string.title_activity_calendar,"Tour Plan");
        // Only this case registers the activity as month listener, so month and year track
        // calendar paging only for "tp".
        fragment = new CalendarFragment();
        ((CalendarFragment)fragment).monthChangedListener = this;
        nextFlag = "dvr";
        prevFlag = null;
        break;
      case "dvr":
        title = res.getString(R.string.title_activity_calendar,"D V R");
        nextFlag = "pwds";
        prevFlag = "tp";
        break;
      case "pwds":
        title = "P W D S";
        Bundle arguments = new Bundle();
        arguments.putSerializable("dateModel", getToday());
        fragment.setArguments(arguments);
        nextFlag = "gwds";
        prevFlag = "dvr";
        break;
      case "wp":
        title = res.getString(R.string.title_activity_calendar,"Work Plan");
        nextFlag = "dss";
        prevFlag = "gwds";
        break;
      case "dss":
        title = res.getString(R.string.title_activity_calendar,"D S S");
        nextFlag = "ss";
        prevFlag = "wp";
        break;
      case "ss":
        title = res.getString(R.string.title_activity_calendar,"S S");
        nextFlag = null;
        prevFlag = "dss";
        break;
      case "stock":
        title = "Physical Stock Check";
        Bundle stockArguments = new Bundle();
        stockArguments.putSerializable("dateModel", getToday());
        fragment.setArguments(stockArguments);
        nextFlag = "wp";
        prevFlag = "pwds";
        break;
    }
    setTitle(title);
    this.flag = flag;
    // popBackStack is asynchronous, so the count stays the same during the loop, and one pop is
    // queued for each existing entry. Those pops run before the replace below, so the new fragment
    // becomes the only entry.
    for (int i=0;i<getSupportFragmentManager().getBackStackEntryCount();i++){
      getSupportFragmentManager().popBackStack();
    }
    getSupportFragmentManager().beginTransaction().replace(R.id.container,fragment).addToBackStack("host").commit();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Up navigation goes through onBackPressed, so it follows the same pop-or-finish rule.
    if (id ==  android.R.id.home){
      onBackPressed();
    }

    if (id==R.id.action_list){
      // Shows the list for the month and year currently held. The fragment is pushed as a second
      // entry, so Back returns to the hosted fragment.
      TPListFragment fragment = new TPListFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("month",month);
      bundle.putInt("year",year);
      fragment.setArguments(bundle);

      getSupportFragmentManager().beginTransaction().replace(R.id.container,fragment).addToBackStack("tp_list").commit();
    }

    // Reports every menu item as handled, including ids matched by neither branch.
    return true;
  }

  @Override public void onBackPressed() {
    // One entry means only the "host" fragment is left; popping it would leave the container
    // empty, so the activity finishes instead.
    if (getSupportFragmentManager().getBackStackEntryCount()>1) {
      getSupportFragmentManager().popBackStack();
    } else {
      finish();
    }
  }

  /**
   * Builds a date from the device clock with a one-based month. For a day in March, Calendar.MONTH
   * is 2, so 3 is stored and lastDay is 31. Also overwrites the month and year fields.
   */
  public DateModel getToday(){
    DateModel date = new DateModel();
    Calendar calendar = Calendar.getInstance();
    date.setDay(calendar.get(Calendar.DAY_OF_MONTH));
    date.setMonth(calendar.get(Calendar.MONTH) + 1);
    date.setYear(calendar.get(Calendar.YEAR));
    date.setLastDay(calendar.getActualMaximum(Calendar.DATE));
    month = calendar.get(Calendar.MONTH)+1;
    year = calendar.get(Calendar.YEAR);
    return date;
  }

  @Override public void onMonthChange(int month, int year) {
    this.month = month;
    this.year = year;
  }
}
