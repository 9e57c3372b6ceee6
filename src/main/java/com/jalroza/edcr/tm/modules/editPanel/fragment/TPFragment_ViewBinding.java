/*
 * Connects TPFragment's recyclerTP field to the view with id recyclerTP and clears it again on
 * unbind. The constructor throws if that view is missing or is not a RecyclerView. A second unbind
 * throws because target is already null.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class TPFragment_ViewBinding implements Unbinder {
  private TPFragment target;

  public TPFragment_ViewBinding(TPFragment target, View source) {
    this.target = target;

    target.recyclerTP = Utils.findRequiredViewAsType(source, R.id.recyclerTP, "field 'recyclerTP'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTP = null;
  }
}
