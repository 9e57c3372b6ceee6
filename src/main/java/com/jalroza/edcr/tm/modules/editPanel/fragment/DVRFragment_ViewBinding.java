/*
 * Links DVRFragment's four ATextView counters and its doctor RecyclerView to views found by id in
 * the given root view, and clears them on unbind. The constructor's helper throws if a required
 * view is missing or has another type. unbind drops the target reference first, so a second call
 * throws IllegalStateException.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.ATextView;

public class DVRFragment_ViewBinding implements Unbinder {
  private DVRFragment target;

  public DVRFragment_ViewBinding(DVRFragment target, View source) {
    this.target = target;

    target.txtTotalDot = Utils.findRequiredViewAsType(source, R.id.txtTotalDot, "field 'txtTotalDot'", ATextView.class);
    target.txtTotalDoctors = Utils.findRequiredViewAsType(source, R.id.txtTotalDoctors, "field 'txtTotalDoctors'", ATextView.class);
    target.txtDoctorInDot = Utils.findRequiredViewAsType(source, R.id.txtDoctorInDot, "field 'txtDoctorInDot'", ATextView.class);
    target.txtDoctorWithLoc = Utils.findRequiredViewAsType(source, R.id.txtDoctorWithLoc, "field 'txtDoctorWithLoc'", ATextView.class);
    // The layout id is recyclerDVR while the field is rvDoctors; the quoted string only names the
    // field in the error message.
    target.rvDoctors = Utils.findRequiredViewAsType(source, R.id.recyclerDVR, "field 'rvDoctors'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DVRFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTotalDot = null;
    target.txtTotalDoctors = null;
    target.txtDoctorInDot = null;
    target.txtDoctorWithLoc = null;
    target.rvDoctors = null;
  }
}
