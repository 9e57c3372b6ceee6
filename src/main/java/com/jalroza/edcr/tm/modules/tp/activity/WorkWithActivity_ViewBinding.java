/*
 * Looks up the list, the save button and the filter field of WorkWithActivity by id and assigns
 * them to its fields; unbind clears them again.
 */
package com.jalroza.edcr.tm.modules.tp.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalroza.edcr.tm.R;

public class WorkWithActivity_ViewBinding implements Unbinder {
  private WorkWithActivity target;

  /**
   * With no view given, lookups start from the window's decor view, so setContentView must have
   * run first.
   */
  public WorkWithActivity_ViewBinding(WorkWithActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkWithActivity_ViewBinding(WorkWithActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that message.
    target.rvMPO = Utils.findRequiredViewAsType(source, R.id.rvMPO, "field 'rvMPO'", RecyclerView.class);
    target.fabSave = Utils.findRequiredViewAsType(source, R.id.fabSave, "field 'fabSave'", FloatingActionButton.class);
    target.etFilterText = Utils.findRequiredViewAsType(source, R.id.etFilterPlace, "field 'etFilterText'", EditText.class);
  }

  @Override
  public void unbind() {
    WorkWithActivity target = this.target;
    // A second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMPO = null;
    target.fabSave = null;
    target.etFilterText = null;
  }
}
