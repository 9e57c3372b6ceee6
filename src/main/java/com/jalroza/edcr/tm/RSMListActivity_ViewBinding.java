/*
 * Finds the colleagueList RecyclerView for an RSMListActivity in a view tree and assigns it;
 * unbind clears it.
 */
package com.jalroza.edcr.tm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RSMListActivity_ViewBinding implements Unbinder {
  private RSMListActivity target;

  @UiThread
  public RSMListActivity_ViewBinding(RSMListActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RSMListActivity_ViewBinding(RSMListActivity target, View source) {
    this.target = target;

    target.colleagueList = Utils.findRequiredViewAsType(source, R.id.colleagueList, "field 'colleagueList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RSMListActivity target = this.target;
    // Because target is set to null after the first unbind, a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colleagueList = null;
  }
}
