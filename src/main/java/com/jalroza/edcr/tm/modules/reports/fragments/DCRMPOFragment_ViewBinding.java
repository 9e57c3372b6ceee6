/*
 * Connects a DCRMPOFragment to its layout with ButterKnife. The constructor looks up 19 child
 * views of the given source view by resource id, checks each one's type and stores it in the
 * matching fragment field. unbind reverses this by clearing every one of those fields and dropping
 * the target reference. The required order is one construction followed by at most one unbind.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class DCRMPOFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is how unbind tells whether it has
   * already run.
   */
  private DCRMPOFragment target;

  /**
   * The source must be the inflated view that contains every listed id, because each lookup is
   * required rather than optional.
   */
  public DCRMPOFragment_ViewBinding(DCRMPOFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception ButterKnife raises when an id is absent or
    // the view is not the requested class, so one bad id stops the whole binding.
    target.dcrList = Utils.findRequiredViewAsType(source, R.id.dcrList, "field 'dcrList'", RecyclerView.class);
    target.txtSelected = Utils.findRequiredViewAsType(source, R.id.txtSelected, "field 'txtSelected'", TextView.class);
    target.txtSample = Utils.findRequiredViewAsType(source, R.id.txtSample, "field 'txtSample'", TextView.class);
    target.txtGift = Utils.findRequiredViewAsType(source, R.id.txtGift, "field 'txtGift'", TextView.class);
    target.txtEAbsent = Utils.findRequiredViewAsType(source, R.id.txtEAbsent, "field 'txtEAbsent'", TextView.class);
    target.txtENew = Utils.findRequiredViewAsType(source, R.id.txtENew, "field 'txtENew'", TextView.class);
    target.txtEPlan = Utils.findRequiredViewAsType(source, R.id.txtEPlan, "field 'txtEPlan'", TextView.class);
    target.txtEDot = Utils.findRequiredViewAsType(source, R.id.txtEDot, "field 'txtEDot'", TextView.class);
    target.txtEDCR = Utils.findRequiredViewAsType(source, R.id.txtEDCR, "field 'txtEDCR'", TextView.class);
    target.txtMDCR = Utils.findRequiredViewAsType(source, R.id.txtMDCR, "field 'txtMDCR'", TextView.class);
    target.txtMAbsent = Utils.findRequiredViewAsType(source, R.id.txtMAbsent, "field 'txtMAbsent'", TextView.class);
    target.txtMNew = Utils.findRequiredViewAsType(source, R.id.txtMNew, "field 'txtMNew'", TextView.class);
    target.txtMPlan = Utils.findRequiredViewAsType(source, R.id.txtMPlan, "field 'txtMPlan'", TextView.class);
    target.txtMDot = Utils.findRequiredViewAsType(source, R.id.txtMDot, "field 'txtMDot'", TextView.class);
    target.txtTotalDot = Utils.findRequiredViewAsType(source, R.id.txtTotalDot, "field 'txtTotalDot'", TextView.class);
    target.txtTotalPlan = Utils.findRequiredViewAsType(source, R.id.txtTotalPlan, "field 'txtTotalPlan'", TextView.class);
    target.txtTotalNew = Utils.findRequiredViewAsType(source, R.id.txtTotalNew, "field 'txtTotalNew'", TextView.class);
    target.txtTotalAbsent = Utils.findRequiredViewAsType(source, R.id.txtTotalAbsent, "field 'txtTotalAbsent'", TextView.class);
    target.txtTotalDCR = Utils.findRequiredViewAsType(source, R.id.txtTotalDCR, "field 'txtTotalDCR'", TextView.class);
  }

  @Override
  public void unbind() {
    DCRMPOFragment target = this.target;
    // A second unbind finds the target already null and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the field reset, so this binder no longer holds the fragment
    // even if a later line fails.
    this.target = null;

    // Each view field is nulled so the fragment stops pointing at views from a layout it no longer
    // uses; the list covers the same 19 fields the constructor set.
    target.dcrList = null;
    target.txtSelected = null;
    target.txtSample = null;
    target.txtGift = null;
    target.txtEAbsent = null;
    target.txtENew = null;
    target.txtEPlan = null;
    target.txtEDot = null;
    target.txtEDCR = null;
    target.txtMDCR = null;
    target.txtMAbsent = null;
    target.txtMNew = null;
    target.txtMPlan = null;
    target.txtMDot = null;
    target.txtTotalDot = null;
    target.txtTotalPlan = null;
    target.txtTotalNew = null;
    target.txtTotalAbsent = null;
    target.txtTotalDCR = null;
  }
}
