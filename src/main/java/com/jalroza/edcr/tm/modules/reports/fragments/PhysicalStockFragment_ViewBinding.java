/*
 * Binds five views of a PhysicalStockFragment from a source view at construction: one linear
 * layout, two recycler views and two text views. It sets those fields back to null on unbind. The
 * binding holds its target only between these two calls.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class PhysicalStockFragment_ViewBinding implements Unbinder {
  private PhysicalStockFragment target;

  public PhysicalStockFragment_ViewBinding(PhysicalStockFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and puts the quoted
    // field name in the message, so a layout mismatch fails at binding time rather than later.
    target.llNoPsc = Utils.findRequiredViewAsType(source, R.id.llNoPsc, "field 'llNoPsc'", LinearLayout.class);
    target.pscDateRecycler = Utils.findRequiredViewAsType(source, R.id.pscDateRecycler, "field 'pscDateRecycler'", RecyclerView.class);
    target.pscRecycler = Utils.findRequiredViewAsType(source, R.id.pscRecycler, "field 'pscRecycler'", RecyclerView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
  }

  @Override
  public void unbind() {
    PhysicalStockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoPsc = null;
    target.pscDateRecycler = null;
    target.pscRecycler = null;
    target.txtDate = null;
    target.txtComments = null;
  }
}
