/*
 * Signs a user in, or skips the form when a user is already stored in Realm. A stored user with a
 * location code goes to HomeActivity, after a market check unless one was already done today.
 * Otherwise the form, which may be prefilled from remembered credentials, sends a login request
 * through requestServices. The activity receives the result as ResponseListener, stores the user
 * and opens HomeActivity. As CheckMarketListener it opens HomeActivity or wipes local data. Fields
 * are package-visible so that the generated injector and view binding can assign them.
 */
package com.jalroza.edcr.tm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.jalroza.edcr.tm.listener.CheckMarketListener;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.LoginResponse;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseListener;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.DialogUtils;
import com.jalroza.edcr.tm.utils.Logger;
import com.jalroza.edcr.tm.utils.SharedPrefsUtils;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.StringUtils;
import com.jalroza.edcr.tm.utils.SystemUtils;

import io.realm.Realm;
import io.realm.internal.IOException;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings({"FieldCanBeLocal", "MismatchedReadAndWriteOfArray"}) public class LoginActivity
    extends AppCompatActivity implements ResponseListener<LoginResponse>, CheckMarketListener {
  @Inject RequestServices requestServices;
  @Inject APIServices apiServices;
  @Inject App app;
  @Inject Realm r;
  private String TAG = "LoginActivity";
  // Holds the activity itself, used as the Context for preferences and requests, and inside
  // anonymous callbacks where this would mean the callback.
  private LoginActivity activity = this;
  // Set by loginButtonClicked and read later by goToDashboard, so they hold the values submitted
  // with the most recent login.
  String userId, password;
  String deviceToken;
  // Preference keys for remembered credentials. Both must be non-empty for initialize to prefill
  // the form.
  public String REMMEMBER_USER_ID = "rem_userid";
  public String REMMEMBER_PASSWORD = "rem_password";

  @BindView(R.id.vInfoTV) TextView vInfoTV;
  @BindView(R.id.txtVersion) TextView txtVersion;
  @BindView(R.id.connectionInfoTV) TextView connectionInfoTV;
  @BindView(R.id.buttonLogin) Button buttonLogin;
  @BindView(R.id.editTextUserId) TextInputEditText editTextUserId;
  @BindView(R.id.editTextPassword) TextInputEditText editTextPassword;
  @BindView(R.id.checkBoxRememberMe) CheckBox checkBoxRememberMe;

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, LoginActivity.class);
    activity.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    App.getComponent().inject(this);
    initialize();
  }

  /* Exports the Realm file to sample.realm in external storage */
  public void exportRealmDatabase() {
    try {
      String exportPath =
          Environment.getExternalStorageDirectory().getPath().concat("/sample.realm");
      File exportRealmFile = new File(exportPath);

      // If we have an old export file, delete it
      if (exportRealmFile.exists()) {
        exportRealmFile.delete();
      }

      // Copy the Realm file to the export path.
      r.writeCopyTo(exportRealmFile);
      Toast.makeText(this, "Success export realm file", Toast.LENGTH_SHORT).show();
    } catch (IOException e) {
      r.close();
      e.printStackTrace();
    }
  }

  // Binds views before anything touches them. Must run after injection, since it queries r.
  public void initialize() {
    ButterKnife.bind(this);
    hideKeyboard(activity);

    UserModel user = r.where(UserModel.class).findFirst();
    // An empty location code counts as not signed in, so the form stays in use.
    if (user != null && !user.getLocCode().equals("")) {
      String token = SharedPrefsUtils.getStringPreference(activity, "edcr_fcm_token");

      String date = SharedPrefsUtils.getStringPreference(this, StringConstants.PREF_CHECKED_MARKET_DATE);
      // Compares the stored date with today's date in FORMAT9. On a mismatch the market check
      // runs, and onCheckMarket decides what happens next. On a match it goes straight to
      // HomeActivity. The code below still runs after finish is called.
      if (!date.equalsIgnoreCase(DateTimeUtils.getToday(DateTimeUtils.FORMAT9))) {
        requestServices.checkUserMarket(activity, apiServices, user.getLoginID(), user.getLocCode(),
            user.getLocCode(), token, this);
      } else {
        startActivity(new Intent(app, HomeActivity.class));
        finish();
      }
    }

    String userIdTemp = SharedPrefsUtils.getStringPreference(activity, REMMEMBER_USER_ID);
    String pwdTemp = SharedPrefsUtils.getStringPreference(activity, REMMEMBER_PASSWORD);
    // Prefill needs both values, so a remembered id without a password shows an empty form with
    // the box unchecked.
    if (!TextUtils.isEmpty(userIdTemp) && !TextUtils.isEmpty(pwdTemp)) {
      checkBoxRememberMe.setChecked(true);
      editTextUserId.setText(userIdTemp);
      editTextPassword.setText(pwdTemp);
    } else {
      checkBoxRememberMe.setChecked(false);
      editTextUserId.setText("");
      editTextPassword.setText("");
    }

    if (ConnectionUtils.isNetworkConnected(activity)) {
      connectionInfoTV.setVisibility(View.GONE);
    } else {
      connectionInfoTV.setVisibility(View.VISIBLE);
    }
    String vVersion = " version: " + StringUtils.getVersionName(activity);
    String vInfo = getString(R.string.sil);
    vInfoTV.setText(vInfo);
    txtVersion.setText(vVersion);
  }

  @OnClick(R.id.buttonLogin) void loginButtonClicked() {
    // Resets the IS_SYNC flag on every tap, even when validation stops the login.
    SharedPrefsUtils.setBooleanPreference(getApplicationContext(), "IS_SYNC", false);
    userId = editTextUserId.getText().toString();
    password = editTextPassword.getText().toString();

    // Checks run in this order: user id, then password, then connectivity. Only the first problem
    // found is reported.
    if (TextUtils.isEmpty(userId)) {
      editTextUserId.setError(StringConstants.USER_ID_REQUIRED_MSG);
    } else if (TextUtils.isEmpty(password)) {
      editTextPassword.setError(StringConstants.PASSWORD_REQUIERD_MSG);
    } else if (ConnectionUtils.isNetworkConnected(activity)) {
      handleLogin(userId, password);
    } else {
      DialogUtils.shortToast(getString(R.string.check_internet));
    }
  }

  public void handleLogin(String userId, String password) {
    // The button stays disabled until onSuccess or onFailed restores it, which blocks a second
    // request while one is pending.
    buttonLogin.setText(getString(R.string.please_wait));
    buttonLogin.setEnabled(false);
    deviceToken = SharedPrefsUtils.getStringPreference(activity, "edcr_fcm_token");
    Logger.show(TAG, "HandleLogin- device token:" + deviceToken);
    requestServices.loginRequest(this, apiServices, userId, password, deviceToken, this);
  }

  public void goToDashboard(LoginResponse response) {
    // The user record, the remember-me preferences and the move to HomeActivity all run inside the
    // Realm transaction callback.
    r.executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm r) {
        UserModel user = new UserModel();
        user.setLocCode(response.getLocCode());
        user.setPassword(response.getDepo());
        user.setDesignation(response.getDesignation());
        user.setLoginID(userId);
        user.setLocName(response.getLocName());
        user.setName(response.getName());
        r.insertOrUpdate(user);

        app.logUser(userId, response.getName());

        // remember me start
        if (checkBoxRememberMe.isChecked()) {
          SharedPrefsUtils.setStringPreference(activity, REMMEMBER_USER_ID, userId);
          SharedPrefsUtils.setStringPreference(activity, REMMEMBER_PASSWORD, password);
        } else {
          SharedPrefsUtils.setStringPreference(activity, REMMEMBER_USER_ID, null);
          SharedPrefsUtils.setStringPreference(activity, REMMEMBER_PASSWORD, null);
        }
        startActivity(new Intent(app, HomeActivity.class));
        finish();
      }
    });
  }

  public void forceCrash() {
    throw new RuntimeException("This is a crash");
  }

  @Override public void onSuccess(List<LoginResponse> responses) {

  }

  @Override public void onSuccess(LoginResponse response) {
    // A designation containing "MPO" is refused with a message, and nothing is stored.
    if (response.getDesignation().contains("MPO")) {
      DialogUtils.longToast("You are not a Supervisor");
      buttonLogin.setText(getString(R.string.login));
      buttonLogin.setEnabled(true);
    } else {
      DialogUtils.shortToast(StringConstants.LOGIN_SUCCESS_MSG);
      goToDashboard(response);
    }
  }

  @Override public void onFailed() {
    DialogUtils.shortToast(StringConstants.LOGIN_FAIL_MSG);
    buttonLogin.setText(getString(R.string.login));
    buttonLogin.setEnabled(true);
  }

  @Override public void onError(String s) {
  }

  // Called after the market check started in initialize. An invalid market clears IS_SYNC, the
  // cache directory and every Realm object, and the activity stays on the form.
  @Override public void onCheckMarket(boolean isMarketValid) {
    if (isMarketValid) {
      startActivity(new Intent(app, HomeActivity.class));
      finish();
    } else {
      SharedPrefsUtils.setBooleanPreference(this, "IS_SYNC", false);
      SystemUtils.deleteRecursive(getCacheDir());
      r.executeTransaction(new Realm.Transaction() {
        @Override public void execute(Realm realm) {
          realm.deleteAll();
        }
      });
    }
  }

  // hideSoftInputFromWindow needs a window token, so a new unattached View is used when nothing
  // has focus.
  public static void hideKeyboard(Activity activity) {
    InputMethodManager imm =
        (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
    //Find the currently focused view, so we can grab the correct window token from it.
    View view = activity.getCurrentFocus();
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
      view = new View(activity);
    }
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  // Refreshes the offline banner each time the screen returns, because connectivity may have
  // changed while it was hidden.
  @Override protected void onResume() {
    super.onResume();
    if (ConnectionUtils.isNetworkConnected(activity)) {
      connectionInfoTV.setVisibility(View.GONE);
    } else {
      connectionInfoTV.setVisibility(View.VISIBLE);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }
}
