/*
 * Binds seven RecyclerViews and two comment text views of a FortnightFragment to their layout
 * views. Clicks on eight views (sync, upload and six add buttons) all go to the fragment's single
 * onViewClicked, which has to tell them apart by the view it receives. Each clickable view is also
 * kept in a field of its own so that unbind can detach its listener. Unbind nulls the fragment's
 * bound fields and those views, and may run only once.
 */
package com.jalroza.edcr.tm.modules.fortnight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.ATextView;

public class FortnightFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FortnightFragment target;
  /**
   * The fragment has no field for the clickable views, so they are held here; this is the only way
   * unbind can reach them to remove their listeners.
   */
  private View btnSyncView;
  private View btnUploadView;
  private View tvAuditAddView;
  private View tvCauseAddView;
  private View tvFeedbackAddView;
  private View tvObjectivesAddView;
  private View tvPerformanceAddView;
  private View tvSmartAddView;

  /**
   * source is the fragment's root view. target is final because every anonymous click listener
   * below captures it.
   */
  public FortnightFragment_ViewBinding(final FortnightFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field if the id is missing
    // from the layout or the view has another type, so a layout change shows up at bind time.
    target.rvFortnight = Utils.findRequiredViewAsType(source, R.id.rvFortnight, "field 'rvFortnight'", RecyclerView.class);
    target.rvAudit = Utils.findRequiredViewAsType(source, R.id.rvAudit, "field 'rvAudit'", RecyclerView.class);
    target.rvPerformance = Utils.findRequiredViewAsType(source, R.id.rvPerformance, "field 'rvPerformance'", RecyclerView.class);
    target.rvObjectives = Utils.findRequiredViewAsType(source, R.id.rvObjectives, "field 'rvObjectives'", RecyclerView.class);
    target.rvCause = Utils.findRequiredViewAsType(source, R.id.rvCause, "field 'rvCause'", RecyclerView.class);
    target.rvSmart = Utils.findRequiredViewAsType(source, R.id.rvSmart, "field 'rvSmart'", RecyclerView.class);
    target.rvFeedback = Utils.findRequiredViewAsType(source, R.id.rvFeedback, "field 'rvFeedback'", RecyclerView.class);
    target.txtRsmComment = Utils.findRequiredViewAsType(source, R.id.txtRsmComment, "field 'txtRsmComment'", ATextView.class);
    target.txtManagerComment = Utils.findRequiredViewAsType(source, R.id.txtManagerComment, "field 'txtManagerComment'", ATextView.class);
    // One local is reused for all eight clickable views; each is copied into its own field before
    // the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.btnSync, "method 'onViewClicked'");
    btnSyncView = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can branch on its id; all eight buttons
        // share this one handler.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpload, "method 'onViewClicked'");
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAuditAdd, "method 'onViewClicked'");
    tvAuditAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCauseAdd, "method 'onViewClicked'");
    tvCauseAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeedbackAdd, "method 'onViewClicked'");
    tvFeedbackAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvObjectivesAdd, "method 'onViewClicked'");
    tvObjectivesAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPerformanceAdd, "method 'onViewClicked'");
    tvPerformanceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSmartAdd, "method 'onViewClicked'");
    tvSmartAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FortnightFragment target = this.target;
    // Throws on a second call because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFortnight = null;
    target.rvAudit = null;
    target.rvPerformance = null;
    target.rvObjectives = null;
    target.rvCause = null;
    target.rvSmart = null;
    target.rvFeedback = null;
    target.txtRsmComment = null;
    target.txtManagerComment = null;

    // Removing each listener drops the view's reference to the anonymous class, and with it the
    // reference to the fragment it captured.
    btnSyncView.setOnClickListener(null);
    btnSyncView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    tvAuditAddView.setOnClickListener(null);
    tvAuditAddView = null;
    tvCauseAddView.setOnClickListener(null);
    tvCauseAddView = null;
    tvFeedbackAddView.setOnClickListener(null);
    tvFeedbackAddView = null;
    tvObjectivesAddView.setOnClickListener(null);
    tvObjectivesAddView = null;
    tvPerformanceAddView.setOnClickListener(null);
    tvPerformanceAddView = null;
    tvSmartAddView.setOnClickListener(null);
    tvSmartAddView = null;
  }
}
