/*
 * Connects EditPanelMenuRSMActivity's editPanelMenu field to the view with the same ID. The
 * one-argument constructor searches the window's decor view, and the lookup requires that view to
 * exist as a RecyclerView. unbind clears the field and drops its target, so calling it twice
 * throws IllegalStateException.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class EditPanelMenuRSMActivity_ViewBinding implements Unbinder {
  private EditPanelMenuRSMActivity target;

  public EditPanelMenuRSMActivity_ViewBinding(EditPanelMenuRSMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPanelMenuRSMActivity_ViewBinding(EditPanelMenuRSMActivity target, View source) {
    this.target = target;

    target.editPanelMenu = Utils.findRequiredViewAsType(source, R.id.editPanelMenu, "field 'editPanelMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditPanelMenuRSMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPanelMenu = null;
  }
}
