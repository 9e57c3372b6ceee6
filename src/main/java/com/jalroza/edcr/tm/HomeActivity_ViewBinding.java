/*
 * Connects HomeActivity's layout to its fields and click handlers, which is what
 * ButterKnife.bind(this) in onCreate relies on. The constructor looks up each required view, casts
 * it into the matching field and attaches a click listener that calls the handler method. unbind
 * reverses this by nulling the fields, detaching the listeners and dropping its own references.
 * The handler views are kept in fields only so unbind can reach them.
 */
package com.jalroza.edcr.tm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.utils.ui.ATextView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View tvlblNewDCRsummaryView;

  private View tvlblDCRsummaryView;

  private View tvlblChemistView;

  private View tvActionMorningView;

  private View tvActionEveningView;

  private View cvTodayTPView;

  private View cvWebView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw an exception naming the field or method when the id is
    // missing or the view has the wrong type, so layout mismatches show up at bind time.
    target.tvTodayDate = Utils.findRequiredViewAsType(source, R.id.tvTodayDate, "field 'tvTodayDate'", TextView.class);
    target.tvDCR = Utils.findRequiredViewAsType(source, R.id.tvDCR, "field 'tvDCR'", ATextView.class);
    target.tvNewDCR = Utils.findRequiredViewAsType(source, R.id.tvNewDCR, "field 'tvNewDCR'", ATextView.class);
    target.tvChemistVisit = Utils.findRequiredViewAsType(source, R.id.tvChemistVisit, "field 'tvChemistVisit'", ATextView.class);
    // tvMorning and tvEvening are bound to the ivMorning and ivEvening ids.
    target.tvMorning = Utils.findRequiredViewAsType(source, R.id.ivMorning, "field 'tvMorning'", ATextView.class);
    target.tvEvening = Utils.findRequiredViewAsType(source, R.id.ivEvening, "field 'tvEvening'", ATextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvlblNewDCRsummary, "method 'onClickNewDCR'");
    tvlblNewDCRsummaryView = view;
    // A second click that arrives before the main thread re-enables clicks after the first one is
    // ignored, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewDCR();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvlblDCRsummary, "method 'onClickDCRSummery'");
    tvlblDCRsummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDCRSummery();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvlblChemist, "method 'onClickChemist'");
    tvlblChemistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChemist();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActionMorning, "method 'rlMorningClick'");
    tvActionMorningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlMorningClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActionEvening, "method 'rlEveningClick'");
    tvActionEveningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlEveningClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvTodayTP, "method 'cvTodayTp'");
    cvTodayTPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvTodayTp();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvWeb, "method 'cvWebClick'");
    cvWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvWebClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTodayDate = null;
    target.tvDCR = null;
    target.tvNewDCR = null;
    target.tvChemistVisit = null;
    target.tvMorning = null;
    target.tvEvening = null;
    target.llContent = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    tvlblNewDCRsummaryView.setOnClickListener(null);
    tvlblNewDCRsummaryView = null;
    tvlblDCRsummaryView.setOnClickListener(null);
    tvlblDCRsummaryView = null;
    tvlblChemistView.setOnClickListener(null);
    tvlblChemistView = null;
    tvActionMorningView.setOnClickListener(null);
    tvActionMorningView = null;
    tvActionEveningView.setOnClickListener(null);
    tvActionEveningView = null;
    cvTodayTPView.setOnClickListener(null);
    cvTodayTPView = null;
    cvWebView.setOnClickListener(null);
    cvWebView = null;
  }
}
