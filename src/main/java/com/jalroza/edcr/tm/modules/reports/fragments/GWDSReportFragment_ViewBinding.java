/*
 * Finds the expandable list in the inflated view by id, with a type check, and stores it on the
 * fragment. unbind clears both that field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class GWDSReportFragment_ViewBinding implements Unbinder {
  private GWDSReportFragment target;

  public GWDSReportFragment_ViewBinding(GWDSReportFragment target, View source) {
    this.target = target;

    target.expandableList = Utils.findRequiredViewAsType(source, R.id.expandableList, "field 'expandableList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    GWDSReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableList = null;
  }
}
