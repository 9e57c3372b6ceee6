/*
 * Connects DoctorWiseDOTFragment's RecyclerView and its four total text views to views looked up
 * by id under a given root view. The constructor binds them, and unbind releases them once the
 * views are gone.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.ATextView;

public class DoctorWiseDOTFragment_ViewBinding implements Unbinder {
  private DoctorWiseDOTFragment target;

  public DoctorWiseDOTFragment_ViewBinding(DoctorWiseDOTFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes the call throw. The
    // quoted field name is used only in that error message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerDVR, "field 'rv'", RecyclerView.class);
    target.txtTotalDOT = Utils.findRequiredViewAsType(source, R.id.txtTotalDOT, "field 'txtTotalDOT'", ATextView.class);
    target.txtTotalNEW = Utils.findRequiredViewAsType(source, R.id.txtTotalNEW, "field 'txtTotalNEW'", ATextView.class);
    target.txtTotalAbsent = Utils.findRequiredViewAsType(source, R.id.txtTotalAbsent, "field 'txtTotalAbsent'", ATextView.class);
    target.txtTotalExecution = Utils.findRequiredViewAsType(source, R.id.txtTotalExecution, "field 'txtTotalExecution'", ATextView.class);
  }

  @Override
  public void unbind() {
    DoctorWiseDOTFragment target = this.target;
    // A cleared target marks bindings as released, so a second unbind call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference first means this binding no longer holds the fragment or its
    // views in memory.
    this.target = null;

    target.rv = null;
    target.txtTotalDOT = null;
    target.txtTotalNEW = null;
    target.txtTotalAbsent = null;
    target.txtTotalExecution = null;
  }
}
