/*
 * Connects WPViewPager's annotated fields and click handler to the inflated layout. The
 * constructor finds each required view by ID, casts it, assigns it to the target and sets a click
 * listener on the save view that calls save. unbind nulls those fields and removes the listener,
 * and it can run only once after the constructor.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment.wp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.AViewPager;

public class WPViewPager_ViewBinding implements Unbinder {
  private WPViewPager target;

  private View txtSaveView;

  public WPViewPager_ViewBinding(final WPViewPager target, View source) {
    this.target = target;

    View view;
    target.aViewpager = Utils.findRequiredViewAsType(source, R.id.wp_view_pager, "field 'aViewpager'", AViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.txtSave, "field 'txtSave' and method 'save'");
    target.txtSave = Utils.castView(view, R.id.txtSave, "field 'txtSave'", TextView.class);
    txtSaveView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not call save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    target.txtDoctor = Utils.findRequiredViewAsType(source, R.id.txtDoctor, "field 'txtDoctor'", TextView.class);
  }

  @Override
  public void unbind() {
    WPViewPager target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aViewpager = null;
    target.tabs = null;
    target.txtSave = null;
    target.txtDoctor = null;

    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
