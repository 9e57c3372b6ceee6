/*
 * Shows a list of colleagues whose designation is "TM", read from the injected Realm r and
 * optionally narrowed to the region code of a UserConvert passed in the "data" bundle extra.
 * onCreate builds the list once through getColleagueList, which also stores the matching
 * Colleagues results in the colleagues field. The row click handler looks up the record at the
 * same position there and opens UserInfoActivity with a fresh UserConvert. Each row has two hooks:
 * one toggles whether its password is shown, the other texts the password to the row's phone
 * number through the runtime SMS permission flow. phoneNo and sms are kept in fields so that
 * onRequestPermissionsResult can send the message once the user answers.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.UserConvert;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.modules.reports.models.IColleague;
import com.jalroza.edcr.tm.utils.RedirectUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TMInfoActivity extends AppCompatActivity {


    /**
     * Set by App.getComponent().inject(this) in onCreate, so it is null before that call; every
     * query in this class runs on it.
     */
    @Inject
    Realm r;

    /**
     * Bound by ButterKnife.bind(this) in onCreate, which has to run after setContentView so that a
     * view with this id exists.
     */
    @BindView(R.id.colleagueList)
    RecyclerView colleagueList;

    FastItemAdapter<IColleague> fastAdapter;
    /**
     * Realm results behind the adapter rows, in the same order, so a row position indexes straight
     * into it; only getColleagueList sets it.
     */
    List<Colleagues> colleagues;
    /**
     * Signed-in user record loaded by getUserInfo.
     */
    UserModel userModel;
    /**
     * Filter for getColleagueList: when non-null only TMs of its region code are listed, when null
     * every TM is listed.
     */
    UserConvert userConvert;

    String flag;

    /**
     * Kept so the anonymous click listener can pass this activity to RedirectUtils.
     */
    AppCompatActivity appCompatActivity;

    /**
     * Number and text of the latest send request, read again by onRequestPermissionsResult when
     * the permission answer arrives.
     */
    String phoneNo;

    String sms;

    /**
     * Request code that onRequestPermissionsResult matches to know the answer belongs to the
     * SEND_SMS request.
     */
    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 500;


    /**
     * Loads the first stored UserModel; with none it shows a toast and calls finish(), which does
     * not return early, so onCreate keeps running after it.
     */
    public void getUserInfo() {
        userModel = r.where(UserModel.class).findFirst();
        if (userModel == null) {
            ToastUtils.longToast("No Data Found!!");
            TMInfoActivity.this.finish();
        }
    }

    /**
     * Sets the layout before binding views and injects before any query, then reads the optional
     * filter, builds the list and wires the row listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleague);
        //Inject
        App.getComponent().inject(this);

        //init butterknife
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appCompatActivity = this;

        // The "data" bundle is optional; its "TM" entry is read only when the bundle is present
        // and non-empty, and becomes the region filter.
        if (getIntent().getBundleExtra("data") != null && !getIntent().getBundleExtra("data").isEmpty()) {
            userConvert = (UserConvert) getIntent().getBundleExtra("data").getSerializable("TM");
        }

        // userConvert is already set at this point, which getColleagueList below needs to pick its
        // filter.
        getUserInfo();
        flag = getIntent().getStringExtra("flag");
        getSupportActionBar().setTitle("TM List");
        colleagueList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fastAdapter = new FastItemAdapter<>();
        // getColleagueList also fills the colleagues field that the click listener below indexes
        // by position.
        fastAdapter.add(getColleagueList());
        // Stable ids rest on the distinct identifiers 1, 2, 3 and so on that getColleagueList
        // gives each item.
        fastAdapter.setHasStableIds(true);
        colleagueList.setAdapter(fastAdapter);

        // Copies the Colleagues record at the clicked position into a new UserConvert and opens
        // UserInfoActivity with it under "TM" and the flag "ci"; this relies on the adapter items
        // and colleagues having the same order and size.
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<IColleague>() {
            @Override
            public boolean onClick(View v, IAdapter<IColleague> adapter, IColleague item, int position) {

                Colleagues userModel = colleagues.get(position);

                UserConvert convert = new UserConvert();

                convert.setDesignation(userModel.getDesignation());
                convert.setDivisionCode(userModel.getDivisionCode());
                convert.setEmpID(userModel.getEmpID());
                convert.setLocCode(userModel.getLocCode());
                convert.setMarketName(userModel.getMarketName());
                convert.setName(userModel.getName());
                convert.setRegionCode(userModel.getRegionCode());
                convert.setTerritoryCode(userModel.getTerritoryCode());


                Bundle b = new Bundle();
                b.putSerializable("TM", convert);

                RedirectUtils.goWithBundleAndFlag(appCompatActivity, UserInfoActivity.class, false, b, "ci");

                // Returning false reports the click to FastAdapter as not consumed.
                return false;
            }
        });

        // Hooks the send button inside each row; onBind returns null for other holder types, so no
        // listener is attached to them.
        fastAdapter.withItemEvent(new ClickEventHook<IColleague>() {
            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof IColleague.ViewHolder) {
                    return ((IColleague.ViewHolder) viewHolder).btnSendSms;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<IColleague> fastAdapter, IColleague item) {


                // sendSMSMessage stores the number and text first, then sends at once or after the
                // permission answer.
                sendSMSMessage(item);

            }

        });

        // Tapping the password view flips the item's show flag; notifyAdapterDataSetChanged
        // rebinds every row so the change is drawn.
        fastAdapter.withItemEvent(new ClickEventHook<IColleague>() {
            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof IColleague.ViewHolder) {
                    return ((IColleague.ViewHolder) viewHolder).txtPassword;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<IColleague> fastAdapter, IColleague item) {

                item.setPasswordShow(!item.isPasswordShow());

                fastAdapter.notifyAdapterDataSetChanged();

            }

        });


    }

    /**
     * Up acts like Back; every menu item, not only Up, returns true and so is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }


    /**
     * Runs a fresh query on each call and rebuilds view items from it; with userConvert holding
     * region code X, only records with designation "TM" and regionCode X match.
     */
    public List<IColleague> getColleagueList() {
        List<IColleague> colleagets = new ArrayList<>();
        if (userConvert != null) {
            colleagues = r.where(Colleagues.class).equalTo("designation", "TM").equalTo("regionCode", userConvert.getRegionCode()).findAll();
        } else
            colleagues = r.where(Colleagues.class).equalTo("designation", "TM").findAll();

        // Identifiers start at 1 and rise by one per record, so three records get 1, 2 and 3.
        long i = 1;
        if (colleagues != null && colleagues.size() > 0) {
            for (Colleagues userModel : colleagues) {

                IColleague colleague = new IColleague();
                colleague.setTxtCode(userModel.getLocCode());
                colleague.setTxtDeg(userModel.getDesignation());
                colleague.setTxtID(userModel.getEmpID());
                colleague.setTxtMarket(userModel.getMarketName());
                colleague.setTxtName(userModel.getName());
                colleague.setTxtPassword(userModel.getPassword());
                colleague.setTxtPhoneNo(userModel.getPhoneNo());
                // Every row starts with its password hidden.
                colleague.setPasswordShow(false);
                colleague.withIdentifier(i);

                colleagets.add(colleague);

                i++;
            }
        } else {
            // An empty result only shows this toast, and the empty list is returned to the
            // adapter.
            ToastUtils.shortToast("No TM available!!");
        }

        return colleagets;
    }


    /**
     * phoneNo and sms are stored before the permission check because, when the permission is
     * missing, the send happens later in onRequestPermissionsResult, which reads these fields.
     */
    public void sendSMSMessage(IColleague item) {

        phoneNo = item.getTxtPhoneNo();
        sms = "Your EDCR Password is: " + item.getTxtPassword();

        // Both branches make the same SEND_SMS request; the rationale branch only shows an
        // explanatory toast first.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.SEND_SMS)
                != PackageManager.PERMISSION_GRANTED) {

            ToastUtils.longToast("text sms");

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.SEND_SMS)) {
                Toast.makeText(getApplicationContext(),
                        "SMS permission is needed to send the password.",
                        Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.SEND_SMS},
                        MY_PERMISSIONS_REQUEST_SEND_SMS);


            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.SEND_SMS},
                        MY_PERMISSIONS_REQUEST_SEND_SMS);

                // The callback method gets the
                // result of the request.
            }
        } else {
            //You already have permission
            SmsManager smsManager = SmsManager.getDefault();
            // The text goes out as one message; the null arguments leave the default service
            // centre and ask for no sent or delivery callbacks.
            smsManager.sendTextMessage(phoneNo, null, sms, null, null);
            Toast.makeText(getApplicationContext(), "SMS sent.",
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Answers only the SEND_SMS request code: a granted first result sends the stored number and
     * text, while an empty or denied result shows a failure toast; other codes do nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_SEND_SMS: {
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before index 0 is read.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    SmsManager smsManager = SmsManager.getDefault();
                    smsManager.sendTextMessage(phoneNo, null, sms, null, null);
                    Toast.makeText(getApplicationContext(), "SMS sent.",
                            Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(getApplicationContext(),
                            "SMS failed, please try again.",
                            Toast.LENGTH_LONG).show();

                }
                return;
            }
        }
    }

}
