/*
 * Binds the activity's RecyclerView field from its window and clears it on unbind, so the field is
 * set before onCreate uses it.
 */
package com.jalroza.edcr.tm.modules.pve;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class PlanVSExecutionActivity_ViewBinding implements Unbinder {
  private PlanVSExecutionActivity target;

  public PlanVSExecutionActivity_ViewBinding(PlanVSExecutionActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PlanVSExecutionActivity_ViewBinding(PlanVSExecutionActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlanVSExecutionActivity target = this.target;
    // A second unbind throws; target is cleared first, so the binding releases the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
