/*
 * ButterKnife binding for RSMReportActivity: the constructor looks up the two spinners, the card
 * and three buttons under a root view, stores them in the activity's fields, and routes clicks on
 * all three buttons to onViewClicked. unbind reverses that, nulling the fields and detaching the
 * listeners, and may run only once per binding.
 */
package com.jalroza.edcr.tm.modules.reports;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class RSMReportActivity_ViewBinding implements Unbinder {
  private RSMReportActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View btnMonthView;

  private View btnViewView;

  private View btnTypeView;

  @UiThread
  public RSMReportActivity_ViewBinding(RSMReportActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RSMReportActivity_ViewBinding(final RSMReportActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, fails here with an exception naming the field.
    target.spReportType = Utils.findRequiredViewAsType(source, R.id.spReportType, "field 'spReportType'", AppCompatSpinner.class);
    target.spMarket = Utils.findRequiredViewAsType(source, R.id.spMarket, "field 'spMarket'", AppCompatSpinner.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnMonth, "field 'btnMonth' and method 'onViewClicked'");
    target.btnMonth = Utils.castView(view, R.id.btnMonth, "field 'btnMonth'", Button.class);
    btnMonthView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnView, "field 'btnView' and method 'onViewClicked'");
    target.btnView = Utils.castView(view, R.id.btnView, "field 'btnView'", Button.class);
    btnViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnType, "field 'btnType' and method 'onViewClicked'");
    target.btnType = Utils.castView(view, R.id.btnType, "field 'btnType'", Button.class);
    btnTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RSMReportActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spReportType = null;
    target.spMarket = null;
    target.cardTop = null;
    target.btnMonth = null;
    target.btnView = null;
    target.btnType = null;

    btnMonthView.setOnClickListener(null);
    btnMonthView = null;
    btnViewView.setOnClickListener(null);
    btnViewView = null;
    btnTypeView.setOnClickListener(null);
    btnTypeView = null;
  }
}
