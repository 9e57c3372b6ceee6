/*
 * Wires a FortnightActivity's tab strip and custom view pager to views found by id, and clears
 * those fields again through ButterKnife's Unbinder. Binding happens in the constructor, and
 * unbind may run only once after it.
 */
package com.jalroza.edcr.tm.modules.fortnight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.AViewPager;

public class FortnightActivity_ViewBinding implements Unbinder {
  private FortnightActivity target;

  public FortnightActivity_ViewBinding(FortnightActivity target) {
    // Searching from the window's decor view lets the lookup reach any view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FortnightActivity_ViewBinding(FortnightActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.aViewpager = Utils.findRequiredViewAsType(source, R.id.tp_view_pager, "field 'aViewpager'", AViewPager.class);
  }

  @Override
  public void unbind() {
    FortnightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.aViewpager = null;
  }
}
