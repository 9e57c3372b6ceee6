/*
 * Connects TPActivity's tabLayout field to the TabLayout with id tabLayout and clears it again in
 * unbind.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.R;

public class TPActivity_ViewBinding implements Unbinder {
  private TPActivity target;

  @UiThread
  public TPActivity_ViewBinding(TPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPActivity_ViewBinding(TPActivity target, View source) {
    this.target = target;

    // Binding fails if the layout lacks a view with this id or that view is not a TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TPActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
