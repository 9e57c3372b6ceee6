/*
 * Connects the @BindView fields of FortnightEditFragment and its upload click handler to the
 * inflated layout. The constructor looks up each view by ID, writes it into the fragment's fields,
 * and puts a debouncing listener on the upload button that forwards clicks to onViewClicked.
 * unbind undoes this and may run only once.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.ATextView;

public class FortnightEditFragment_ViewBinding implements Unbinder {
  private FortnightEditFragment target;

  /**
   * Keeps the upload button so that unbind can detach its listener.
   */
  private View view7f090084;

  public FortnightEditFragment_ViewBinding(final FortnightEditFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is missing from the layout or the view is of
    // another class; the quoted string names the field in that error.
    target.rvAudit = Utils.findRequiredViewAsType(source, R.id.rvAudit, "field 'rvAudit'", RecyclerView.class);
    target.rvPerformance = Utils.findRequiredViewAsType(source, R.id.rvPerformance, "field 'rvPerformance'", RecyclerView.class);
    target.rvObjectives = Utils.findRequiredViewAsType(source, R.id.rvObjectives, "field 'rvObjectives'", RecyclerView.class);
    target.rvCause = Utils.findRequiredViewAsType(source, R.id.rvCause, "field 'rvCause'", RecyclerView.class);
    target.rvSmart = Utils.findRequiredViewAsType(source, R.id.rvSmart, "field 'rvSmart'", RecyclerView.class);
    target.rvFeedback = Utils.findRequiredViewAsType(source, R.id.rvFeedback, "field 'rvFeedback'", RecyclerView.class);
    target.rvFortnight = Utils.findRequiredViewAsType(source, R.id.rvFortnight, "field 'rvFortnight'", RecyclerView.class);
    target.etRsmComment = Utils.findRequiredViewAsType(source, R.id.etRsmComment, "field 'etRsmComment'", TextInputEditText.class);
    target.txtManagerComment = Utils.findRequiredViewAsType(source, R.id.txtManagerComment, "field 'txtManagerComment'", ATextView.class);
    view = Utils.findRequiredView(source, R.id.btnUpload, "method 'onViewClicked'");
    view7f090084 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FortnightEditFragment target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAudit = null;
    target.rvPerformance = null;
    target.rvObjectives = null;
    target.rvCause = null;
    target.rvSmart = null;
    target.rvFeedback = null;
    target.rvFortnight = null;
    target.etRsmComment = null;
    target.txtManagerComment = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
  }
}
