package com.jalroza.edcr.tm.modules.reports;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

/**
 * Finds ReportActivity's required views by id and assigns them to its fields. Both buttons get
 * listeners that forward clicks to onViewClicked. The text passed with each lookup names the field
 * and method in the error raised when a view is missing or of the wrong type. unbind clears the
 * fields and listeners and throws if called a second time.
 */
public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View btnMonthView;

  private View btnViewView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // With no view given, the lookup runs on the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    target.spReportType = Utils.findRequiredViewAsType(source, R.id.spReportType, "field 'spReportType'", AppCompatSpinner.class);
    target.spMarket = Utils.findRequiredViewAsType(source, R.id.spMarket, "field 'spMarket'", AppCompatSpinner.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnMonth, "field 'btnMonth' and method 'onViewClicked'");
    target.btnMonth = Utils.castView(view, R.id.btnMonth, "field 'btnMonth'", Button.class);
    btnMonthView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // so a fast double tap does not flip the month twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnView, "field 'btnView' and method 'onViewClicked'");
    target.btnView = Utils.castView(view, R.id.btnView, "field 'btnView'", Button.class);
    btnViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spReportType = null;
    target.spMarket = null;
    target.cardTop = null;
    target.btnMonth = null;
    target.btnView = null;

    btnMonthView.setOnClickListener(null);
    btnMonthView = null;
    btnViewView.setOnClickListener(null);
    btnViewView = null;
  }
}
