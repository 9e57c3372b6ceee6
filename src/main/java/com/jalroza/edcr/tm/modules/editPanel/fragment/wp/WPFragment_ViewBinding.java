/*
 * Assigns the RecyclerView with id rvWP from an inflated layout to WPFragment.rvWP, failing if the
 * view is missing or is not a RecyclerView. unbind nulls the field and throws
 * IllegalStateException if it is called a second time.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment.wp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class WPFragment_ViewBinding implements Unbinder {
  private WPFragment target;

  public WPFragment_ViewBinding(WPFragment target, View source) {
    this.target = target;

    target.rvWP = Utils.findRequiredViewAsType(source, R.id.rvWP, "field 'rvWP'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWP = null;
  }
}
