/*
 * Binds PSCActivity's five view fields by id and clears them again through unbind. The
 * one-argument constructor looks the views up under the window's decor view;
 * findRequiredViewAsType fails with an exception naming the field when a view is missing or of the
 * wrong type.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class PSCActivity_ViewBinding implements Unbinder {
  private PSCActivity target;

  public PSCActivity_ViewBinding(PSCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PSCActivity_ViewBinding(PSCActivity target, View source) {
    this.target = target;

    target.llNoPsc = Utils.findRequiredViewAsType(source, R.id.llNoPsc, "field 'llNoPsc'", LinearLayout.class);
    target.pscDateRecycler = Utils.findRequiredViewAsType(source, R.id.pscDateRecycler, "field 'pscDateRecycler'", RecyclerView.class);
    target.pscRecycler = Utils.findRequiredViewAsType(source, R.id.pscRecycler, "field 'pscRecycler'", RecyclerView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
  }

  @Override
  public void unbind() {
    PSCActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoPsc = null;
    target.pscDateRecycler = null;
    target.pscRecycler = null;
    target.txtDate = null;
    target.txtComments = null;
  }
}
