/*
 * Binds DVRSummaryFragment's doctor list and calendar RecyclerViews from the inflated layout by
 * id. unbind nulls both fields and drops the target, and it throws if called a second time.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class DVRSummaryFragment_ViewBinding implements Unbinder {
  private DVRSummaryFragment target;

  @UiThread
  public DVRSummaryFragment_ViewBinding(DVRSummaryFragment target, View source) {
    this.target = target;

    // The field is named rvDoctors but is looked up under the doctorList id. The quoted name only
    // appears in the error raised when that view is missing.
    target.rvDoctors = Utils.findRequiredViewAsType(source, R.id.doctorList, "field 'rvDoctors'", RecyclerView.class);
    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rvCalendar, "field 'rvCalendar'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DVRSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDoctors = null;
    target.rvCalendar = null;
  }
}
