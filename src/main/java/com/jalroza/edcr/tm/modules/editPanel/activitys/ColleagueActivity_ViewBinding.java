/*
 * Puts the activity's RecyclerView, found by id in the layout, into its colleagueList field, and
 * sets that field back to null on unbind.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class ColleagueActivity_ViewBinding implements Unbinder {
  private ColleagueActivity target;

  public ColleagueActivity_ViewBinding(ColleagueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ColleagueActivity_ViewBinding(ColleagueActivity target, View source) {
    this.target = target;

    // Throws if the layout has no colleagueList id or that view is not a RecyclerView.
    target.colleagueList = Utils.findRequiredViewAsType(source, R.id.colleagueList, "field 'colleagueList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ColleagueActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colleagueList = null;
  }
}
