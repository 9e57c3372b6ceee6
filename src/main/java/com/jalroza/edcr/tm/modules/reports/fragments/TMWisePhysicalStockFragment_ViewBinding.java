/*
 * Binds the fragment's pscList and txtNoItems from the given root view, the one inflated in
 * onCreateView, and fails if either id is missing or holds a view of another type. unbind nulls
 * both fields and throws IllegalStateException if the binding was already cleared.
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

public class TMWisePhysicalStockFragment_ViewBinding implements Unbinder {
  private TMWisePhysicalStockFragment target;

  @UiThread
  public TMWisePhysicalStockFragment_ViewBinding(TMWisePhysicalStockFragment target, View source) {
    this.target = target;

    target.pscList = Utils.findRequiredViewAsType(source, R.id.pscList, "field 'pscList'", RecyclerView.class);
    target.txtNoItems = Utils.findRequiredViewAsType(source, R.id.txtNoItems, "field 'txtNoItems'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMWisePhysicalStockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second unbind call hits the check above
    // and throws.
    this.target = null;

    target.pscList = null;
    target.txtNoItems = null;
  }
}
