/*
 * Binds PWDSFragment's expandableList to the view with that id in the given layout, and unbind
 * sets the field back to null. A second unbind throws IllegalStateException.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class PWDSFragment_ViewBinding implements Unbinder {
  private PWDSFragment target;

  @UiThread
  public PWDSFragment_ViewBinding(PWDSFragment target, View source) {
    this.target = target;

    // ButterKnife throws here if the layout lacks the view or it is not an ExpandableListView.
    target.expandableList = Utils.findRequiredViewAsType(source, R.id.expandableList, "field 'expandableList'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PWDSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableList = null;
  }
}
