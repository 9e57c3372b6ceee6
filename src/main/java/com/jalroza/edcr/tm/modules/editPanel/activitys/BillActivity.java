/*
 * Shows a chosen user's monthly bill as a list sorted by day, and opens the edit screen for a
 * tapped day. onCreate reads the target user from the intent's "data" bundle and picks the month.
 * onResume requests that month's bill through RequestServices with this activity as the
 * BillListener, and the getBill(ResponseDetail) callback hands the rows to setData. The month menu
 * item toggles the month flag, which recomputes dateModel, fetches again and retitles the menu.
 * dateModel also drives the weekday names and the date passed to the edit screen.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.Bill;
import com.jalroza.edcr.tm.modules.editPanel.modelAdapter.BillAdapter;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.MonthUtils;
import com.jalroza.edcr.tm.utils.RedirectUtils;
import com.jalroza.edcr.tm.utils.StringUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class BillActivity extends AppCompatActivity implements CallBackListener.BillListener {
    /**
     * setData clears and refills this list on every call.
     */
    List<BillAdapter> billAdapters = new ArrayList<>();
    FastItemAdapter<BillAdapter> fastAdapter;
    BillAdapter billAdapter;
    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;
    @Inject
    Realm r;
    @BindView(R.id.rvBill)
    RecyclerView rvBill;
    String STATUS_ACTION = "";
    private UserModel userModel;
    private String userID, targetDeg, name, marketCode, locCode, empID;
    private Menu menuAccess;
    /**
     * This flag is passed to DCRUtils.getMonthPrevious. It starts false and the month menu item
     * flips it.
     */
    boolean month = false;
    private DateModel dateModel;
    boolean isSuper;
    /**
     * The array is indexed by Calendar.DAY_OF_WEEK minus one, because Calendar counts Sunday as 1
     * through Saturday as 7.
     */
    String[] days = {
            "SUN",
            "MON",
            "TUE",
            "WED",
            "THU",
            "FRI",
            "SAT"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        // Injection must run before getUserInfo, which queries the injected Realm r.
        App.getComponent().inject(this);
        ButterKnife.bind(this);
        // dateModel is set here, before onResume and onCreateOptionsMenu read its month and year.
        dateModel = DCRUtils.getMonthPrevious(month);

        getUserInfo();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle bundleIntent = getIntent().getBundleExtra("data");
        // If the bundle is missing or empty, the activity shows a toast and leaves, and userID and
        // the other target fields stay null.
        if (bundleIntent != null && !bundleIntent.isEmpty()) {
            userID = bundleIntent.getString("userID");
            targetDeg = bundleIntent.getString("deg");
            name = bundleIntent.getString("name");
            marketCode = bundleIntent.getString("marketCode");
            locCode = bundleIntent.getString("regionCode");
            empID = bundleIntent.getString("empID");
            isSuper = bundleIntent.getBoolean("isSuper");
            getSupportActionBar().setTitle("Bill of " + name);

        } else {
            ToastUtils.longToast(getString(R.string.input_failed_message));
            onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, including a return from BillEditActivity, so the bill is
        // requested again each time. With no network the screen closes instead.
        if (ConnectionUtils.isNetworkConnected(this)) {
            getBill(dateModel.getMonth());
        } else {
            ToastUtils.longToast(getString(R.string.internet_not_available));
            onBackPressed();
        }
        rvBill.setLayoutManager(new LinearLayoutManager(BillActivity.this));
        // setData replaces this adapter before anything is attached to the RecyclerView.
        fastAdapter = new FastItemAdapter<>();

    }

    public void getBill(int month) {
        // userID is passed in two argument positions. The year is sent as text from dateModel and
        // the month comes from the caller.
        requestServices.getMonthlyBillMPO_TM(userID, targetDeg, userID, empID, dateModel.getYear() + "", month, this, BillActivity.this, apiServices);
    }


    @Override
    public void getBill(ResponseDetail<Bill> response) {
        ResponseDetail<Bill> detail = response;
        // The status is compared to "TRUE" ignoring case. A true status with an empty or null list
        // only shows a toast and leaves any current rows in place.
        if (detail.getStatus().equalsIgnoreCase("TRUE")) {
            if (detail.getDataModelList() != null && detail.getDataModelList().size() > 0) {
                setData(detail.getDataModelList());
            } else {
                ToastUtils.longToast("Operation success but No data found");
            }
        } else {
            // With a message present, setData is given an empty list, which clears the screen.
            // Without a message the old rows stay.
            if (detail.getMessage() != null) {
                ToastUtils.longToast("No bill found");
                setData(new ArrayList<>());
            } else {
                ToastUtils.longToast("No bill found");
            }
        }

    }

    /**
     * used to set the data for view.
     *
     * @param data bill data list
     */
    public void setData(List<Bill> data) {
        // A fresh adapter and a cleared list make repeated calls replace the rows rather than add
        // to them.
        fastAdapter = new FastItemAdapter<>();
        billAdapters.clear();
        // Sorts the caller's list in place by day, ascending. Collections.sort is stable, so rows
        // with the same day keep their incoming order.
        Collections.sort(data, new Comparator<Bill>() {
            @Override
            public int compare(Bill o1, Bill o2) {
                return Integer.compare(o1.getDay(), o2.getDay());
            }
        });


        for (int i = 0; i < data.size(); i++) {
            BillAdapter adapter = new BillAdapter();
            adapter.setAllowanceNature(data.get(i).getnDA());
            adapter.setDA(String.valueOf(data.get(i).getDaAmount()));
            adapter.setAnSL(String.valueOf(data.get(i).getId()));
            adapter.setDate(String.valueOf(data.get(i).getDay()));
            adapter.setEveningPlace(data.get(i).getPlacesEvening());
            adapter.setMorningPlace(data.get(i).getPlacesMorning());
            adapter.setIsHoliday(data.get(i).getIsHolidayWork());
            // The other and TA-other amounts are always "0", and the TA total just mirrors TA.
            adapter.setOther("0");
            adapter.setReviewStatus(String.valueOf(data.get(i).getIsReviewEnabled()));
            adapter.setStatus(String.valueOf(data.get(i).getStatus()));
            adapter.setTA(String.valueOf(data.get(i).getTa()));
            adapter.setTAOther("0");
            adapter.setTATotal(String.valueOf(data.get(i).getTa()));
            adapter.setTotal(String.valueOf(data.get(i).getBillAmount()));
            adapter.setTotalDistince(String.valueOf(data.get(i).getDistance()));
            adapter.setStatusBoss1(String.valueOf(data.get(i).getStatusBoss1()));
            // userModel comes from getUserInfo. If no stored user exists it is null and this line
            // throws.
            adapter.setDeg(userModel.getDesignation());
            adapter.setWeekDay(weekDay(data.get(i).getDay()));
            adapter.setTargetDeg(targetDeg);
            adapter.setRemarks(data.get(i).getRemarks());
            adapter.setRecommended(data.get(i).getRecommend());
            // The identifier is the row's position after sorting, not the bill id.
            adapter.withIdentifier(i);
            billAdapters.add(adapter);
        }
        fastAdapter.add(billAdapters);
        rvBill.setAdapter(fastAdapter);
        fastAdapter.notifyAdapterDataSetChanged();
        // The click hook is registered on the newly attached adapter, so each setData call sets it
        // up again.
        fastAdapter.withItemEvent(new ClickEventHook<BillAdapter>() {
            ImageView edit;

            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                // Returning the action icon makes it the only view whose clicks reach onClick.
                // Other holders return null and get no hook.
                if (viewHolder instanceof BillAdapter.ViewHolder) {
                    return edit = ((BillAdapter.ViewHolder) viewHolder).actionIV;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<BillAdapter> fastAdapter, BillAdapter item) {
                if (v.getId() == R.id.actionIV) {

                    try {
                        FragmentManager manager = getSupportFragmentManager();
                        if (manager == null) {
                            return;
                        }
                        FragmentTransaction ft = manager.beginTransaction();

                        getFragmentManager().executePendingTransactions();

                        Fragment prev = getSupportFragmentManager().findFragmentByTag("newDialog");
                        if (prev != null) {
                            ft.remove(prev);
                        }
                        ft.addToBackStack(null);
                        String date;
                        // A one-digit day is padded, so day "5" becomes "05". The month then
                        // follows as formatted by StringUtils.apendZero, then the year from
                        // dateModel, joined with dashes.
                        if (item.getDate().length() == 1) {
                            date = ("0" + item.getDate()) + "-" + StringUtils.apendZero(dateModel.getMonth()) + "-" + dateModel.getYear();
                        } else {
                            date = item.getDate() + "-" + StringUtils.apendZero(dateModel.getMonth()) + "-" + dateModel.getYear();
                        }
                        // The edit screen receives the logged-in user's login and location codes
                        // as superID and superLOC, together with the target user fields read from
                        // the intent.
                        Bundle bundle = new Bundle();
                        bundle.putString("superID", userModel.getLoginID());
                        bundle.putString("superLOC", userModel.getLocCode());
                        bundle.putString("name", name);
                        bundle.putString("marketCode", marketCode);
                        bundle.putString("userID", userID);
                        bundle.putString("empID", empID);
                        bundle.putString("deg", targetDeg);
                        bundle.putString("regionCode", locCode);
                        bundle.putBoolean("isSuper", isSuper);
                        bundle.putString("date", date);

                        RedirectUtils.goWithBundle(BillActivity.this, BillEditActivity.class, false, bundle);


                    } catch (Exception e) {
                        // Any exception is printed and swallowed, so a failed tap gives no visible
                        // feedback.
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Starts from the current time and overwrites year, month and day. Calendar months start at
     * zero, hence the minus one. A result of DAY_OF_WEEK 1 maps to days[0], "SUN".
     */
    public String weekDay(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(dateModel.getYear(), dateModel.getMonth() - 1, day);

        int w = calendar.get(Calendar.DAY_OF_WEEK);
        return days[w - 1];
    }

    public void getUserInfo() {
        // Takes the first stored UserModel. The result is null if Realm holds none.
        userModel = r.where(UserModel.class).findFirst();
    }

    /**
     * Used for option menu.
     *
     * @param menu specifies initial creation of menu
     * @return result of the superclass implementation
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bill_month, menu);
        menuAccess = menu;
        menuAccess.findItem(R.id.actionMonth).setTitle(MonthUtils.monthName(dateModel.getMonth()));
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Used for option menu item selection event handling.
     *
     * @param item specifies item info the menu
     * @return always true
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
        } else if (i == R.id.actionMonth) {
            // Each tap switches between the two months that DCRUtils.getMonthPrevious returns for
            // false and true.
            if (month) {
                month = false;
            } else {
                month = true;
            }
            dateModel = DCRUtils.getMonthPrevious(month);
            getBill(dateModel.getMonth());
            menuAccess.findItem(R.id.actionMonth).setTitle(MonthUtils.monthName(dateModel.getMonth()));
        }
        return true;
    }
}
