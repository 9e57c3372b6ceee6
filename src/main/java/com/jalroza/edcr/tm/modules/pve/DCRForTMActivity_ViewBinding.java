/*
 * ButterKnife binding that finds mRecyclerView in the activity's decor view and clears it on
 * unbind; the lookup throws if the layout has no view with that id.
 */
package com.jalroza.edcr.tm.modules.pve;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class DCRForTMActivity_ViewBinding implements Unbinder {
  private DCRForTMActivity target;

  public DCRForTMActivity_ViewBinding(DCRForTMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DCRForTMActivity_ViewBinding(DCRForTMActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DCRForTMActivity target = this.target;
    // A second unbind is rejected because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
