/*
 * ButterKnife binding that finds the tpList view by id and assigns it to the activity. unbind
 * nulls the field and throws if it is called a second time.
 */
package com.jalroza.edcr.tm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RSMTodayTourActivity_ViewBinding implements Unbinder {
  private RSMTodayTourActivity target;

  public RSMTodayTourActivity_ViewBinding(RSMTodayTourActivity target) {
    // Without an explicit root, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RSMTodayTourActivity_ViewBinding(RSMTodayTourActivity target, View source) {
    this.target = target;

    target.tpList = Utils.findRequiredViewAsType(source, R.id.tpList, "field 'tpList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RSMTodayTourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpList = null;
  }
}
