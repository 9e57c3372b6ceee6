/*
 * Connects TMReportActivity to its layout. The constructor looks up the two spinners, the card and
 * the three buttons by id, stores them in the activity's fields, and routes clicks on the three
 * buttons to onViewClicked. The button views are also kept here so unbind can detach their
 * listeners. After unbind the activity's view fields are null and this binding can't be used
 * again.
 */
package com.jalroza.edcr.tm.modules.reports;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class TMReportActivity_ViewBinding implements Unbinder {
  private TMReportActivity target;

  /**
   * Held only so unbind can remove the click listeners later.
   */
  private View btnMonthClick;
  private View btnViewClick;
  private View btnTypeClick;

  public TMReportActivity_ViewBinding(TMReportActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole window content.
    // Binding must therefore follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TMReportActivity_ViewBinding(final TMReportActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, stops binding with an error that names the field
    // in the quoted text.
    target.spReportType = Utils.findRequiredViewAsType(source, R.id.spReportType, "field 'spReportType'", AppCompatSpinner.class);
    target.spMarket = Utils.findRequiredViewAsType(source, R.id.spMarket, "field 'spMarket'", AppCompatSpinner.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnMonth, "field 'btnMonth' and method 'onViewClicked'");
    target.btnMonth = Utils.castView(view, R.id.btnMonth, "field 'btnMonth'", Button.class);
    btnMonthClick = view;
    // The debouncing listener drops a further click that arrives before the previous click's reset
    // has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnView, "field 'btnView' and method 'onViewClicked'");
    target.btnView = Utils.castView(view, R.id.btnView, "field 'btnView'", Button.class);
    btnViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnType, "field 'btnType' and method 'onViewClicked'");
    target.btnType = Utils.castView(view, R.id.btnType, "field 'btnType'", Button.class);
    btnTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TMReportActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spReportType = null;
    target.spMarket = null;
    target.cardTop = null;
    target.btnMonth = null;
    target.btnView = null;
    target.btnType = null;

    btnMonthClick.setOnClickListener(null);
    btnMonthClick = null;
    btnViewClick.setOnClickListener(null);
    btnViewClick = null;
    btnTypeClick.setOnClickListener(null);
    btnTypeClick = null;
  }
}
