/*
 * The three fields are checked in order: old password present, new password present, confirmation
 * equal to the new one, and a network connection available. Only then is the stored user's login
 * ID sent, with all three values, through RequestServices.changePasswordRequest. When a single
 * LoginResponse comes back, a toast is shown and the screen closes. onCreate must set the layout
 * before ButterKnife binds the views, and it injects from App's component so the Realm and
 * services are set before any click. The offline banner is re-checked on every resume.
 */
package com.jalroza.edcr.tm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.LoginResponse;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseListener;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

/**
 * Changes the stored user's password: old, new and a confirmation of the new one. An empty field
 * or a confirmation that differs from the new password is refused before anything is sent.
 */
public class ChangePasswordActivity extends AppCompatActivity {

    /**
     * The injected fields are null until App.getComponent().inject(this) runs in onCreate.
     */
    @Inject
    APIServices apiServices;
    @Inject
    Realm r;
    @Inject
    RequestServices requestServices;

    @BindView(R.id.connectionInfoTV)
    TextView connectionInfoTV;
    @BindView(R.id.editTextOldPassword)
    EditText editTextOldPassword;
    @BindView(R.id.editTextNewPassword)
    EditText editTextNewPassword;
    @BindView(R.id.editTextConfirmPassword)
    EditText editTextConfirmPassword;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        App.getComponent().inject(this);
        // Binding has to come after setContentView, because the bound views are looked up in that
        // layout.
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Change Password");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back after the connection returns hides the banner.
        connectionInfoTV.setVisibility(ConnectionUtils.isNetworkConnected(this) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.buttonChangePassword)
    void onClickChangePassword() {
        String oldPass = editTextOldPassword.getText().toString();
        String newPass = editTextNewPassword.getText().toString();
        String confirmPass = editTextConfirmPassword.getText().toString();

        // Only the first failing check marks its field. With an empty old password and a
        // mismatched confirmation, only the old-password field shows an error.
        if (TextUtils.isEmpty(oldPass)) {
            editTextOldPassword.setError("Old password is required");
        } else if (TextUtils.isEmpty(newPass)) {
            editTextNewPassword.setError("New password is required");
        } else if (!newPass.equals(confirmPass)) {
            editTextConfirmPassword.setError("Passwords do not match");
        } else if (!ConnectionUtils.isNetworkConnected(this)) {
            ToastUtils.shortToast(getString(R.string.check_internet));
        } else {
            // The first UserModel in Realm is taken as the logged-in user whose login ID is sent.
            UserModel userModel = r.where(UserModel.class).findFirst();
            requestServices.changePasswordRequest(this, apiServices, userModel.getLoginID(), oldPass, newPass, confirmPass,
                    new ResponseListener<LoginResponse>() {
                        @Override
                        public void onSuccess(LoginResponse response) {
                            // Only the single-object success closes the screen. A list response or
                            // a failure leaves the user on the form.
                            ToastUtils.shortToast("Password changed successfully");
                            finish();
                        }

                        @Override
                        public void onSuccess(List<LoginResponse> response) {

                        }

                        @Override
                        public void onFailed() {

                        }
                    });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen. true is returned for every item, including items other
        // than home.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
