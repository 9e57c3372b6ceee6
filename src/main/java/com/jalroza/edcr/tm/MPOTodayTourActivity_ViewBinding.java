/*
 * Binds the activity's tpList field to the RecyclerView with ID tpList. By default it searches the
 * window's decor view. findRequiredViewAsType fails when the view is missing or has another type.
 * unbind clears the field and works once, and a second call throws IllegalStateException.
 */
package com.jalroza.edcr.tm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MPOTodayTourActivity_ViewBinding implements Unbinder {
  private MPOTodayTourActivity target;

  public MPOTodayTourActivity_ViewBinding(MPOTodayTourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MPOTodayTourActivity_ViewBinding(MPOTodayTourActivity target, View source) {
    this.target = target;

    target.tpList = Utils.findRequiredViewAsType(source, R.id.tpList, "field 'tpList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MPOTodayTourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpList = null;
  }
}
