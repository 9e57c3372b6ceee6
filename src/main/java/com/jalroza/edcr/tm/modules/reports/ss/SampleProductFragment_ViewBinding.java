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

public class SampleProductFragment_ViewBinding implements Unbinder {
  private SampleProductFragment target;

  public SampleProductFragment_ViewBinding(SampleProductFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SampleProductFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
