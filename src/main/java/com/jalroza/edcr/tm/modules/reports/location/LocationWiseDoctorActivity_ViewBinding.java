/*
 * Links the activity's aViewpager and tabs fields to the views with ids tp_view_pager and tabs,
 * and clears both in unbind. findRequiredViewAsType throws if either view is missing or has
 * another type.
 */
package com.jalroza.edcr.tm.modules.reports.location;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.AViewPager;

public class LocationWiseDoctorActivity_ViewBinding implements Unbinder {
  private LocationWiseDoctorActivity target;

  @UiThread
  public LocationWiseDoctorActivity_ViewBinding(LocationWiseDoctorActivity target) {
    // Uses the window's decor view as the root, so both views are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationWiseDoctorActivity_ViewBinding(LocationWiseDoctorActivity target, View source) {
    this.target = target;

    target.aViewpager = Utils.findRequiredViewAsType(source, R.id.tp_view_pager, "field 'aViewpager'", AViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationWiseDoctorActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields means the activity no longer refers to those views after unbind.
    target.aViewpager = null;
    target.tabs = null;
  }
}
