/*
 * Connects the fragment's rvPlanExe field to the RecyclerView with id rvPlanExe inside the given
 * view; the lookup fails if that view is missing or of another type. unbind clears the field and
 * its target, and a second call throws IllegalStateException.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class PlanExeFragment_ViewBinding implements Unbinder {
  private PlanExeFragment target;

  @UiThread
  public PlanExeFragment_ViewBinding(PlanExeFragment target, View source) {
    this.target = target;

    target.rvPlanExe = Utils.findRequiredViewAsType(source, R.id.rvPlanExe, "field 'rvPlanExe'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlanExeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlanExe = null;
  }
}
