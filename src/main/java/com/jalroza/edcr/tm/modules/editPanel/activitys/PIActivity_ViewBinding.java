/*
 * Looks up the tab layout and view pager by ID under a root view, the window's decor view by
 * default, and assigns them to PIActivity's package-visible fields. A missing view, or one of the
 * wrong type, throws with the field name in the message. unbind clears both fields and throws
 * IllegalStateException on a second call.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.R;

public class PIActivity_ViewBinding implements Unbinder {
  private PIActivity target;

  public PIActivity_ViewBinding(PIActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PIActivity_ViewBinding(PIActivity target, View source) {
    this.target = target;

    target.piTabLayout = Utils.findRequiredViewAsType(source, R.id.pi_tabLayout, "field 'piTabLayout'", TabLayout.class);
    target.piPager = Utils.findRequiredViewAsType(source, R.id.pi_pager, "field 'piPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PIActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.piTabLayout = null;
    target.piPager = null;
  }
}
