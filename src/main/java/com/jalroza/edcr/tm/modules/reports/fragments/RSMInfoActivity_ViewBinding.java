/*
 * Connects the activity's colleagueList field to the RecyclerView with id colleagueList. The
 * one-argument constructor searches the window's decor view and the two-argument one any given
 * root; the lookup fails if the view is absent or of another type. unbind clears the field and
 * throws IllegalStateException if called twice.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class RSMInfoActivity_ViewBinding implements Unbinder {
  private RSMInfoActivity target;

  @UiThread
  public RSMInfoActivity_ViewBinding(RSMInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RSMInfoActivity_ViewBinding(RSMInfoActivity target, View source) {
    this.target = target;

    target.colleagueList = Utils.findRequiredViewAsType(source, R.id.colleagueList, "field 'colleagueList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RSMInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colleagueList = null;
  }
}
