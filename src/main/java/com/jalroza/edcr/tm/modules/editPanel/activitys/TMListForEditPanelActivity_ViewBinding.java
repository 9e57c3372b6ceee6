/*
 * Connects TMListForEditPanelActivity's colleagueList field to the RecyclerView with id
 * colleagueList. unbind clears that field and refuses to run twice.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class TMListForEditPanelActivity_ViewBinding implements Unbinder {
  private TMListForEditPanelActivity target;

  @UiThread
  public TMListForEditPanelActivity_ViewBinding(TMListForEditPanelActivity target) {
    // With no source view given, the window's decor view is searched for the binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMListForEditPanelActivity_ViewBinding(TMListForEditPanelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout has no view with this id or that view is not a
    // RecyclerView.
    target.colleagueList = Utils.findRequiredViewAsType(source, R.id.colleagueList, "field 'colleagueList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TMListForEditPanelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colleagueList = null;
  }
}
