/*
 * Binds VisitGapInfoFragment's rv field to the view with id R.id.rv at construction, and fails if
 * that view is missing or is not a RecyclerView. unbind clears the field, and a second unbind
 * throws because the first one drops the target reference.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

/**
 * Binds the coverage list RecyclerView by id and nulls it when unbinding.
 */
public class VisitGapInfoFragment_ViewBinding implements Unbinder {
  private VisitGapInfoFragment target;

  public VisitGapInfoFragment_ViewBinding(VisitGapInfoFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VisitGapInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
