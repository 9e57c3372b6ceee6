/*
 * Connects OthersActivity's view fields and its click handler to views in the layout, and detaches
 * them again. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. Every lookup is required, so a missing id or a view of the wrong type fails at
 * bind time rather than later. Both buttons route to onViewClicked, and unbind clears the fields
 * and the listeners.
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
import com.jalroza.edcr.tm.utils.ui.ATextView;

public class OthersActivity_ViewBinding implements Unbinder {
  private OthersActivity target;

  /**
   * Kept so that unbind can remove the listener from this view.
   */
  private View viewBtnCancel;

  private View viewBtnSave;

  @UiThread
  public OthersActivity_ViewBinding(OthersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OthersActivity_ViewBinding(final OthersActivity target, View source) {
    this.target = target;

    target.spMarket = Utils.findRequiredViewAsType(source, R.id.spMarket, "field 'spMarket'", AppCompatSpinner.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", TextInputEditText.class);
    // The view is found by the txtTitle id and must be an ATextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", ATextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap on a button runs onViewClicked once.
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
    OthersActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of acting on views that have
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spMarket = null;
    target.etRemarks = null;
    target.txtTitle = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
