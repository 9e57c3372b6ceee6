/*
 * Binds the fragment's ten view fields to views in the inflated layout by id, and clears them
 * again on unbind. Construction must follow inflation, since each lookup searches the given source
 * view.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.ATextView;

public class FortnightTMFragment_ViewBinding implements Unbinder {
  private FortnightTMFragment target;

  @UiThread
  public FortnightTMFragment_ViewBinding(FortnightTMFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field, as in "field 'rvAudit'", if the id is
    // missing from the layout or the view there is of another type.
    target.rvAudit = Utils.findRequiredViewAsType(source, R.id.rvAudit, "field 'rvAudit'", RecyclerView.class);
    target.rvPerformance = Utils.findRequiredViewAsType(source, R.id.rvPerformance, "field 'rvPerformance'", RecyclerView.class);
    target.rvObjectives = Utils.findRequiredViewAsType(source, R.id.rvObjectives, "field 'rvObjectives'", RecyclerView.class);
    target.rvCause = Utils.findRequiredViewAsType(source, R.id.rvCause, "field 'rvCause'", RecyclerView.class);
    target.rvSmart = Utils.findRequiredViewAsType(source, R.id.rvSmart, "field 'rvSmart'", RecyclerView.class);
    target.rvFeedback = Utils.findRequiredViewAsType(source, R.id.rvFeedback, "field 'rvFeedback'", RecyclerView.class);
    target.rvFortnight = Utils.findRequiredViewAsType(source, R.id.rvFortnight, "field 'rvFortnight'", RecyclerView.class);
    target.txtManagerComment = Utils.findRequiredViewAsType(source, R.id.txtManagerComment, "field 'txtManagerComment'", ATextView.class);
    target.txtRsmComment = Utils.findRequiredViewAsType(source, R.id.txtRsmComment, "field 'txtRsmComment'", ATextView.class);
    target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.commentsLayout, "field 'commentsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling target before clearing the fields makes a second unbind throw instead of silently
    // repeating.
    FortnightTMFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released. The fragment's view fields are null
    // afterwards, so the adapter setup methods must not run after unbind.
    target.rvAudit = null;
    target.rvPerformance = null;
    target.rvObjectives = null;
    target.rvCause = null;
    target.rvSmart = null;
    target.rvFeedback = null;
    target.rvFortnight = null;
    target.txtManagerComment = null;
    target.txtRsmComment = null;
    target.commentsLayout = null;
  }
}
