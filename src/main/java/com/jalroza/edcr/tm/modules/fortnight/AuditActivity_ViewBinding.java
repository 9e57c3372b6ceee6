/*
 * Connects AuditActivity's layout to its fields. The constructor finds the spinner, three text
 * fields and two buttons in the given root view, assigns them to the activity and sends both
 * buttons' clicks to onViewClicked. unbind clears all of this again.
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

public class AuditActivity_ViewBinding implements Unbinder {
  private AuditActivity target;

  private View cancelView;
  private View saveView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public AuditActivity_ViewBinding(AuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditActivity_ViewBinding(final AuditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message names the field.
    target.spMarket = Utils.findRequiredViewAsType(source, R.id.spMarket, "field 'spMarket'", AppCompatSpinner.class);
    target.etPapersAudited = Utils.findRequiredViewAsType(source, R.id.etPapersAudited, "field 'etPapersAudited'", TextInputEditText.class);
    target.etProblems = Utils.findRequiredViewAsType(source, R.id.etProblems, "field 'etProblems'", TextInputEditText.class);
    target.etComments = Utils.findRequiredViewAsType(source, R.id.etComments, "field 'etComments'", TextInputEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    cancelView = view;
    // The debouncing listener ignores clicks that arrive before it resets, so a fast double tap on
    // Save does not run saveAudit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    saveView = view;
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
    AuditActivity target = this.target;
    // Bindings can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spMarket = null;
    target.etPapersAudited = null;
    target.etProblems = null;
    target.etComments = null;

    // Removing the listeners stops the buttons from holding on to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
