/*
 * Wires ItemWiseDoctorCountFragment's iwsRecycler field to the RecyclerView with id iwsRecycler
 * under the given root, and clears it again on unbind; a missing view or one of another type fails
 * at bind time instead of leaving the field null.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class ItemWiseDoctorCountFragment_ViewBinding implements Unbinder {
  private ItemWiseDoctorCountFragment target;

  public ItemWiseDoctorCountFragment_ViewBinding(ItemWiseDoctorCountFragment target, View source) {
    this.target = target;

    target.iwsRecycler = Utils.findRequiredViewAsType(source, R.id.iwsRecycler, "field 'iwsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ItemWiseDoctorCountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iwsRecycler = null;
  }
}
