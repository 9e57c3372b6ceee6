/*
 * Binds NoDCRDoctorFragment's dcrList to the RecyclerView with id noDCRList under the given root,
 * throwing if it is missing or of another type; unbind clears the field and throws when called a
 * second time.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class NoDCRDoctorFragment_ViewBinding implements Unbinder {
  private NoDCRDoctorFragment target;

  public NoDCRDoctorFragment_ViewBinding(NoDCRDoctorFragment target, View source) {
    this.target = target;

    target.dcrList = Utils.findRequiredViewAsType(source, R.id.noDCRList, "field 'dcrList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoDCRDoctorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dcrList = null;
  }
}
