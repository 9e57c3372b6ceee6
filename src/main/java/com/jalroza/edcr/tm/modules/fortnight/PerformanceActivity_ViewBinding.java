/*
 * Connects PerformanceActivity's two spinners, three text fields and two buttons to views in its
 * layout, and releases them again. The one-argument constructor searches the window's decor view,
 * so it only works after setContentView. Each lookup is required, so a missing id or a wrong view
 * type fails at bind time. Cancel and Save both call onViewClicked through debouncing listeners.
 * unbind nulls the fields, removes the listeners, and throws if it is called a second time.
 */
package com.jalroza.edcr.tm.modules.fortnight;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.jalroza.edcr.tm.R;

public class PerformanceActivity_ViewBinding implements Unbinder {
  private PerformanceActivity target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View viewBtnCancel;

  private View viewBtnSave;

  @UiThread
  public PerformanceActivity_ViewBinding(PerformanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceActivity_ViewBinding(final PerformanceActivity target, View source) {
    this.target = target;

    target.spMarket = Utils.findRequiredViewAsType(source, R.id.spMarket, "field 'spMarket'", AppCompatSpinner.class);
    target.spLeaderShip = Utils.findRequiredViewAsType(source, R.id.spLeaderShip, "field 'spLeaderShip'", AppCompatSpinner.class);
    target.etSalesAchieve = Utils.findRequiredViewAsType(source, R.id.etSalesAchieve, "field 'etSalesAchieve'", TextInputEditText.class);
    target.etMarketShare = Utils.findRequiredViewAsType(source, R.id.etMarketShare, "field 'etMarketShare'", TextInputEditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", TextInputEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap on Save does not run savePerformance twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceActivity target = this.target;
    // target is cleared before the views, so a repeated unbind fails here instead of touching
    // views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spMarket = null;
    target.spLeaderShip = null;
    target.etSalesAchieve = null;
    target.etMarketShare = null;
    target.etRemarks = null;

    // Removing the listeners stops the released views from calling back into the activity.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
