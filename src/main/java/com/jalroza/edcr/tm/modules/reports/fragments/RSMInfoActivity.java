/*
 * Lists every stored colleague whose designation is RSM, read from Realm, and lets the user open
 * one, text them their password or reveal it. onCreate injects the Realm, checks for a stored
 * UserModel, then fills a FastItemAdapter from getColleagueList. The query result is kept in
 * colleagues so the row click can map an adapter position back to its Colleagues record and pass
 * it to TMInfoActivity as a UserConvert. sendSMSMessage stores the number and text in fields so
 * onRequestPermissionsResult can send them once SEND_SMS is granted.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class RSMInfoActivity extends AppCompatActivity {

    /**
     * Request code that ties the SEND_SMS request to onRequestPermissionsResult; results with any
     * other code are ignored there.
     */
    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 500;
    @BindView(R.id.colleagueList)
    RecyclerView colleagueList;
    /**
     * Realm result from getColleagueList, indexed by adapter position in the row click handler, so
     * it must stay in the same order as the adapter items.
     */
    List<Colleagues> colleagues;
    AppCompatActivity appCompatActivity;
    String flag;
    FastItemAdapter<IColleague> fastAdapter;
    UserModel userModel;
    /**
     * sms and phoneNo hold the last requested message so it can still be sent after the permission
     * dialog returns.
     */
    String sms;
    String phoneNo;
    /**
     * Set by App.getComponent().inject(this) in onCreate; package-private so the members injector
     * can assign it directly.
     */
    @Inject
    Realm r;

    /**
     * Takes the first UserModel row. finish() only marks the activity to close, so onCreate
     * carries on and builds the list even when no user is stored.
     */
    public void getUserInfo() {
        userModel = r.where(UserModel.class).findFirst();
        if (userModel == null) {
            ToastUtils.longToast("No Data Found!!");
            finish();
        }
    }

    /**
     * Injection must come before getUserInfo and getColleagueList, which both query r, and
     * ButterKnife.bind must come before colleagueList is used. The theme must supply an action bar
     * for the getSupportActionBar calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleague);
        App.getComponent().inject(this);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appCompatActivity = this;
        getUserInfo();

        flag = getIntent().getStringExtra("flag");

        getSupportActionBar().setTitle("RSM List");

        colleagueList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fastAdapter = new FastItemAdapter<>();
        fastAdapter.add(getColleagueList());
        // Stable ids rely on the distinct identifiers 1, 2, 3, ... set in getColleagueList.
        fastAdapter.setHasStableIds(true);
        colleagueList.setAdapter(fastAdapter);

        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<IColleague>() {
            @Override
            public boolean onClick(View v, IAdapter<IColleague> adapter, IColleague item, int position) {
                Colleagues colleague = colleagues.get(position);
                UserConvert user = new UserConvert();
                user.setDesignation(colleague.getDesignation());
                user.setDivisionCode(colleague.getDivisionCode());
                user.setEmpID(colleague.getEmpID());
                user.setLocCode(colleague.getLocCode());
                user.setMarketName(colleague.getMarketName());
                user.setName(colleague.getName());
                user.setRegionCode(colleague.getRegionCode());
                user.setTerritoryCode(colleague.getTerritoryCode());

                Bundle bundle = new Bundle();
                bundle.putSerializable("TM", user);
                RedirectUtils.goWithBundleAndFlag(appCompatActivity, TMInfoActivity.class, false, bundle, "ci");
                return false;
            }
        });

        // Attaches a click hook only to the btnSendSms view of IColleague rows; returning null for
        // other holders attaches nothing.
        fastAdapter.withItemEvent(new ClickEventHook<IColleague>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof IColleague.ViewHolder) {
                    return ((IColleague.ViewHolder) viewHolder).btnSendSms;
                }
                return null;
            }

            @Override
            public void onClick(@NonNull View view, int i, @NonNull FastAdapter<IColleague> fastAdapter, @NonNull IColleague iTM) {
                sendSMSMessage(iTM);
            }
        });

        fastAdapter.withItemEvent(new ClickEventHook<IColleague>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof IColleague.ViewHolder) {
                    return ((IColleague.ViewHolder) viewHolder).txtPassword;
                }
                return null;
            }

            @Override
            public void onClick(@NonNull View view, int i, @NonNull FastAdapter<IColleague> fastAdapter, @NonNull IColleague iTM) {
                // Flips this row's password visibility, then rebinds all rows so the toggled item
                // is redrawn.
                iTM.setPasswordShow(!iTM.isPasswordShow());
                fastAdapter.notifyAdapterDataSetChanged();
            }
        });
}

    /**
     * Home (the up arrow) goes back; every item, handled or not, reports true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
        }
        return true;
    }

    /**
     * Builds one IColleague per RSM record, with the password hidden and identifiers counting up
     * from 1 (three records get 1, 2, 3). With no matches it shows a toast and returns an empty
     * list. It also assigns colleagues, which the row click handler needs.
     */
    public List<IColleague> getColleagueList() {
        List<IColleague> collegeList = new ArrayList<>();
        colleagues = r.where(Colleagues.class).equalTo("designation", "RSM").findAll();

        if (colleagues != null && colleagues.size() > 0) {
            long i = 1;
            for (Colleagues activity : colleagues) {
                IColleague iActivity = new IColleague();
                iActivity.setTxtCode(activity.getLocCode());
                iActivity.setTxtDeg(activity.getDesignation());
                iActivity.setTxtID(activity.getEmpID());
                iActivity.setTxtMarket(activity.getMarketName());
                iActivity.setTxtName(activity.getName());
                iActivity.setTxtPassword(activity.getPassword());
                iActivity.setTxtPhoneNo(activity.getPhoneNo());
                iActivity.setPasswordShow(false);

                iActivity.withIdentifier(i);
                collegeList.add(iActivity);

                i = i + 1;
            }
        } else {
            ToastUtils.shortToast("No RSM available!!");
        }

        return collegeList;
    }

    /**
     * Stores the number and text first because, if SEND_SMS is not yet granted, the message is
     * sent later from onRequestPermissionsResult using these fields; only the most recent tap is
     * kept.
     */
    public void sendSMSMessage(IColleague item) {
        phoneNo = item.getTxtPhoneNo();
        sms = "Your EDCR Password is: " + item.getTxtPassword();
        // Check whether the SEND_SMS permission is granted
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS);

        // If the SEND_SMS permission is not given...
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.longToast("text sms");

            // Explain why the permission is needed if a rationale should be shown, then request it
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.SEND_SMS)) {
                ToastUtils.longToast("SMS permission is needed to send the password.");
            }
            // Requested whether or not a rationale was shown; the outcome arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, MY_PERMISSIONS_REQUEST_SEND_SMS);
        } else {
            // We have to send the message with SMSManager
            SmsManager smsManager = SmsManager.getDefault();
            // No sent or delivery intents are passed, so the "SMS sent." toast only means the
            // message was handed to SmsManager.
            smsManager.sendTextMessage(phoneNo, null, sms, null, null);

            // Inform the user that the SMS has been sent
            Toast.makeText(getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * grantResults is empty when the request is interrupted, which falls into the denied branch
     * here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Called with the result of the permission request
        if (requestCode == MY_PERMISSIONS_REQUEST_SEND_SMS) {

            // If permission is granted or not
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // And send the message
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage(phoneNo, null, sms, null, null);

                Toast.makeText(getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();
            } else {
                // Or inform that the permission has been denied
                Toast.makeText(getApplicationContext(), "SMS failed, please try again.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
