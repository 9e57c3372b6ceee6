/*
 * Binds TMTodayTourActivity's tpList to the RecyclerView with that id, found under the given root
 * or the window's decor view, and throws at bind time if it is missing or has another type. unbind
 * clears the field and the stored target; calling it twice throws.
 */
package com.jalroza.edcr.tm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TMTodayTourActivity_ViewBinding implements Unbinder {
  private TMTodayTourActivity target;

  @UiThread
  public TMTodayTourActivity_ViewBinding(TMTodayTourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMTodayTourActivity_ViewBinding(TMTodayTourActivity target, View source) {
    this.target = target;

    target.tpList = Utils.findRequiredViewAsType(source, R.id.tpList, "field 'tpList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMTodayTourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpList = null;
  }
}
