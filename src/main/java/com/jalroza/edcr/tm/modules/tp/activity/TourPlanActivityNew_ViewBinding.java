/*
 * Connects TourPlanActivityNew's fields and click methods to the layout's views, and later
 * disconnects them. The two-argument constructor finds each required view under source and stores
 * four of them, plus the pager and tabs, in the activity's fields. It also sets a debouncing click
 * listener on each button that calls the matching method. The one-argument form uses the window's
 * decor view as source. unbind clears those fields and listeners, and may run only once.
 */
package com.jalroza.edcr.tm.modules.tp.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.AViewPager;

/**
 * Binds the save and step buttons, the pager and the tabs of TourPlanActivityNew, and routes the
 * clicks on llPrev, llSecond, ivHome, llFourth and llNext to their methods.
 */
public class TourPlanActivityNew_ViewBinding implements Unbinder {
  private TourPlanActivityNew target;

  private View llSecondView;

  private View llFourthView;

  private View llNextView;

  private View llPrevView;

  private View ivHomeView;

  public TourPlanActivityNew_ViewBinding(TourPlanActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public TourPlanActivityNew_ViewBinding(final TourPlanActivityNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is
    // missing, so a layout lacking any of these views fails here rather than at the first click.
    view = Utils.findRequiredView(source, R.id.llSecond, "field 'llSave' and method 'saveOnly'");
    target.llSave = Utils.castView(view, R.id.llSecond, "field 'llSave'", LinearLayout.class);
    llSecondView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled this one,
    // so a double tap runs saveOnly once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveOnly();
      }
    });
    view = Utils.findRequiredView(source, R.id.llFourth, "field 'llSaveNext' and method 'saveAndNext'");
    target.llSaveNext = Utils.castView(view, R.id.llFourth, "field 'llSaveNext'", LinearLayout.class);
    llFourthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAndNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.llNext, "field 'llNext' and method 'goToNextDate'");
    target.llNext = Utils.castView(view, R.id.llNext, "field 'llNext'", LinearLayout.class);
    llNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNextDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrev, "field 'llPrev' and method 'goToPrevDate'");
    target.llPrev = Utils.castView(view, R.id.llPrev, "field 'llPrev'", LinearLayout.class);
    llPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPrevDate();
      }
    });
    target.aViewpager = Utils.findRequiredViewAsType(source, R.id.tp_view_pager, "field 'aViewpager'", AViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // ivHome gets a listener but no field, so unbind only clears its listener.
    view = Utils.findRequiredView(source, R.id.ivHome, "method 'goHome'");
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
  }

  @Override
  public void unbind() {
    TourPlanActivityNew target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSave = null;
    target.llSaveNext = null;
    target.llNext = null;
    target.llPrev = null;
    target.aViewpager = null;
    target.tabs = null;

    // Listeners are removed and view references dropped, so this binding no longer holds the views
    // or the activity.
    llSecondView.setOnClickListener(null);
    llSecondView = null;
    llFourthView.setOnClickListener(null);
    llFourthView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
    llPrevView.setOnClickListener(null);
    llPrevView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
