/*
 * Looks up the tab layout and view pager by id under the given root and assigns them to
 * ItemWiseDoctorFragment's fields; a missing or wrongly typed view throws here.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.R;

public class ItemWiseDoctorFragment_ViewBinding implements Unbinder {
  private ItemWiseDoctorFragment target;

  public ItemWiseDoctorFragment_ViewBinding(ItemWiseDoctorFragment target, View source) {
    this.target = target;

    target.piTabLayout = Utils.findRequiredViewAsType(source, R.id.pi_tabLayout, "field 'piTabLayout'", TabLayout.class);
    target.piPager = Utils.findRequiredViewAsType(source, R.id.pi_pager, "field 'piPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ItemWiseDoctorFragment target = this.target;
    // unbind works once: it drops its target reference first, so a second call throws instead of
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.piTabLayout = null;
    target.piPager = null;
  }
}
