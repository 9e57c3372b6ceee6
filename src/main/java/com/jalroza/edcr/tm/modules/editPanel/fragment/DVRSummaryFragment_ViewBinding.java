/*
 * Binds DVRSummaryFragment's day list (id doctorList) and calendar grid (id rvCalendar) as
 * RecyclerViews found in the given root view, and nulls both on unbind. The constructor's helper
 * throws if a view is missing or has another type. unbind clears the target first, so a second
 * call throws IllegalStateException.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class DVRSummaryFragment_ViewBinding implements Unbinder {
  private DVRSummaryFragment target;

  public DVRSummaryFragment_ViewBinding(DVRSummaryFragment target, View source) {
    this.target = target;

    target.rvDoctors = Utils.findRequiredViewAsType(source, R.id.doctorList, "field 'rvDoctors'", RecyclerView.class);
    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rvCalendar, "field 'rvCalendar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DVRSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDoctors = null;
    target.rvCalendar = null;
  }
}
