/*
 * Connects PSCSampleActivity's tab layout, pager and selection label to views in its layout, and
 * routes clicks on R.id.txtNext to onViewClicked. The one-argument constructor searches the
 * window's whole decor view. unbind nulls the fields, detaches the click listener and may run only
 * once.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.R;

public class PSCSampleActivity_ViewBinding implements Unbinder {
  private PSCSampleActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the activity has no field for this
   * view.
   */
  private View txtNextView;

  public PSCSampleActivity_ViewBinding(PSCSampleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PSCSampleActivity_ViewBinding(final PSCSampleActivity target, View source) {
    this.target = target;

    View view;
    target.pscTabLayout = Utils.findRequiredViewAsType(source, R.id.pi_tabLayout, "field 'pscTabLayout'", TabLayout.class);
    target.pscPager = Utils.findRequiredViewAsType(source, R.id.pi_pager, "field 'pscPager'", ViewPager.class);
    target.txtSelect = Utils.findRequiredViewAsType(source, R.id.txtSelect, "field 'txtSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtNext, "method 'onViewClicked'");
    txtNextView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PSCSampleActivity target = this.target;
    // A second unbind throws because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pscTabLayout = null;
    target.pscPager = null;
    target.txtSelect = null;

    // Removing the listener drops the view's reference, through the anonymous listener, to the
    // activity.
    txtNextView.setOnClickListener(null);
    txtNextView = null;
  }
}
