/*
 * Lists the colleagues in the current user's territory from the local Realm store, and lets the
 * user reveal each colleague's password or text it to that colleague's phone. onCreate injects the
 * Realm, binds the RecyclerView, reads the UserConvert from the intent and then builds the list,
 * so both r and userConvert are set before getColleagueList runs its query. Tapping a row's send
 * button stores the number and message in the phoneNo and sms fields. sendSMS reads those fields,
 * either at once or later from onRequestPermissionsResult after SEND_SMS is granted.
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
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.UserConvert;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.modules.reports.models.IColleague;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserInfoActivity extends AppCompatActivity {

    /**
     * Supplies the location code used to filter colleagues; it is set only from the "TM"
     * serializable in the launching intent's "data" bundle.
     */
    UserConvert userConvert;
    FastItemAdapter<IColleague> fastAdapter;
    @BindView(R.id.colleagueList)
    RecyclerView colleagueList;

    /**
     * Request code passed to requestPermissions and checked again in onRequestPermissionsResult,
     * so the answer to this SEND_SMS request can be told apart from others.
     */
    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 500;
    /**
     * Recipient and text of the pending message, kept in fields so they are still there after the
     * permission dialog, when sendSMS finally runs.
     */
    String phoneNo;
    String sms;
    /**
     * Realm used by getColleagueList, filled by App.getComponent().inject in onCreate.
     */
    @Inject
    Realm r;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleague);
        // Injection has to come before setColleagueList, because getColleagueList queries r.
        App.getComponent().inject(this);
        ButterKnife.bind(this);

        getSupportActionBar().setTitle("Colleague Info");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only a non-null, non-empty "data" bundle is read, and the UserConvert is taken from it
        // under the key "TM".
        Bundle args = getIntent().getBundleExtra("data");
        if (args != null && !args.isEmpty()) {
            userConvert = (UserConvert) args.getSerializable("TM");
        }
        setColleagueList();
    }


    /**
     * Sets up a vertical list, fills it from getColleagueList and attaches two click hooks: one on
     * each row's btnSendSms that starts the SMS flow for that row, and one on txtPassword that
     * toggles whether that row's password is shown.
     */
    public void setColleagueList() {
        colleagueList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fastAdapter = new FastItemAdapter<>();
        fastAdapter.add(getColleagueList());
        // Stable ids rely on the distinct sequential identifiers that getColleagueList assigns to
        // each row.
        fastAdapter.setHasStableIds(true);
        colleagueList.setAdapter(fastAdapter);
        fastAdapter.withItemEvent(new ClickEventHook<IColleague>() {
            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                // Returning null for any other holder type means no click listener is attached to
                // it.
                if (viewHolder instanceof IColleague.ViewHolder) {
                    return ((IColleague.ViewHolder) viewHolder).btnSendSms;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<IColleague> fastAdapter, IColleague item) {
                sendSMSMessage(item);
            }
        });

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
                // Flipping the flag alone does not redraw anything; notifying the adapter rebinds
                // the rows so the password text follows the new state.
                item.setPasswordShow(!item.isPasswordShow());
                fastAdapter.notifyAdapterDataSetChanged();
            }
        });
    }

    /**
     * Stores the row's phone number and a message containing its password, then sends at once if
     * SEND_SMS is already granted. Otherwise it shows toasts, adding a rationale when the system
     * says one should be shown, and requests the permission, which leaves the send to
     * onRequestPermissionsResult.
     */
    public void sendSMSMessage(IColleague item) {
        phoneNo = item.getTxtPhoneNo();
        sms = "Your EDCR Password is: " + item.getTxtPassword();
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.SEND_SMS)
                != PackageManager.PERMISSION_GRANTED) {

            ToastUtils.longToast("text sms");
            // Explain why the permission is needed if a rationale should be shown, then request it
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.SEND_SMS)) {
                ToastUtils.longToast("SMS permission is needed to send the password.");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, MY_PERMISSIONS_REQUEST_SEND_SMS);
        } else {
            sendSMS();
        }
    }

    /**
     * Sends the pending message only when this request came back with its first result granted. An
     * empty result array or a denial shows a failure toast instead, and other request codes are
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_SEND_SMS: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sendSMS();
                } else {
                    Toast.makeText(getApplicationContext(),
                            "SMS failed, please try again.", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
    }

    /**
     * Sends one text to phoneNo through the default SmsManager with no sent or delivery intents,
     * so the "SMS sent." toast confirms only the hand-off, not delivery.
     */
    private void sendSMS() {
        SmsManager smsManager = SmsManager.getDefault();
        smsManager.sendTextMessage(phoneNo, null, sms, null, null);
        Toast.makeText(getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();
    }

    /**
     * Handles the toolbar up arrow like the back key; it returns true for every item, so all menu
     * selections are consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Queries colleagues whose territoryCode equals the user's location code, leaves out the
     * designations "TM" and "RSM", sorts by marketName, and maps each record to an IColleague with
     * its password hidden. When nothing matches, a toast asks the user to sync and an empty list
     * is returned.
     */
    public List<IColleague> getColleagueList() {
        List<IColleague> mList = new ArrayList<>();
        List<Colleagues> colleaguesList = r.where(Colleagues.class)
                .equalTo("territoryCode", userConvert.getLocCode())
                .notEqualTo("designation", "TM")
                .notEqualTo("designation", "RSM")
                .sort("marketName").findAll();
        if (colleaguesList != null && colleaguesList.size() > 0) {
            // Identifiers start at 1 and rise by one per row in market-name order, so three
            // matches get ids 1, 2 and 3.
            long id = 1;
            for (Colleagues colleagues : colleaguesList) {
                IColleague iColleague = new IColleague();
                iColleague.setTxtCode(colleagues.getLocCode());
                iColleague.setTxtDeg(colleagues.getDesignation());
                iColleague.setTxtID(colleagues.getEmpID());
                iColleague.setTxtMarket(colleagues.getMarketName());
                iColleague.setTxtName(colleagues.getName());
                iColleague.setTxtPassword(colleagues.getPassword());
                iColleague.setTxtPhoneNo(colleagues.getPhoneNo());
                iColleague.setPasswordShow(false);
                iColleague.withIdentifier(id++);
                mList.add(iColleague);
            }
        } else {
            ToastUtils.shortToast("Colleague not available.Please sync All data");
        }
        return mList;
    }
}
