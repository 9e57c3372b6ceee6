/*
 * Binds PSCColleagueActivity's RecyclerView from the R.id.colleagueList view and clears it again
 * on unbind. findRequiredViewAsType throws, naming the field, when the layout lacks that view or
 * it is not a RecyclerView.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class PSCColleagueActivity_ViewBinding implements Unbinder {
  private PSCColleagueActivity target;

  public PSCColleagueActivity_ViewBinding(PSCColleagueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PSCColleagueActivity_ViewBinding(PSCColleagueActivity target, View source) {
    this.target = target;

    target.colleagueList = Utils.findRequiredViewAsType(source, R.id.colleagueList, "field 'colleagueList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PSCColleagueActivity target = this.target;
    // unbind may run only once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colleagueList = null;
  }
}
