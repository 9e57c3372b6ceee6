/*
 * Binds TMListActivity's colleagueList to the RecyclerView with that id, found under the given
 * root or the window's decor view, and throws at bind time if it is missing or has another type.
 * unbind clears the field and the stored target; a second call throws IllegalStateException.
 */
package com.jalroza.edcr.tm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TMListActivity_ViewBinding implements Unbinder {
  private TMListActivity target;

  @UiThread
  public TMListActivity_ViewBinding(TMListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMListActivity_ViewBinding(TMListActivity target, View source) {
    this.target = target;

    target.colleagueList = Utils.findRequiredViewAsType(source, R.id.colleagueList, "field 'colleagueList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colleagueList = null;
  }
}
