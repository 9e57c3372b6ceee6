/*
 * Binds the fragment's mRecyclerView field to the RecyclerView with that id under the given root
 * view, failing if no such view is found. unbind nulls that field.
 */
package com.jalroza.edcr.tm.modules.reports.ss;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class InternItemFragment_ViewBinding implements Unbinder {
  private InternItemFragment target;

  public InternItemFragment_ViewBinding(InternItemFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InternItemFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
