/*
 * Connects DCRTMFragment's five view fields to views in an inflated layout and clears them again.
 * The constructor looks each view up by id with findRequiredViewAsType, which throws if a view is
 * absent or of another type. unbind sets all five fields back to null.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class DCRTMFragment_ViewBinding implements Unbinder {
  private DCRTMFragment target;

  public DCRTMFragment_ViewBinding(DCRTMFragment target, View source) {
    this.target = target;

    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rvCalendar, "field 'rvCalendar'", RecyclerView.class);
    target.txtTotalDCRWithNew = Utils.findRequiredViewAsType(source, R.id.txtTotalDCRWithNew, "field 'txtTotalDCRWithNew'", TextView.class);
    target.txtTotalDCR = Utils.findRequiredViewAsType(source, R.id.txtTotalDCR, "field 'txtTotalDCR'", TextView.class);
    target.txtTotalNewDCR = Utils.findRequiredViewAsType(source, R.id.txtTotalNewDCR, "field 'txtTotalNewDCR'", TextView.class);
    target.txtTotalChemist = Utils.findRequiredViewAsType(source, R.id.txtTotalChemist, "field 'txtTotalChemist'", TextView.class);
  }

  @Override
  public void unbind() {
    DCRTMFragment target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCalendar = null;
    target.txtTotalDCRWithNew = null;
    target.txtTotalDCR = null;
    target.txtTotalNewDCR = null;
    target.txtTotalChemist = null;
  }
}
