/*
 * Binds the fragment's views and button clicks once ButterKnife.bind runs in onCreateView. The
 * constructor finds each view by id in the inflated layout and stores it in the fragment's field;
 * the list is found under rvFortnight, and a missing id makes the lookup throw. Both buttons
 * forward clicks to onViewClicked. unbind sets the fields to null and detaches the listeners, and
 * a second call throws because target is already null.
 */
package com.jalroza.edcr.tm.modules.fortnight;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class MonthlyReportFragment_ViewBinding implements Unbinder {
  private MonthlyReportFragment target;

  private View btnUploadView;

  private View btnSaveView;

  public MonthlyReportFragment_ViewBinding(final MonthlyReportFragment target, View source) {
    this.target = target;

    target.rvMonthlyReport = Utils.findRequiredViewAsType(source, R.id.rvFortnight, "field 'rvMonthlyReport'", RecyclerView.class);
    target.etProblemsIdentified = Utils.findRequiredViewAsType(source, R.id.etProblemsIdentified, "field 'etProblemsIdentified'", EditText.class);
    target.etMeasuresTaken = Utils.findRequiredViewAsType(source, R.id.etMeasuresTaken, "field 'etMeasuresTaken'", EditText.class);
    target.etFollowup = Utils.findRequiredViewAsType(source, R.id.etFollowup, "field 'etFollowup'", EditText.class);
    target.etComments = Utils.findRequiredViewAsType(source, R.id.etComments, "field 'etComments'", EditText.class);
    target.txtSuperComment = Utils.findRequiredViewAsType(source, R.id.txtSuperComment, "field 'txtSuperComment'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnUpload, "method 'onViewClicked'");
    btnUploadView = view;
    // A debouncing listener ignores further clicks until it re-enables itself on the main thread,
    // so a quick double tap does not upload or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MonthlyReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast instead of touching views again.
    this.target = null;

    target.rvMonthlyReport = null;
    target.etProblemsIdentified = null;
    target.etMeasuresTaken = null;
    target.etFollowup = null;
    target.etComments = null;
    target.txtSuperComment = null;

    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
