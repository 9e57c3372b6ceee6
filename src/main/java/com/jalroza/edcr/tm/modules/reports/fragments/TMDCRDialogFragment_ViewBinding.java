/*
 * ButterKnife binding for TMDCRDialogFragment. The constructor looks up six views by id in the
 * inflated layout and assigns them to the fragment's fields. unbind sets those fields back to null
 * and can run only once.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class TMDCRDialogFragment_ViewBinding implements Unbinder {
  private TMDCRDialogFragment target;

  @UiThread
  public TMDCRDialogFragment_ViewBinding(TMDCRDialogFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup throw. The quoted field name
    // appears in that error.
    target.rvDCRSummary = Utils.findRequiredViewAsType(source, R.id.dcrList, "field 'rvDCRSummary'", RecyclerView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDay'", TextView.class);
    target.dcrCount = Utils.findRequiredViewAsType(source, R.id.dcrCount, "field 'dcrCount'", TextView.class);
    target.newDCRCount = Utils.findRequiredViewAsType(source, R.id.newDCRCount, "field 'newDCRCount'", TextView.class);
    target.chemistCount = Utils.findRequiredViewAsType(source, R.id.chemistCount, "field 'chemistCount'", TextView.class);
    target.closeTV = Utils.findRequiredViewAsType(source, R.id.closeTV, "field 'closeTV'", TextView.class);
  }

  @Override
  public void unbind() {
    TMDCRDialogFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are nulled, which is what marks this binding
    // as used.
    this.target = null;

    target.rvDCRSummary = null;
    target.tvDay = null;
    target.dcrCount = null;
    target.newDCRCount = null;
    target.chemistCount = null;
    target.closeTV = null;
  }
}
