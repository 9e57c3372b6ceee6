/*
 * Connects DoctorsSelectionActivity's rv field to the rvDoctors view. The one-argument constructor
 * searches the window's decor view, and the lookup requires that view to exist as a RecyclerView.
 * unbind nulls both the field and its own target, so a second call throws IllegalStateException.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class DoctorsSelectionActivity_ViewBinding implements Unbinder {
  private DoctorsSelectionActivity target;

  public DoctorsSelectionActivity_ViewBinding(DoctorsSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorsSelectionActivity_ViewBinding(DoctorsSelectionActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rvDoctors, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoctorsSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
