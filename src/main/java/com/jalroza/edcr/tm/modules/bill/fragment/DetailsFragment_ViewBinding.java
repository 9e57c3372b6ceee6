/*
 * Wires a DetailsFragment to the widgets inside a root view and sends clicks on its date and send
 * views to the fragment's onViewClicked. The constructor looks up every id in source, casts each
 * view to its field's declared type and assigns it straight onto the fragment, so the layout must
 * already hold all these ids before construction. The two clickable views are also kept here,
 * because unbind needs them to detach their listeners. unbind clears everything this constructor
 * set and can run only once per binding.
 */
package com.jalroza.edcr.tm.modules.bill.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.AButton;
import com.jalroza.edcr.tm.utils.ui.ARadioGroup;
import com.jalroza.edcr.tm.utils.ui.ATextView;
import com.jalroza.edcr.tm.utils.ui.AnEditText;

public class DetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private DetailsFragment target;

  /**
   * Kept only so unbind can remove the click listener from the date view.
   */
  private View dateClickView;

  private View sendClickView;

  /**
   * Views are assigned directly to target's fields, so those fields cannot be private. A missing
   * id or a view of another type makes the Utils lookups throw, and the quoted field text in the
   * message names the field that failed.
   */
  public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onViewClicked'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", ATextView.class);
    dateClickView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a fast double tap calls onViewClicked once. The clicked view is passed on so the
    // fragment can tell date from send by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.totalBill = Utils.findRequiredViewAsType(source, R.id.totalBill, "field 'totalBill'", ATextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.llDA = Utils.findRequiredViewAsType(source, R.id.llDA, "field 'llDA'", LinearLayout.class);
    target.llTA = Utils.findRequiredViewAsType(source, R.id.llTA, "field 'llTA'", LinearLayout.class);
    target.txtMorningPlace = Utils.findRequiredViewAsType(source, R.id.txtMorningPlace, "field 'txtMorningPlace'", ATextView.class);
    target.llMorningPlace = Utils.findRequiredViewAsType(source, R.id.llMorningPlace, "field 'llMorningPlace'", LinearLayout.class);
    target.txtEveningPlace = Utils.findRequiredViewAsType(source, R.id.txtEveningPlace, "field 'txtEveningPlace'", ATextView.class);
    target.llEveningPlace = Utils.findRequiredViewAsType(source, R.id.llEveningPlace, "field 'llEveningPlace'", LinearLayout.class);
    target.txtNDA = Utils.findRequiredViewAsType(source, R.id.txtNDA, "field 'txtNDA'", ATextView.class);
    target.txtDAAmount = Utils.findRequiredViewAsType(source, R.id.txtDAAmount, "field 'txtDAAmount'", ATextView.class);
    target.rgMileage = Utils.findRequiredViewAsType(source, R.id.rgMileage, "field 'rgMileage'", ARadioGroup.class);
    target.txtFixedTAAmount = Utils.findRequiredViewAsType(source, R.id.txtFixedTAAmount, "field 'txtFixedTAAmount'", ATextView.class);
    target.rbMcCity = Utils.findRequiredViewAsType(source, R.id.rbMcCity, "field 'rbMcCity'", RadioButton.class);
    target.rbMileage = Utils.findRequiredViewAsType(source, R.id.rbMileage, "field 'rbMileage'", RadioButton.class);
    target.etDistance = Utils.findRequiredViewAsType(source, R.id.etDistance, "field 'etDistance'", AnEditText.class);
    target.txtTotalTAAmount = Utils.findRequiredViewAsType(source, R.id.txtTotalTAAmount, "field 'txtTotalTAAmount'", ATextView.class);
    // send uses the same handler as date, so onViewClicked must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", AButton.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbHolidayWork = Utils.findRequiredViewAsType(source, R.id.cbHolidayWork, "field 'cbHolidayWork'", CheckBox.class);
    target.txtTAAmountMileage = Utils.findRequiredViewAsType(source, R.id.txtTAAmountMileage, "field 'txtTAAmountMileage'", ATextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", AnEditText.class);
    target.txtSupervisorRemark = Utils.findRequiredViewAsType(source, R.id.txtSupervisorRemark, "field 'txtSupervisorRemark'", ATextView.class);
  }

  @Override
  public void unbind() {
    DetailsFragment target = this.target;
    // Reading and clearing target first makes a repeated unbind throw at once instead of nulling
    // fields on a fragment that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.totalBill = null;
    target.llDate = null;
    target.llDA = null;
    target.llTA = null;
    target.txtMorningPlace = null;
    target.llMorningPlace = null;
    target.txtEveningPlace = null;
    target.llEveningPlace = null;
    target.txtNDA = null;
    target.txtDAAmount = null;
    target.rgMileage = null;
    target.txtFixedTAAmount = null;
    target.rbMcCity = null;
    target.rbMileage = null;
    target.etDistance = null;
    target.txtTotalTAAmount = null;
    target.send = null;
    target.cbHolidayWork = null;
    target.txtTAAmountMileage = null;
    target.etRemarks = null;
    target.txtSupervisorRemark = null;

    // The anonymous listeners capture target, so clearing them stops the date and send views from
    // holding the fragment through this binding.
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
