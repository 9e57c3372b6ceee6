/*
 * Binds a NoLocationFragment's rvLocation field to the RecyclerView with id rvLocation inside the
 * given root view, failing at once if that view is absent or of another type; unbind sets the
 * field back to null.
 */
package com.jalroza.edcr.tm.modules.reports.location;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class NoLocationFragment_ViewBinding implements Unbinder {
  private NoLocationFragment target;

  public NoLocationFragment_ViewBinding(NoLocationFragment target, View source) {
    this.target = target;

    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rvLocation, "field 'rvLocation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoLocationFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLocation = null;
  }
}
