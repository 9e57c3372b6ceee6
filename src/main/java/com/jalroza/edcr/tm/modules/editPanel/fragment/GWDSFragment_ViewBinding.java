/*
 * Binds GWDSFragment.expandableList to the view with that id and clears it on unbind;
 * findRequiredViewAsType fails when the view is missing or has another type.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class GWDSFragment_ViewBinding implements Unbinder {
  private GWDSFragment target;

  public GWDSFragment_ViewBinding(GWDSFragment target, View source) {
    this.target = target;

    target.expandableList = Utils.findRequiredViewAsType(source, R.id.expandableList, "field 'expandableList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    GWDSFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableList = null;
  }
}
