/*
 * Finds the activity's view pager and tab layout by ID under a root view and assigns them to its
 * package-visible fields, then clears them again on unbind. findRequiredViewAsType throws if a
 * view is missing or of another type, naming the field in the message.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.AViewPager;

public class FortnightEditActivity_ViewBinding implements Unbinder {
  private FortnightEditActivity target;

  public FortnightEditActivity_ViewBinding(FortnightEditActivity target) {
    // With no root given, the search starts from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FortnightEditActivity_ViewBinding(FortnightEditActivity target, View source) {
    this.target = target;

    target.aViewpager = Utils.findRequiredViewAsType(source, R.id.tp_view_pager, "field 'aViewpager'", AViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FortnightEditActivity target = this.target;
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aViewpager = null;
    target.tabs = null;
  }
}
