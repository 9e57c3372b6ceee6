/*
 * Links the fragment's rvLocation field to the RecyclerView with id rvLocation in the inflated
 * view, and unlinks it in unbind. findRequiredViewAsType throws if that view is missing or has
 * another type.
 */
package com.jalroza.edcr.tm.modules.reports.location;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class EveningLocationFragment_ViewBinding implements Unbinder {
  private EveningLocationFragment target;

  @UiThread
  public EveningLocationFragment_ViewBinding(EveningLocationFragment target, View source) {
    this.target = target;

    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rvLocation, "field 'rvLocation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveningLocationFragment target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLocation = null;
  }
}
