/*
 * Binds the fragment's recyclerTP. The constructor finds it by id in the root view and fails if it
 * is missing or of the wrong type. unbind clears it.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class TPChangeFragment_ViewBinding implements Unbinder {
  private TPChangeFragment target;

  public TPChangeFragment_ViewBinding(TPChangeFragment target, View source) {
    this.target = target;

    target.recyclerTP = Utils.findRequiredViewAsType(source, R.id.recyclerTP, "field 'recyclerTP'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TPChangeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTP = null;
  }
}
