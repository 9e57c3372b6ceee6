/*
 * Settings screen that shows the stored user's details and the app version. When online, it also
 * compares the installed version with the server's and offers links to update, change the password
 * and sync everything. Delete-all asks for confirmation, then wipes the cache directory and every
 * Realm object, finishes the activity and notifies a listener. That listener is a static field set
 * by start, so launching through start is what makes the delete callback available. Connectivity
 * decides whether the online panel or a connection message is visible, and onResume checks it
 * again each time the screen returns.
 */
package com.jalroza.edcr.tm;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalroza.edcr.tm.listener.ClearAllDataListener;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.VersionResponse;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseListener;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.StringUtils;
import com.jalroza.edcr.tm.utils.SystemUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public class SettingsActivity extends AppCompatActivity {

    public static final String TAG = "SettingsActivity";


    @BindView(R.id.userIdTV)
    TextView userIdTV;

    @BindView(R.id.userMarketTV)
    TextView userMarketTV;

    @BindView(R.id.userMarketGroupTV)
    TextView userMarketGroupTV;

    @BindView(R.id.userDepotTV)
    TextView userDepotTV;

    @BindView(R.id.vInfoTV)
    TextView vInfoTV;

    @BindView(R.id.txtVersionStatus)
    TextView txtVersionStatus;

    @BindView(R.id.changePasswordTV)
    TextView changePasswordTV;

    @BindView(R.id.connectionInfoTV)
    TextView connectionInfoTV;

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    @BindView(R.id.txtSyncAll)
    TextView txtSyncAll;

    @BindView(R.id.userNameTV)
    TextView userNameTV;

    @Inject
    APIServices apiServices;
    @Inject
    RequestServices requestServices;
    @Inject
    Realm realm;
    /**
     * Static, so it outlives any one instance and keeps the last listener passed to start.
     * deleteAll calls it without a null check.
     */
    static ClearAllDataListener clearAllDataListener;
    private SettingsActivity activity = this;

    /**
     * Loaded in getUserInfo and reused by onClickSyncAll for the location code and designation.
     */
    public UserModel userModel;
    public DateModel dateModel;
    public StringBuilder errorMsg;

    public void getUserInfo() {

        // Takes the first UserModel and assumes one exists, because the getters below would throw
        // on null.
        userModel = realm.where(UserModel.class).findFirst();

        String userId = "ID: " + userModel.getLoginID();
        String userName = "Name: " + userModel.getName();
        String userMarket = "Market: " + userModel.getLocName();
        String userMarketGroup = "Group: " + userModel.getLocCode();
        String userDepot = "Depot: " + userModel.getPassword();

        userNameTV.setText(userName);
        userIdTV.setText(userId);
        userMarketTV.setText(userMarket);
        userMarketGroupTV.setText(userMarketGroup);
        userDepotTV.setText(userDepot);

        // For example, version name 1.2 gives the app name, then " V:1.2", then a space and the
        // sil string.
        String vInfo = this.getString(R.string.app_name) + " V:"
                + StringUtils.getVersionName(this) + " " + this.getString(R.string.sil);

        vInfoTV.setText(vInfo);


    }

    /**
     * The listener is stored before the launch so it is already set by the time deleteAll can run.
     */
    public static void start(Context context, ClearAllDataListener listener) {
        clearAllDataListener = listener;
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        App.getComponent().inject(this);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Settings");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        getUserInfo();

        // The server version is checked only once, at creation. onResume rechecks connectivity for
        // panel visibility only.
        if (ConnectionUtils.isNetworkConnected(activity)) {

            requestServices.getAppVersion(apiServices, new ResponseListener<VersionResponse>() {
                @Override
                public void onSuccess(List<VersionResponse> responses) {

                }

                @Override
                public void onSuccess(VersionResponse response) {
                    // This is an exact string comparison. Any difference from the installed
                    // version name, newer or older, shows the download prompt, and a null server
                    // version throws.
                    if (response.getVersionName().equals(StringUtils.getVersionName(activity))) {
                        txtVersionStatus.setText("Your app is updated.");
                        // Disabling the text stops onClickUpdateVersion from firing when there is
                        // nothing to download.
                        txtVersionStatus.setEnabled(false);
                        txtVersionStatus.setTextColor(
                                getResources().getColor(R.color.md_green_700)
                        );
                    } else {
                        txtVersionStatus.setTextColor(
                                getResources().getColor(R.color.md_red_700)
                        );
                        txtVersionStatus.setText("Click here to download latest version");
                        txtVersionStatus.setEnabled(true);
                    }
                }

                @Override
                public void onFailed() {
                    txtVersionStatus.setVisibility(View.GONE);
                }
            });

            connectionInfoTV.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            // Offline, both the version line and the online panel are hidden, and the connection
            // message is shown instead.
            txtVersionStatus.setVisibility(View.GONE);
            connectionInfoTV.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.changePasswordTV)
    void onClickPasswordChange() {
        ChangePasswordActivity.start(activity);
    }

    @OnClick(R.id.txtSyncAll)
    void onClickSyncAll() {
        if (ConnectionUtils.isNetworkConnected(activity)) {
            // The sync uses today's date and the location code and designation of the user loaded
            // in getUserInfo.
            requestServices.syncAll(
                    this,
                    apiServices,
                    DateTimeUtils.getToday(),
                    userModel.getLocCode(),
                    userModel.getDesignation(),
                    realm
            );
        } else {
            ToastUtils.shortToast(getString(R.string.check_internet));
        }
    }

    @OnClick(R.id.txtVersionStatus)
    void onClickUpdateVersion() {
        if (ConnectionUtils.isNetworkConnected(activity)) {
            // Starting a browser can fail, for example when no activity handles ACTION_VIEW. The
            // failure is only printed, so the user sees nothing.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.pharma-portal.example/supervisor"));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.shortToast(getString(R.string.check_internet));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so panel visibility always reflects connectivity at
        // the moment the screen returns.
        if (ConnectionUtils.isNetworkConnected(activity)) {
            connectionInfoTV.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            connectionInfoTV.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow closes the screen. True is returned for every item.
            finish();
        }
        return true;
    }

    @OnClick(R.id.btnDeleteAll)
    public void onViewClicked() {
        displayConfirmationPopup();
    }

    /**
     * deleteAll runs only on "Yes", while "No" just dismisses the dialog.
     */
    public void displayConfirmationPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(StringConstants.DELETE_ALL_ALERT);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                deleteAll();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    public void deleteAll() {

        // File.delete removes only an empty directory, so the cache folder's contents are removed
        // first.
        SystemUtils.deleteRecursive(getCacheDir());

        // executeTransaction runs synchronously and deleteAll removes every object in this Realm.
        // finish and the listener are called inside the transaction body, before it commits.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm2) {
                realm2.deleteAll();
                finish();
                clearAllDataListener.onClearSuccess();
            }
        });
    }
}
