/*
 * Looks up the three views that SampleFragment marks with @BindView in an inflated layout and
 * assigns them to its fields, then clears them in unbind. Each lookup fails with an exception when
 * the id is missing or the view has another type. unbind may run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment.wp;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.AnEditText;

public class SampleFragment_ViewBinding implements Unbinder {
  private SampleFragment target;

  public SampleFragment_ViewBinding(SampleFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rvTodayProducts, "field 'rv'", RecyclerView.class);
    target.llSearchLayout = Utils.findRequiredViewAsType(source, R.id.llSearchLayout, "field 'llSearchLayout'", LinearLayout.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", AnEditText.class);
  }

  @Override
  public void unbind() {
    SampleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.llSearchLayout = null;
    target.searchEditText = null;
  }
}
