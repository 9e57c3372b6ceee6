/*
 * Connects DCRTMSummaryFragment to its inflated layout with ButterKnife. The constructor looks up
 * the RecyclerView and eight TextViews in the given root view by id and stores them in the
 * fragment's fields. unbind later sets those same fields back to null, and it can succeed only
 * once.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class DCRTMSummaryFragment_ViewBinding implements Unbinder {
  private DCRTMSummaryFragment target;

  @UiThread
  public DCRTMSummaryFragment_ViewBinding(DCRTMSummaryFragment target, View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field if the id is absent from source or the
    // view has another type, so a layout without any one of these nine ids cannot be bound.
    target.dcrList = Utils.findRequiredViewAsType(source, R.id.dcrList, "field 'dcrList'", RecyclerView.class);
    target.txtMcCR = Utils.findRequiredViewAsType(source, R.id.txtMcCR, "field 'txtMcCR'", TextView.class);
    target.txtEcCR = Utils.findRequiredViewAsType(source, R.id.txtEcCR, "field 'txtEcCR'", TextView.class);
    target.txtNoOfCaVisit = Utils.findRequiredViewAsType(source, R.id.txtNoOfCaVisit, "field 'txtNoOfCaVisit'", TextView.class);
    target.dCall = Utils.findRequiredViewAsType(source, R.id.dCall, "field 'dCall'", TextView.class);
    target.sCall = Utils.findRequiredViewAsType(source, R.id.sCall, "field 'sCall'", TextView.class);
    target.iDoc = Utils.findRequiredViewAsType(source, R.id.iDoc, "field 'iDoc'", TextView.class);
    target.newDCR = Utils.findRequiredViewAsType(source, R.id.newDCR, "field 'newDCR'", TextView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DCRTMSummaryFragment target = this.target;
    // target is cleared before the fields, so a second unbind sees null and throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dcrList = null;
    target.txtMcCR = null;
    target.txtEcCR = null;
    target.txtNoOfCaVisit = null;
    target.dCall = null;
    target.sCall = null;
    target.iDoc = null;
    target.newDCR = null;
    target.other = null;
  }
}
