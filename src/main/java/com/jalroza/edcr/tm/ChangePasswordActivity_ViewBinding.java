/*
 * Binds a ChangePasswordActivity to its layout through ButterKnife. The constructor finds four
 * views by id, stores them in the activity's fields, and connects the change-password button to
 * onClickChangePassword. unbind undoes this by clearing those fields and the button's listener,
 * and it may run only once per binding.
 */
package com.jalroza.edcr.tm;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view7f090087;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The search starts from the window's decor view, so the activity's content must already be
    // set; otherwise the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.connectionInfoTV = Utils.findRequiredViewAsType(source, R.id.connectionInfoTV, "field 'connectionInfoTV'", TextView.class);
    target.editTextOldPassword = Utils.findRequiredViewAsType(source, R.id.editTextOldPassword, "field 'editTextOldPassword'", EditText.class);
    target.editTextNewPassword = Utils.findRequiredViewAsType(source, R.id.editTextNewPassword, "field 'editTextNewPassword'", EditText.class);
    target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editTextConfirmPassword, "field 'editTextConfirmPassword'", EditText.class);
    // The button is kept in view7f090087 so that unbind can detach its listener; the debouncing
    // listener filters rapid repeat clicks before doClick runs.
    view = Utils.findRequiredView(source, R.id.buttonChangePassword, "method 'onClickChangePassword'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickChangePassword();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call to unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectionInfoTV = null;
    target.editTextOldPassword = null;
    target.editTextNewPassword = null;
    target.editTextConfirmPassword = null;

    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
