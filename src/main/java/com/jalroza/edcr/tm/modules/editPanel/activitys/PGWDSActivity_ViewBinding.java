/*
 * Looks up the tab layout by R.id.tabLayout under a root view, which defaults to the window's
 * decor view, and stores it in PGWDSActivity's package-visible field. unbind nulls that field and
 * throws IllegalStateException if it is called a second time.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.R;

public class PGWDSActivity_ViewBinding implements Unbinder {
  private PGWDSActivity target;

  public PGWDSActivity_ViewBinding(PGWDSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PGWDSActivity_ViewBinding(PGWDSActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PGWDSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
