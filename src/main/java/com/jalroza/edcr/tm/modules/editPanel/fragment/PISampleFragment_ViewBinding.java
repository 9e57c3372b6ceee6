/*
 * Links the fragment's piRecycler field to the RecyclerView with id piRecycler in the given view,
 * and unbind clears that field again.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class PISampleFragment_ViewBinding implements Unbinder {
  private PISampleFragment target;

  public PISampleFragment_ViewBinding(PISampleFragment target, View source) {
    this.target = target;

    // Fails when the view is missing or is not a RecyclerView.
    target.piRecycler = Utils.findRequiredViewAsType(source, R.id.piRecycler, "field 'piRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PISampleFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.piRecycler = null;
  }
}
