/*
 * On construction, sets the fragment's pscRecycler to the view with id piRecycler, failing if that
 * view is missing or is not a RecyclerView. unbind clears the field.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class PSCSampleFragment_ViewBinding implements Unbinder {
  private PSCSampleFragment target;

  public PSCSampleFragment_ViewBinding(PSCSampleFragment target, View source) {
    this.target = target;

    target.pscRecycler = Utils.findRequiredViewAsType(source, R.id.piRecycler, "field 'pscRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PSCSampleFragment target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pscRecycler = null;
  }
}
