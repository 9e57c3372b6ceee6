/*
 * Binds the DCR summary screen's RecyclerView and four text views into DCRDetailActivity fields
 * with ButterKnife when constructed, and nulls them on unbind, which throws if called a second
 * time.
 */
package com.jalroza.edcr.tm.modules.dcr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class DCRDetailActivity_ViewBinding implements Unbinder {
  private DCRDetailActivity target;

  @UiThread
  public DCRDetailActivity_ViewBinding(DCRDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DCRDetailActivity_ViewBinding(DCRDetailActivity target, View source) {
    this.target = target;

    target.rvDCRSummary = Utils.findRequiredViewAsType(source, R.id.rvDCRSummary, "field 'rvDCRSummary'", RecyclerView.class);
    // The day label field is tvDay but its layout id is day; the two must stay in step if either
    // is renamed.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.day, "field 'tvDay'", TextView.class);
    target.dcrCount = Utils.findRequiredViewAsType(source, R.id.dcrCount, "field 'dcrCount'", TextView.class);
    target.newDCRCount = Utils.findRequiredViewAsType(source, R.id.newDCRCount, "field 'newDCRCount'", TextView.class);
    target.chemistCount = Utils.findRequiredViewAsType(source, R.id.chemistCount, "field 'chemistCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DCRDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDCRSummary = null;
    target.tvDay = null;
    target.dcrCount = null;
    target.newDCRCount = null;
    target.chemistCount = null;
  }
}
