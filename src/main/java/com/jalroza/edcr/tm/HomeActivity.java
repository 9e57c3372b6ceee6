/*
 * Home screen of the app. On creation it binds views, gets its injected services and reads the
 * first stored user's location code and designation. It then runs a full sync or only fetches a
 * token, depending on the IS_SYNC preference. Each resume refreshes the notification badge and
 * recounts this month's and today's report records and chemist totals from Realm into the summary
 * views. A one-shot layout listener measures the content area and stores derived menu, calendar
 * and grid item sizes in TempData and shared preferences. Card and menu clicks open other screens
 * chosen by the user's designation, and logout deletes the stored user and closes the activity.
 */
package com.jalroza.edcr.tm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.messaging.FirebaseMessaging;
import com.jalroza.edcr.tm.fcm.NotificationModel;
import com.jalroza.edcr.tm.listener.ClearAllDataListener;
import com.jalroza.edcr.tm.models.realm.Chemist;
import com.jalroza.edcr.tm.models.realm.DCRSendModel;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.modules.dcr.ChemistDialogFragment;
import com.jalroza.edcr.tm.modules.dcr.DCRCalendarActivity;
import com.jalroza.edcr.tm.modules.dcr.DCRSingleActivity;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.dcr.newdcr.NewDCRListActivity;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.SharedPrefsUtils;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.TempData;
import com.jalroza.edcr.tm.utils.ToastUtils;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import io.realm.Realm;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

public class HomeActivity extends AppCompatActivity implements ClearAllDataListener {

    private final String TAG = "HomeActivity";

    /**
     * The injected fields are package-private, not private, because HomeActivity_MembersInjector
     * assigns them directly. They stay null until App.getComponent().inject(this) runs in
     * onCreate.
     */
    @Inject
    APIServices apiServices;

    @Inject
    Realm r;

    @Inject
    App context;

    @Inject
    RequestServices requestServices;

    @BindView(R.id.tvTodayDate)
    TextView tvTodayDate;

    @BindView(R.id.tvDCR)
    ATextView tvDCR;

    @BindView(R.id.tvNewDCR)
    ATextView tvNewDCR;

    @BindView(R.id.tvChemistVisit)
    ATextView tvChemistVisit;

    @BindView(R.id.ivMorning)
    ATextView tvMorning;

    @BindView(R.id.ivEvening)
    ATextView tvEvening;

    @BindView(R.id.llContent)
    LinearLayout llContent;

    /**
     * This is the same object as this, passed to screen starters and the launcher badge calls.
     */
    private HomeActivity activity = this;

    /**
     * The calendar is captured when the activity is constructed and never refreshed, so
     * getChemistDay always reports the day this activity was created.
     */
    Calendar cal = Calendar.getInstance();

    /**
     * getUserInfo fills these. They are empty strings when no user is stored, so the designation
     * checks fall through to their default branches instead of throwing.
     */
    String userId, userDesignation;

    /**
     * Today's date is read once in onCreate, and every DCR count query filters on it.
     */
    DateModel dateModel;
    /**
     * Holds the unread notification count from the last updateNotifications call.
     */
    long notificationCount = 0;

    /**
     * The badge view comes from the menu's action layout and stays null until onCreateOptionsMenu
     * runs.
     */
    TextView notificationCountTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Views must be bound before the layout listener is attached to llContent, and injection
        // must come before getUserInfo, which queries r.
        ButterKnife.bind(this);

        App.getComponent().inject(this);

