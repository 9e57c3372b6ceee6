/*
 * ButterKnife binding for LoginActivity, created when initialize calls ButterKnife.bind. The
 * constructor looks up every annotated view in the source view, which defaults to the window's
 * decor view. A missing id or wrong type throws, so the layout must contain all of them. Clicks on
 * the login button go through a DebouncingOnClickListener to loginButtonClicked, which keeps rapid
 * repeat taps from each triggering a login. unbind clears every bound field and the click
 * listener. A second call finds target null and throws IllegalStateException.
 */
package com.jalroza.edcr.tm;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View buttonLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.vInfoTV = Utils.findRequiredViewAsType(source, R.id.vInfoTV, "field 'vInfoTV'", TextView.class);
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txtVersion, "field 'txtVersion'", TextView.class);
    target.connectionInfoTV = Utils.findRequiredViewAsType(source, R.id.connectionInfoTV, "field 'connectionInfoTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonLogin, "field 'buttonLogin' and method 'loginButtonClicked'");
    target.buttonLogin = Utils.castView(view, R.id.buttonLogin, "field 'buttonLogin'", Button.class);
    // Kept separately so unbind can detach the listener after the target's button field has been
    // cleared.
    buttonLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginButtonClicked();
      }
    });
    target.editTextUserId = Utils.findRequiredViewAsType(source, R.id.editTextUserId, "field 'editTextUserId'", TextInputEditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", TextInputEditText.class);
    target.checkBoxRememberMe = Utils.findRequiredViewAsType(source, R.id.checkBoxRememberMe, "field 'checkBoxRememberMe'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vInfoTV = null;
    target.txtVersion = null;
    target.connectionInfoTV = null;
    target.buttonLogin = null;
    target.editTextUserId = null;
    target.editTextPassword = null;
    target.checkBoxRememberMe = null;

    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
  }
}
