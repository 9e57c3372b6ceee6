/*
 * Connects a SettingsActivity to its views. The constructor looks up each required view under the
 * given root and stores it in the activity's fields. It also wires four clickable views to the
 * activity's handlers through debouncing listeners, and keeps those four views in its own fields
 * so unbind can detach their listeners later. Bind only after the activity's layout is set. unbind
 * may run once; a second call throws.
 */
package com.jalroza.edcr.tm;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view7f0a0180;

  private View view7f0a020f;

  private View view7f0a0219;

  private View view7f0a018a;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root, so any view inflated into the activity's
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch fails at bind time instead of leaving a null field.
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'userNameTV'", TextView.class);
    target.userMarketGroupTV = Utils.findRequiredViewAsType(source, R.id.userMarketGroupTV, "field 'userMarketGroupTV'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.vInfoTV = Utils.findRequiredViewAsType(source, R.id.vInfoTV, "field 'vInfoTV'", TextView.class);
    target.connectionInfoTV = Utils.findRequiredViewAsType(source, R.id.connectionInfoTV, "field 'connectionInfoTV'", TextView.class);
    target.userIdTV = Utils.findRequiredViewAsType(source, R.id.userIdTV, "field 'userIdTV'", TextView.class);
    target.userMarketTV = Utils.findRequiredViewAsType(source, R.id.userMarketTV, "field 'userMarketTV'", TextView.class);
    target.userDepotTV = Utils.findRequiredViewAsType(source, R.id.userDepotTV, "field 'userDepotTV'", TextView.class);
    // For views that have both a field and a handler, the view is found once and cast into the
    // field. That same instance then gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.changePasswordTV, "field 'changePasswordTV' and method 'onClickPasswordChange'");
    target.changePasswordTV = Utils.castView(view, R.id.changePasswordTV, "field 'changePasswordTV'", TextView.class);
    view7f0a0180 = view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to doClick, which
    // calls the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPasswordChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSyncAll, "field 'txtSyncAll' and method 'onClickSyncAll'");
    target.txtSyncAll = Utils.castView(view, R.id.txtSyncAll, "field 'txtSyncAll'", TextView.class);
    view7f0a020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSyncAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVersionStatus, "field 'txtVersionStatus' and method 'onClickUpdateVersion'");
    target.txtVersionStatus = Utils.castView(view, R.id.txtVersionStatus, "field 'txtVersionStatus'", TextView.class);
    view7f0a0219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdateVersion();
      }
    });
    // btnDeleteAll has no field on the activity and only its click handler is bound, so
    // view7f0a018a holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.btnDeleteAll, "method 'onViewClicked'");
    view7f0a018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // target doubles as the bound marker: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTV = null;
    target.userMarketGroupTV = null;
    target.relativeLayout = null;
    target.vInfoTV = null;
    target.connectionInfoTV = null;
    target.userIdTV = null;
    target.userMarketTV = null;
    target.userDepotTV = null;
    target.changePasswordTV = null;
    target.txtSyncAll = null;
    target.txtVersionStatus = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view7f0a0180.setOnClickListener(null);
    view7f0a0180 = null;
    view7f0a020f.setOnClickListener(null);
    view7f0a020f = null;
    view7f0a0219.setOnClickListener(null);
    view7f0a0219 = null;
    view7f0a018a.setOnClickListener(null);
    view7f0a018a = null;
  }
}