        // This runs after the first layout pass, when llContent has real sizes. The listener
        // removes itself first, so the sizes are computed and stored only once.
        llContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // It passes the content height minus the action bar height when a bar exists, and
                // setMenuWH then subtracts margins of its own.
                setMenuWH(llContent.getWidth(), getSupportActionBar() != null ?
                        llContent.getHeight() - getSupportActionBar().getHeight() :
                        llContent.getHeight());
            }
        });

        dateModel = DCRUtils.getToday();

        // userId and userDesignation must be set before the sync or token request below uses them.
        getUserInfo();

        // When IS_SYNC is false or absent, a full syncAll for today runs; otherwise only a token
        // is requested.
        if (!SharedPrefsUtils.getBooleanPreference(getApplicationContext(), "IS_SYNC", false)) {
            requestServices.syncAll(this, apiServices, DateTimeUtils.getToday(), userId, userDesignation, r);
        } else {
            requestServices.getToken(apiServices, r, userId, userDesignation);
        }

        // Topic subscriptions complete asynchronously, and their results are only logged, so a
        // failure does not change the screen.
        FirebaseMessaging.getInstance().subscribeToTopic("all")
                .addOnCompleteListener(task -> {
                    String msg = "all: Subscription success";
                    if (!task.isSuccessful()) {
                        msg = "all: Subscription failed";
                    }
                    Log.d(TAG, msg);
                });
        FirebaseMessaging.getInstance().subscribeToTopic("super")
                .addOnCompleteListener(task -> {
                    String msg = "super: Subscription success";
                    if (!task.isSuccessful()) {
                        msg = "super: Subscription failed";
                    }
                    Log.d(TAG, msg);
                });

    }

    public void forceCrash(){
        int i = 50/0;
    }

    /**
     * Only the first UserModel row is used.
     */
    public void getUserInfo(){
        UserModel userInfo = r.where(UserModel.class).findFirst();
        if (userInfo != null) {
            userId = userInfo.getLocCode();
            userDesignation = userInfo.getDesignation();
        } else {
            this.userId = "";
            this.userDesignation = "";
        }
    }

    /**
     * The date text is read from the clock on each call, while the counts use the dateModel
     * captured in onCreate.
     */
    public void updateUI(){
        tvTodayDate.setText(DateTimeUtils.getToday(DateTimeUtils.FORMAT3));
        tvDCR.setText(getDCRCount());
        tvNewDCR.setText(getNewDCRCount());
        tvChemistVisit.setText(getChemistCount());
        tvMorning.setText(getMorningDCRCount());
        tvEvening.setText(getEveningDCRCount());
    }

    @OnClick(R.id.tvlblNewDCRsummary)
    void onClickNewDCR(){
        startActivity(new Intent(this, NewDCRListActivity.class));
    }

    @OnClick(R.id.tvlblDCRsummary)
    void onClickDCRSummery(){
        startActivity(new Intent(this, DCRCalendarActivity.class));
    }

    @OnClick(R.id.tvlblChemist)
    void onClickChemist(){
        // A chemist count is sent once per day: the dialog opens only when no Chemist row matches
        // today's chemistDay key.
        if (r.where(Chemist.class).equalTo("chemistDay", getChemistDay()).findFirst() == null)
            ChemistDialogFragment.newInstance()
                .show(getSupportFragmentManager(), "dialogSendDCR");
        else
            ToastUtils.longToast("You have already sent chemist count!!");
    }

    @OnClick(R.id.tvActionMorning)
    void rlMorningClick(){
        DCRSingleActivity.start(activity, true);
    }

    @OnClick(R.id.tvActionEvening)
    void rlEveningClick(){
        DCRSingleActivity.start(activity, false);
    }

    /**
     * The designation picks the tour screen: dsm opens RSMTodayTourActivity, rsm opens
     * TMTodayTourActivity, and any other value, including the empty string when no user is stored,
     * opens MPOTodayTourActivity. All three get the same user_id and designation extras.
     */
    @OnClick(R.id.cvTodayTP)
    void cvTodayTp(){
        if (userDesignation.equalsIgnoreCase("dsm")){
            Intent intent = new Intent(this, RSMTodayTourActivity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("designation", userDesignation);
            startActivity(intent);
        } else if (userDesignation.equalsIgnoreCase("rsm")){
            Intent intent =new Intent(this, TMTodayTourActivity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("designation", userDesignation);
            startActivity(intent);
        } else {
            Intent intent =new Intent(this, MPOTodayTourActivity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("designation", userDesignation);
            startActivity(intent);
        }
    }

    @OnClick(R.id.cvWeb)
    void cvWebClick(){
        // The URL is encoded and then decoded again, so the address given to the web panel is the
        // plain string.
        if (ConnectionUtils.isNetworkConnected(activity)) {
            String url = Uri.encode("https://portal.example/", "UTF-8");
            WebPanelActivity.start(activity, Uri.decode(url));
        } else {
            ToastUtils.shortToast(getString(R.string.check_internet));
        }
    }

    public long getChemistDay() {
        // It builds a numeric key by joining the year, the month text from getMonthNumber and the
        // day as text, then parsing the result. Calendar months are 0-based, hence the +1, and the
        // day is appended without padding.
        return Long.parseLong(cal.get(Calendar.YEAR) + DateTimeUtils.getMonthNumber((cal.get(Calendar.MONTH) + 1)) + cal.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // The notification item uses a custom action view, and clicks on an action view do not
        // reach onOptionsItemSelected by themselves, so the listener below forwards them.
        final MenuItem menuItem = menu.findItem(R.id.action_notification);

        View actionView = MenuItemCompat.getActionView(menuItem);
        notificationCountTV = (TextView) actionView.findViewById(R.id.notification_badge);
        updateNotifications();

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.this.onOptionsItemSelected(menuItem);
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each designation opens its own main menu with CLEAR_TOP, so an existing instance of that
        // menu activity becomes the top of the task. Any designation other than TM, RSM or DSM
        // does nothing.
        if (id == R.id.action_goto_menu) {
            if (userDesignation.equalsIgnoreCase("TM")) {
                Intent i = new Intent(this, MainMenuTMActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            } else if (userDesignation.equalsIgnoreCase("RSM")) {
                Intent i = new Intent(this, MainMenuRSMActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            } else if (userDesignation.equalsIgnoreCase("DSM")) {
                Intent i = new Intent(this, MainMenuDSMActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        } else if (id == R.id.action_notification) {
            NotificationsActivity.start(activity);
        } else if (id == R.id.action_settings) {
            SettingsActivity.start(activity, this);
        } else if (id == R.id.action_logout) {
            displayLogoutConfirmationPopup();
        }

        // Every branch still falls through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * When online, notifications are fetched from the server and updateNotifications runs as the
     * callback. Offline, the badge is built from the unread rows already stored.
     */
    private void setupBadge() {
        if (ConnectionUtils.isNetworkConnected(this)) {
            requestServices.getNotifications(this, r, apiServices, userId, this::updateNotifications);
        } else {
            updateNotifications();
        }
    }

    public void updateNotifications() {
        // Counts the NotificationModel rows whose isRead is false.
        notificationCount = r.where(NotificationModel.class).equalTo("isRead", false).count();
        MyLog.show("setupBadge", "Badge updated");

        // The badge view only exists after onCreateOptionsMenu, so calls made before that only
        // update notificationCount; onCreateOptionsMenu shows it once the view exists.
        if (notificationCountTV != null) {
            if (notificationCount == 0) {
                notificationCountTV.setVisibility(View.GONE);
                try {
                    ShortcutBadger.removeCount(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The badge text caps at 99, while the launcher icon badge gets the full count;
                // for example, 150 unread shows "99" in the bar and 150 on the icon. If applying
                // the launcher count throws, the launcher count is removed instead.
                notificationCountTV.setText(String.valueOf(Math.min(notificationCount, 99)));
                notificationCountTV.setVisibility(View.VISIBLE);
                try {
                    ShortcutBadger.applyCount(activity, (int) notificationCount);
                } catch (Exception e) {
                    ShortcutBadger.removeCount(activity);
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * "Yes" deletes all stored UserModel rows in one transaction and then finishes; "No" only
     * closes the dialog.
     */
    public void displayLogoutConfirmationPopup() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(StringConstants.LOGOUT_CONF_MSG);

        builder.setPositiveButton("Yes", (dialog, which) -> {
            dialog.dismiss();
            r.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserModel userModel = realm.where(UserModel.class).findFirst();
                    if (userModel != null) {
                        realm.delete(UserModel.class);
                    }
                }
            });
            // executeTransaction runs synchronously, so the user row is already gone when the
            // activity closes.
            finish();
        });

        builder.setNegativeButton("No", (d, which) -> d.dismiss());

        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so the badge and counts reflect records changed
        // in other activities.
        setupBadge();
        updateUI();
    }

    @Override
    public void onBackPressed() {
        // A fragment is popped only when more than one entry is on the back stack; with one entry
        // or none, the activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1)
            getSupportFragmentManager().popBackStack();
        else
            finish();
    }

    /**
     * Sums the count field over this month's Chemist rows, matched on monthYear, and returns the
     * total as text. With no rows the result is "0".
     */
    public String getChemistCount(){
        List<Chemist> chemists = r.where(Chemist.class).equalTo("monthYear", DateTimeUtils.getMonthYear()).findAll();
        int count = 0;
        if (chemists != null && chemists.size() > 0)
            for (Chemist chemist : chemists ) {
                count+= chemist.getCount();
            }
        return count + "";
    }

    public String getNewDCRCount() {
        // Counts this month's DCRSendModel rows with isDCR false; getDCRCount runs the same query
        // with isDCR true. Sorting does not change the size.
        List<DCRSendModel> models = r.where(DCRSendModel.class).equalTo("isDCR", false).equalTo("month", dateModel.getMonth())
                .equalTo("year", dateModel.getYear()).sort("dcrID").findAll();
        return String.format(Locale.getDefault(), "%d", models.size());
    }

    public String getDCRCount() {
        List<DCRSendModel> models = r.where(DCRSendModel.class).equalTo("isDCR", true).equalTo("month", dateModel.getMonth())
                .equalTo("year", dateModel.getYear()).sort("dcrID").findAll();
        return String.format(Locale.getDefault(), "%d", models.size());
    }

    public String getMorningDCRCount() {
        // Counts today's rows with isDCR true, split by isMorning: true here and false in
        // getEveningDCRCount.
        List<DCRSendModel> models = r.where(DCRSendModel.class).equalTo("isDCR", true)
                .equalTo("isMorning", true)
                .equalTo("day", dateModel.getDay())
                .equalTo("month", dateModel.getMonth())
                .equalTo("year", dateModel.getYear()).sort("dcrID").findAll();
        return String.format(Locale.getDefault(), "%d", models.size());
    }

    public String getEveningDCRCount() {
        List<DCRSendModel> models = r.where(DCRSendModel.class).equalTo("isDCR", true)
                .equalTo("isMorning", false)
                .equalTo("day", dateModel.getDay())
                .equalTo("month", dateModel.getMonth())
                .equalTo("year", dateModel.getYear()).sort("dcrID").findAll();
        return String.format(Locale.getDefault(), "%d", models.size());
    }

    /**
     * Worked example with height 900 (action bar height already taken off), width 1080 and an action
     * bar present: menuH = 300-10 = 290, menuW = 540 and PREF_MENU_H = 280. CALENDER_HEIGHT =
     * (900-20)/5 = 176. itemHeight = 810, which gives a calendar item of 162 and a grid item of 54.
     * All results use integer division.
     */
    public void setMenuWH(int width, int height) {
        int menuHeight = height / 3 ;
        TempData.menuH = menuHeight - 10;
        TempData.menuW = width / 2 ;
        // CALENDER_HEIGHT and itemHeight take off their extra margins, 20 and 90, only when an
        // action bar exists. This is on top of the bar height the caller has already removed.
        TempData.CALENDER_HEIGHT = (getSupportActionBar() != null ? (height - 20) : height) / 5;
        SharedPrefsUtils.setIntegerPreference(this, StringConstants.PREF_MENU_H, menuHeight - 20);
        int itemHeight = getSupportActionBar() != null ? (height - 90) : height;
        SharedPrefsUtils.setIntegerPreference(this, StringConstants.PREF_CALENDAR_ITEM_H, itemHeight / 5);
        SharedPrefsUtils.setIntegerPreference(this, StringConstants.PREF_SUMMARY_GRID_ITEM_H, itemHeight / 15);
    }

    @Override
    public void onClearSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
