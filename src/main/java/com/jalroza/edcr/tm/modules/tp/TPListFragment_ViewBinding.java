/*
 * Links TPListFragment's RecyclerView field to the tpList view when constructed, failing if that
 * view is missing or of another type; unbind clears the field and the held fragment, and a second
 * unbind throws IllegalStateException.
 */
package com.jalroza.edcr.tm.modules.tp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class TPListFragment_ViewBinding implements Unbinder {
  private TPListFragment target;

  public TPListFragment_ViewBinding(TPListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tpList, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TPListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
