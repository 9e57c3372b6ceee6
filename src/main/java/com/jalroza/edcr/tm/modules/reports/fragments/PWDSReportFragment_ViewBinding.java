/*
 * Looks up the fragment's expandable list in the given source view when constructed and clears
 * that field on unbind; the binding keeps its fragment only between these two calls.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class PWDSReportFragment_ViewBinding implements Unbinder {
  private PWDSReportFragment target;

  public PWDSReportFragment_ViewBinding(PWDSReportFragment target, View source) {
    this.target = target;

    target.expandableList = Utils.findRequiredViewAsType(source, R.id.expandableList, "field 'expandableList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    PWDSReportFragment target = this.target;
    // A second unbind fails here because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableList = null;
  }
}
